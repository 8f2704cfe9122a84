package com.melmero.smartparcel.presentation.dashboard

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ActivityRenewelDashboardBindingImpl
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.http.ErrorRepository
import com.melmero.commonlibrary.preference.SmartParcelThemePreference
import com.melmero.commonlibrary.presentation.SmartParcelFragment
import com.melmero.parcelrequest.RequestManager
import com.melmero.parcelrequest.data.ReserveDataRepository
import com.melmero.parcelrequest.domain.usecase.GetReserveListUseCase
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.shopping.resolver.ShoppingCoreInfoWrapper
import com.melmero.shopping.commons.AppPreferences
import com.melmero.smartparcel.db.PurchaseDatabaseRepository
import com.melmero.shopping.domain.usecase.IsSuccessLastLoginUseCase
import com.melmero.shopping.domain.usecase.PurchaseInfoUseCase
import com.melmero.shopping.domain.usecase.ShopLoginUseCase
import com.melmero.smartparcel.R
import com.melmero.smartparcel.data.EclubDataRepository
import com.melmero.smartparcel.data.HamaRepository
import com.melmero.smartparcel.data.InAppRepository
import com.melmero.smartparcel.data.MobileInfoRepository
import com.melmero.smartparcel.data.NoticeDataRepository
import com.melmero.smartparcel.data.ParcelCrawlerApiRepository
import com.melmero.smartparcel.data.ShoppingEventDataRepository
import com.melmero.smartparcel.db.MessageDataRepository
import com.melmero.smartparcel.db.ParcelDatabaseRepository
import com.melmero.smartparcel.db.TrackingDatabaseRepository
import com.melmero.smartparcel.domain.usecase.AppApiUsecase
import com.melmero.smartparcel.domain.usecase.NoticeUsecase
import com.melmero.smartparcel.domain.usecase.ParcelListUsecase
import com.melmero.smartparcel.domain.usecase.TrackingUseCase
import com.melmero.smartparcel.domain.usecase.eclub.EclubConnectCheckUseCase
import com.melmero.smartparcel.domain.usecase.shopevent.ShoppingEventAPIUseCase
import com.melmero.smartparcel.domain.usecase.shopevent.ShoppingEventComponentUseCase
import com.melmero.smartparcel.domain.usecase.shopevent.ShoppingEventControlUseCase
import com.melmero.smartparcel.parcel.ParcelInfo
import com.melmero.smartparcel.presentation.NoticeActivity
import com.melmero.smartparcel.presentation.appsetting.AppSettingActivity
import com.melmero.smartparcel.presentation.dashboard.adapter.RenewelOnWayParcelAdapter
import com.melmero.smartparcel.presentation.dashboard.adapter.ReservationAdapter
import com.melmero.smartparcel.presentation.dashboard.model.ReserveData
import com.melmero.smartparcel.presentation.etc.EtcActivity
import com.melmero.smartparcel.presentation.tab.SmartParcelTab
import com.melmero.commonlibrary.common.CommonRxBus
import com.melmero.commonlibrary.common.CommonRxEvent
import com.melmero.commonlibrary.ShoppingEventConfig
import config.DefaultText
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Tab 0, the dashboard: the parcels on their way, the connected shops, the pickup reservations, the
 * latest notice and the menu rows, each section loaded through DashboardVm.
 */
class RenewelDashboardFragment : SmartParcelFragment() {

