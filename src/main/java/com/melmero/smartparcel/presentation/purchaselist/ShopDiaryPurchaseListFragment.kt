/*
 * Shows a paged list of purchases for one or more shop codes in a RecyclerView, starting with five
 * shimmer placeholder rows. onActivityCreated builds ShopDiaryPurchaseListVm from use cases and
 * then runs initView, setObserver and the first page request, in that order, because the scroll
 * listener and the observers use viewModel and binding. Pages arrive through purchaseListInfo.
 * Endless scroll appends them to the current adapter list, while the first load and refreshList
 * replace the adapter; currentPage, isLoading and isRefresh are shared between the scroll listener
 * and the observer. A long click enters an action mode for bulk delete or select-all, and back
 * presses close that mode before passing control to the host tab activity.
 */
package com.melmero.smartparcel.presentation.purchaselist

import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.ShopCategoryConfig
import com.melmero.commonlibrary.common.CommonRxBus
import com.melmero.commonlibrary.common.CommonRxEvent
import com.melmero.commonlibrary.http.ErrorRepository
import com.melmero.commonlibrary.presentation.SmartParcelFragment
import com.melmero.log.SLog
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.shopping.commons.AppPreferences
import com.melmero.shopping.data.HangrooDataRepository
import com.melmero.shopping.data.ShoppingDiaryDataRepository
import com.melmero.shopping.domain.usecase.PurchaseInfoUseCase
import com.melmero.shopping.domain.usecase.ShopDiaryUsecase
import com.melmero.shopping.domain.usecase.ShopLoginUseCase
import com.melmero.shopping.model.PurchaseInfo
import com.melmero.shopping.presentation.diarysearch.ShopDiarySearchActivity
import com.melmero.shopping.presentation.shoppinginfo.ShoppingInfoActivity
import com.melmero.shopping.resolver.ShoppingCoreInfoWrapper
import com.melmero.smartparcel.R
import com.melmero.smartparcel.db.GiftDatabaseRepository
import com.melmero.smartparcel.db.PurchaseDatabaseRepository
import com.melmero.smartparcel.presentation.purchaselist.adapter.PurchaseListInfo
import com.melmero.smartparcel.presentation.purchaselist.adapter.ShopDiaryPurchaseListAdapter
import com.melmero.smartparcel.presentation.tab.SmartParcelTab
import app.databinding.PurchaseListBinding
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ShopDiaryPurchaseListFragment : SmartParcelFragment() {

    /**
     * Replaced in onCreate from the "shopCode" argument. A list of exactly one code is requested
     * through the single-string overload of getAllPurchaseList; any other size uses the list
     * overload.
     */
    private var shopCode: ArrayList<String> = arrayListOf("00")
    private var shopName: String? = null
    private var selectedDate: String? = null

    /**
     * Non-null only while the multi-select action mode started by a long click is open;
     * backPressEvent checks it to decide whether back closes the mode.
     */
    private var mActionMode: ActionMode? = null
    private var shopPurchaseListadapter: ShopDiaryPurchaseListAdapter? = null
    /**
     * Page index of the last requested page. It is raised by one each time endless scroll fires,
     * and a value above 0 lets the observer merge new rows into the existing list.
     */
    private var currentPage = 0
    private var isLoading = false // endless scroll 중복 실행 방지
    /**
     * Set by refreshList so the next purchaseListInfo emission skips merging and replaces the
     * adapter; the observer clears it after the replacement.
     */
    private var isRefresh = false
    private lateinit var viewModel: ShopDiaryPurchaseListVm
    private lateinit var binding: PurchaseListBinding
    /**
     * Kept separately so onDestroy can cancel a pending delayed page request.
     */
    private var endlessScrollDisposable: Disposable? = null
    private val disposableList = CompositeDisposable()

    companion object {
        // Packs the arguments under the keys that onCreate reads back; onCreate supplies defaults
        // for any missing key.
        fun newInstance(
            shopCode: ArrayList<String>,
            shopName: String,
            date: String
        ): ShopDiaryPurchaseListFragment {
            return ShopDiaryPurchaseListFragment().apply {
                arguments = Bundle().apply {
                    putStringArrayList("shopCode", shopCode)
                    putString("shopName", shopName)
                    putString("date", date)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent and not attached; the fragment framework adds the returned
        // root. The host activity must be a SmartParcelTab, because each cast below is unchecked.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.activity_purchase_list,
            null,
            false
        ) as PurchaseListBinding

        (activity as SmartParcelTab).setToolbar(binding.toolbar)
        (activity as SmartParcelTab).setSupportActionBar(binding.toolbar)
        (activity as SmartParcelTab).supportActionBar?.setDisplayHomeAsUpEnabled(true)

        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(com.melmero.shopping.R.menu.shop_menu_purchase_list, menu)
    }

    /**
     * The add item asks the view model for connected shops, and the connectedShopList observer
     * turns the result into a popup event. The super result is returned in every case.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        SLog.e("item.itemId: " + item.itemId)
        when (item.itemId) {
            R.id.add -> {
                viewModel.getConnectedShops()
            }
            com.melmero.shopping.R.id.search -> {
                startActivity(Intent(context, ShopDiarySearchActivity::class.java))
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private val invokedCallback by lazy {
        OnBackInvokedCallback {
            backPressEvent()
        }
    }

    private val backPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backPressEvent()
            }
        }
    }

    /**
     * With an action mode open, back only ends the selection; otherwise the host tab handles it.
     */
    private fun backPressEvent() {
        if (mActionMode != null) {
            actionModeCallBack.onDestroyActionMode(null)
        } else {
            (activity as? SmartParcelTab)?.backPressEvent()
        }
    }

    /**
     * Five placeholder rows with an empty PurchaseInfo are shown until the first page arrives, and
     * the observer checks for them through the adapter's SHIMMER type.
     */
    private fun initView() {
        val shimmerList = ArrayList<PurchaseListInfo>().apply {
            for (i in 0..4) {
                add(PurchaseListInfo(PurchaseListInfo.ViewType.SHIMMER, PurchaseInfo()))
            }
        }

        binding.listPurchase.apply {
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(this@ShopDiaryPurchaseListFragment.context, RecyclerView.VERTICAL, false)
            adapter = ShopDiaryPurchaseListAdapter(shimmerList, null)
            // Loads the next page when the user reaches the bottom.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager: LinearLayoutManager =
                        recyclerView.layoutManager as LinearLayoutManager
                    val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                    // Index of the last row. With 20 rows this is 19, so the load fires only when
                    // row 19 is completely visible.
                    val itemTotalCount = recyclerView.adapter!!.itemCount - 1

                    // isLoading blocks repeated triggers from further scroll events until the
                    // observer receives the page and clears it in the non-refresh branch.
                    if (!isLoading && !binding.listPurchase.canScrollVertically(1) && lastVisibleItemPosition == itemTotalCount) {
                        isLoading = true
                        SLog.e("endless Scoll : ${currentPage}")
                        // The 300 ms delay runs before currentPage is raised and the request is
                        // sent on the main thread; onDestroy disposes it if it is still pending.
                        endlessScrollDisposable = Single.just(currentPage)
                            .subscribeOn(Schedulers.io())
                            .delay(300, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe { _, _ ->
                                currentPage += 1
                                if (shopCode.size == 1) {
                                    viewModel.getAllPurchaseList(shopCode[0], currentPage)
                                } else {
                                    viewModel.getAllPurchaseList(shopCode, currentPage)
                                }
                            }
                    }
                }
            })
        }
    }

    private fun setObserver() {
        // The observer is bound to the fragment's lifecycle. Each emission is a page of rows in
        // which TITLE rows carry a section date in info.item.
        viewModel.purchaseListInfo.observe(this, Observer { it ->

            requireActivity().runOnUiThread {
                // Refresh가 아닌 경우는 endless scroll 로 불러온 데이터를 기존 데이터에 추가함
                var existData = false

                // Non-refresh emissions come from the first load or from endless scroll; a refresh
                // skips straight to replacing the adapter.
                if (!isRefresh) {
                    isLoading = false

                    // An empty first page hides the list and shows the empty layout, and no
                    // adapter is created.
                    if (currentPage == 0 && it.isEmpty()) {
                        // 데이터 없음 표시
                        binding.listPurchase.visibility = View.GONE
                        binding.emptyLayout.visibility = View.VISIBLE
                        return@runOnUiThread
                    }
                    var oldDataList: ArrayList<PurchaseListInfo> = ArrayList()
                    // Existing rows count only once real data is shown and currentPage is above 0;
                    // on page 0 or while the adapter still shows shimmer rows, oldDataList stays a
                    // fresh empty list.
                    if (binding.listPurchase.adapter is ShopDiaryPurchaseListAdapter) {
                        val shopDiaryListAdapter = binding.listPurchase.adapter as ShopDiaryPurchaseListAdapter
                        // shimmer 뷰만 있는 경우는 처리 되지 않게 함.
                        if (shopDiaryListAdapter.type != PurchaseListInfo.ViewType.SHIMMER && currentPage > 0) {
                            oldDataList = shopDiaryListAdapter.list
                            existData = oldDataList.size > 0
                        }
                    }

                    // Avoids a repeated date header across a page boundary. If the old rows end in
                    // the section titled D and the new page's first TITLE row is also D, that
                    // title row is removed so its items continue D's section.
                    if (existData) {
                        // currentPage가 1이상(기존 아이템이 있을 경우) 이면서 날짜가 겹치는 아이템이 있을 경우
                        // 겹치는 날짜 아이템은 1개만 남김
                        var lastSectionTitle: String? = null
                        var firstNewSectionTitle: String? = null
                        var sameTitleIdx = -1
                        // 기존 데이터 중 가장 마지막 아이템의 날짜 데이터를 불러옴
                        for (idx in oldDataList.indices.reversed()) {
                            // Scans backwards for the last section title already shown.
                            if (oldDataList[idx].viewType == PurchaseListInfo.ViewType.TITLE) {
                                lastSectionTitle = oldDataList[idx].info.item
                                break
                            }
                        }
                        // 새로 불러온 데이터는 처음부터 검색
                        for (idx in it.indices) {
                            // sameTitleIdx records where the first new title sits so that exactly
                            // that row can be removed.
                            if (it[idx].viewType == PurchaseListInfo.ViewType.TITLE) {
                                sameTitleIdx = idx
                                firstNewSectionTitle = it[idx].info.item
                                break
                            }
                        }
                        SLog.e("lastSectionTitle : $lastSectionTitle, firstNewSectionTitle : $firstNewSectionTitle")
                        // 기존 데이터 중 가장 마지막 아이템의 날짜가 새로 불러온 데이터의 첫 날짜와 같은 경우
                        if (lastSectionTitle == firstNewSectionTitle) {
                            // 새로 불러온 데이터의 첫 날짜 데이터는 삭제
                            if (sameTitleIdx > -1) {
                                // Removing here lowers it.size, so a page that held only a
                                // duplicate title reaches the empty-page return below.
                                it.removeAt(sameTitleIdx)
                            }
                        }
                    }

                    // Appends to the list obtained from the adapter when existData is true;
                    // otherwise it only fills the throwaway local list.
                    oldDataList.addAll(it)

                    // The adapter's own list now holds the new rows, so a full redraw is enough
                    // and no new adapter is needed.
                    if (existData && it.size > 0) {
                        // 기존 데이터가 있고 추가로 로드된 데이터가 있을경우
                        binding.listPurchase.adapter?.notifyDataSetChanged()
                        return@runOnUiThread
                    }

                    // Nothing new remains to show, for example once all pages are loaded;
                    // isLoading is already false, so later scrolls may try again.
                    if (existData && it.size == 0) {
                        // 기존 데이터가 있고 추가로 로드된 데이터가 없을 경우 -> 로딩이 끝나고 아무 동작도 하지 않아야 함.
                        return@runOnUiThread
                    }
                }

                // Reached on a refresh, or on a load with no existing data, which replaces the
                // whole list with this emission.
                isRefresh = false
                // Row clicks open the detail screen with the purchase idx and the row index; a
                // long click opens the action mode and switches the adapter into selection
                // display.
                val listener = object : ShopDiaryPurchaseListAdapter.OnClickListener {
                    override fun onClick(item: PurchaseInfo, index: Int) {
                        val intent = Intent(context, ShoppingInfoActivity::class.java)
                        intent.putExtra("idx", item.idx)
                        intent.putExtra("indexOfList", index)
                        startActivity(intent)
                    }

                    override fun onLongClick() {
                        mActionMode = (activity as SmartParcelTab).startActionMode(actionModeCallBack)
                        (activity as? SmartParcelTab)?.setActionMode(true)

                        if (binding.listPurchase.adapter != null && binding.listPurchase.adapter is ShopDiaryPurchaseListAdapter) {
                            (binding.listPurchase.adapter as ShopDiaryPurchaseListAdapter).setActionMode(true)
                            binding.listPurchase.adapter?.notifyDataSetChanged()
                        }
                    }
                }
                // Kept in a field so the NotifyShoppingList listener can patch single rows later.
                shopPurchaseListadapter = ShopDiaryPurchaseListAdapter(it, listener)
                binding.listPurchase.adapter = shopPurchaseListadapter

                // When the fragment was opened for a date, scrolls to the first TITLE row whose
                // text equals that date; an empty date skips the search.
                if (selectedDate?.isNotEmpty() == true) {
                    for ((index, item) in it.withIndex()) {
                        if (item.viewType == PurchaseListInfo.ViewType.TITLE
                            && item.info.item == selectedDate
                        ) {
                            binding.listPurchase.layoutManager?.scrollToPosition(index)
                            break
                        }
                    }
                }
            }
        })

        // A delete result of true reloads page 0 and closes selection; false shows a retry message
        // and leaves the selection open.
        viewModel.deleteSuccess.observe(this, Observer {
            if (it) {
                refreshList(-1)
                actionModeCallBack.onDestroyActionMode(null)
            } else {
                AlertDialog.Builder(requireContext())
                    .setMessage("잠시 후 다시 시도하세요.")
                    .setPositiveButton(
                        getString(com.melmero.commonlibrary.R.string.positive_btn_confirm),
                        { _: DialogInterface, _: Int -> })
                    .show()
            }
        })

        // Forwards the shops found by the add menu item to whatever listens for showAddPopup on
        // the shared bus.
        viewModel.connectedShopList.observe(this, Observer { shopCodeList ->
            CommonRxBus.publish(
                CommonRxEvent.showAddPopup(shopCodeList)
            )
        })
    }

    override fun goBack() {}

    /**
     * pkey is not used. The request is always for page 0, and isRefresh makes its result replace
     * the list instead of being merged.
     */
    override fun refreshList(pkey: Int) {
        isRefresh = true
        if (shopCode.size == 1) {
            viewModel.getAllPurchaseList(shopCode[0], 0)
        } else {
            viewModel.getAllPurchaseList(shopCode, 0)
        }
    }

    override fun refreshUsingUserID(userId: String) {}

    /**
     * Always reports that this fragment has no inner back stack.
     */
    override fun canGoBack(): Boolean {
        return false
    }

    override fun showTrackingView(ftrIdx: Long) {}

    /**
     * Reads the arguments before any view exists. The defaults are the "00" code list, a fixed
     * title and an empty date, which disables the scroll-to-date step.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.shopCode = arguments?.getStringArrayList("shopCode") ?: arrayListOf("00")
        this.shopName = arguments?.getString("shopName") ?: "전체"
        this.selectedDate = arguments?.getString("date") ?: ""
        // Needed for onCreateOptionsMenu to be called and the list menu to be inflated.
        setHasOptionsMenu(true)

        // On API 33 and later, back handling uses OnBackInvokedDispatcher when the manifest sets
        // enableOnBackInvokedCallback. Every version uses the OnBackPressedDispatcher bound to this
        // fragment's lifecycle. Both are removed by onDestroy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireActivity().onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT, invokedCallback
            )
        }
        // Passing this as the lifecycle owner ties the callback to the fragment.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    /**
     * Runs after onCreateView, so binding is ready for initView and for the observers.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (activity as SmartParcelTab).supportActionBar?.setTitle(shopName)

        val purchaseDatabaseRepository = PurchaseDatabaseRepository(requireContext())
        // This local named viewModel holds the ShopDiaryUsecase and shadows the field, which is
        // why the field is assigned and used through this.viewModel below.
        val viewModel = ShopDiaryUsecase(
            ShoppingDiaryManager.getPurchaseDBAdapter(),
            GiftDatabaseRepository.getInstance(requireContext()),
            ShoppingDiaryDataRepository(),
            purchaseDatabaseRepository = purchaseDatabaseRepository
        )
        val loginUseCase = ShopLoginUseCase(
            ShoppingDiaryManager.getAccountDBAdapter(),
            HangrooDataRepository(),
            ShoppingCoreInfoWrapper.getInstance(false),
            ShopCategoryConfig.getInstance(),
            ErrorRepository.getInstance(),
            AppPreferences(requireContext())
        )
        this.viewModel = ShopDiaryPurchaseListVm(viewModel, loginUseCase, PurchaseInfoUseCase(purchaseDatabaseRepository))

        // Listens for image updates of single rows, pushed from elsewhere through the shared bus.
        disposableList.add(
            CommonRxBus.listen(CommonRxEvent.NotifyShoppingList::class.java)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Sets the new image URL on the row at the event's index and redraws only
                        // that row; with no adapter yet, nothing happens.
                        shopPurchaseListadapter?.list?.get(it.index)?.info?.productImg = it.url
                        shopPurchaseListadapter?.notifyItemChanged(it.index)
                    },
                    {})
        )
        initView()
        setObserver()
        // Loads the first page; setObserver must already have run so that the result is handled.
        if (shopCode.size == 1) {
            this.viewModel.getAllPurchaseList(shopCode[0], 0)
        } else {
            this.viewModel.getAllPurchaseList(shopCode, 0)
        }
    }

    /**
     * Shared by the long-click path and by backPressEvent and deleteSuccess, which call
     * onDestroyActionMode directly with a null mode.
     */
    private val actionModeCallBack = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            mode?.menuInflater?.inflate(com.melmero.shopping.R.menu.shop_menu_action_mode, menu)
            return true
        }

        // Returns false because the menu needs no update after creation.
        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return false
        }

        // Returns true for every item, so the menu click is always treated as handled.
        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
            when (item?.itemId) {
                R.id.delete -> {
                    // Deletion works on the adapter's current selection; without a purchase
                    // adapter, or with nothing selected, the click is handled without doing
                    // anything.
                    val selectedList = if (binding.listPurchase.adapter != null && binding.listPurchase.adapter is ShopDiaryPurchaseListAdapter) {
                        (binding.listPurchase.adapter as ShopDiaryPurchaseListAdapter).selectedData
                    } else {
                        return true
                    }

                    if (selectedList.isNullOrEmpty()) return true

                    // The dialog cannot be dismissed by tapping outside, so the user must choose.
                    // Confirming deletes with the current user id, and deleteSuccess then reports
                    // the result.
                    context?.let {
                        AlertDialog.Builder(it).setTitle(it.getString(com.melmero.commonlibrary.R.string.action_mode_delete_title)).apply {
                            this.setMessage(it.getString(com.melmero.commonlibrary.R.string.action_mode_delete_msg))
                                .setPositiveButton(getString(com.melmero.commonlibrary.R.string.positive_btn_ok),
                                    { _: DialogInterface, _: Int ->
                                        val userId = CommonFunction.getUserId(this@ShopDiaryPurchaseListFragment.context)
                                        viewModel.deletePurchase(selectedList, userId)
                                    })
                                .setNegativeButton(getString(com.melmero.commonlibrary.R.string.negative_btn_cancel),
                                    { _: DialogInterface, _: Int ->

                                    })
                                .setCancelable(false)
                                .show()
                        }
                    }
                }
                // Marks every row as selected in the adapter and redraws the list.
                R.id.all_choice -> {
                    when(binding.listPurchase.adapter) {
                        is ShopDiaryPurchaseListAdapter -> {
                            (binding.listPurchase.adapter as ShopDiaryPurchaseListAdapter).selectAll()
                            binding.listPurchase.adapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
            return true
        }

        // Clears the tab's action-mode flag, finishes the mode if one is open, and returns the
        // adapter to normal display. Setting mActionMode to null lets back presses reach the host
        // activity again.
        override fun onDestroyActionMode(mode: ActionMode?) {
            (activity as? SmartParcelTab)?.setActionMode(false)
            mActionMode?.finish()
            mActionMode = null
            if (binding.listPurchase.adapter != null && binding.listPurchase.adapter is ShopDiaryPurchaseListAdapter) {
                (binding.listPurchase.adapter as ShopDiaryPurchaseListAdapter).setActionMode(false)
                binding.listPurchase.adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Removes the back handling registered in onCreate, then cancels pending work so that no
     * delayed page request or bus event reaches a destroyed fragment.
     */
    override fun onDestroy() {
        // onCreate 에서 등록한 뒤로가기 콜백 해제
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireActivity().onBackInvokedDispatcher.unregisterOnBackInvokedCallback(invokedCallback)
        } else {
            backPressedCallback.remove()
        }

        // 진행 중인 endless scroll 취소
        endlessScrollDisposable?.let {
            // Only a request that has not yet completed needs disposing.
            if (!it.isDisposed) {
                endlessScrollDisposable?.dispose()
            }
        }

        // RxBus RxEvent 리스너 등록한 것 해제
        if (!disposableList.isDisposed) {
            // Disposes the NotifyShoppingList subscription added in onActivityCreated.
            disposableList.dispose()
        }
        super.onDestroy()
    }
}
