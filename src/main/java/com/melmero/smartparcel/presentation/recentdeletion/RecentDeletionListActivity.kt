/*
 * Shows the items the user recently deleted in three tabs (parcels, diary purchases and
 * reservations) and lets the user restore them or delete them for good. onCreate builds the data
 * sources and hands them to a RecentDeletionPresenter. The activity then fills one shared
 * RecyclerView with placeholder rows and asks the presenter for the real data, which comes back
 * through the RecentDeletionContract.View methods. Choosing the options menu item starts an action
 * mode and shows a selection bar: adapter callbacks record the checked rows, and the bar's two
 * buttons open confirmation dialogs that pass either the checked rows or the whole tab list to the
 * presenter. State is kept per tab, and nowTab decides which list, adapter and presenter call each
 * action uses, so tab clicks are ignored while action mode is on.
 */
package com.melmero.smartparcel.presentation.recentdeletion

import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.http.ErrorRepository
import com.melmero.commonlibrary.presentation.horizentaltab.CommonHorizentalTabAdapter
import com.melmero.parcelrequest.RequestManager
import com.melmero.parcelrequest.dao.RequestFavoriteDBAdapter
import com.melmero.parcelrequest.data.ReserveDataRepository
import com.melmero.parcelrequest.domain.model.ReserveDataModel
import com.melmero.parcelrequest.domain.usecase.GetDeletedReserveDataUseCase
import com.melmero.parcelrequest.domain.usecase.ReserveDeleteUseCase
import com.melmero.parcelrequest.domain.usecase.RestoreReserveUseCase
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.shopping.data.ShoppingDiaryDataRepository
import com.melmero.shopping.domain.usecase.ShopDiaryUsecase
import com.melmero.shopping.model.PurchaseInfo
import com.melmero.shopping.ui.BaseActionBarActivity
import com.melmero.smartparcel.R
import com.melmero.smartparcel.SmartParcel
import com.melmero.smartparcel.data.HamaRepository
import com.melmero.smartparcel.db.ParcelDatabaseRepository
import com.melmero.smartparcel.db.PurchaseDatabaseRepository
import com.melmero.smartparcel.db.TrackingDatabaseRepository
import com.melmero.smartparcel.domain.usecase.ParcelListUsecase
import com.melmero.smartparcel.parcel.ParcelInfo
import com.melmero.smartparcel.presentation.recentdeletion.adapter.DeletionAdapter
import com.melmero.smartparcel.presentation.recentdeletion.adapter.DeletionDiaryAdapter
import com.melmero.smartparcel.presentation.recentdeletion.adapter.DeletionParcelAdapter
import com.melmero.smartparcel.presentation.recentdeletion.adapter.DeletionProgressParcelAdapter
import com.melmero.smartparcel.presentation.recentdeletion.adapter.DeletionReserveAdapter
import app.dashboard.CompanyAdapter
import app.databinding.AbstractRecentDeletionBinding
import kotlin.properties.Delegates

class RecentDeletionListActivity : BaseActionBarActivity(), RecentDeletionContract.View {

    /**
     * Read lazily, on first use in setParcelAdapter, to choose between the two parcel adapters.
     */
    private val smartParcelPref by lazy { SmartParcel().getAlarmPreferences() }

    /**
     * Tab indexes. They must match the order of the recent_deletion_tab string array, because the
     * tab adapter's clicked position is stored straight into nowTab.
     */
    private val TYPE_PARCEL = 0
    private val TYPE_DIARY = 1
    private val TYPE_RESERVE = 2

