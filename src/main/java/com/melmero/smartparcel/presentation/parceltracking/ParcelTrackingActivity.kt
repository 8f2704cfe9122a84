package com.melmero.smartparcel.presentation.parceltracking

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.MenuItemCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ActivityParcelTrackingBinding
import com.bumptech.glide.Glide
import com.melmero.commonlibrary.common.CommonRxBus
import com.melmero.commonlibrary.common.CommonRxEvent
import com.melmero.commonlibrary.http.CoreDataRepository
import com.melmero.commonlibrary.http.ErrorRepository
import com.melmero.commons.resolver.model.TrackingInfo
import com.melmero.parcelrequest.RequestManager
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.shopping.domain.usecase.PurchaseInfoUseCase
import com.melmero.shopping.domain.usecase.ShopDiaryUsecase
import com.melmero.shopping.model.PurchaseInfo
import com.melmero.shopping.ui.BaseActionBarActivity
import com.melmero.smartparcel.R
import com.melmero.smartparcel.data.HamaRepository
import com.melmero.smartparcel.data.InAppRepository
import com.melmero.smartparcel.data.MobileInfoRepository
import com.melmero.smartparcel.data.ParcelCrawlerApiRepository
import com.melmero.smartparcel.db.MessageDataRepository
import com.melmero.smartparcel.db.ParcelDatabaseRepository
import com.melmero.smartparcel.db.PurchaseDatabaseRepository
import com.melmero.smartparcel.db.TrackingDatabaseRepository
import com.melmero.smartparcel.domain.model.ParcelInputModel
import com.melmero.smartparcel.domain.model.TrackingDataModel
import com.melmero.smartparcel.domain.usecase.AppApiUsecase
import com.melmero.smartparcel.domain.usecase.ParcelListUsecase
import com.melmero.smartparcel.domain.usecase.TrackingUseCase
import com.melmero.smartparcel.presentation.SelfInputActivity
import com.melmero.smartparcel.presentation.parceltracking.adapter.TrackingBundleAdapter
import com.melmero.smartparcel.presentation.parceltracking.adapter.TrackingDetailAdapter
import com.melmero.smartparcel.presentation.parceltracking.model.ActionProviderModel
import com.melmero.smartparcel.util.CommonFunction
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A parcel's tracking detail: its delivery steps, the step list, the purchase it belongs to and
 * the purchases bundled with it, loaded through ParcelTrackingVm. Opened with a TrackingDataModel
 * under "TrackingDataModel".
 */
class ParcelTrackingActivity : BaseActionBarActivity(), ParcelTrackingActionProvider.ActionProviderListener {

