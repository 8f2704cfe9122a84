/*
 * Shows the parcel list as a tab strip over a ViewPager2 whose pages are
 * MainParcelRecyclerFragment instances, one per delivery state, with an extra page at index 1 when
 * the tab list calls for it. onActivityCreated builds the view model, registers every LiveData
 * observer in setupObservers, then calls loadTabList; the tabList observer rebuilds the pager
 * adapter, tabs, listeners and initial selection. Row clicks from the pages come back through
 * adapterClickListener, which opens tracking in an in-app screen or a web view. Long press starts
 * action mode, which locks paging and tabs; its delete and complete buttons confirm in dialogs,
 * and the view model's result observers end action mode.
 */
package com.melmero.smartparcel.presentation.parcellist

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.databinding.ActionModeCustomBinding
import app.databinding.TabPagerBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.nispok.snackbar.Snackbar
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.FirebaseAnalyticsUtils
import com.melmero.commonlibrary.R
import com.melmero.commonlibrary.ShopCategoryConfig
import com.melmero.commonlibrary.common.CommonRxBus
import com.melmero.commonlibrary.common.CommonRxEvent
import com.melmero.commonlibrary.databinding.ViewTabListBinding
import com.melmero.commonlibrary.http.CoreDataRepository
import com.melmero.commonlibrary.http.ErrorRepository
import com.melmero.commonlibrary.presentation.SmartParcelFragment
import com.melmero.log.SLog
import com.melmero.parcelrequest.dao.RequestFavoriteDBAdapter
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.shopping.commons.AppPreferences
import com.melmero.shopping.commons.ShoppingDiaryUtils
import com.melmero.shopping.data.HangrooDataRepository
import com.melmero.shopping.domain.usecase.ShopLoginUseCase
import com.melmero.shopping.resolver.ShoppingCoreInfoWrapper
import com.melmero.smartparcel.SmartParcel
import com.melmero.smartparcel.data.HamaRepository
import com.melmero.smartparcel.data.ParcelCrawlerApiRepository
import com.melmero.smartparcel.db.MessageDataRepository
import com.melmero.smartparcel.db.ParcelDatabaseRepository
import com.melmero.smartparcel.db.TrackingDatabaseRepository
import com.melmero.smartparcel.domain.model.TrackingDataModel
import com.melmero.smartparcel.domain.usecase.ParcelListUsecase
import com.melmero.smartparcel.domain.usecase.TrackingUseCase
import com.melmero.smartparcel.parcel.ParcelInfo
import com.melmero.smartparcel.presentation.parcellist.adapter.MainParcelViewPagerAdapter
import com.melmero.smartparcel.presentation.parcellist.adapter.ParcelParentListAdapter
import com.melmero.smartparcel.presentation.parcellist.listener.RecyclerViewLoadListener
import com.melmero.smartparcel.presentation.parcelsearch.ParcelSearchActivity
import com.melmero.smartparcel.presentation.parceltracking.ParcelTrackingActivity
import com.melmero.smartparcel.presentation.tab.SmartParcelTab
import com.melmero.smartparcel.ui.WebViewActivity
import com.melmero.smartparcel.util.CommonDialog
import com.melmero.smartparcel.util.RxBus
import com.melmero.smartparcel.util.RxEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * Most handlers reach the visible page the same way: they call the pager adapter's
 * getCurrentFragment at viewpager.currentItem and then take that page's list adapter. If either
 * object has any other type, the handler silently skips that part of its work.
 */
class MainParcelListFragment : SmartParcelFragment() {

    companion object {
        /**
         * Stores the requested tab index in the arguments under "parcelListTab". onCreate reads it
         * back with 0 as the fallback, and the tabList observer turns it into a TYPE only when
         * currentType is null.
         */
        fun newInstance(parcelListTab: Int): MainParcelListFragment {
            val mainParcelListFragment = MainParcelListFragment()

            val bundle = Bundle()
            bundle.putInt("parcelListTab", parcelListTab)
            mainParcelListFragment.arguments = bundle

            return mainParcelListFragment
        }
    }
    /**
     * Read once, when the fragment object is constructed, from the "USER_ID" entry, with null
     * turned into an empty string. It is passed to deleteData and returned by getUserId.
     */
    private val userId = SmartParcel().alarmPreferences.getString("USER_ID", "") ?: ""

    /**
     * Assigned in onCreateView. Touching it before that throws
     * UninitializedPropertyAccessException, so every handler that uses it assumes the view already
     * exists.
     */
    lateinit var binding : TabPagerBinding

    /**
     * The two disposables are disposed in onDestroyView whenever they are set and not yet
     * disposed; showTrackingViewDisposable is set in onActivityCreated.
     */
    private var endlessScrollDisposable: Disposable? = null
    private var showTrackingViewDisposable: Disposable? = null
    /**
     * Kept so that each tab-list rebuild can remove the previous listener before adding a new one.
     * Without this, every rebuild would add another listener and each tab click would send one
     * analytics event per rebuild.
     */
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null
    /**
     * Kept so that the old mediator can be detached before the pager adapter is replaced and a new
     * mediator is attached.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Values 0 to 4 map to ALL, NEW_ORDER, ON_WAY_PARCEL, COMPLETED_PARCEL and DIRECT_TRACKING.
     * Any other value leaves currentType null, so no tab is selected explicitly after a rebuild.
     */
    private var parcelListTab: Int = 0
    /**
     * Written by the pages through onLoadStart, cleared by every tabList emission and then filled
     * from parcelListTab. It decides which tab the rebuild selects, and it decides whether
     * onLoadFinished makes the pager visible.
     */
    var currentType: TYPE? = null

    /**
     * The declaration order is not the pager order. The pages are added as ALL, NEW_ORDER,
     * ON_WAY_PARCEL, COMPLETED_PARCEL and DIRECT_TRACKING, with PEG added at index 1 only when the
     * tab list calls for it.
     */
    enum class TYPE {
        ALL, PEG, NEW_ORDER, ON_WAY_PARCEL, DIRECT_TRACKING, COMPLETED_PARCEL
    }

    /**
     * Non-null while action mode is open. onClick checks it to choose between updating the
     * selection count and opening tracking, and setSelectedCountText finds its counter inside this
     * mode's custom view.
     */
    var mActionMode: ActionMode? = null