    private lateinit var presenter: RecentDeletionContract.Presenter
    private lateinit var binding: AbstractRecentDeletionBinding
    /**
     * One adapter per tab, created the first time that tab receives data and reused afterwards, so
     * returning to a tab refills its existing adapter.
     */
    private var tabAdapter: CommonHorizentalTabAdapter? = null
    private var deletionParcelAdapter: DeletionAdapter? = null
    private var deletionDiaryAdapter: DeletionDiaryAdapter? = null
    private var deletionReserveAdapter: DeletionReserveAdapter? = null
    /**
     * True while the selection bar is showing; tab clicks are ignored while it is set.
     */
    private var isActionMode: Boolean = false
    /**
     * Non-null only while the action mode started from the options menu is alive; backPressEvent
     * checks it to choose between leaving that mode and closing the screen.
     */
    private var mActionMode: ActionMode? = null
    /**
     * Rows checked in each tab, as reported by the adapters' click listeners; null means nothing
     * is checked. clearCheck resets only the current tab's list.
     */
    private var selectedParcelList: ArrayList<ParcelInfo>? = null
    private var selectedDiaryList: ArrayList<PurchaseInfo>? = null
    private var selectedReserveList: ArrayList<ReserveDataModel>? = null
    /**
     * Kept from onCreateOptionsMenu so setOptionMenuEnable can reach the action mode item later;
     * until the menu exists those calls do nothing.
     */
    private var menu: Menu? = null
    /**
     * Full deleted list of each tab, set only by calls with isPlaceholder false. Every assignment
     * disables and greys out the options item when the new list is null or empty, so the item
     * follows whichever tab's list was assigned last: 0 parcels gives a disabled item, 3 gives an
     * enabled one.
     */
    private var parcelDeletionList: ArrayList<ParcelInfo>? by Delegates.observable(null) { _, _, newValue ->
        setOptionMenuEnable(newValue.isNullOrEmpty())
    }
    private var diaryDeletionList: ArrayList<PurchaseInfo>? by Delegates.observable(null) { _, _, newValue ->
        setOptionMenuEnable(newValue.isNullOrEmpty())
    }
    private var reserveDeletionList: ArrayList<ReserveDataModel>? by Delegates.observable(null) { _, _, newValue ->
        setOptionMenuEnable(newValue.isNullOrEmpty())
    }