    lateinit var binding: ActivityParcelTrackingBinding
    lateinit var viewModel: ParcelTrackingVm
    lateinit var trackingData: TrackingDataModel
    private var level: Int by LevelObservable(-1, this)
    private var shareRequested = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackingData = intent.getParcelableExtra("TrackingDataModel") ?: run { finish(); return }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_parcel_tracking)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = trackingData.parcelName ?: ""
        binding.lifecycleOwner = this

        val errorRepository = ErrorRepository.getInstance()
        val parcelDatabaseRepository = ParcelDatabaseRepository.getInstance(this)
        val trackingDatabaseRepository = TrackingDatabaseRepository(this)
        val purchaseDatabaseRepository = PurchaseDatabaseRepository(this)
        val favoriteDBAdapter = RequestManager.getInstance().favoriteDBAdapter
        viewModel = ParcelTrackingVm(
            TrackingUseCase(HamaRepository.getInstance(), parcelDatabaseRepository, trackingDatabaseRepository,
                MessageDataRepository(this), ShoppingDiaryManager.getPurchaseDBAdapter(), errorRepository,
                ParcelCrawlerApiRepository(), favoriteDBAdapter),
            ParcelListUsecase(HamaRepository.getInstance(), parcelDatabaseRepository, trackingDatabaseRepository,
                ShoppingDiaryManager.getPurchaseDBAdapter(), errorRepository, favoriteDBAdapter),
            ShopDiaryUsecase(ShoppingDiaryManager.getPurchaseDBAdapter(), purchaseDatabaseRepository = purchaseDatabaseRepository),
            AppApiUsecase(MobileInfoRepository.getInstance(this), InAppRepository.getInstance()),
            PurchaseInfoUseCase(purchaseDatabaseRepository))

        binding.listView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // the status title and guide (panelDate, panelTime) are the level's; the courier and invoice go under the name
        supportActionBar?.subtitle = (CommonFunction.convertCodetoParcelCompanyName(this, trackingData.parcelCompany ?: "") ?: "") + " " + (trackingData.parcelNumber ?: "")
        binding.panelNote.setOnClickListener { startTracking() }
        binding.panelTitle.setOnClickListener { deleteTemporarily() }
        showPurchase(trackingData.purchaseInfo)
        setupObservers()

        if (trackingData.purchaseInfo?.isDirectTracking == true) viewModel.getBundleAdapterDataForDirectTracking(trackingData)
        else if (!trackingData.parcelNumber.isNullOrEmpty()) viewModel.getBundleAdapterData(trackingData)
        // A completed parcel shows the tracking stored with it; any other parcel is tracked anew.
        viewModel.getTrackingJson(trackingData)
    }

    private fun setupObservers() {
        viewModel.showTrackingInfo.observe(this) { (stored, json) ->
            if (stored) showTrackingInfo(CommonFunction.getTrackingInfofromJson(json, trackingData.parcelCompany ?: ""))
            else startTracking()
        }
        viewModel.trackingParsing.observe(this) { showTrackingInfo(it.second) }
        viewModel.getTrackingJsonForError.observe(this) { info ->
            if (info != null) showTrackingInfo(info) else showError("배송정보를 가져오지 못했습니다.")
        }
        viewModel.trackingParsingOnError.observe(this) { showError(it) }
        viewModel.trackingAdapterModel.observe(this) { (success, model) ->
            binding.hideLoading = true
            if (success && model != null) {
                binding.listView.adapter = TrackingDetailAdapter(model, false, false) { }
            }
        }
        viewModel.bundleAdapterData.observe(this) { list ->
            binding.recyclerView.adapter = TrackingBundleAdapter(list) { showPurchase(it) }
        }
        viewModel.largeImageUrl.observe(this) { url ->
            Glide.with(this).load(url).into(binding.iconThird)
        }
        viewModel.checkTrackingName.observe(this) { (_, name) ->
            viewModel.updateParcelName(trackingData.idx?.toLong() ?: -1, name, false)
        }
        viewModel.updateParcelName.observe(this) { (success, name) ->
            if (success) supportActionBar?.title = name
        }
        viewModel.deleteSuccess.observe(this) { success ->
            if (success) {
                CommonRxBus.publish(CommonRxEvent.RefreshData(-1))
                finish()
            }
        }
        viewModel.updateStateSuccess.observe(this) { success ->
            if (success) {
                trackingData.shippingComplete = "Y"
                level = 6
                CommonRxBus.publish(CommonRxEvent.RefreshData(trackingData.idx ?: -1))
            }
        }
        viewModel.pegItem.observe(this) { (_, date) ->
            trackingData.pegDate = date
            CommonRxBus.publish(CommonRxEvent.RefreshData(trackingData.idx ?: -1))
        }
        viewModel.makeShortUrl.observe(this) { url ->
            if (shareRequested && url.isNotEmpty()) {
                shareRequested = false
                startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, url)
                }, "공유하기"))
            }
        }
    }

    private fun startTracking() {
        binding.hideLoading = false
        binding.setShowError(false)
        viewModel.startTrackingParsing(trackingData,
            com.melmero.commonlibrary.CommonFunction.getUserId(this),
            com.melmero.commonlibrary.CommonFunction.getPhoneNo(this))
    }

    private fun showTrackingInfo(info: TrackingInfo) {
        binding.hideLoading = true
        viewModel.checkTrackingName(trackingData, info.itemName ?: "")
        level = if (trackingData.shippingComplete == "Y" || trackingData.shippingComplete == "C") 6 else info.level ?: 1
        // the adapter counts each day's D+N from the parcel's date (a gathered order's purchase date) and shows the
        // date line beside it
        viewModel.getTrackingAdapterModel(info, trackingData.parcelDate?.take(10)?.replace('/', '-'))
    }

    private fun showError(message: String) {
        binding.hideLoading = true
        binding.setShowError(true)
        binding.panelStatus.text = message
    }

    private fun showPurchase(purchaseInfo: PurchaseInfo?) {
        binding.infoLayout.visibility = if (purchaseInfo == null) View.GONE else View.VISIBLE
        purchaseInfo ?: return
        binding.memoText.text = purchaseInfo.item ?: ""
        binding.noteText.text = purchaseInfo.purchaseDate ?: ""
        Glide.with(this).asBitmap().load(purchaseInfo.productImg)
            .listener(ProductImageRequestListener(false, this)).into(binding.iconThird)
    }

    /** Lights the steps up to the level's step and moves the progress bar with them. */
    fun setLevelAnimation(level: Int) {
        val step = stepOf(level)
        val images = listOf<ImageView>(binding.statusIcon, binding.statusArrow, binding.helpIcon, binding.helpArrow)
        val texts = listOf<TextView>(binding.statusText, binding.helpText, binding.helpLabel, binding.tagText)
        images.forEachIndexed { i, image ->
            image.setColorFilter(getColor(if (i <= step) com.melmero.commonlibrary.R.color.color_dark_keycolor else com.melmero.commonlibrary.R.color.color_dark_e1e1e1_tracking_level_line))
        }
        texts.forEachIndexed { i, text ->
            text.setTextColor(getColor(if (i == step) com.melmero.commonlibrary.R.color.color_dark_keycolor else com.melmero.commonlibrary.R.color.color_dark_9e9e9e_tracking_bar))
        }
        binding.loadingBar.progress = listOf(0, 90, 174, 260)[step]
    }

    fun setStatusTitle(level: Int) {
        binding.panelDate.text = STEP_TITLES[stepOf(level)]
    }

    fun setStatusLayout(level: Int) {
        binding.mainLayout.visibility = View.VISIBLE
        binding.panelValue.visibility = if (trackingData.shippingComplete in listOf("R", "O", "RC")) View.VISIBLE else View.GONE
    }

    fun setTrackingGuideText(level: Int) {
        binding.panelTime.text = when (stepOf(level)) {
            0 -> "택배사가 상품을 인수했습니다."
            1 -> "상품이 배송지로 이동 중입니다."
            2 -> "기사님이 상품을 배달하고 있습니다."
            else -> "배송이 완료되었습니다."
        }
    }

    /** Levels 1, 2 to 4, 5 and 6 are the four steps. */
    private fun stepOf(level: Int) = when {
        level <= 1 -> 0
        level <= 4 -> 1
        level == 5 -> 2
        else -> 3
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val provider = ParcelTrackingActionProvider(this)
        provider.setData(ActionProviderModel(trackingData.parcelCompany, trackingData.shoppingCompany, trackingData.parcelNumber,
            trackingData.purchaseInfo?.isDirectTracking == true, true, !trackingData.parcelCompany.isNullOrEmpty()))
        provider.setListener(this)
        val item = menu.add(0, 0, 0, "더보기")
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        MenuItemCompat.setActionProvider(item, provider)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showCompanyCallDialog() {
        val tel = CoreDataRepository.getInstance()?.getParcel(this, trackingData.parcelCompany ?: "")?.tel
        if (!tel.isNullOrEmpty()) startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$tel")))
    }

    override fun startModifyActivity() {
        val idx = trackingData.idx ?: return
        startActivity(Intent(this, SelfInputActivity::class.java)
            .putExtra("ParcelInputData", ParcelInputModel(idx, true, trackingData.purchaseInfo?.isDirectTracking == true,
                trackingData.purchaseInfo, trackingData.requestVisitDate ?: "", trackingData.shippingComplete ?: "N"))
            .putExtra("bModify", true))
        finish()
    }

    override fun deleteTemporarily() {
        viewModel.deleteTemporarily(trackingData.idx?.toLong() ?: return,
            com.melmero.commonlibrary.CommonFunction.getUserId(this))
    }

    override fun updateStateToComplete() {
        viewModel.updateParcelStateComplete(trackingData)
    }

    override fun pegItem() {
        val date = if (isPegItem()) "" else SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA).format(Date())
        viewModel.pegItem(trackingData.idx?.toLong() ?: return, date)
    }

    override fun isPegItem(): Boolean = !trackingData.pegDate.isNullOrEmpty()

    override fun sharingShortUrl() {
        shareRequested = true
        val companyName = CommonFunction.convertCodetoParcelCompanyName(this, trackingData.parcelCompany ?: "") ?: ""
        viewModel.makeShortUrl(trackingData, companyName, null,
            com.melmero.commonlibrary.CommonFunction.getUserId(this),
            com.melmero.commonlibrary.CommonFunction.getPhoneNo(this))
    }

    companion object {
        private val STEP_TITLES = listOf("상품인수", "상품이동중", "배송출발", "배송완료")
    }
}
