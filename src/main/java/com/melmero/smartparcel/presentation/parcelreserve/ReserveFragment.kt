/*
 * Runs the parcel reservation screen: a horizontal tab strip switches between a reservation tab
 * with two company cards, a reservation history list and an address book, and a fourth
 * APPLY_FRAGMENT state changes the toolbar menu. binding.selectedIndex is the shared state: tab
 * clicks, bus events and option items write it, and setOptionMenu reads it to show or hide menu
 * items. onCreateView builds the presenter from use cases, wires the toolbar, lists and card
 * clicks, then subscribes to CommonRxBus events. The ReserveContract.View overrides receive data
 * to display, and all subscriptions sit in compositeDisposable until onDestroyView clears them.
 */
package com.melmero.smartparcel.presentation.parcelreserve

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.nispok.snackbar.Snackbar
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.R
import com.melmero.commonlibrary.common.CommonRxBus
import com.melmero.commonlibrary.common.CommonRxEvent
import com.melmero.commonlibrary.http.CoreDataRepository
import com.melmero.commonlibrary.http.ErrorRepository
import com.melmero.commonlibrary.presentation.SmartParcelFragment
import com.melmero.commonlibrary.presentation.horizentaltab.CommonHorizentalTabAdapter
import com.melmero.parcelrequest.RequestManager
import com.melmero.parcelrequest.dao.RequestFavoriteDBAdapter
import com.melmero.parcelrequest.data.ReserveDataRepository
import com.melmero.parcelrequest.domain.model.InputUserInfoModel
import com.melmero.parcelrequest.domain.model.ReserveDataModel
import com.melmero.parcelrequest.domain.model.ReserveRequestModel
import com.melmero.parcelrequest.domain.usecase.CancelReserveUseCase
import com.melmero.parcelrequest.domain.usecase.GetAddressListUseCase
import com.melmero.parcelrequest.domain.usecase.GetReserveListUseCase
import com.melmero.parcelrequest.domain.usecase.ReserveDeleteUseCase
import com.melmero.parcelrequest.presentation.ReserveGuideActivity
import com.melmero.parcelrequest.presentation.addressinfo.AddressInfoActivity
import com.melmero.parcelrequest.presentation.addresslist.adapter.AddressListAdapter
import com.melmero.parcelrequest.presentation.applyform.ReserveApplyFormActivity
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.smartparcel.db.ParcelDatabaseRepository
import com.melmero.smartparcel.db.TrackingDatabaseRepository
import com.melmero.smartparcel.domain.model.TrackingDataModel
import com.melmero.smartparcel.domain.usecase.ParcelListUsecase
import com.melmero.smartparcel.presentation.parcelreserve.adapter.ReserveListAdapter
import com.melmero.smartparcel.presentation.parceltracking.ParcelTrackingActivity
import com.melmero.smartparcel.presentation.tab.SmartParcelTab
import com.melmero.smartparcel.util.CommonDialog

import app.dashboard.CompanyAdapter
import app.databinding.AddressListBinding
import com.nispok.snackbar.enums.SnackbarType

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/*
    -- 택배 예약 --
 */
class ReserveFragment : SmartParcelFragment(), ReserveContract.View {

    /**
     * Assigned in onCreateView, so any use before the view is created (an option item, a bus
     * event) would hit an uninitialized lateinit.
     */
    private lateinit var presenter : ReserveContract.Presenter

    /**
     * Re-inflated on every onCreateView; selectedIndex on it holds the active tab or
     * APPLY_FRAGMENT.
     */
    private lateinit var binding : AddressListBinding
    /**
     * Captured in onCreateOptionsMenu; setOptionMenu depends on it being assigned first.
     */
    private lateinit var menu : Menu

    /**
     * Tab indices match positions in the parcel_reserve_tab string array, because onCellClick
     * stores the clicked position directly as selectedIndex.
     */
    private var TAB_RESERVE = 0 // 택배예약 탭
    private val TAB_HISTORY = 1 // 예약내역 탭
    private val TAB_ADDRESS = 2 // 주소록 탭
    /**
     * Not a tab position; no tab click sets it, and while it is active onCellClick ignores tab
     * clicks.
     */
    private val APPLY_FRAGMENT = 3 // 택배 예약 신청 페이지