    /**
     * The same instance is given to every page in initViewPagerAdapter, so clicks from any page
     * land here and always act on whichever page is current.
     */
    private val adapterClickListener = object : ParcelParentListAdapter.OnClickListener {
        // Returns early only when action mode is open and the current page's adapter is a
        // ParcelParentListAdapter. If either the page or the adapter has another type, the code
        // falls through and opens tracking even during action mode.
        override fun onClick(position: Int, parcelInfo: ParcelInfo) {
            when(binding.viewpager.adapter){
                is MainParcelViewPagerAdapter -> {
                    val mainParcelViewPagerAdapter = binding.viewpager.adapter as MainParcelViewPagerAdapter
                    val fragment = mainParcelViewPagerAdapter.getCurrentFragment(binding.viewpager.currentItem)
                    when(fragment){
                        is MainParcelRecyclerFragment -> {
                            when(val adapter = fragment.getAdapter()){
                                is ParcelParentListAdapter -> {
                                    // In action mode, the counter shows the size of the adapter's
                                    // selectedData, or 0 when that is null. Outside action mode,
                                    // the clicked row is redrawn before tracking opens.
                                    if(mActionMode != null){
                                        setSelectedCountText(adapter.selectedData?.size ?: 0)
                                        return
                                    }else{
                                        // 액션모드 아닌 상태..
                                        adapter.notifyItemChanged(position)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            SLog.e(parcelInfo.toString())
            // Marks the parcel as shown and opens its detail view. The parcel it returns is
            // ignored here.
            showTrackingView(parcelInfo)
        }

        // Requires the host to be a SmartParcelTab: the cast throws ClassCastException otherwise.
        // The action mode is stored in mActionMode before the page adapter is switched, so clicks
        // that arrive right after are already treated as selections.
        override fun onLongClick() {
            mActionMode = (activity as SmartParcelTab).startActionMode(actionModeCallBack)
            (activity as SmartParcelTab).setActionMode(true)

            when(binding.viewpager.adapter){
                is MainParcelViewPagerAdapter -> {
                    val mainParcelViewPagerAdapter = binding.viewpager.adapter as MainParcelViewPagerAdapter
                    val fragment = mainParcelViewPagerAdapter.getCurrentFragment(binding.viewpager.currentItem)

                    when(fragment){
                        is MainParcelRecyclerFragment -> {
                            when(val adapter = fragment.getAdapter()){
                                is ParcelParentListAdapter -> {
                                    // Only the current page's adapter enters action mode.
                                    // notifyDataSetChanged redraws every row so that all of them
                                    // switch to the selectable layout.
                                    adapter.setActionMode(true)
                                    adapter.notifyDataSetChanged()
                                }
                            }
                        }
                    }

                    // Paging and tab clicks are locked only inside the MainParcelViewPagerAdapter
                    // branch. This keeps the selection on one page, because the other handlers
                    // always act on the page at currentItem.
                    blockViewPagerClick() }
            }
        }
    }

    /**
     * Puts no menu items in the action mode; all controls are buttons in a custom view. That is
     * why onActionItemClicked has nothing to handle, and why onPrepareActionMode returns false to
     * report that nothing changed.
     */
    private val actionModeCallBack = object : ActionMode.Callback {
        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean { return false }

        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {

            // A fresh binding is inflated each time action mode starts, so the select-all and
            // deselect-all buttons begin with the visibility the layout declares.
            val actionModeCustomBinding = ActionModeCustomBinding.inflate(layoutInflater)

            actionModeCustomBinding.btnDelete.setOnClickListener{
                actionModeDelete()
            }

            // Swaps the buttons so that only deselect-all shows, then selects every row of the
            // current page. The counter text is capped: for example, 1,200 selected rows show as
            // "999+" and 42 rows show as "42".
            actionModeCustomBinding.btnSelectAll.setOnClickListener{
                actionModeCustomBinding.btnSelectAll.visibility = View.GONE
                actionModeCustomBinding.btnDeselectAll.visibility = View.VISIBLE

                when(binding.viewpager.adapter){
                    is MainParcelViewPagerAdapter -> {
                        val mainParcelViewPagerAdapter = binding.viewpager.adapter as MainParcelViewPagerAdapter
                        val fragment = mainParcelViewPagerAdapter.getCurrentFragment(binding.viewpager.currentItem)

                        when(fragment){
                            is MainParcelRecyclerFragment -> {
                                when(val adapter = fragment.getAdapter()){
                                    is ParcelParentListAdapter -> {
                                        adapter.selectAll()
                                        adapter.notifyDataSetChanged()
                                        setSelectedCountText(adapter.selectedData?.size ?: 0)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // The reverse of select-all. It clears every selection on the current page and writes
            // 0 to the counter directly, without reading selectedData.
            actionModeCustomBinding.btnDeselectAll.setOnClickListener{
                actionModeCustomBinding.btnSelectAll.visibility = View.VISIBLE
                actionModeCustomBinding.btnDeselectAll.visibility = View.GONE

                when(binding.viewpager.adapter){
                    is MainParcelViewPagerAdapter -> {
                        val mainParcelViewPagerAdapter = binding.viewpager.adapter as MainParcelViewPagerAdapter
                        val fragment = mainParcelViewPagerAdapter.getCurrentFragment(binding.viewpager.currentItem)

                        when(fragment){
                            is MainParcelRecyclerFragment -> {
                                when(val adapter = fragment.getAdapter()){
                                    is ParcelParentListAdapter -> {
                                        adapter.clearAll()
                                        adapter.notifyDataSetChanged()
                                        setSelectedCountText(0)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Opens the mark-as-complete confirmation. Action mode stays open until the
            // updateStateComplete observer ends it.
            actionModeCustomBinding.btnComplete.setOnClickListener{
                actionModeUpdateStateComplete()
            }

            // Close runs the same teardown as an action mode that the framework ends, passing null
            // because the teardown never reads the mode argument.
            actionModeCustomBinding.btnClose.setOnClickListener{
                onDestroyActionMode(null)
            }

            // setSelectedCountText finds selected_count through mActionMode.customView, so the
            // counter only works because this view is attached here.
            mode?.customView = actionModeCustomBinding.root

            return true
        }

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
            return true
        }

        // Reached from the framework, from the Close button, and from the deleteSuccess and
        // updateStateComplete observers. It resets the activity flag, ends and clears mActionMode,
        // takes the current page's adapter out of action mode, and restores paging and tab clicks.
        override fun onDestroyActionMode(mode: ActionMode?) {
            (activity as? SmartParcelTab)?.setActionMode(false)
            mActionMode?.finish()
            mActionMode = null

            when(binding.viewpager.adapter){
                is MainParcelViewPagerAdapter -> {
                    val mainParcelViewPagerAdapter = binding.viewpager.adapter as MainParcelViewPagerAdapter
                    val fragment = mainParcelViewPagerAdapter.getCurrentFragment(binding.viewpager.currentItem)

                    when(fragment){
                        is MainParcelRecyclerFragment -> {
                            when(val adapter = fragment.getAdapter()){
                                is ParcelParentListAdapter -> {
                                    adapter.setActionMode(false)
                                    adapter.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                }
            }
            activeViewPagerClick()
        }
    }

    /**
     * Does nothing when there is no selection, and action mode stays open. If any selected parcel
     * has parcelComplete "O", "I" or "R", an info-only dialog appears and nothing is deleted, even
     * when other selected parcels could be. For example, selecting three parcels with states "Y",
     * "N" and "R" deletes none of them.
     */
    private fun actionModeDelete(){
        when(binding.viewpager.adapter){
            is MainParcelViewPagerAdapter -> {
                val mainParcelViewPagerAdapter = binding.viewpager.adapter as MainParcelViewPagerAdapter
                val fragment = mainParcelViewPagerAdapter.getCurrentFragment(binding.viewpager.currentItem)

                when(fragment){
                    is MainParcelRecyclerFragment -> {
                        val adapter = fragment.getAdapter() ?: return
                        val selectedData = (adapter as ParcelParentListAdapter).selectedData
                        // An empty or null selection returns before any dialog is shown.
                        if(selectedData.isNullOrEmpty()){
                            return
                        }

                        for(data in selectedData){
                            when(data.parcelComplete){
                                "O", "I", "R" -> {
                                    // This dialog has only a positive button, with a null
                                    // listener, so confirming just closes it.
                                    val dialog = AlertDialog.Builder(requireContext())
                                        .setMessage(getString(R.string.action_mode_delete_reserve))
                                        .setPositiveButton(getString(R.string.positive_btn_confirm), null)
                                        .setCancelable(false)
                                        .show()

                                    // The message and button views can only be found after show(),
                                    // which is why the styling runs afterwards. button1 is the
                                    // positive button and button2 the negative one.
                                    val color = ContextCompat.getColor(requireContext(), R.color.color_dark_keycolor)

                                    dialog.findViewById<TextView>(android.R.id.message)?.apply {
                                        typeface = CommonFunction.getFontNomal(requireContext())
                                    }
                                    // Adds 6 scaled pixels of extra line spacing. For example,
                                    // with scaledDensity 3, this is 6 × 3 = 18 px added to every
                                    // line of the message.
                                    dialog.findViewById<TextView>(android.R.id.message)?.apply { setLineSpacing((6 * requireContext().resources.displayMetrics.scaledDensity), 1.0f) }
                                    dialog.findViewById<TextView>(android.R.id.button1)?.apply { typeface = CommonFunction.getFontNomal(requireContext()) }
                                    dialog.findViewById<TextView>(android.R.id.button1)?.apply { setTextColor(color) }
                                    dialog.findViewById<TextView>(android.R.id.button2)?.apply { typeface = CommonFunction.getFontNomal(requireContext()) }
                                    dialog.findViewById<TextView>(android.R.id.button2)?.apply { setTextColor(color) }
                                    // Stops at the first blocked parcel, so the dialog appears
                                    // only once however many selected parcels are blocked.
                                    return
                                }
                            }
                        }

                        // Cancel only dismisses the dialog. The selection and action mode stay as
                        // they were, so the user can change the selection and try again.
                        val dialog = AlertDialog.Builder(requireContext())
                            .setTitle(getString(R.string.action_mode_delete_title))
                            .setMessage(getString(R.string.action_mode_delete_msg))
                            .setPositiveButton(
                                getString(R.string.positive_btn_ok)
                            ) { _, _ ->
                                FirebaseAnalyticsUtils.sendParcelEventName(requireContext(), "액션모드_삭제")

                                // The result comes back through the deleteSuccess observer, which
                                // ends action mode and either refreshes the data or shows a retry
                                // dialog.
                                viewModel?.deleteData(selectedData, userId)
                            }
                            .setNegativeButton(
                                getString(R.string.negative_btn_cancel)
                            ) { dialog, _ ->
                                dialog.dismiss()
                            }
                            .setCancelable(false)
                            .show()

                        val color = ContextCompat.getColor(requireContext(), R.color.color_dark_keycolor)

                        dialog.findViewById<TextView>(android.R.id.message)?.apply {
                            typeface = CommonFunction.getFontNomal(requireContext())
                        }
                        dialog.findViewById<TextView>(android.R.id.message)?.apply { setLineSpacing((6 * requireContext().resources.displayMetrics.scaledDensity), 1.0f) }
                        dialog.findViewById<TextView>(android.R.id.button1)?.apply { typeface = CommonFunction.getFontNomal(requireContext()) }
                        dialog.findViewById<TextView>(android.R.id.button1)?.apply { setTextColor(color) }
                        dialog.findViewById<TextView>(android.R.id.button2)?.apply { typeface = CommonFunction.getFontNomal(requireContext()) }
                        dialog.findViewById<TextView>(android.R.id.button2)?.apply { setTextColor(color) }
                    }
                }
            }
        }
    }

    /**
     * Uses the same empty-selection guard as delete but filters no parcel states, so every
     * selected parcel is sent. The positive button logs an analytics event and calls
     * updateComplete; the result arrives in updateStateComplete.
     */
    private fun actionModeUpdateStateComplete(){
        when(binding.viewpager.adapter){
            is MainParcelViewPagerAdapter -> {
                val mainParcelViewPagerAdapter = binding.viewpager.adapter as MainParcelViewPagerAdapter
                val fragment = mainParcelViewPagerAdapter.getCurrentFragment(binding.viewpager.currentItem)

                when(fragment){
                    is MainParcelRecyclerFragment -> {
                        val adapter = fragment.getAdapter() ?: return
                        val selectedData = (adapter as ParcelParentListAdapter).selectedData
                        if(selectedData.isNullOrEmpty()){
                            return
                        }

                        val dialog = AlertDialog.Builder(requireContext())
                            .setCancelable(false)
                            .setTitle(getString(R.string.action_mode_update_state))
                            .setMessage(getString(R.string.action_mode_update_state_msg))
                            .setPositiveButton(
                                getString(R.string.positive_btn_ok)
                            ) { _, _ ->
                                FirebaseAnalyticsUtils.sendParcelEventName(requireContext(), "액션모드_배송완료")
                                // Cancel has a null listener, so it only closes the dialog and
                                // leaves action mode open.
                                viewModel?.updateComplete(selectedData)
                            }
                            .setNegativeButton(getString(R.string.negative_btn_cancel), null)
                            .show()

                        val color = ContextCompat.getColor(requireContext(), R.color.color_dark_keycolor)

                        dialog.findViewById<TextView>(android.R.id.message)?.apply {
                            typeface = CommonFunction.getFontNomal(requireContext())
                        }
                        dialog.findViewById<TextView>(android.R.id.message)?.apply { setLineSpacing((6 * requireContext().resources.displayMetrics.scaledDensity), 1.0f) }
                        dialog.findViewById<TextView>(android.R.id.button1)?.apply { typeface = CommonFunction.getFontNomal(requireContext()) }
                        dialog.findViewById<TextView>(android.R.id.button1)?.apply { setTextColor(color) }
                        dialog.findViewById<TextView>(android.R.id.button2)?.apply { typeface = CommonFunction.getFontNomal(requireContext()) }
                        dialog.findViewById<TextView>(android.R.id.button2)?.apply { setTextColor(color) }

                    }
                }
            }
        }
    }

    /**
     * Undoes blockViewPagerClick. It walks the tabs by index from 0 to tabCount - 1, so every tab
     * view becomes clickable again, including tabs created while paging was blocked.
     */
    private fun activeViewPagerClick() {
        binding.viewpager.isUserInputEnabled = true

        for (i in 0 until binding.tabLayout.tabCount) {
            val tab = binding.tabLayout.getTabAt(i)
            tab?.view?.isClickable = true
        }
    }

    /**
     * Disables swiping and makes non-clickable every view in the tab layout's touchables, which
     * lists only the views that are touchable at this moment.
     */
    private fun blockViewPagerClick() {
        binding.viewpager.isUserInputEnabled = false

        for (i in binding.tabLayout.touchables) {
            i.isClickable = false
        }
    }

    /**
     * Does nothing when action mode is closed, because mActionMode and its custom view are then
     * null.
     */
    private fun setSelectedCountText(count: Int) {
        val selectedCount = mActionMode?.customView?.findViewById<TextView>(com.melmero.smartparcel.R.id.selected_count)
        selectedCount?.text = if (count > 999) "999+" else count.toString()
    }

    /**
     * onLoadStart records which page started loading. onLoadFinished makes the pager visible only
     * when the finishing page matches currentType and returned at least one item; this listener
     * never hides the pager. For example, with currentType ON_WAY_PARCEL, ALL finishing with 10
     * items changes nothing, ON_WAY_PARCEL with 0 items changes nothing, and ON_WAY_PARCEL with 3
     * items shows the pager.
     */
    private var recyclerViewLoadListener: RecyclerViewLoadListener = object : RecyclerViewLoadListener {
        override fun onLoadStart(type: TYPE) {
            SLog.e("++onLoadStart++")
            this@MainParcelListFragment.currentType = type
        }

        override fun onLoadFinished(type: TYPE, size: Int) {
            SLog.e("++onLoadFinished currentType : " + this@MainParcelListFragment.currentType)
            SLog.e("++onLoadFinished type : " + type)
            SLog.e("++onLoadFinished size : " + size)
            if(this@MainParcelListFragment.currentType == type){
                if(size > 0){
                    this@MainParcelListFragment.binding.viewpager.visibility = View.VISIBLE
                }
            }
        }

    }

    /**
     * The same object is unregistered and then registered again on every tab-list rebuild, so it
     * is never attached twice. It logs paging events and tracks whether a scroll is in progress.
     */
    private val viewPagerOnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        private var lastScrollPosition: Int = -1
        private var isScrolling: Boolean = false
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            SLog.e("++onPageSelected position : " + position)
            SLog.e("++onPageSelected last position : " + binding.viewpager.currentItem)
            // Every page selection resets the scroll position to -1.
            lastScrollPosition = -1
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            SLog.e("++onPageScrolled position : " + position)
            SLog.e("++onPageScrolled positionOffset : " + positionOffset)
            SLog.e("++onPageScrolled positionOffsetPixels : " + positionOffsetPixels)
        }

        // Only SCROLL_STATE_IDLE counts as not scrolling. Dragging and settling both set the flag.
        override fun onPageScrollStateChanged(state: Int) {
            isScrolling = when (state) {
                ViewPager2.SCROLL_STATE_IDLE -> false
                else -> true
            }
        }
    }

    /**
     * Null until onActivityCreated. Every call uses a safe call, so anything that runs earlier,
     * such as a menu click, does nothing.
     */
    var viewModel : MainParcelListVm? = null

    /**
     * The view model is built here because its repositories need requireContext and
     * requireActivity. The order matters: observers are registered before loadTabList, whose
     * tabList result builds the pager.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val activity = requireActivity()

        // Several repositories are created once per use case here, so ParcelListUsecase and
        // TrackingUseCase each get their own TrackingDatabaseRepository and
        // RequestFavoriteDBAdapter objects.
        viewModel = MainParcelListVm(ParcelListUsecase(HamaRepository.getInstance(), ParcelDatabaseRepository.getInstance(requireContext()),
            TrackingDatabaseRepository(requireContext()), ShoppingDiaryManager.getPurchaseDBAdapter(), ErrorRepository.getInstance(),
            RequestFavoriteDBAdapter(requireContext())), TrackingUseCase(
            HamaRepository.getInstance(), ParcelDatabaseRepository.getInstance(requireContext()),
            TrackingDatabaseRepository(requireContext()), MessageDataRepository(requireContext()), ShoppingDiaryManager.getPurchaseDBAdapter(),
                ErrorRepository.getInstance(), ParcelCrawlerApiRepository(), RequestFavoriteDBAdapter(requireContext())),
            ShopLoginUseCase(ShoppingDiaryManager.getAccountDBAdapter(), HangrooDataRepository(), ShoppingCoreInfoWrapper.getInstance(false), ShopCategoryConfig.getInstance(), ErrorRepository.getInstance(),
                AppPreferences(activity)))

        // A bus event carries a parcel index; a null index is passed on as -1. getParcelInfo
        // answers through the showTrackingView LiveData. The empty error callback keeps RxJava
        // from raising an unhandled error, but the subscription still ends after its first error.
        showTrackingViewDisposable = RxBus.listen(RxEvent.ShowTrackingView::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewModel?.getParcelInfo(it.index ?: -1)
            },{
            })

        setupObservers()

        viewModel?.loadTabList()
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and is
     * registered again if the view is recreated.
     */
    private fun setupObservers() {
        // Passes the refreshed value to the current page only. Pages that are not visible are not
        // refreshed by this observer.
        viewModel?.refreshItem?.observe(viewLifecycleOwner, {
            when(binding.viewpager.adapter){
                is MainParcelViewPagerAdapter -> {
                    val mainParcelViewPagerAdapter = binding.viewpager.adapter as MainParcelViewPagerAdapter

                    val fragment = mainParcelViewPagerAdapter.getCurrentFragment(binding.viewpager.currentItem)

                    when(fragment){
                        is MainParcelRecyclerFragment -> {
                            fragment.refresh(it)
                        }
                    }
                }
            }


        })

        // Ignores null. Otherwise it rebuilds the tab list, which also asks for the new-item
        // flags, and then opens the parcel's tracking view.
        viewModel?.showTrackingView?.observe(viewLifecycleOwner, {
            it ?: return@observe
            refreshList(-1)
            showTrackingView(it)
        })

        // The connected-shop list that the insert menu item requested is published on the common
        // bus as an add-popup event.
        viewModel?.connectedShopList?.observe(viewLifecycleOwner, {
            CommonRxBus.publish(CommonRxEvent.showAddPopup(it))
        })

        // Any status value triggers a main-list refresh event; the value itself is not read.
        viewModel?.lastStatus?.observe(viewLifecycleOwner, {
            CommonRxBus.publish(CommonRxEvent.RefreshMainList())
        })

        // Each emission tears down and rebuilds the whole pager: the listener, the page-change
        // callback, the adapter, the mediator, the tabs and the selected tab. Old page fragments
        // are replaced by new ones.
        viewModel?.tabList?.observe(viewLifecycleOwner, {
            val x = binding.viewpager.adapter?.itemCount
            SLog.e("binding.viewpager.adapter : " + x)
            SLog.e("binding.viewpager it.size : " + it.size)

            // Every new tab list clears the current type, so the tab asked for in parcelListTab is
            // selected after each rebuild.
            this@MainParcelListFragment.currentType = null

            // The special layout is used when the second entry equals the fixed label. An empty
            // list counts as the plain layout.
            val isPEG = if (it.size > 0) it[1] == "고정" else false
            tabSelectedListener?.let { binding.tabLayout.removeOnTabSelectedListener(it) }
            // The event names depend on the layout because positions shift by one when the extra
            // page exists. For example, position 2 means the before-delivery tab in one layout and
            // the in-delivery tab in the other.
            val tabListener = object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    if(isPEG){
                        when (tab.position) {
                            0 -> {
                                FirebaseAnalyticsUtils.sendParcelEventName(requireContext(), "패그포함//전체_클릭")
                            }
                            1 -> {
                                FirebaseAnalyticsUtils.sendParcelEventName(requireContext(), "패그포함//패그_클릭")
                            }
                            2 -> {
                                FirebaseAnalyticsUtils.sendParcelEventName(requireContext(), "패그포함//배송전_클릭")
                            }
                            3 -> {
                                FirebaseAnalyticsUtils.sendParcelEventName(requireContext(), "패그포함//배송중_클릭")
                            }
                            4 -> {
                                FirebaseAnalyticsUtils.sendParcelEventName(requireContext(), "패그포함//배송완료_클릭")
                            }
                            5 -> {
                                FirebaseAnalyticsUtils.sendParcelEventName(requireContext(), "패그포함//직접배송_클릭")
                            }
                        }
                    } else {
                        when (tab.position) {
                            0 -> {
                                FirebaseAnalyticsUtils.sendParcelEventName(requireContext(), "패그미포함//전체_클릭")
                            }
                            1 -> {
                                FirebaseAnalyticsUtils.sendParcelEventName(requireContext(), "패그미포함//배송전_클릭")
                            }
                            2 -> {
                                FirebaseAnalyticsUtils.sendParcelEventName(requireContext(), "패그미포함//배송중_클릭")
                            }
                            3 -> {
                                FirebaseAnalyticsUtils.sendParcelEventName(requireContext(), "패그미포함//배송완료_클릭")
                            }
                            4 -> {
                                FirebaseAnalyticsUtils.sendParcelEventName(requireContext(), "패그미포함//직접배송_클릭")
                            }
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}

                override fun onTabReselected(tab: TabLayout.Tab) {}

            }
            tabSelectedListener = tabListener
            binding.tabLayout.addOnTabSelectedListener(tabListener)

            // Unregistering first keeps the callback from being registered twice across rebuilds.
            // Any exception is printed and the rebuild continues.
            try {
                binding.viewpager.unregisterOnPageChangeCallback(viewPagerOnPageChangeCallback)
            }catch (e : Exception) {
                e.printStackTrace()
            }

            // Multiplies the system touch slop by 5. For example, if the system slop is 24 px, a
            // swipe must travel 120 px before the pager starts paging, which makes sideways swipes
            // harder to trigger while the lists scroll.
            binding.viewpager.reduceSwipeSensitivity(5)
            binding.viewpager.registerOnPageChangeCallback(viewPagerOnPageChangeCallback)
            // Keeps up to two pages on each side of the current one alive. For example, while page
            // 0 shows, pages 1 and 2 also exist, which is what lets finishUpdateIsShown find them
            // by tag.
            binding.viewpager.offscreenPageLimit = 2
            // The old mediator is detached before the adapter is swapped, so it stops syncing tabs
            // with an adapter that is being discarded.
            tabLayoutMediator?.detach()
            binding.viewpager.adapter = initViewPagerAdapter(isPEG)
            // Passing true for autoRefresh makes the tabs follow changes to the adapter's data,
            // and smooth scrolling is turned on. In the special layout, position 1 shows only the
            // image, and the labels from position 2 on are shifted by one.
            tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewpager, true, true){
                    tab, position ->
                when(position){
                    0 ->  tab.customView = createTabView(TabData("전체", false))
                    1 -> if(isPEG){
                        tab.customView = createTabView(TabData("", true))
                    }else{
                        tab.customView = createTabView(TabData("배송전", false))
                    }
                    2 -> if(isPEG){
                        tab.customView = createTabView(TabData("배송전", false))
                    }else{
                        tab.customView = createTabView(TabData("배송중", false))
                    }
                    3 -> if(isPEG){
                        tab.customView = createTabView(TabData("배송중", false))
                    }else{
                        tab.customView = createTabView(TabData("배송완료", false))
                    }
                    4 -> if(isPEG){
                        tab.customView = createTabView(TabData("배송완료", false))
                    }else{
                        tab.customView = createTabView(TabData("직접배송", false))
                    }
                    5 ->{
                        tab.customView = createTabView(TabData("직접배송", false))
                    }
                }

            }
            tabLayoutMediator?.attach()

            // currentType was cleared at the start of this observer, so this normally picks the
            // type from parcelListTab. That mapping never yields PEG.
            if(this.currentType == null){
                this.currentType = when(parcelListTab){
                    0->{
                        TYPE.ALL
                    }
                    1->{
                        TYPE.NEW_ORDER
                    }
                    2->{
                        TYPE.ON_WAY_PARCEL
                    }
                    3->{
                        TYPE.COMPLETED_PARCEL
                    }
                    4->{
                        TYPE.DIRECT_TRACKING
                    }
                    else->{
                        // An out-of-range parcelListTab keeps currentType null, so the selection
                        // step below selects no tab explicitly.
                        this.currentType
                    }
                }
            }

            // Maps the type to a tab index for the current layout. For example, ON_WAY_PARCEL
            // selects tab 3 with the extra page and tab 2 without it, while PEG always selects tab
            // 1.
            when(this.currentType){
                TYPE.ALL -> {
                    binding.tabLayout.getTabAt(0)?.select()
                }
                TYPE.PEG -> {
                    binding.tabLayout.getTabAt(1)?.select()
                }
                TYPE.NEW_ORDER -> {
                    if(isPEG){
                        binding.tabLayout.getTabAt(2)?.select()
                    }else{
                        binding.tabLayout.getTabAt(1)?.select()
                    }
                }
                TYPE.ON_WAY_PARCEL -> {
                    if(isPEG){
                        binding.tabLayout.getTabAt(3)?.select()
                    }else{
                        binding.tabLayout.getTabAt(2)?.select()
                    }
                }
                TYPE.COMPLETED_PARCEL -> {
                    if(isPEG){
                        binding.tabLayout.getTabAt(4)?.select()
                    }else{
                        binding.tabLayout.getTabAt(3)?.select()
                    }

                }
                TYPE.DIRECT_TRACKING -> {
                    if(isPEG){
                        binding.tabLayout.getTabAt(5)?.select()
                    }else{
                        binding.tabLayout.getTabAt(4)?.select()
                    }
                }
                else -> {
                }
            }

        })

        // Action mode ends whatever the outcome. Success publishes RefreshData(-1) on the common
        // bus. Failure shows a retry dialog whose confirm button does nothing beyond closing it.
        viewModel?.deleteSuccess?.observe(viewLifecycleOwner, {
            (actionModeCallBack as ActionMode.Callback).onDestroyActionMode(null)
            if(it){
                CommonRxBus.publish(CommonRxEvent.RefreshData(-1))
            }else{
                AlertDialog.Builder(requireContext()).setMessage(getString(R.string.retry_later))
                    .setPositiveButton(getString(R.string.positive_btn_confirm)
                    ) { dialog, which ->

                    }
                    .setCancelable(false)
                    .show().apply {
                        val color = ContextCompat.getColor(requireContext(), R.color.color_dark_keycolor)
                        findViewById<TextView>(android.R.id.message)?.apply { typeface = CommonFunction.getFontNomal(requireContext()) }
                        findViewById<TextView>(android.R.id.message)?.apply { setLineSpacing((6 * requireContext().resources.displayMetrics.scaledDensity), 1.0f) }
                        findViewById<TextView>(android.R.id.button1)?.apply { typeface = CommonFunction.getFontNomal(requireContext()) }
                        findViewById<TextView>(android.R.id.button1)?.apply { setTextColor(color) }
                    }
            }

        })

        // Each flag turns the dot on one tab on or off. Flag 0 maps to tab 0. Flags 1 to 4 map to
        // the same index when there are 5 tabs and to the next index otherwise. Flag 5 maps to tab
        // 1, but only when there are 6 tabs. For example, with six tabs and flags [F, T, F, F, F,
        // T], tabs 1 and 2 show dots.
        viewModel?.isNewCount()?.observe(viewLifecycleOwner, {
            for((index, value)in it.withIndex()){
                when(index){
                    0 -> {
                        binding.tabLayout.getTabAt(0)?.customView?.let { tabLayout ->
                            val tabLayoutBinding: ViewTabListBinding? = DataBindingUtil.bind(tabLayout)
                            if(value){
                                tabLayoutBinding?.imgDot?.visibility = View.VISIBLE
                            }else{
                                tabLayoutBinding?.imgDot?.visibility = View.GONE
                            }
                        }
                    }
                    1,2,3,4 -> {

                        // A count of 5 means the plain layout. Any other count shifts flags 1 to 4
                        // one tab to the right, past the extra tab at position 1.
                        if(binding.tabLayout.tabCount == 5){
                            binding.tabLayout.getTabAt(index)?.customView?.let { tabLayout ->
                                val tabLayoutBinding: ViewTabListBinding? = DataBindingUtil.bind(tabLayout)
                                if(value){
                                    tabLayoutBinding?.imgDot?.visibility = View.VISIBLE
                                }else{
                                    tabLayoutBinding?.imgDot?.visibility = View.GONE
                                }
                            }
                        }else{
                            binding.tabLayout.getTabAt(index + 1)?.customView?.let { tabLayout ->
                                val tabLayoutBinding: ViewTabListBinding? = DataBindingUtil.bind(tabLayout)
                                if(value){
                                    tabLayoutBinding?.imgDot?.visibility = View.VISIBLE
                                }else{
                                    tabLayoutBinding?.imgDot?.visibility = View.GONE
                                }
                            }
                        }
                    }
                    5 -> {
                        if(binding.tabLayout.tabCount == 6){
                            binding.tabLayout.getTabAt(1)?.customView?.let { tabLayout ->
                                val tabLayoutBinding: ViewTabListBinding? = DataBindingUtil.bind(tabLayout)
                                if(value){
                                    tabLayoutBinding?.imgDot?.visibility = View.VISIBLE
                                }else{
                                    tabLayoutBinding?.imgDot?.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
            }
        })

        // The adapter cast throws if the pager holds another adapter type. Each page is looked up
        // by the tag "f" plus its index after a 10 ms delay; pages that do not exist yet, or are
        // no longer retained, are skipped.
        viewModel?.finishUpdateIsShown?.observe(viewLifecycleOwner, {
            val itemCount = (binding.viewpager.adapter as MainParcelViewPagerAdapter).itemCount
            for (index in 0 until itemCount){
                binding.viewpager.postDelayed({
                    val fragment = childFragmentManager.findFragmentByTag("f$index")
                    if(fragment is MainParcelRecyclerFragment){
                        fragment.updateDot(it)
                        SLog.e("updateShownYN fragment at position $index, $it index")
                    }
                },10)
            }
        })

        // Only a true result does anything: it publishes a data refresh and then shows a
        // confirmation dialog. A false result is ignored.
        viewModel?.updateIsNew?.observe(viewLifecycleOwner, {
            if(it){
                CommonRxBus.publish(CommonRxEvent.RefreshData(-1))
                AlertDialog.Builder(requireContext())
                    .setCancelable(false)
                    .setMessage(getString(R.string.action_mode_is_new_complete))
                    .setPositiveButton(
                        getString(R.string.positive_btn_confirm), null
                    )
                    .show().apply {
                        val color = ContextCompat.getColor(requireContext(), R.color.color_dark_keycolor)
                        findViewById<TextView>(android.R.id.message)?.apply { typeface = CommonFunction.getFontNomal(requireContext()) }
                        findViewById<TextView>(android.R.id.message)?.apply { setLineSpacing((6 * requireContext().resources.displayMetrics.scaledDensity), 1.0f) }
                        findViewById<TextView>(android.R.id.button1)?.apply { typeface = CommonFunction.getFontNomal(requireContext()) }
                        findViewById<TextView>(android.R.id.button1)?.apply { setTextColor(color) }
                    }
            }
        })

        // Action mode ends whatever the outcome. Success rebuilds the tab list through
        // refreshList(-1). Failure shows the same retry dialog as a failed delete.
        viewModel?.updateStateComplete?.observe(viewLifecycleOwner, {
            (actionModeCallBack as ActionMode.Callback).onDestroyActionMode(null)
            if(it){
                refreshList(-1)
            }else{
                AlertDialog.Builder(requireContext()).setMessage(getString(R.string.retry_later))
                    .setPositiveButton(
                        getString(R.string.positive_btn_confirm)
                    ) { dialog, which ->

                    }
                    .setCancelable(false)
                    .show().apply {
                        val color = ContextCompat.getColor(requireContext(), R.color.color_dark_keycolor)
                        findViewById<TextView>(android.R.id.message)?.apply { typeface = CommonFunction.getFontNomal(requireContext()) }
                        findViewById<TextView>(android.R.id.message)?.apply { setLineSpacing((6 * requireContext().resources.displayMetrics.scaledDensity), 1.0f) }
                        findViewById<TextView>(android.R.id.button1)?.apply { typeface = CommonFunction.getFontNomal(requireContext()) }
                        findViewById<TextView>(android.R.id.button1)?.apply { setTextColor(color) }
                    }
            }
        })
    }

    /**
     * Creates a fresh tab view every time the mediator configures a tab. The image starts hidden,
     * so only tabs marked isPeg show it, with the text hidden instead of the image.
     */
    private fun createTabView(data: TabData): View {
        val tabLayoutBinding: ViewTabListBinding = DataBindingUtil.inflate(layoutInflater, R.layout.view_tab_list, null, false)
        tabLayoutBinding.txtName.text = data.name
        tabLayoutBinding.imgPeg.visibility = View.GONE
        if(data.isPeg){
            tabLayoutBinding.txtName.visibility = View.GONE
            tabLayoutBinding.imgPeg.visibility = View.VISIBLE
        }
        return tabLayoutBinding.root
    }

    /**
     * isPeg switches the tab view to image-only; name is ignored in that case.
     */
    private data class TabData(val name: String, val isPeg: Boolean = false)

    /**
     * Each rebuild creates a new adapter with new page fragments. Every page gets the same load
     * listener and click listener, so currentType and the click logic are shared across pages. The
     * extra page is added with index 1, and the tab labels and selection logic treat position 1 as
     * that page.
     */
    private fun initViewPagerAdapter(isPEG: Boolean): MainParcelViewPagerAdapter {
        val adapter: MainParcelViewPagerAdapter = MainParcelViewPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        adapter.addFragment(MainParcelRecyclerFragment.newInstance(TYPE.ALL).also {
            it.setRecyclerViewLoadListener(recyclerViewLoadListener)
            it.setAdapterClickListener(adapterClickListener)
        })
        adapter.addFragment(MainParcelRecyclerFragment.newInstance(TYPE.NEW_ORDER).also {
            it.setRecyclerViewLoadListener(recyclerViewLoadListener)
            it.setAdapterClickListener(adapterClickListener)
        })
        adapter.addFragment(MainParcelRecyclerFragment.newInstance(TYPE.ON_WAY_PARCEL).also {
            it.setRecyclerViewLoadListener(recyclerViewLoadListener)
            it.setAdapterClickListener(adapterClickListener)
        })
        adapter.addFragment(MainParcelRecyclerFragment.newInstance(TYPE.COMPLETED_PARCEL).also {
            it.setRecyclerViewLoadListener(recyclerViewLoadListener)
            it.setAdapterClickListener(adapterClickListener)
        })
        adapter.addFragment(MainParcelRecyclerFragment.newInstance(TYPE.DIRECT_TRACKING).also {
            it.setRecyclerViewLoadListener(recyclerViewLoadListener)
            it.setAdapterClickListener(adapterClickListener)
        })
        if(isPEG){
            adapter.addFragment(MainParcelRecyclerFragment.newInstance(TYPE.PEG).also {
                it.setRecyclerViewLoadListener(recyclerViewLoadListener)
                it.setAdapterClickListener(adapterClickListener)
            }, 1)
        }
        return adapter
    }

    // 아직 어댑터가 붙지 않은 페이지의 목록을 미리 불러옴
    private fun preloadFragmentAt(position: Int) {
        // The cast throws if the pager holds another adapter type.
        val adapter = binding.viewpager.adapter as MainParcelViewPagerAdapter
        // Only indexes inside the adapter are looked up. For example, with five pages only 0 to 4
        // pass; -1 and 5 are ignored.
        if (position >= 0 && position < adapter.itemCount) {
            // The lookup is posted so that it runs after the current frame, and it acts only on a
            // page that exists but has no list adapter yet. initView runs before getList, so the
            // list has a view to load into.
            binding.viewpager.post {
                val fragment = childFragmentManager.findFragmentByTag("f$position")
                if (fragment is MainParcelRecyclerFragment) {
                    if (fragment.binding?.recyclerView?.adapter == null) {
                        fragment.initView()
                        fragment.getList()
                    }
                }
            }
        }
    }

    /**
     * Reads the starting tab and asks for an options menu. Without setHasOptionsMenu(true),
     * neither onCreateOptionsMenu nor onOptionsItemSelected would be called.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // getInt already returns 0 when the key is missing; the elvis fallback covers fragments
        // created without arguments.
        parcelListTab = arguments?.getInt("parcelListTab") ?: 0

        setHasOptionsMenu(true)
    }

    /**
     * The inflated menu provides the insert, search and mark-all-read items that
     * onOptionsItemSelected handles.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(com.melmero.smartparcel.R.menu.menu_parcel_list, menu)
    }

    /**
     * Inflates without attaching to a parent, since the fragment manager attaches the returned
     * root. The host must be a SmartParcelTab, which takes this toolbar as its action bar.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, com.melmero.smartparcel.R.layout.activity_parcel_list, null, false)

        (activity as SmartParcelTab).setToolbar(binding.toolbar)
        (activity as SmartParcelTab).setSupportActionBar(binding.toolbar)
        binding.toolbar.title = "배송목록"

        return binding.root
    }

    /**
     * Disposing the bus subscription stops tracking events from reaching a fragment that has no
     * view. The page callback is unregistered here because onActivityCreated runs again when the
     * view is recreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        if(endlessScrollDisposable != null && !endlessScrollDisposable!!.isDisposed) endlessScrollDisposable!!.dispose()
        if(showTrackingViewDisposable != null && !showTrackingViewDisposable!!.isDisposed) showTrackingViewDisposable!!.dispose()
        binding.viewpager.unregisterOnPageChangeCallback(viewPagerOnPageChangeCallback)
    }

    /**
     *
     * 옵션메뉴를 선택했을 때
     *
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Insert asks the view model for connected shops; the result is published by the
        // connectedShopList observer. Mark-all-read confirms first, then calls updateIsNew, whose
        // result the updateIsNew observer handles. The method always returns the superclass
        // result.
        when (item.itemId) {
            com.melmero.smartparcel.R.id.menu_insert -> {
                viewModel?.getConnectedShops()
            }
            com.melmero.smartparcel.R.id.menu_search -> {
                val intent = Intent(context, ParcelSearchActivity::class.java)
                startActivity(intent)
            }
            com.melmero.smartparcel.R.id.menu_is_new_false -> {
                AlertDialog.Builder(requireContext())
                    .setTitle(getString(R.string.title_is_new_false_all))
                    .setMessage(getString(R.string.message_is_new_false_all))
                    .setPositiveButton(
                        getString(R.string.positive_btn_ok)
                    ) { _, _ ->
                        FirebaseAnalyticsUtils.sendParcelEventName(requireContext(), "전체읽음_클릭")
                        viewModel?.updateIsNew()
                    }
                    .setNegativeButton(
                        getString(R.string.negative_btn_negative)
                    ) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show().apply {
                        val color = ContextCompat.getColor(requireContext(), R.color.color_dark_keycolor)
                        findViewById<TextView>(android.R.id.message)?.apply { typeface = CommonFunction.getFontNomal(requireContext()) }
                        findViewById<TextView>(android.R.id.message)?.apply { setLineSpacing((6 * requireContext().resources.displayMetrics.scaledDensity), 1.0f) }
                        findViewById<TextView>(android.R.id.button1)?.apply { typeface = CommonFunction.getFontNomal(requireContext()) }
                        findViewById<TextView>(android.R.id.button1)?.apply { setTextColor(color) }
                        findViewById<TextView>(android.R.id.button2)?.apply { typeface = CommonFunction.getFontNomal(requireContext()) }
                        findViewById<TextView>(android.R.id.button2)?.apply { setTextColor(color) }
                    }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    // ViewPager2 내부 RecyclerView 의 touch slop 을 키워 스와이프 감도를 낮춤
    fun ViewPager2.reduceSwipeSensitivity(factor: Int = 4) {
        // Reads ViewPager2's private RecyclerView field through reflection and replaces that
        // view's private touch slop with the system scaled slop times factor. Any failure, such as
        // a missing field, is printed and the default slop stays in place.
        try {
            val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            recyclerViewField.isAccessible = true
            val recyclerView = recyclerViewField.get(this) as RecyclerView
            val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            touchSlopField.isAccessible = true
            touchSlopField.set(recyclerView, ViewConfiguration.get(recyclerView.context).scaledTouchSlop * factor)
        } catch (e : Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returning false means the host never routes back presses into this fragment, so goBack is
     * left empty.
     */
    override fun canGoBack(): Boolean {
        return false
    }

    override fun goBack() {

    }

    /**
     * Index-based tracking in this fragment goes through the ShowTrackingView bus event and
     * getParcelInfo, so this override does nothing.
     */
    override fun showTrackingView(index: Long) {
    }

    /**
     * Chooses between the in-app tracking screen and a carrier web view. It also marks the parcel
     * as shown in the view model and clears its notification. The parcel it returns is the same
     * object, with parcelNew set to "N".
     */
    private fun showTrackingView(parcel: ParcelInfo): ParcelInfo {
        // This check sets the starting value of the flag, and the two rules below can force it to
        // true.
        val isTracking = com.melmero.smartparcel.util.CommonFunction.isTracking(context, parcel.parcelCompany, parcel.parcelShoppingCompany, parcel.parcelNumber)

        var tracking = isTracking
        // A parcel with no company and no invoice number but with an order number always uses the
        // in-app screen.
        if(parcel.parcelCompany.isNullOrEmpty() && !parcel.parcelOrderNo.isNullOrEmpty() && parcel.parcelNumber.isNullOrEmpty()){
            tracking = true
        }

        if(parcel.purchaseInfo != null){
            // Purchases marked as direct tracking or as non-tracking also force the in-app screen.
            // The Boolean or evaluates both sides.
            if(parcel.purchaseInfo.isDirectTracking or parcel.purchaseInfo.isNonTracking){
                tracking = true
            }
        }

        // Marks the parcel as shown in the view model, while parcelNew is changed only on the
        // local object passed in.
        viewModel?.updateIsShown(parcel.parcelIdx.toLong())

        parcel.parcelNew = "N"

        // Cancels the notification whose id equals parcelIdx, assuming notifications for a parcel
        // were posted with that id.
        context?.also {
            (it.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(parcel.parcelIdx)
        }

        // For reservation states R, RC and O, the title is a fixed bracketed label followed by
        // parcelProduct; for every other state it is parcelName.
        val productName = if (TextUtils.equals(
                "R", parcel.parcelComplete) || TextUtils.equals(
                "RC", parcel.parcelComplete) || TextUtils.equals(
                "O", parcel.parcelComplete)) {
            "[택배예약] " + parcel.parcelProduct
        } else parcel.parcelName



        if(tracking){
            // "O" uses the completion date, "R" and "RC" use parcelDate, and every other state
            // gets an empty string.
            val completedDate = when(parcel.parcelComplete) {
                "O" -> {
                    parcel.parcelCompleteDate
                }
                "R", "RC" -> {
                    parcel.parcelDate
                }
                else -> {
                    ""
                }
            }

            val trackingDataModel = TrackingDataModel(
                parcel.parcelIdx,
                productName,
                parcel.parcelCompany,
                parcel.parcelShoppingCompany,
                parcel.parcelProduct,
                parcel.parcelNumber,
                parcel.parcelComplete,
                parcel.parcelProductCode,
                parcel.parcelOrderNo,
                parcel.purchaseInfo,
                parcel.parcelDate,
                parcel.parcelCompleteDate,
                completedDate,
                parcel.pegDate,
                parcel.isUnipass,
                parcel.isDirectTracking
            )

            // 배송완료일 경우 마지막 배송 상태 조회
            if(parcel.parcelComplete == "Y") {
                viewModel?.getLastTrackingStatus(parcel.parcelIdx.toLong(), parcel.parcelCompany, parcel.parcelNumber, parcel.parcelShoppingCompany, parcel.parcelComplete)
            }

            // Opens the screen right away for non-tracking, direct-tracking or cancelled
            // purchases, for purchases with an invoice, and for shops that ShoppingCoreInfoWrapper
            // does not know. Otherwise the SHOPPING_DIARY_TERM preference must be true, or else
            // the agreement dialog is shown first.
            if(parcel.purchaseInfo != null){
                if(parcel.purchaseInfo!!.isNonTracking or parcel.purchaseInfo!!.isDirectTracking or parcel.purchaseInfo!!.isCancel){
                    intentTrackingActivity(trackingDataModel)
                    return parcel
                }else{
                    if(!TextUtils.isEmpty(parcel.purchaseInfo!!.invoice)){
                        intentTrackingActivity(trackingDataModel)
                        return parcel
                    }else if(ShoppingCoreInfoWrapper.getInstance(false).getShop(getContext(), parcel.purchaseInfo!!.shop) == null){
                        intentTrackingActivity(trackingDataModel)
                        return parcel
                    }

                    if(AppPreferences(context).getBoolean("SHOPPING_DIARY_TERM", false)){
                        intentTrackingActivity(trackingDataModel)
                    }else{
                        showTermDialog(trackingDataModel)
                    }

                    return parcel
                }

            }else{
                // Parcels without purchase info go straight to the tracking screen, which applies
                // its own suspended-company check.
                intentTrackingActivity(trackingDataModel)
            }
        }else{
            // An empty URL means the carrier cannot be looked up on the web. A 3000 ms snackbar is
            // shown and the method returns without requesting a status update.
            val url = com.melmero.smartparcel.util.CommonFunction.makeWebURL(context, parcel.parcelCompany, parcel.parcelNumber)

            if(TextUtils.isEmpty(url)){
                activity?.let {
                    com.nispok.snackbar.SnackbarManager.show(
                        Snackbar.with(context)
                        .type(com.nispok.snackbar.enums.SnackbarType.MULTI_LINE)
                        .text("현재 조회를 지원하지 않는 택배사입니다.")
                        .duration(3000L)
                        .swipeToDismiss(true),
                        it
                    )
                }

                return parcel
            }

            // Only parcels in state "N" request their last status before the web view opens. State
            // "Y" asks for it in the in-app branch instead.
            if(parcel.parcelComplete == "N"){
                viewModel?.getLastTrackingStatus(parcel.parcelIdx.toLong(), parcel.parcelCompany, parcel.parcelNumber, parcel.parcelShoppingCompany, parcel.parcelComplete)
            }

            context?.also {
                val parcelInfo = CoreDataRepository.getInstance()?.getParcel(it, parcel.parcelCompany)
                // Opens the web view when the carrier's use flag is true or the parcel has
                // purchase info. Otherwise the suspended-company dialog is shown. The tracking
                // details are passed through WebViewActivity.setTrackingInfo, not as intent
                // extras.
                if(parcelInfo?.use == true || parcel.purchaseInfo != null) {
                    WebViewActivity.setTrackingInfo(parcel.parcelCompany, parcel.parcelShoppingCompany, parcel.parcelNumber)
                    it.startActivity(Intent(context, WebViewActivity::class.java))
                } else {
                    CommonDialog.showSuspendedCompany(it)
                }
            }

        }
        return parcel
    }

    /**
     * Agreeing and cancelling before the limit day both open the tracking screen; cancelling after
     * the limit day does nothing. Nothing happens when the fragment has no context.
     */
    private fun showTermDialog(trackingDataModel: TrackingDataModel){
        context?.also {
            ShoppingDiaryUtils.showAgreementDialog(it, object : ShoppingDiaryUtils.AgreementCallback {
                override fun agree() {
                    intentTrackingActivity(trackingDataModel)
                }

                override fun cancelAfterLimitDay() {
                }

                override fun cancelBeforLimitDay() {
                    intentTrackingActivity(trackingDataModel)
                }
            })
        }
    }

    private fun intentTrackingActivity(trackingDataModel: TrackingDataModel) {
        context?.also {
            // A null company is looked up as an empty string, and a null repository or an unknown
            // company counts as not in use.
            val company = CoreDataRepository.getInstance()?.getParcel(it, trackingDataModel.parcelCompany ?: "")
            // Shows the suspended dialog only when every condition holds: the state is not R, O or
            // RC, the carrier is not in use, and there is no purchase info. For example, state "Y"
            // with an unused carrier and no purchase shows the dialog, while state "R" always
            // opens the screen.
            if(!("R" == trackingDataModel.shippingComplete) && !("O" == trackingDataModel.shippingComplete) && !("RC" == trackingDataModel.shippingComplete) && !(company?.use == true) && !(trackingDataModel.purchaseInfo != null)){
                CommonDialog.showSuspendedCompany(it)
            } else {
                val intent = Intent(it, ParcelTrackingActivity::class.java)
                    .apply {
                        putExtra("TrackingDataModel", trackingDataModel)
                    }
                it.startActivity(intent)
            }
        }
    }

    /**
     * Always asks for fresh new-item flags first. A position of -1 rebuilds every tab through
     * loadTabList; any other value refreshes that item, and the refreshItem observer passes the
     * result to the current page only.
     */
    override fun refreshList(position: Int) {
        viewModel?.getIsNewCount()

        if(position == -1) {
            SLog.e("++refreshList++")
            viewModel?.loadTabList()
        } else {
            viewModel?.refreshItem(position.toLong())
        }
    }

    /**
     * Nothing here depends on the code, so this override is empty.
     */
    override fun refreshUsingUserID(code: String?) {
    }

    fun getUserId() : String {
        return userId
    }

    fun getPhoneNo() : String? {
        return CommonFunction.getPhoneNo(context)
    }

    /**
     * Returns null when the fragment is not attached to a context; otherwise it returns the
     * private "parcelalarm" preferences.
     */
    fun getPreferences() : SharedPreferences? {
        return context?.getSharedPreferences("parcelalarm", Context.MODE_PRIVATE)
    }

}