    /**
     * Both back callbacks are created lazily, so the same instance is registered in onCreate and
     * removed in onDestroy.
     */
    private val invokedCallback: OnBackInvokedCallback by lazy {
        OnBackInvokedCallback {
            backPressEvent()
        }
    }
    /**
     * Enabled from creation, so back presses reach backPressEvent while this activity is active.
     */
    private val backPressedCallback: OnBackPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backPressEvent()
            }
        }
    }

    /**
     * Current tab. It selects the list, adapter and presenter call in every handler, and it
     * changes only through a tab click made outside action mode.
     */
    private var nowTab: Int = TYPE_PARCEL

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recent_deletion)
        title = getString(com.melmero.commonlibrary.R.string.recent_deletion_title)
        setToolbar(binding.toolbar)
        setSupportActionBar(binding.toolbar)
        setMyActionBar(supportActionBar)

        // Android 13 and later receives back events through OnBackInvokedDispatcher when the
        // manifest sets enableOnBackInvokedCallback, and every version through the AndroidX
        // dispatcher. Both paths go to backPressEvent, and onDestroy removes them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, invokedCallback)
        }
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // One list view is shared by all three tabs, and each set*Adapter call attaches that tab's
        // adapter to it.
        with(binding.recyclerView) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@RecentDeletionListActivity)
        }

        with(binding.tabRecyclerView) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@RecentDeletionListActivity, LinearLayoutManager.HORIZONTAL, false)
            // Prevents a second spacing decoration from being stacked if this block runs again on
            // the same view.
            if (itemDecorationCount == 0) {
                addItemDecoration(CompanyAdapter.SpacingDecoration())
            }
        }

        // Both selection bar buttons share one listener, which branches on the clicked view's id.
        binding.selectionBar.textSecond.setOnClickListener(listener)
        binding.selectionBar.textFirst.setOnClickListener(listener)

        setTabAdapter()

        // A missing user id becomes an empty string before it reaches the presenter.
        val userId = SmartParcel().getAlarmPreferences().getString("USER_ID", "") ?: ""

        val purchaseDBAdapter = ShoppingDiaryManager.getPurchaseDBAdapter()
        val dataRepository = ReserveDataRepository()
        val requestFavoriteDBAdapter = RequestManager.getInstance().favoriteDBAdapter

        val hamaRepository = HamaRepository.getInstance()
        val parcelDatabaseRepository = ParcelDatabaseRepository.getInstance(this)
        val trackingDatabaseRepository = TrackingDatabaseRepository(this)
        val errorRepository = ErrorRepository.getInstance()
        val favoriteDBAdapter = RequestFavoriteDBAdapter(this)
        // The parcel use case and the diary use case below share the purchase adapter obtained
        // above.
        val parcelListUsecase = ParcelListUsecase(hamaRepository, parcelDatabaseRepository, trackingDatabaseRepository, purchaseDBAdapter, errorRepository, favoriteDBAdapter)

        val shoppingDiaryRepository = ShoppingDiaryDataRepository()
        val purchaseRepository= PurchaseDatabaseRepository(this)
        val shopDiaryUsecase = ShopDiaryUsecase(purchaseDBAdapter, hamaRepository = shoppingDiaryRepository, purchaseDatabaseRepository = purchaseRepository)

        // All three reservation use cases share one repository instance and one favorite adapter.
        val getDeletedReserveDataUseCase = GetDeletedReserveDataUseCase(dataRepository, requestFavoriteDBAdapter)
        val reserveDeleteUseCase = ReserveDeleteUseCase(dataRepository, requestFavoriteDBAdapter)
        val restoreReserveUseCase = RestoreReserveUseCase(dataRepository, requestFavoriteDBAdapter)

        presenter = RecentDeletionPresenter(this, this, parcelListUsecase, shopDiaryUsecase, getDeletedReserveDataUseCase, reserveDeleteUseCase, restoreReserveUseCase, userId)

        // Old data is handled through the presenter first. Then the empty-state text is styled and
        // the starting tab, parcels, is requested.
        presenter.deleteOldData()
        setSpannableString()
        getDeletionData(nowTab)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_recent_deletion, menu)
        this.menu = menu
        // If the menu, the item or its title is missing, the item stays unstyled and the default
        // result is returned.
        val title = menu?.findItem(R.id.init_action_mode)?.title ?: return super.onCreateOptionsMenu(menu)
        val titleSpannable = SpannableString(title)
        titleSpannable.setSpan(CommonFunction.getFontNomalSpan(this), 0, titleSpannable.length, 0)
        menu.findItem(R.id.init_action_mode)?.title = titleSpannable
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        // On Android 13 and later the dispatcher callback is unregistered; on older versions the
        // AndroidX callback is removed. The presenter is disposed before the activity itself is
        // torn down.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.unregisterOnBackInvokedCallback(invokedCallback)
        } else {
            backPressedCallback.remove()
        }
        presenter.dispose()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == R.id.init_action_mode) {
            // Starting the system action mode and calling actionModeView(true) go together: the
            // second call switches the current tab's adapter into action mode and shows the
            // selection bar.
            mActionMode = startActionMode(actionModeCallBack)
            actionModeView(true)
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    /**
     * Only getDeletionData passes isPlaceholder true. Those rows are drawn but never stored in
     * parcelDeletionList, so they cannot enable the menu item or be restored. A real empty list
     * shows the empty view and returns before any adapter is attached, leaving the previous
     * adapter hidden behind it.
     */
    override fun setParcelAdapter(data: ArrayList<ParcelInfo>, isPlaceholder: Boolean) {
        if (!isPlaceholder) {
            parcelDeletionList = data
            if (data.isEmpty()) {
                setEmptyView(true)
                return
            }
        }
        // The first call creates the adapter around the given list; later calls reuse it and
        // redraw every row.
        deletionParcelAdapter?.apply {
            setAdapterData(ArrayList(data.toList())) // 이전 리스트 초기화를 위해 다른 인스턴스 데이터로 변경.
            notifyDataSetChanged()
        } ?: run {
            // The layout is chosen only when the adapter is created, from IS_PARCEL_CARDVIEW,
            // which defaults to true and gives the progress adapter. A later preference change
            // does not replace an existing adapter.
            deletionParcelAdapter = if (smartParcelPref.getBoolean("IS_PARCEL_CARDVIEW", true)) {
                DeletionProgressParcelAdapter(
                    data,
                    deletionClickListenter
                )
            } else {
                DeletionParcelAdapter(
                    data,
                    deletionClickListenter
                )
            }
        }
        // Reattaching the adapter is what switches the shared list back to this tab after another
        // tab was shown.
        setEmptyView(false)
        binding.recyclerView.adapter = deletionParcelAdapter
    }

    /**
     * Same flow as setParcelAdapter for diary purchases. The anonymous listener stores the checked
     * rows and updates the selection count.
     */
    override fun setDiaryAdapter(data: ArrayList<PurchaseInfo>, isPlaceholder: Boolean) {
        if (!isPlaceholder) {
            diaryDeletionList = data
            if (data.isEmpty()) {
                setEmptyView(true)
                return
            }
        }
        deletionDiaryAdapter?.apply {
            setAdapterData(ArrayList(data.toList())) // 이전 리스트 초기화를 위해 다른 인스턴스 데이터로 변경.
            notifyDataSetChanged()
        } ?: run {
            deletionDiaryAdapter = DeletionDiaryAdapter(
                data,
                object : DeletionDiaryAdapter.CellClickListener {
                    override fun getSelectedData(data: ArrayList<PurchaseInfo>) {
                        selectedDiaryList = data
                        setSelectedCountText(data.size)
                    }
                }
            )
        }
        setEmptyView(false)
        binding.recyclerView.apply {
            adapter = deletionDiaryAdapter
        }
    }

    /**
     * Same flow as setParcelAdapter for reservations, with its own listener that stores the
     * checked rows and updates the count.
     */
    override fun setReserveAdapter(data: ArrayList<ReserveDataModel>, isPlaceholder: Boolean) {
        if (!isPlaceholder) {
            reserveDeletionList = data
            if (data.isEmpty()) {
                setEmptyView(true)
                return
            }
        }
        deletionReserveAdapter?.apply {
            setAdapterData(ArrayList(data.toList())) // 이전 리스트 초기화를 위해 다른 인스턴스 데이터로 변경.
            notifyDataSetChanged()
        } ?: run {
            deletionReserveAdapter = DeletionReserveAdapter(
                data,
                object : DeletionReserveAdapter.CellClickListener {
                    override fun getSelectedData(data: ArrayList<ReserveDataModel>) {
                        selectedReserveList = data
                        setSelectedCountText(data.size)
                    }
                }
            )
        }
        setEmptyView(false)
        binding.recyclerView.apply {
            adapter = deletionReserveAdapter
        }
    }

    /**
     * Ends the system action mode and drops the reference, so the next back press closes the
     * screen. It then hides the selection bar, which also clears the current tab's checked rows.
     */
    override fun finishActionMode() {
        mActionMode?.finish()
        mActionMode = null
        actionModeView(false)
    }

    /**
     * Applies the mode to the current tab's adapter only, since tabs cannot change while the mode
     * is on. Turning it off hides the selection bar and runs clearCheck.
     */
    private fun actionModeView(sw: Boolean) {
        isActionMode = sw
        when (nowTab) {
            TYPE_PARCEL -> {
                deletionParcelAdapter?.apply {
                    setActionMode(isActionMode)
                    notifyDataSetChanged()
                }
            }
            TYPE_DIARY -> {
                deletionDiaryAdapter?.apply {
                    setActionMode(isActionMode)
                    notifyDataSetChanged()
                }
            }
            TYPE_RESERVE -> {
                deletionReserveAdapter?.apply {
                    setActionMode(isActionMode)
                }
            }
        }
        if (isActionMode) {
            binding.selectionBar.root.visibility = View.VISIBLE
        } else {
            binding.selectionBar.root.visibility = View.GONE
            clearCheck()
        }
    }

    /**
     * Setting the count to 0 first puts the bar back to its delete-all and restore-all labels and
     * hides the count text. Then the current tab's stored selection is dropped and its adapter
     * unchecks every row.
     */
    private fun clearCheck() {
        setSelectedCountText(0)
        when (nowTab) {
            TYPE_PARCEL -> {
                selectedParcelList = null
                deletionParcelAdapter?.apply {
                    clearCheckedData()
                    notifyDataSetChanged()
                }
            }
            TYPE_DIARY -> {
                selectedDiaryList = null
                deletionDiaryAdapter?.apply {
                    clearCheckedData()
                    notifyDataSetChanged()
                }
            }
            TYPE_RESERVE -> {
                selectedReserveList = null
                deletionReserveAdapter?.apply {
                    clearCheckedData()
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Placeholder rows (5 for parcels and diary, 3 for reservations) keep the list from being
     * blank while the presenter loads. The placeholder call does not touch the stored tab list, so
     * only a later call with isPlaceholder false can change that list.
     */
    private fun getDeletionData(tab: Int) {
        when (tab) {
            TYPE_PARCEL -> {
                val list = arrayListOf<ParcelInfo>()
                for (i in 1..5) {
                    list.add(ParcelInfo())
                }
                setParcelAdapter(list, true)
                presenter.getParcelDeletionData()
            }
            TYPE_DIARY -> {
                val list = arrayListOf<PurchaseInfo>()
                for (i in 1..5) {
                    list.add(PurchaseInfo())
                }
                setDiaryAdapter(list, true)
                presenter.getDiaryDeletionData()
            }
            TYPE_RESERVE -> {
                val list = arrayListOf<ReserveDataModel>()
                for (i in 1..3) {
                    list.add(ReserveDataModel())
                }
                setReserveAdapter(list, true)
                presenter.getReserveDeletionData()
            }
        }
    }

    /**
     * Tab labels come from the recent_deletion_tab array. Position 0 is highlighted at start to
     * match nowTab's initial value, TYPE_PARCEL.
     */
    private fun setTabAdapter() {
        val arrayList = ArrayList<String>()
        for (item in (resources.getStringArray(R.array.recent_deletion_tab))) {
            arrayList.add(item)
        }
        tabAdapter = CommonHorizentalTabAdapter(arrayList, object : CommonHorizentalTabAdapter.CellClickListener {
            override fun onCellClick(position: Int) {
                // Clicks are ignored in action mode, because the stored selection and the
                // selection bar belong to the current tab. A click on the tab already shown does
                // nothing, so its list is not reloaded.
                if (!isActionMode) {
                    if (nowTab != position) {
                        nowTab = position
                        tabAdapter?.setClickedPosition(position)
                        tabAdapter?.notifyDataSetChanged()
                        getDeletionData(position)
                    }
                }
            }
        })
        tabAdapter?.setClickedPosition(TYPE_PARCEL)
        binding.tabRecyclerView.adapter = tabAdapter
    }

    /**
     * true shows the empty message and hides the list; false does the reverse.
     */
    private fun setEmptyView(view: Boolean) {
        if (view) {
            binding.emptyView.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.emptyView.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
    }

    /**
     * Updates the selection bar for a new checked count. A count of 0 or less restores the
     * all-item labels and hides the count text; exactly 1 switches to single-item labels and shows
     * it. Larger counts match no branch, so the labels set at 1 remain: checking a second row
     * shows 2 while delete and restore stay as they were. The click listener reads these labels to
     * choose between checked rows and the whole list.
     */
    private fun setSelectedCountText(count: Int) {
        binding.selectionBar.textThird.apply {
            text =
                getString(com.melmero.commonlibrary.R.string.recent_deletion_selected, count.toString())
        }
        when {
            count <= 0 -> {
                binding.selectionBar.textFirst.apply {
                    text = getString(com.melmero.commonlibrary.R.string.recent_deletion_delete_all)
                }
                binding.selectionBar.textSecond.apply {
                    text = getString(com.melmero.commonlibrary.R.string.recent_deletion_restore_all)
                }
                binding.selectionBar.textThird.apply {
                    visibility = View.INVISIBLE
                }
            }
            count == 1 -> {
                binding.selectionBar.textFirst.apply {
                    text = getString(com.melmero.commonlibrary.R.string.recent_deletion_delete)
                }
                binding.selectionBar.textSecond.apply {
                    text = getString(com.melmero.commonlibrary.R.string.recent_deletion_restore)
                }
                binding.selectionBar.textThird.apply {
                    visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Callback for the action mode started from the options menu. The cancel item is styled with
     * the normal font and the key color. Both cancel and a system close end in finishActionMode.
     */
    private val actionModeCallBack = object : ActionMode.Callback {

        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            mode?.let {
                it.menuInflater?.inflate(R.menu.menu_recent_deletion_action_mode, menu)
            }
            menu?.let {
                val cancel = it.findItem(R.id.action_mode_cancel)
                cancel?.let { item ->
                    val title = SpannableString(item.title)
                    title.setSpan(CommonFunction.getFontNomalSpan(this@RecentDeletionListActivity), 0, title.length, 0)
                    title.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@RecentDeletionListActivity, com.melmero.commonlibrary.R.color.color_dark_keycolor)), 0, title.length, 0)
                    cancel.title = title
                }
            }
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = true

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
            // Cancel goes through onDestroyActionMode directly; the mode still ends, because
            // finishActionMode finishes it.
            if (item?.itemId == R.id.action_mode_cancel)
                onDestroyActionMode(mode)

            return true
        }

        override fun onDestroyActionMode(mode: ActionMode?) {
            finishActionMode()
        }
    }

    /**
     * Listener for both parcel adapters. Only ParcelInfo rows are kept for storage, while the
     * shown count uses the size of the list as reported.
     */
    private val deletionClickListenter = object : DeletionAdapter.CellClickListener {
        override fun getSelectedData(data: ArrayList<Any>) {
            selectedParcelList = data.filterIsInstance<ParcelInfo>() as ArrayList<ParcelInfo>
            setSelectedCountText(data.size)
        }
    }

    /**
     * isAll chooses between the whole tab list and the checked rows, and count and the current tab
     * title fill the message. Because setCancelable is false, neither back nor an outside tap
     * closes the dialog; only its buttons do.
     */
    private fun showRestoreDialog(count: Int, isAll: Boolean) {
        if (isAll) {
            with(AlertDialog.Builder(this)) {
                setMessage(getString(com.melmero.commonlibrary.R.string.recent_deletion_restore_all_dialog_msg, getTabTitle(), count))
                setPositiveButton(getString(com.melmero.commonlibrary.R.string.positive_btn_ok)) { _, _ ->
                    when (nowTab) {
                        TYPE_PARCEL -> presenter.restoreParcelData(parcelDeletionList ?: arrayListOf())
                        TYPE_DIARY -> presenter.restoreDiaryData(diaryDeletionList ?: arrayListOf())
                        TYPE_RESERVE -> presenter.restoreReserveData(reserveDeletionList ?: arrayListOf())
                    }
                }
                setNegativeButton(getString(com.melmero.commonlibrary.R.string.negative_btn_negative), null)
                setCancelable(false)
            }.show().also {
                // The dialog's message and button views exist only after show(), so styling is
                // applied afterwards. The message gets 6sp of extra line spacing, for example 18px
                // at a scaled density of 3.
                val color = ContextCompat.getColor(this, com.melmero.commonlibrary.R.color.color_dark_keycolor)
                it.findViewById<TextView>(android.R.id.message)?.typeface = CommonFunction.getFontNomal(this)
                it.findViewById<TextView>(android.R.id.message)?.setLineSpacing(6f * resources.displayMetrics.scaledDensity, 1f)
                it.findViewById<TextView>(android.R.id.button1)?.typeface = CommonFunction.getFontNomal(this)
                it.findViewById<TextView>(android.R.id.button1)?.setTextColor(color)
                it.findViewById<TextView>(android.R.id.button2)?.typeface = CommonFunction.getFontNomal(this)
                it.findViewById<TextView>(android.R.id.button2)?.setTextColor(color)
            }
        } else {
            with(AlertDialog.Builder(this)) {
                setMessage(getString(com.melmero.commonlibrary.R.string.recent_deletion_restore_dialog_msg, getTabTitle(), count))
                setPositiveButton(getString(com.melmero.commonlibrary.R.string.positive_btn_ok)) { _, _ ->
                    when (nowTab) {
                        TYPE_PARCEL -> presenter.restoreParcelData(selectedParcelList ?: arrayListOf())
                        TYPE_DIARY -> presenter.restoreDiaryData(selectedDiaryList ?: arrayListOf())
                        TYPE_RESERVE -> presenter.restoreReserveData(selectedReserveList ?: arrayListOf())
                    }
                }
                setNegativeButton(getString(com.melmero.commonlibrary.R.string.negative_btn_negative), null)
                setCancelable(false)
            }.show().also {
                val color = ContextCompat.getColor(this, com.melmero.commonlibrary.R.color.color_dark_keycolor)
                it.findViewById<TextView>(android.R.id.message)?.typeface = CommonFunction.getFontNomal(this)
                it.findViewById<TextView>(android.R.id.message)?.setLineSpacing(6f * resources.displayMetrics.scaledDensity, 1f)
                it.findViewById<TextView>(android.R.id.button1)?.typeface = CommonFunction.getFontNomal(this)
                it.findViewById<TextView>(android.R.id.button1)?.setTextColor(color)
                it.findViewById<TextView>(android.R.id.button2)?.typeface = CommonFunction.getFontNomal(this)
                it.findViewById<TextView>(android.R.id.button2)?.setTextColor(color)
            }
        }
    }

    /**
     * Mirrors showRestoreDialog but sends the chosen list to the presenter's delete calls.
     */
    private fun showDeleteDialog(count: Int, isAll: Boolean) {
        if (isAll) {
            with(AlertDialog.Builder(this)) {
                setMessage(getString(com.melmero.commonlibrary.R.string.recent_deletion_delete_all_dialog_msg, getTabTitle(), count))
                setPositiveButton(getString(com.melmero.commonlibrary.R.string.positive_btn_ok)) { _, _ ->
                    when (nowTab) {
                        TYPE_PARCEL -> presenter.deleteParcelData(parcelDeletionList ?: arrayListOf())
                        TYPE_DIARY -> presenter.deleteDiaryData(diaryDeletionList ?: arrayListOf())
                        TYPE_RESERVE -> presenter.deleteReserveData(reserveDeletionList ?: arrayListOf())
                    }
                }
                setNegativeButton(getString(com.melmero.commonlibrary.R.string.negative_btn_negative), null)
                setCancelable(false)
            }.show().also {
                val color = ContextCompat.getColor(this, com.melmero.commonlibrary.R.color.color_dark_keycolor)
                it.findViewById<TextView>(android.R.id.message)?.typeface = CommonFunction.getFontNomal(this)
                it.findViewById<TextView>(android.R.id.message)?.setLineSpacing(6f * resources.displayMetrics.scaledDensity, 1f)
                it.findViewById<TextView>(android.R.id.button1)?.typeface = CommonFunction.getFontNomal(this)
                it.findViewById<TextView>(android.R.id.button1)?.setTextColor(color)
                it.findViewById<TextView>(android.R.id.button2)?.typeface = CommonFunction.getFontNomal(this)
                it.findViewById<TextView>(android.R.id.button2)?.setTextColor(color)
            }
        } else {
            with(AlertDialog.Builder(this)) {
                setMessage(getString(com.melmero.commonlibrary.R.string.recent_deletion_delete_dialog_msg, getTabTitle(), count))
                setPositiveButton(getString(com.melmero.commonlibrary.R.string.positive_btn_ok)) { _, _ ->
                    when (nowTab) {
                        TYPE_PARCEL -> presenter.deleteParcelData(selectedParcelList ?: arrayListOf())
                        TYPE_DIARY -> presenter.deleteDiaryData(selectedDiaryList ?: arrayListOf())
                        TYPE_RESERVE -> presenter.deleteReserveData(selectedReserveList ?: arrayListOf())
                    }
                }
                setNegativeButton(getString(com.melmero.commonlibrary.R.string.negative_btn_negative), null)
                setCancelable(false)
            }.show().also {
                val color = ContextCompat.getColor(this, com.melmero.commonlibrary.R.color.color_dark_keycolor)
                it.findViewById<TextView>(android.R.id.message)?.typeface = CommonFunction.getFontNomal(this)
                it.findViewById<TextView>(android.R.id.message)?.setLineSpacing(6f * resources.displayMetrics.scaledDensity, 1f)
                it.findViewById<TextView>(android.R.id.button1)?.typeface = CommonFunction.getFontNomal(this)
                it.findViewById<TextView>(android.R.id.button1)?.setTextColor(color)
                it.findViewById<TextView>(android.R.id.button2)?.typeface = CommonFunction.getFontNomal(this)
                it.findViewById<TextView>(android.R.id.button2)?.setTextColor(color)
            }
        }
    }

    /**
     * The label on the pressed button sets the scope. The single-item restore label means the
     * current tab's checked rows; any other label means the whole deleted list. In both cases
     * nothing happens if the chosen list is null or empty. Example: with 2 parcels checked the
     * label still reads restore, so the dialog reports 2 and sends only those two.
     */
    private val listener = View.OnClickListener {
        when (it.id) {
            R.id.btn_restore -> {
                if (binding.selectionBar.textSecond.text == getString(com.melmero.commonlibrary.R.string.recent_deletion_restore)) {
                    when (nowTab) {
                        TYPE_PARCEL -> {
                            if (selectedParcelList != null && selectedParcelList?.isNotEmpty() == true) {
                                showRestoreDialog(selectedParcelList!!.size, false)
                            }
                        }
                        TYPE_DIARY -> {
                            if (selectedDiaryList != null && selectedDiaryList?.isNotEmpty() == true) {
                                showRestoreDialog(selectedDiaryList!!.size, false)
                            }
                        }
                        TYPE_RESERVE -> {
                            if (selectedReserveList != null && selectedReserveList?.isNotEmpty() == true) {
                                showRestoreDialog(selectedReserveList!!.size, false)
                            }
                        }
                    }
                } else {
                    when (nowTab) {
                        TYPE_PARCEL -> {
                            if (parcelDeletionList != null && parcelDeletionList?.isNotEmpty() == true) {
                                showRestoreDialog(parcelDeletionList!!.size, true)
                            }
                        }
                        TYPE_DIARY -> {
                            if (diaryDeletionList != null && diaryDeletionList?.isNotEmpty() == true) {
                                showRestoreDialog(diaryDeletionList!!.size, true)
                            }
                        }
                        TYPE_RESERVE -> {
                            if (reserveDeletionList != null && reserveDeletionList?.isNotEmpty() == true) {
                                showRestoreDialog(reserveDeletionList!!.size, true)
                            }
                        }
                    }
                }
            }
            // Same choice for deleting, based on the single-item delete label of the other button.
            R.id.btn_delete -> {
                if (binding.selectionBar.textFirst.text == getString(com.melmero.commonlibrary.R.string.recent_deletion_delete)) {
                    when (nowTab) {
                        TYPE_PARCEL -> {
                            if (selectedParcelList != null && selectedParcelList?.isNotEmpty() == true) {
                                showDeleteDialog(selectedParcelList!!.size, false)
                            }
                        }
                        TYPE_DIARY -> {
                            if (selectedDiaryList != null && selectedDiaryList?.isNotEmpty() == true) {
                                showDeleteDialog(selectedDiaryList!!.size, false)
                            }
                        }
                        TYPE_RESERVE -> {
                            if (selectedReserveList != null && selectedReserveList?.isNotEmpty() == true) {
                                showDeleteDialog(selectedReserveList!!.size, false)
                            }
                        }
                    }
                } else {
                    when (nowTab) {
                        TYPE_PARCEL -> {
                            if (parcelDeletionList != null && parcelDeletionList?.isNotEmpty() == true) {
                                showDeleteDialog(parcelDeletionList!!.size, true)
                            }
                        }
                        TYPE_DIARY -> {
                            if (diaryDeletionList != null && diaryDeletionList?.isNotEmpty() == true) {
                                showDeleteDialog(diaryDeletionList!!.size, true)
                            }
                        }
                        TYPE_RESERVE -> {
                            if (reserveDeletionList != null && reserveDeletionList?.isNotEmpty() == true) {
                                showDeleteDialog(reserveDeletionList!!.size, true)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Message dialog with one confirm button that only closes it, styled like the other dialogs;
     * unlike them it can be cancelled.
     */
    override fun showDialog(msg: String) {
        with(AlertDialog.Builder(this)) {
            setMessage(msg)
            setPositiveButton(getString(com.melmero.commonlibrary.R.string.positive_btn_confirm)) { _, _ -> }
        }.show().also {
            val color = ContextCompat.getColor(this, com.melmero.commonlibrary.R.color.color_dark_keycolor)
            it.findViewById<TextView>(android.R.id.message)?.typeface = CommonFunction.getFontNomal(this)
            it.findViewById<TextView>(android.R.id.message)?.setLineSpacing(6f * resources.displayMetrics.scaledDensity, 1f)
            it.findViewById<TextView>(android.R.id.button1)?.typeface = CommonFunction.getFontNomal(this)
            it.findViewById<TextView>(android.R.id.button1)?.setTextColor(color)
        }
    }

    /**
     * Gives the characters from index 8 up to 12 of the no-data text a semibold font and the key
     * color. The string resource must be at least 12 characters long, or setSpan throws.
     */
    private fun setSpannableString() {
        binding.noDataText.apply {
            val noDataString = SpannableString(getString(com.melmero.commonlibrary.R.string.no_deletion_data_description))
            noDataString.setSpan(CommonFunction.getFontSemiboldSpan(this@RecentDeletionListActivity), 8, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            noDataString.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@RecentDeletionListActivity, com.melmero.commonlibrary.R.color.color_dark_keycolor)), 8, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            text = noDataString
        }
    }

    /**
     * Title put into the dialog messages; any tab value outside the three constants falls back to
     * the parcel title.
     */
    private fun getTabTitle(): String =
        when (nowTab) {
            TYPE_PARCEL -> getString(com.melmero.commonlibrary.R.string.parcel_list_title)
            TYPE_DIARY -> getString(com.melmero.commonlibrary.R.string.shop_diary_tab_title)
            TYPE_RESERVE -> getString(com.melmero.commonlibrary.R.string.parcel_reserve_title)
            else -> getString(com.melmero.commonlibrary.R.string.parcel_list_title)
        }

    /**
     * Shared handler for both back callbacks. While action mode is active, a back press only
     * leaves that mode; the next one closes the screen.
     */
    internal fun backPressEvent() {
        if (mActionMode != null) {
            finishActionMode()
        } else {
            this@RecentDeletionListActivity.finish()
        }
    }

    /**
     * With disable true the item's title is greyed and the item is disabled; with false it is
     * drawn dark and enabled. The color span is rebuilt from the current title on each call.
     */
    internal fun setOptionMenuEnable(disable: Boolean = false) {
        menu?.findItem(R.id.init_action_mode)?.let {
            val item = SpannableString(it.title).apply {
                setSpan(ForegroundColorSpan(ContextCompat.getColor(this@RecentDeletionListActivity, if (disable) com.melmero.commonlibrary.R.color.color_dark_9e9e9e else com.melmero.commonlibrary.R.color.color_dark_212121)), 0, length, 0)
            }
            it.isEnabled = !disable
            it.title = item
        }
    }
}