    /**
     * clear() in onDestroyView disposes current subscriptions but leaves the container usable, so
     * a recreated view can add new ones to the same lazy instance.
     */
    private val compositeDisposable by lazy { CompositeDisposable() }
    /**
     * Resolved on first use and then cached, so the fragment must be attached when getReserveList
     * or the copy menu first reads it.
     */
    private val userID by lazy { CommonFunction.getUserId(context) }

    /**
     * Read from arguments in onCreate; when true the screen opens on the history tab instead of
     * the reservation tab.
     */
    private var fromDashBoardReserve = false

    /**
     * Rebuilt in setTabAdapter; bus handlers use safe calls so they do nothing if it is still
     * null.
     */
    private var tabAdapter : CommonHorizentalTabAdapter? = null
    /**
     * Kept across list updates so setReserveListAdapter can refresh data in place; set to null to
     * force a fresh adapter.
     */
    private var reserveAdapter : ReserveListAdapter? = null
    /**
     * Created once with the first non-empty list; setAddressAdapter never feeds it a new list, so
     * it must be nulled to show changed addresses.
     */
    private var addressAdapter : AddressListAdapter? = null

    /**
     * Clearing before super stops bus handlers from touching the binding of a view that is going
     * away.
     */
    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
    }

    /**
     * Always falls through to super, so the result is the base class's and each item is handled
     * here without being marked consumed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            com.melmero.smartparcel.R.id.add_address -> { // 주소록 추가 메뉴
                startActivity(Intent(requireContext(), AddressInfoActivity::class.java))
            }
            com.melmero.smartparcel.R.id.go_reserve -> { // 택배예약 메뉴
                CommonRxBus.publish(CommonRxEvent.GoReserve())
            }
            // Besides publishing, cancelling returns selectedIndex from APPLY_FRAGMENT to
            // TAB_RESERVE so tab clicks work again, and the menu is refreshed to hide the apply
            // items.
            com.melmero.smartparcel.R.id.cancel_reserve -> { // 예약취소 메뉴 클릭시 예약취소 이벤트 publish
                CommonRxBus.publish(CommonRxEvent.CancelReserve())
                binding.selectedIndex = TAB_RESERVE
                setOptionMenu()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Re-applies visibility each time the menu is prepared, so it always reflects the current
     * selectedIndex.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        setOptionMenu()
    }

    /**
     * The flag comes from the bundle built in newInstance; it defaults to false when the key or
     * arguments are missing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            fromDashBoardReserve = it.getBoolean("fromDashBoardReserve")
        }
    }

    /**
     * Stores the menu before inflating into it; setOptionMenu later looks items up by id in this
     * same object.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        this.menu = menu
        inflater.inflate(com.melmero.smartparcel.R.menu.menu_parcel_reserve, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent and not attached; the returned root is what the framework
        // attaches.
        binding = DataBindingUtil.inflate(inflater, com.melmero.smartparcel.R.layout.activity_parcel_reserve, null, false)

        // One repository and favorites adapter are shared by the list, cancel and delete use
        // cases.
        val reserveDataRepository = ReserveDataRepository()
        val favoriteDBAdapter = RequestManager.getInstance().favoriteDBAdapter
        presenter = ReservePresenter(this, requireContext(),
                ParcelListUsecase(null, ParcelDatabaseRepository.getInstance(requireContext()), TrackingDatabaseRepository(requireContext()), ShoppingDiaryManager.getPurchaseDBAdapter(), ErrorRepository.getInstance(), RequestFavoriteDBAdapter(requireContext())),
                GetReserveListUseCase(reserveDataRepository, favoriteDBAdapter),
                CancelReserveUseCase(reserveDataRepository, favoriteDBAdapter),
                ReserveDeleteUseCase(reserveDataRepository, favoriteDBAdapter),
                GetAddressListUseCase(RequestManager.getInstance().getfAddressDBAdapter()))

        (activity as SmartParcelTab).setToolbar(binding.toolbar)
        (activity as SmartParcelTab).setSupportActionBar(binding.toolbar)

        // Uses the common library's R, imported above, not this module's R.
        binding.toolbar.title = getString(R.string.parcel_reserve_title)
        // Triggers onCreateOptionsMenu and onPrepareOptionsMenu, which is where the menu field
        // gets assigned.
        setHasOptionsMenu(true)

        // The upper list is the horizontal tab strip; the lower recentRecyclerView holds the
        // reservation history.
        binding.listRecyclerView.setHasFixedSize(true)
        binding.listRecyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        // The guard keeps the strip to a single spacing decoration, so item gaps do not add up.
        if(binding.listRecyclerView.itemDecorationCount == 0){
            binding.listRecyclerView.addItemDecoration(CompanyAdapter.SpacingDecoration())
        }

        binding.recentRecyclerView.setHasFixedSize(true)
        binding.recentRecyclerView.layoutManager = LinearLayoutManager(context)

        // selectedIndex must be set before setTabAdapter, which reads it with !! to highlight the
        // starting tab.
        if(fromDashBoardReserve){
            binding.selectedIndex = TAB_HISTORY
            getReserveList()
        }else {
            binding.selectedIndex = TAB_RESERVE
        }
        // Asks for the card descriptions, which come back through setCompanyCard.
        presenter.getCompanyDescription()
        setTabAdapter()

        // When isHanjin is false and a notice exists, only the notice is shown; in every other
        // case, including isHanjin false with no notice, the request company is set to 1 and the
        // guide opens.
        binding.headerBinding.hanjinReserveLayout.setOnClickListener {
            if (!RequestManager.isHanjin && !RequestManager.getInstance().hanjinNotice.isNullOrEmpty()) {
                showDialog(RequestManager.getInstance().hanjinNotice)
            }else{
                com.melmero.parcelrequest.util.CommonFunction.setRequestCompany(1)
                goReserveGuideActivity()
            }
        }

        // When isCUpost is false, the notice is shown if present, otherwise a "service not ready"
        // snackbar; only when true is the request company set to 2 and the guide opened.
        binding.headerBinding.cuReserveLayout.setOnClickListener {
            if(!RequestManager.isCUpost){ // cu서비스 현재 작업 진행주
                if(!RequestManager.getInstance().cupostNotice.isNullOrEmpty()){
                    showDialog(RequestManager.getInstance().cupostNotice)
                }else {
                    Snackbar
                        .with(context)
                        .type(SnackbarType.MULTI_LINE)
                        .text("서비스 준비중입니다.")
                        .show(activity)
                }
            }else{
                com.melmero.parcelrequest.util.CommonFunction.setRequestCompany(2)
                goReserveGuideActivity()
            }
        }

        // Each onCreateView adds a fresh set of subscriptions; the earlier set was cleared in
        // onDestroyView, so handlers do not pile up.
        listenRxEvent()
        return binding.root
    }

    // OptionMenuItem 설정
    private fun setOptionMenu(){
        // The reservation and history tabs hide all three items; the address tab shows only
        // add_address. Any other index leaves visibility unchanged.
        when(binding.selectedIndex){
            TAB_RESERVE -> {    //탭이 택배예약인 경우
                menu.findItem(com.melmero.smartparcel.R.id.add_address).isVisible = false
                menu.findItem(com.melmero.smartparcel.R.id.go_reserve).isVisible = false
                menu.findItem(com.melmero.smartparcel.R.id.cancel_reserve).isVisible = false
            }
            TAB_HISTORY -> {    // 탭이 예약내역인 경우
                menu.findItem(com.melmero.smartparcel.R.id.add_address).isVisible = false
                menu.findItem(com.melmero.smartparcel.R.id.go_reserve).isVisible = false
                menu.findItem(com.melmero.smartparcel.R.id.cancel_reserve).isVisible = false
            }
            TAB_ADDRESS -> {    // 탭이 주소록인 경우
                menu.findItem(com.melmero.smartparcel.R.id.add_address).isVisible = true
                menu.findItem(com.melmero.smartparcel.R.id.go_reserve).isVisible = false
                menu.findItem(com.melmero.smartparcel.R.id.cancel_reserve).isVisible = false
            }
            // The apply state shows cancel_reserve and go_reserve, and retitles go_reserve as a
            // colored "예약" span.
            APPLY_FRAGMENT -> { // 택배예약 신청 페이지인 경우
                menu.findItem(com.melmero.smartparcel.R.id.add_address).isVisible = false
                menu.findItem(com.melmero.smartparcel.R.id.cancel_reserve).isVisible = true

                // The span covers the whole title, from 0 to its length, so the entire word takes
                // the key color.
                val growMenuItem = menu.findItem(com.melmero.smartparcel.R.id.go_reserve)
                SpannableString("예약").run {
                    setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_dark_keycolor )), 0, this.length, 0)
                    growMenuItem.title = this
                }
                growMenuItem.isVisible = true
            }
        }
    }

    /**
     * Five bus subscriptions: address refresh, history refresh, copy data for the apply form,
     * apply completion, and forwarding a history item's fields to presenter.insertToParcelList.
     * Each error handler only prints the stack trace.
     */
    private fun listenRxEvent(){
        // 예약 주소록 변경시
        compositeDisposable.add(CommonRxBus.listen(CommonRxEvent.RefreshReserveAddress::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Nulling makes setAddressAdapter build a new adapter with the reloaded list
                // instead of reusing the old one.
                addressAdapter = null
                presenter.getAddressList()
            },{
                it.printStackTrace()
            }))
        // 예약 내역 변경시 -> List 새로고침
        compositeDisposable.add(CommonRxBus.listen(CommonRxEvent.RefreshReserveList::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Switches to the history tab, moves the tab highlight and redraws the strip
                // before reloading, so the strip matches the list.
                binding.selectedIndex = TAB_HISTORY
                tabAdapter?.setClickedPosition(TAB_HISTORY)
                tabAdapter?.notifyDataSetChanged()
                // Forces setReserveListAdapter to build a new adapter instead of updating the
                // current one.
                reserveAdapter = null
                getReserveList()
                setOptionMenu()
            },{
                it.printStackTrace()
            })
        )
        // 예약 신청 페이지 인자 데이터 전달시
        compositeDisposable.add(CommonRxBus.listen(CommonRxEvent.GetReserveApplyData::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The event carries the request as JSON; it is parsed into ReserveRequestModel and
                // opened in the apply form marked as a copy.
                val requestModel = Gson().fromJson(it.json, ReserveRequestModel::class.java)
                goReserveApplyActivity(requestModel)
            }, {
                it.printStackTrace()
            })
        )
        // 예약 완료
        compositeDisposable.add(CommonRxBus.listen(CommonRxEvent.ReserveApplyComplete::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Sets the history index and tab highlight, then reports the count, e.g. a
                // successCount of 2 gives "택배예약 2건이 등록되었습니다.".
                binding.selectedIndex = TAB_HISTORY
                tabAdapter?.setClickedPosition(TAB_HISTORY)
                Snackbar
                    .with(context)
                    .type(SnackbarType.MULTI_LINE)
                    .text("택배예약 ${it.successCount}건이 등록되었습니다.")
                    .show(activity)
            },{
                it.printStackTrace()
            })
        )
        // 예약내역 -> 택배 등록 완료
        compositeDisposable.add(CommonRxBus.listen(CommonRxEvent.ReserveDataForParcelList::class.java)
            .subscribeOn(Schedulers.io())
            .subscribe({ event ->
                presenter.insertToParcelList(
                    event.productName,
                    event.orderNum,
                    event.regDate,
                    event.visitDate,
                    event.level
                )
            }, {
                // A failure in the insert is only printed.
                it.printStackTrace()
            })
        )
    }

    /**
     *  -- 택배 예약 대기중 탭 관련 --
     */
    // CompanyCard 설정
    override fun setCompanyCard(hanjin: String, cu: String) {
        // An empty string keeps the description already in the layout instead of blanking it.
        if (hanjin.isNotEmpty()) binding.headerBinding.hanjinDescription.text = hanjin
        if (cu.isNotEmpty()) binding.headerBinding.cuDescription.text = cu
        // 5 and 46 are the codes makeCall checks: 5 dials hanjin_number and any other value dials
        // cu_number.
        binding.headerBinding.hanjinCallButton.setOnClickListener {
            makeCall(5)
        }
        binding.headerBinding.cuCallButton.setOnClickListener {
            makeCall(46)
        }
    }
    // 회사 연락처 전화연결 메서드
    private fun makeCall(company : Int) {
        // Only the exact value 5 picks hanjin_number; every other code, including any
        // orderSourceId from a history row, dials cu_number.
        if(company == 5) { // 한진
            // call_format is filled with the number to form the URI; ACTION_DIAL opens the dialer
            // with the number entered and does not place the call.
            val mCall : String? = String.format(getString(R.string.call_format), getString(R.string.hanjin_number))
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(mCall)))
        }else{ // cu post
            val mCall : String? = String.format(getString(R.string.call_format), getString(R.string.cu_number))
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(mCall)))
        }
    }

    private fun setTabAdapter(){
        val mTabList = ArrayList<String>()
        // Titles are copied in array order, so array position i becomes tab index i.
        for(title in resources.getStringArray(com.melmero.smartparcel.R.array.parcel_reserve_tab)){
            mTabList.add(title)
        }
        // Inside the listener, a click on the current tab or any click while selectedIndex is
        // APPLY_FRAGMENT is ignored.
        tabAdapter = CommonHorizentalTabAdapter(mTabList, object : CommonHorizentalTabAdapter.CellClickListener{
            override fun onCellClick(index: Int) {
                // 현재 탭과 클릭한 탭이 같다면 tab 변경 X
                if(binding.selectedIndex != index && binding.selectedIndex != APPLY_FRAGMENT){
                    // selectedIndex changes first so setOptionMenu and the data load below read
                    // the new tab.
                    binding.selectedIndex = index
                    setOptionMenu()
                    tabAdapter?.setClickedPosition(index)
                    tabAdapter?.notifyDataSetChanged()
                    if(binding.selectedIndex == TAB_HISTORY) getReserveList()
                    else if(binding.selectedIndex == TAB_ADDRESS) presenter.getAddressList()
                }
            }
        })
        // Highlights the starting tab set in onCreateView.
        tabAdapter?.setClickedPosition(binding.selectedIndex!!)
        binding.listRecyclerView.adapter = tabAdapter
    }

    /*** -- 택배 예약 내역 탭 -- ***/
    override fun setReserveListAdapter(data: ArrayList<ReserveDataModel>, isLoading : Boolean) { // 예약 정보 리스트 변경
        // The three-row placeholder list from getReserveList is never empty, so this branch only
        // runs for a real empty result.
        if(data.isEmpty()){ // 예약 목록이 없는 경우
            binding.recentRecyclerView.visibility = View.GONE
            binding.confirmText.visibility = View.VISIBLE
        }else{  // 예약 목록이 있는 경우
            binding.recentRecyclerView.visibility = View.VISIBLE
            binding.confirmText.visibility = View.GONE
            // The first list builds the adapter; later lists replace its data and shimmer state,
            // then redraw.
            if(reserveAdapter == null){
                reserveAdapter = ReserveListAdapter(data, adapterClickListener)
                reserveAdapter?.initShimmer(isLoading)
            }else{
                // Updates the existing adapter, so placeholders from getReserveList are replaced
                // by the real list without a new adapter.
                reserveAdapter?.setAdapterData(data)
                reserveAdapter?.initShimmer(isLoading)
                reserveAdapter?.notifyDataSetChanged()
            }
            binding.recentRecyclerView.adapter = reserveAdapter
        }
    }
    /**
     * No-op overrides; this view needs no action for these contract calls.
     */
    override fun refreshList(index: Int) { }
    override fun refreshUsingUserID(userId: String) { }

    /**
     * Initialized at construction, before onCreateView, so it is ready whenever
     * setReserveListAdapter builds an adapter.
     */
    private val adapterClickListener = object : ReserveListAdapter.OnclickListener {
        // The row's orderSourceId goes straight to makeCall, so 5 dials hanjin_number and any
        // other value dials cu_number.
        override fun btnCall(orderSourceId  : Int) {
            makeCall(orderSourceId)
        }

        // 편집버튼 클릭시
        override fun btnMore(data: ReserveDataModel, view: View) {
            // A new popup is built for each tap, so its items reflect that row's status.
            setPopupMenu(data, view).show()
        }

        // 예약내역 -> 택배등록시
        override fun btnGoTrackingActivity(orderNo: String) {
            // Looks up the parcel for the order number; the result goes to startTrackingActivity.
            presenter.getParcelInfo(orderNo)
        }
    }
    // 예약 정보 팝업 메뉴
    private fun setPopupMenu(model : ReserveDataModel, view : View) : PopupMenu{
        // The popup is anchored to the tapped view.
        val popupMenu = PopupMenu(requireContext(), view)
        popupMenu.menuInflater.inflate(com.melmero.parcelrequest.R.menu.request_past_menu, popupMenu.menu)

        // Status 1 or 4 disables the cancel item; these are also the only statuses for which
        // delete asks for confirmation below.
        when(model.status){
            1 -> {
                popupMenu.menu.findItem(com.melmero.parcelrequest.R.id.menu_cancel).run {
                    isEnabled = false
                }
            }
            4 -> {
                popupMenu.menu.findItem(com.melmero.parcelrequest.R.id.menu_cancel).run {
                    isEnabled = false
                }
            }
        }
        // 메뉴 폰트 설정
        for(idx in 0 until popupMenu.menu.size()){
            // Each title is rewrapped in a span with the normal font over its full length;
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from spreading to text added at either end.
            SpannableString(popupMenu.menu.getItem(idx).title.toString()).run {
                setSpan(CommonFunction.getFontNomalSpan(requireContext()), 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                popupMenu.menu.getItem(idx).title = this
            }
        }
        // Returns true for every item, marking the click as handled.
        popupMenu.setOnMenuItemClickListener {
            when(it.itemId){
                com.melmero.parcelrequest.R.id.menu_cancel -> {   // 취소요청
                    // Null model fields are passed to cancelData as empty strings. Styling runs
                    // after show() because the dialog's message and button views exist only once
                    // it is shown.
                    val dialogInterface = AlertDialog.Builder(requireContext())
                        .setMessage(getString(R.string.reserve_cancel_apply))
                        .setPositiveButton(getString(R.string.positive_btn_ok)) { _, _ ->
                            presenter.cancelData(model.productName ?: "", model.orderNum ?: "", model.regDate ?: "", model.visitDate ?: "")
                        }
                        .setNegativeButton(getString(R.string.negative_btn_negative), null)
                        .show()
                    // 폰트 커스텀 및 색상 변경
                    val applyColor = ContextCompat.getColor(requireContext(), R.color.color_dark_keycolor)
                    (dialogInterface.findViewById<View>(android.R.id.message) as TextView?)?.typeface = CommonFunction.getFontNomal(requireContext())
                    (dialogInterface.findViewById<View>(android.R.id.message) as TextView?)?.setLineSpacing(6 * resources.displayMetrics.scaledDensity, 1f)
                    (dialogInterface.findViewById<View>(android.R.id.button1) as TextView?)?.typeface = CommonFunction.getFontNomal(requireContext())
                    (dialogInterface.findViewById<View>(android.R.id.button1) as TextView?)?.setTextColor(applyColor)
                    (dialogInterface.findViewById<View>(android.R.id.button2) as TextView?)?.typeface = CommonFunction.getFontNomal(requireContext())
                    (dialogInterface.findViewById<View>(android.R.id.button2) as TextView?)?.setTextColor(applyColor)
                }
                // Copying turns a past reservation into a new request and opens the guide with it;
                // common sender, receiver and product fields are filled first.
                com.melmero.parcelrequest.R.id.menu_copy -> { // 복사하기(예약신청)
                    // Fields are filled for every company code; the extra fields depend on
                    // companyCode below.
                    val copyModel = ReserveRequestModel()
                    copyModel.run {
                        userId = userID
                        courierCode = model.companyCode
                        sndName = model.sendUserName
                        sndZip = model.sendUserZipCode
                        sndAddress1 = model.sendUserAddr1
                        sndAddress2 = model.sendUserAddr2
                        sndTelNum = model.sendUserPhone1
                        // Both the phone and handphone fields take sendUserPhone1; the receiver
                        // side does the same with receiveUserPhone1.
                        sndHPH = model.sendUserPhone1 // hph == telNum
                        rcvName = model.receiveUserName
                        rcvZip = model.receiveUserZipCode
                        rcvAddress1 = model.receiveUserAddr1
                        rcvAddress2 = model.receiveUserAddr2
                        rcvTelNum = model.receiveUserPhone1
                        rcvHPH = model.receiveUserPhone1
                        productName = model.productName
                        price = model.productPrice
                    }
                    // "46" sets request company 2 and the type, payment, count and weight fields;
                    // "05" sets company 1, box count and pickup date. Any other code sets neither
                    // and copies only the common fields.
                    when(model.companyCode){
                        "46" -> {
                            com.melmero.parcelrequest.util.CommonFunction.setRequestCompany(2)
                            copyModel.run {
                                productType = model.productType
                                payTypeCU = model.payType
                                productCountInBox = model.productCount
                                weightInfo = model.productWeight
                            }
                        }
                        "05" -> {
                            com.melmero.parcelrequest.util.CommonFunction.setRequestCompany(1)
                            copyModel.run {
                                boxCount = model.productCount
                                // Hyphens are stripped, so a visitDate like "aaaa-bb-cc" becomes
                                // "aaaabbcc"; a null visitDate stays null.
                                picDate = model.visitDate?.replace("-","")
                            }
                        }
                    }
                    goReserveGuideActivity(copyModel)
                }
                // Status 1 or 4 asks for confirmation and then deletes by order number and company
                // code; any other status only shows the removal guide message.
                com.melmero.parcelrequest.R.id.menu_delete -> {   // 내역 삭제
                    when(model.status){
                        // Null orderNum or companyCode reach deleteData as empty strings; styling
                        // again follows show() for the same reason as the cancel dialog.
                        1,4 -> {
                            val deleteAlertDialog = AlertDialog
                                .Builder(requireContext())
                                .setTitle(getString(R.string.remove_reserve_title))
                                .setMessage(getString(R.string.remove_reserve))
                                .setPositiveButton(getString(R.string.positive_btn_ok)) { _, _ ->
                                    presenter.deleteData(model.orderNum ?: "", model.companyCode ?: "")
                                }
                                .setNegativeButton(getString(R.string.negative_btn_cancel), null)
                                .show()
                            // 폰트 커스텀 및 색상 변경
                            val applyColor = ContextCompat.getColor(requireContext(), R.color.color_dark_keycolor)
                            (deleteAlertDialog.findViewById<View>(android.R.id.message) as TextView?)?.typeface = CommonFunction.getFontNomal(requireContext())
                            (deleteAlertDialog.findViewById<View>(android.R.id.message) as TextView?)?.setLineSpacing(6 * resources.displayMetrics.scaledDensity, 1f)
                            (deleteAlertDialog.findViewById<View>(android.R.id.button1) as TextView?)?.typeface = CommonFunction.getFontNomal(requireContext())
                            (deleteAlertDialog.findViewById<View>(android.R.id.button1) as TextView?)?.setTextColor(applyColor)
                            (deleteAlertDialog.findViewById<View>(android.R.id.button2) as TextView?)?.typeface = CommonFunction.getFontNomal(requireContext())
                            (deleteAlertDialog.findViewById<View>(android.R.id.button2) as TextView?)?.setTextColor(applyColor)
                        }
                        else -> {
                            // Deletion is not offered for other statuses; only the guide text is
                            // shown.
                            val deleteGuideMsg = getString(R.string.reserve_remove_guide)
                            showDialog(deleteGuideMsg)
                        }
                    }
                }
            }
            // Labelled return from the lambda, since a bare return would leave setPopupMenu.
            return@setOnMenuItemClickListener true
        }
        return popupMenu
    }

    /**
     * Each block runs only when the fragment has a context; with none, nothing happens.
     */
    override fun startTrackingActivity(trackingModel : TrackingDataModel){
        // Cancels the notification whose id is the model's idx, or -1 when idx is null.
        this.context?.apply {
            // 알림 삭제
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(trackingModel.idx ?: -1)
        }
        this.context?.apply {
            // An empty parcelCompany code is passed when the model has none, and a null repository
            // or company makes the use check false.
            val parcelCompany = CoreDataRepository.getInstance()?.getParcel(this, trackingModel.parcelCompany ?: "")
            // Tracking opens when the shipping state is "R", "O" or "RC", the company's use flag
            // is true, or purchase info exists; otherwise the suspended-company dialog is shown.
            if(trackingModel.shippingComplete == "R"
                || trackingModel.shippingComplete == "O"
                || trackingModel.shippingComplete == "RC"
                || parcelCompany?.use == true
                || trackingModel.purchaseInfo != null){
                startActivity(Intent(this, ParcelTrackingActivity::class.java).apply {
                    putExtra("TrackingDataModel", trackingModel)
                })
            }else{
                // Shown when none of the conditions above holds.
                CommonDialog.showSuspendedCompany(this)
            }
        }
    }

    /**
     * Also a no-op in this view.
     */
    override fun showTrackingView(trackingIdx: Long) { }

    /*** -- 주소록 탭 -- ***/
    override fun setAddressAdapter(list : ArrayList<InputUserInfoModel>){
        // An empty list hides the list and shows guide text whose '+' icon label is colored with
        // the key color.
        if(list.isEmpty()){ // 주소록이 없는 경우
            binding.run {
                containerLayout.visibility = View.VISIBLE
                indexerList.visibility = View.GONE
                // From API 24 the HTML is parsed with FROM_HTML_MODE_LEGACY; older versions use
                // the one-argument form with the same markup.
                titleText.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // 너누가(24이상) 버전에서는
                    Html.fromHtml("우측 상단의 <font color=\"${ContextCompat.getColor(requireContext(), R.color.color_dark_keycolor)}\">‘+’ 아이콘</font>을 클릭하여 <br>주소를 미리 등록할 수 있습니다.",
                        Html.FROM_HTML_MODE_LEGACY)
                } else {
                    Html.fromHtml("우측 상단의 <font color=\"${ContextCompat.getColor(requireContext(), R.color.color_dark_keycolor)}\">‘+’ 아이콘</font>을 클릭하여 <br>주소를 미리 등록할 수 있습니다.")
                }
            }
        }else{ // 주소록 있는 경우
            // The layout manager is replaced on every call, even when the adapter is reused.
            binding.containerLayout.visibility = View.GONE
            binding.indexerList.visibility = View.VISIBLE
            binding.indexerList.setHasFixedSize(true)
            binding.indexerList.layoutManager = LinearLayoutManager(context)
            // Reused when already built, so a new list is shown only after the adapter is nulled,
            // as the address-refresh handler does.
            if(addressAdapter == null) {
                // Tapping an address sets request company 2 and opens AddressInfoActivity with the
                // entry under "userInfo".
                addressAdapter = AddressListAdapter(list) { info ->
                    com.melmero.parcelrequest.util.CommonFunction.setRequestCompany(2)
                    startActivity(Intent(requireContext(), AddressInfoActivity::class.java).apply {
                        putExtra("userInfo", info)
                    })
                }
            }
            binding.indexerList.adapter = addressAdapter
        }
    }

    /**
     * Shows three blank models with shimmer on before asking the presenter, so the list is never
     * blank while loading.
     */
    private fun getReserveList() {
        val shimmerList = ArrayList<ReserveDataModel>()
        // The 0..2 range is inclusive, giving three placeholder rows.
        for(idx in 0..2){
            shimmerList.add(ReserveDataModel())
        }
        setReserveListAdapter(shimmerList, true)
        // The lazily cached user id is fetched on first use here.
        presenter.getReserveList(userID)
    }
    /**
     * This view has no inner back step: goBack does nothing and canGoBack always reports false.
     */
    override fun goBack() { }
    override fun canGoBack(): Boolean = false
    // custom dialog show
    override fun showDialog(msg: String) {
        // Styling runs after show() so the message and confirm button views can be found; only
        // button1 is styled since there is no negative button.
        val applyColor = ContextCompat.getColor(requireContext(), R.color.color_dark_keycolor)
        val dialog = AlertDialog
            .Builder(requireContext())
            .setMessage(msg)
            .setPositiveButton(getString(R.string.positive_btn_confirm), null)
            .show()
        (dialog.findViewById<View>(android.R.id.message) as TextView?)?.typeface = CommonFunction.getFontNomal(requireContext())
        (dialog.findViewById<View>(android.R.id.message) as TextView?)?.setLineSpacing(6 * resources.displayMetrics.scaledDensity, 1f)
        (dialog.findViewById<View>(android.R.id.button1) as TextView?)?.typeface = CommonFunction.getFontNomal(requireContext())
        (dialog.findViewById<View>(android.R.id.button1) as TextView?)?.setTextColor(applyColor)
    }
    // 예약 안내 화면 이동 (복사할 예약 데이터가 있으면 함께 전달)
    private fun goReserveGuideActivity(model : ReserveRequestModel? = null){
        // Without a model the guide opens with no extra; with one, the copy is passed under
        // "requestModel".
        startActivity(Intent(context, ReserveGuideActivity::class.java).also {
            if(model != null) it.putExtra("requestModel", model)
        })
    }
    /**
     * Always marked as a copy, because it is only reached from the apply-data bus event.
     */
    private fun goReserveApplyActivity(model : ReserveRequestModel){
        startActivity(Intent(requireContext(), ReserveApplyFormActivity::class.java).apply {
            putExtra("isCopy", true)
            putExtra("requestModel", model)
        })
    }

    companion object {
        /**
         * Stores the flag under the same "fromDashBoardReserve" key that onCreate reads, so it
         * survives fragment recreation through arguments.
         */
        fun newInstance(fromDashBoard : Boolean) : ReserveFragment {
            return ReserveFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("fromDashBoardReserve", fromDashBoard)
                }
            }
        }
    }
}