    lateinit var binding: ActivityRenewelDashboardBindingImpl
    private var viewModel: DashboardVm? = null
    private val onWayParcels = ArrayList<ParcelInfo>()
    private val reservations = ArrayList<ReserveData>()
    // The add button asks for the connected shops, which the add popup offers.
    private var addRequested = false
    private var connectedShops = 0
    private var monthlyAmount = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_renewel_dashboard, container, false)
        (activity as? SmartParcelTab)?.let {
            it.setToolbar(binding.toolbar)
            it.setSupportActionBar(binding.toolbar)
        }
        binding.toolbar.title = "대시보드"
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        val context = requireContext()
        val errorRepository = ErrorRepository.getInstance()
        val parcelDatabaseRepository = ParcelDatabaseRepository.getInstance(context)
        val favoriteDBAdapter = RequestManager.getInstance().favoriteDBAdapter
        val shoppingPreferences = AppPreferences(context)
        viewModel = DashboardVm(
            EclubConnectCheckUseCase(EclubDataRepository(), errorRepository!!),
            ParcelListUsecase(HamaRepository.getInstance(), parcelDatabaseRepository, TrackingDatabaseRepository(context),
                ShoppingDiaryManager.getPurchaseDBAdapter(), errorRepository, favoriteDBAdapter),
            TrackingUseCase(HamaRepository.getInstance(), parcelDatabaseRepository, TrackingDatabaseRepository(context),
                MessageDataRepository(context), ShoppingDiaryManager.getPurchaseDBAdapter(), errorRepository,
                ParcelCrawlerApiRepository(), favoriteDBAdapter),
            ShopLoginUseCase(ShoppingDiaryManager.getAccountDBAdapter(), shoppingCoreInfoWrapper = ShoppingCoreInfoWrapper.getInstance(false)),
            GetReserveListUseCase(ReserveDataRepository(), favoriteDBAdapter),
            NoticeUsecase(NoticeDataRepository()),
            AppApiUsecase(MobileInfoRepository.getInstance(context), InAppRepository.getInstance()),
            ShoppingEventControlUseCase(ShoppingEventConfig.getInstance()!!),
            IsSuccessLastLoginUseCase(shoppingPreferences),
            ShoppingEventComponentUseCase(ShoppingEventConfig.getInstance()!!),
            ShoppingEventAPIUseCase(ShoppingEventDataRepository(), errorRepository),
            PurchaseInfoUseCase(PurchaseDatabaseRepository(context)),
            SmartParcelThemePreference(context))

        initView()
        setupObservers()
        load()
    }

    private fun initView() {
        val tab = activity as? SmartParcelTab
        binding.etcDashboardBinding.run {
            txtTitle.text = "배송중인 택배"
            txtEmptyContent.text = "배송중인 택배가 없습니다."
            listParcel.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            // A parcel, or the "more" row, opens the parcel list, where its tracking is shown.
            listParcel.adapter = RenewelOnWayParcelAdapter(onWayParcels) { tab?.moveToTab(1) }
            txtGoTrackingList.setOnClickListener { tab?.moveToTab(1) }
            layoutAddBtn.setOnClickListener {
                addRequested = true
                viewModel?.getConnectedShops()
            }
        }
        binding.listBinding.run {
            messageText.text = "연결된 쇼핑몰"
            itemList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        }
        binding.shimmerListBinding.run {
            tertiaryText.text = "택배예약"
            secondaryText.setOnClickListener { tab?.moveToTab(3) }
        }
        binding.shimmerBinding.root.setOnClickListener {
            startActivity(Intent(requireContext(), NoticeActivity::class.java).putExtra("url", DefaultText.NOTICE_URL))
        }
        binding.threeLayoutBinding.run {
            firstLayout.setOnClickListener { startActivity(Intent(requireContext(), AppSettingActivity::class.java)) }
            secondLayout.setOnClickListener {
                startActivity(Intent(requireContext(), NoticeActivity::class.java).putExtra("url", DefaultText.NOTICE_URL))
            }
            thirdLayout.setOnClickListener { startActivity(Intent(requireContext(), EtcActivity::class.java)) }
        }
    }

    private fun setupObservers() {
        val vm = viewModel ?: return
        vm.getOnWayParcelList().observe(viewLifecycleOwner) { data ->
            onWayParcels.clear()
            data.parcelList?.let { onWayParcels.addAll(it) }
            binding.etcDashboardBinding.run {
                listParcel.adapter?.notifyDataSetChanged()
                layoutEmptyView.visibility = if (onWayParcels.isEmpty()) View.VISIBLE else View.GONE
                listParcel.visibility = if (onWayParcels.isEmpty()) View.GONE else View.VISIBLE
            }
            val context = context ?: return@observe
            vm.getZipTracking(onWayParcels, CommonFunction.getUserId(context), CommonFunction.getPhoneNo(context))
        }
        vm.getTrackingCompleted().observe(viewLifecycleOwner) { parcel ->
            if (parcel.listIndex in onWayParcels.indices) {
                onWayParcels[parcel.listIndex] = parcel
                binding.etcDashboardBinding.listParcel.adapter?.notifyItemChanged(parcel.listIndex)
            }
        }
        vm.getReservationList().observe(viewLifecycleOwner) { list ->
            reservations.clear()
            reservations.addAll(list)
            binding.shimmerListBinding.run {
                shimmerLayout.visibility = View.GONE
                primaryText.visibility = View.VISIBLE
                primaryText.text = "${list.size}건"
            }
        }
        vm.getNotice().observe(viewLifecycleOwner) { notice ->
            binding.shimmerBinding.run {
                shimmerLayout.visibility = View.GONE
                secondaryText.text = "공지사항"
                primaryText.text = if (notice.no < 0) "새 공지사항이 없습니다." else notice.title
            }
        }
        vm.getConnectedShopList().observe(viewLifecycleOwner) { shops ->
            connectedShops = shops.size
            showShopSummary()
            if (addRequested) {
                addRequested = false
                CommonRxBus.publish(CommonRxEvent.showAddPopup(shops))
            }
        }
        vm.getMonthlyAmount().observe(viewLifecycleOwner) { amount ->
            monthlyAmount = amount
            showShopSummary()
        }
        vm.getShowTrackingView().observe(viewLifecycleOwner) { parcel ->
            if (parcel != null) (activity as? SmartParcelTab)?.moveToTab(1)
        }
    }

    private fun showShopSummary() {
        binding.listBinding.messageText.text = "연결된 쇼핑몰 ${connectedShops}곳 · 이번 달 쇼핑 $monthlyAmount"
    }

    private fun load() {
        val vm = viewModel ?: return
        val context = context ?: return
        val userId = CommonFunction.getUserId(context)
        val phoneNo = CommonFunction.getPhoneNo(context)
        vm.checkOnWayParcels(userId, phoneNo)
        vm.checkReservation(userId, phoneNo)
        vm.checkNotice()
        vm.getConnectedShops()
        // The month's purchases from its 1st up to today
        vm.checkMonthlyAmount(SimpleDateFormat("yyyy-MM-dd", Locale.KOREA).format(Date()))
    }

    override fun canGoBack(): Boolean = false

    override fun goBack() {
    }

    override fun refreshList(change_type: Int) {
        load()
    }

    override fun refreshUsingUserID(userId: String?) {
        load()
    }

    override fun showTrackingView(pnid: Long) {
        viewModel?.getParcelInfo(pnid)
    }
}
