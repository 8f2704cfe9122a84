/*
 * Shows the tracking details for one parcel. The activity reads a TrackingViewData from its launch
 * intent, builds a TrackingViewModel around it and binds that model to the layout. The view model
 * calls back through the ActivityNavigation and ResourceProvider objects defined here, which show
 * loading, snackbars, dialogs, the product image and the purchase list, and publish refresh events
 * on CommonRxBus. UpdataStatusDetailTrackingView events from the same bus rework the purchase
 * attached to viewData and pass it back to the view model. A banner ad is loaded unless an in-app
 * purchase is recorded, and a TrackingActionProvider in the toolbar menu forwards share, peg and
 * modify actions.
 */
package com.melmero.smartparcel.ui

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.MenuItemCompat
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.snackbar.Snackbar
import com.melmero.commonlibrary.FirebaseAnalyticsUtils
import com.melmero.commonlibrary.common.CommonRxBus
import com.melmero.commonlibrary.common.CommonRxEvent
import com.melmero.commonlibrary.preference.SmartParcelThemePreference
import com.melmero.commonlibrary.presentation.NewBaseActivity
import com.melmero.commonlibrary.presentation.image.SizeDependentTransFormation
import com.melmero.log.SLog
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.shopping.commons.ShoppingDiaryUtils
import com.melmero.shopping.model.PurchaseInfo
import com.melmero.shopping.presentation.shoppinginfo.ShoppingInfoActivity
import com.melmero.smartparcel.R
import com.melmero.smartparcel.SmartParcel
import com.melmero.smartparcel.domain.model.ParcelInputModel
import com.melmero.smartparcel.presentation.AdvertisementWrapper
import com.melmero.smartparcel.presentation.SelfInputActivity
import com.melmero.smartparcel.tracking.PurchaseAdapter
import com.melmero.smartparcel.ui.trackingview.TrackingViewData
import com.melmero.smartparcel.util.CommonFunction
import com.melmero.smartparcel.util.InAppBillingHelper
import com.melmero.smartparcel.util.TrackingActionProvider
import app.databinding.ClipBoardDialogBinding
import app.databinding.MessageDialogBinding
import app.databinding.ActivtyTrackingBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import contract.ActivityNavigation
import contract.ResourceProvider
import contract.TrackingActionListener
import repository.TrackingRepository

/**
 * binding and controller are assigned in onCreate and are read by every callback, menu handler and
 * bus handler below. viewData is assigned only in onCreate, and later updates change its
 * purchaseInfo in place.
 */
class TrackingActivity : NewBaseActivity() {
    /**
     * Read once from the "TrackingViewData" intent extra. When the extra is absent it stays null,
     * and parcel ids fall back to -1 wherever they are used.
     */
    var viewData: TrackingViewData? = null
        private set
    lateinit var binding: ActivtyTrackingBinding
    private lateinit var controller: TrackingViewModel
    /**
     * Holds the related-message dialog so that a click listener created before the dialog exists
     * can dismiss it when tapped.
     */
    var dialog: Dialog? = null
    /**
     * Bus subscription for status-update events. It is assigned at the end of onCreate and
     * disposed after super.onDestroy().
     */
    lateinit var disposable: Disposable
    /**
     * Set when a banner ad is clicked. onResume consumes it once, hiding the ad and passing an
     * in-app item to the view model.
     */
    private var adReloadPending = false
    private val disposables = CompositeDisposable()
    /**
     * Lazy, so the platform callback object is created only on API 33+, where onCreate registers
     * it and onDestroy unregisters the same instance.
     */
    private val invokedCallback by lazy {
        OnBackInvokedCallback {
            controller.toggleDetailView()
        }
    }
    /**
     * Enabled from construction, so while it is registered it intercepts back presses and routes
     * them to the view model instead of letting the activity finish by default.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            controller.toggleDetailView()
        }
    }

    /**
     * Handed to TrackingViewModel so it can obtain a context and resolve strings through this
     * activity.
     */
    private val resourceProvider = object : ResourceProvider {
        override fun getContext(): Context = this@TrackingActivity

        override fun getString(resource: Int): String {
            return this@TrackingActivity.getString(resource)
        }
    }

    /**
     * Callback surface for TrackingViewModel. Each method turns a view-model request into
     * navigation, a bus event or a change on binding.
     */
    private val activityNavigation = object : ActivityNavigation {
        override fun startActivity(intent: Intent?) {
            this@TrackingActivity.startActivity(intent)
        }

        override fun startActivityForResult(intent: Intent?, requestCode: Int) {
            this@TrackingActivity.startActivityForResult(intent, requestCode)
        }

        override fun finishScreen() {
            finish()
        }

        override fun refreshAll() {
            // Publishes RefreshData with -1, the same value refreshCurrent sends when viewData has
            // no parcel id.
            CommonRxBus.publish(CommonRxEvent.RefreshData(-1))
        }

        override fun refreshCurrent() {
            // Falls back to -1 when viewData or its parcelId is null.
            val parcelId = viewData?.parcelId ?: -1
            CommonRxBus.publish(CommonRxEvent.RefreshData(parcelId))
        }

        override fun showLoading() {
            // The binding variable is inverted: passing false to setHideLoading is the show call,
            // and hideLoading passes true.
            binding.setHideLoading(false)
        }

        override fun showReportError() {
            val bar = Snackbar.make(
                binding.root,
                "신고 도중 에러가 발생하였습니다.",
                Snackbar.LENGTH_LONG
            )
            bar.show()
        }

        override fun showReportDone() {
            val snackBar = Snackbar.make(
                binding.root,
                "신고가 완료되었습니다.",
                Snackbar.LENGTH_LONG
            )
            snackBar.show()
        }

        override fun hideLoading() {
            binding.setHideLoading(true)
        }

        override fun reloadAdView(transparentAd: Boolean) {
            // Reloads the banner through initAdView, which first hides the ad area when an in-app
            // purchase is recorded.
            initAdView()
        }

        override fun setAdapter(arrayList: ArrayList<PurchaseInfo>) {
            // Delegates to makeBundleAdapter, which ignores a null or empty list and deduplicates
            // the purchases before binding them.
            makeBundleAdapter(arrayList)
        }

        override fun showCompanyName(companyCode: String?) {
            // A null code is converted as an empty string, and a null company name leaves the
            // header text empty.
            val companyName = CommonFunction.convertCodetoParcelCompanyName(
                this@TrackingActivity, companyCode ?: ""
            )
            binding.eventStartText.text = companyName ?: ""
        }

        override fun showProductImg(url: String?, isNewUrl: Boolean?) {
            // For a new URL, a refresh of the current parcel is published before the image loads,
            // and the small-image check below is skipped for that load.
            if (isNewUrl == true) {
                refreshCurrent()
            }

            val cornerRadius = CommonFunction.convertDpToPixels(this@TrackingActivity, 12)
            // Requests a 500 by 500 bitmap with the disk cache disabled, so a load is served from
            // memory cache or fetched again, never read from disk.
            val glide = Glide.with(this@TrackingActivity)
                .asBitmap()
                .load(url)
                .override(500, 500)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.NONE)

            // Rounded corners use 12 dp converted to pixels. The same no-item drawable serves as
            // both placeholder and error image.
            glide
                .transform(SizeDependentTransFormation(this@TrackingActivity, cornerRadius.toFloat(), 0))
                .listener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(
                        e: GlideException?, model: Any?,
                        target: Target<Bitmap>?, isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide go on to show the error drawable.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Bitmap?, model: Any?, target: Target<Bitmap>?,
                        dataSource: DataSource?, isFirstResource: Boolean
                    ): Boolean {
                        // A bitmap loaded from a new URL is displayed without asking for a larger
                        // image.
                        if (isNewUrl == true) {
                            return false
                        }

                        // A null bitmap counts as 0 by 0 and therefore also triggers the
                        // large-image request.
                        val width = resource?.width ?: 0
                        val height = resource?.height ?: 0

                        // A bitmap of 80 by 300 fails on width and asks the view model for a
                        // larger image, while 101 by 101 passes. Returning false still lets Glide
                        // display the small bitmap.
                        if (width <= 100 || height <= 100) {
                            controller.loadLargeImage()
                        }
                        return false
                    }
                })
                .placeholder(
                    ContextCompat.getDrawable(
                        this@TrackingActivity,
                        com.melmero.commonlibrary.R.drawable.bg_no_item
                    )
                )
                .error(
                    ContextCompat.getDrawable(
                        this@TrackingActivity,
                        com.melmero.commonlibrary.R.drawable.bg_no_item
                    )
                )
                .into(binding.productImage)
        }

        // The dialog offers two copy targets: the button layout copies orderId alone, and the
        // content layout copies orderNo and orderId joined by a space. Both finish with a snackbar
        // carrying the success or failure text.
        override fun showCopyDialog(orderNo: String?, orderId: String?) {
            // Success text by default; the catch blocks overwrite it before the snackbar is built.
            var message = "복사가 완료되었습니다"
            val content =
                layoutInflater.inflate(R.layout.layout_clip_board_dialog, null)
            val dialog = AlertDialog.Builder(this@TrackingActivity).setView(content).create()
            val copyDialogBinding = ClipBoardDialogBinding.bind(content)
            copyDialogBinding.buttonLayout?.setOnClickListener { _ ->
                try {
                    val copyBody = orderId.toString()
                    val clipboard =
                        ctx?.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("ID", copyBody))
                } catch (e: Exception) {
                    e.printStackTrace()
                    message = "복사가 실패되었습니다. 잠시 후 다시 시도해주세요."
                }
                // The dialog closes whether or not the copy succeeded.
                dialog.dismiss()
                val snackBar = Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG)
                snackBar.show()
            }
            copyDialogBinding.contentLayout.setOnClickListener { _ ->
                try {
                    val copyBody = "$orderNo $orderId"
                    val clipboard =
                        ctx?.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("ID", copyBody))
                    // In this branch the dialog is dismissed only after a successful copy; on
                    // failure it stays open while the snackbar shows.
                    dialog.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                    message = "복사가 실패되었습니다. 잠시 후 다시 시도해주세요."
                }
                val snackBar =
                    Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG)
                snackBar.show()
            }
            // Tapping the title closes the dialog without copying anything.
            copyDialogBinding.titleText.setOnClickListener { _ ->
                dialog.dismiss()
            }
            dialog.show()
        }

        // Asks whether to replace the parcel's display name with the product name found for it.
        // Either answer calls updateParcelName2 with the full, untruncated name: false when the
        // found name is accepted, true when the original is kept.
        override fun showParcelNameChangeDialog(
            originParcelName: String,
            gatherParcelName: String,
            parcelId: Long
        ) {
            val mainColor = ContextCompat.getColor(
                this@TrackingActivity,
                com.melmero.commonlibrary.R.color.color_dark_keycolor
            )
            var tempSrcParcelName = originParcelName
            var tempDstParcelName = gatherParcelName

            // Names longer than 40 characters are cut to 36 plus an ellipsis, so a 50-character
            // name shows as 39 characters, while a 40-character name is shown whole.
            if (originParcelName.length > 40) {
                tempSrcParcelName = originParcelName.substring(0, 36) + "..."
            }

            if (gatherParcelName.length > 40) {
                tempDstParcelName = gatherParcelName.substring(0, 36) + "..."
            }

            val fromHtml = "상품명이 조회되었습니다.<br>표시명을 " +
                    "변경하시겠습니까?<br><br>" +
                    "<font color='$mainColor'>$tempSrcParcelName" +
                    "</font> 를(을) " +
                    "<font color='$mainColor'>$tempDstParcelName" +
                    "</font> 로 변경<br>"
            val spanned: Spanned =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(fromHtml, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    @Suppress("DEPRECATION")
                    Html.fromHtml(fromHtml)
                }

            // Not cancelable, so the dialog closes only through one of its two buttons, and each
            // button sends a choice to the view model.
            AlertDialog.Builder(this@TrackingActivity).setMessage(spanned)
                .setPositiveButton("확인") { _, _ ->
                    controller.updateParcelName2(
                        parcelId, gatherParcelName, false
                    )
                }
                .setNegativeButton("취소") { _, _ ->
                    controller.updateParcelName2(
                        parcelId, originParcelName, true
                    )
                }
                .setCancelable(false).show()
        }

        override fun showUpdateError() {
            val snackBar = Snackbar.make(
                binding.root, "업데이트 도중 에러가 발생하였습니다.", Snackbar.LENGTH_LONG
            )
            snackBar.show()
        }
    }

    /**
     * Hides the banner area and skips loading when InAppBillingHelper reports a purchase result.
     * Otherwise it requests the banner for the biz_ad_tracking string.
     */
    private fun initAdView() {
        val inAppBillingHelper = InAppBillingHelper.getInstance(this)

        if (inAppBillingHelper.isInAppResult()) {
            hideAdView()
            return
        }

        AdvertisementWrapper(this, object : AdvertisementWrapper.AdvertisementListener {
            override fun onSuccessLoadAD(bannerView: View) {
                // Clearing earlier children first means repeated reloads leave exactly one banner
                // in the container.
                if (binding.contentLayout.childCount > 0) {
                    binding.contentLayout.removeAllViews()
                }
                binding.contentLayout.visibility = View.VISIBLE
                binding.contentLayout.addView(bannerView)
            }

            override fun onCoupangClick(fileName: String) {
                // Logs an analytics event named after the clicked file with a click suffix, and
                // marks the reload that onResume handles.
                FirebaseAnalyticsUtils.sendParcelEventName(this@TrackingActivity, fileName + "_클릭")
                adReloadPending = true
            }
        }).loadAd(getString(com.melmero.commonlibrary.R.string.biz_ad_tracking))
    }

    private fun makeBundleAdapter(list: ArrayList<PurchaseInfo>?) {
        // A null or empty list returns without touching the current adapter.
        if (list == null || list.size <= 0) return

        // Deduplication is delegated to the view model along with viewData. The button is enabled
        // when something remains and is never disabled here.
        val purchaseList = controller.removeDuplicatePurchases(list, viewData)
        SLog.e("array.size : ${purchaseList.size}")

        if (purchaseList.size > 0) {
            controller.setButtonEnabled(true)
        }

        // Each row tap shows loading, logs a shopping-diary event and opens ShoppingInfoActivity
        // with that purchase's idx and isTracking set to true.
        binding.trackingList.adapter = PurchaseAdapter({ purchase: PurchaseInfo ->
            binding.setHideLoading(false)
            ShoppingDiaryUtils.trackLogEvent(purchase.shopName, "조회", "배송조회에서 상품 이미지 클릭",
                purchase.shopName, 1)
            val intent = Intent(
                resourceProvider.getContext(),
                ShoppingInfoActivity::class.java
            )
            intent.putExtra("isTracking", true)
            intent.putExtra("idx", purchase.idx)
            startActivity(intent)
        }, purchaseList)
    }

    /**
     * 상태표시 상자 색상 변경
     */
    private fun recreateCircle() {
        // Applies one color to the backCircle layer of each of the four action images. An image
        // whose background is not a LayerDrawable, or whose layer is not a GradientDrawable, is
        // skipped instead of causing a failed cast.
        val color = ContextCompat.getColor(this, com.melmero.commonlibrary.R.color.color_dark_e1e1e1)
        listOf(
            binding.actionImage1,
            binding.actionImage2,
            binding.actionImage3,
            binding.actionImage4
        ).forEach {
            val layerRotationBackground = it.background as? LayerDrawable
            val bgTintDrawable = layerRotationBackground?.findDrawableByLayerId(R.id.backCircle)
            val circleDrawable = bgTintDrawable as? GradientDrawable ?: return@forEach
            circleDrawable.setColor(color)
        }
    }

    /**
     * Acts only when the event index is above -1 and viewData exists. The diary lookup runs only
     * when the index matches the current purchase's idx; otherwise the view model is
     * re-initialized with viewData unchanged.
     */
    private fun onTrackingStatusUpdated(it: CommonRxEvent.UpdataStatusDetailTrackingView) {
        SLog.d("++UpdataStatusDetailTrackingView()++")
        if (it.index > -1) {
            if (viewData != null) {
                // 같은 구매 정보가 갱신된 경우 쇼핑 다이어리에서 다시 조회한다
                if (viewData?.purchaseInfo?.idx == it.index) {
                    val purchaseInfo = ShoppingDiaryManager.getPurchaseDBAdapter().findPurchaseByIdx(it.index)
                    // No stored purchase has this idx any more.
                    if (purchaseInfo == null) {
                        // Without an order number or shopping company, the first purchase on the
                        // same invoice that also lacks an order number takes its place. If none
                        // exists, purchaseInfo keeps its previous value.
                        if (viewData?.orderNo.isNullOrEmpty() || viewData?.shoppingCompany.isNullOrEmpty()
                        ) {
                            val invoicePurchases =
                                ShoppingDiaryManager.getPurchaseDBAdapter().findPurchasesByInvoice(viewData?.invoice)
                            for (i in invoicePurchases.indices) {
                                if (invoicePurchases[i].orderNo.isNullOrEmpty()) {
                                    viewData?.purchaseInfo = invoicePurchases[i]
                                    break
                                }
                            }
                        } else {
                            // With both order fields present, the purchase that is gone is
                            // detached.
                            viewData?.purchaseInfo = null
                        }
                    } else {
                        // The purchase still exists. If the order fields are incomplete and its
                        // invoice differs from the parcel's, it is dropped and the invoice search
                        // is repeated, leaving null when nothing matches. Otherwise the freshly
                        // loaded record is attached.
                        if (viewData?.orderNo.isNullOrEmpty() || viewData?.shoppingCompany.isNullOrEmpty()
                        ) {
                            if (viewData?.invoice != purchaseInfo.invoice) {
                                viewData?.purchaseInfo = null
                                val invoicePurchases =
                                    ShoppingDiaryManager.getPurchaseDBAdapter().findPurchasesByInvoice(viewData?.invoice)
                                for (i in invoicePurchases.indices) {
                                    if (invoicePurchases[i].orderNo.isNullOrEmpty()) {
                                        viewData?.purchaseInfo = invoicePurchases[i]
                                        break
                                    }
                                }
                            } else {
                                viewData?.purchaseInfo = purchaseInfo
                            }
                        } else {
                            viewData?.purchaseInfo = purchaseInfo
                        }
                    }
                }

                // Runs for every accepted event, whether or not purchaseInfo changed.
                controller.initTrackingData(viewData!!)
            }
        }
    }

    private fun modifyParcel() {
        if (viewData?.parcelId == null) return

        // The third argument is true for status T or a non-tracking purchase, the same test the
        // menu provider receives. A missing name and status default to an empty string and "N".
        val parcelInputModel = ParcelInputModel(
            viewData?.parcelId!!,
            true,
            viewData?.statusCode == "T" || viewData?.purchaseInfo?.isNonTracking == true,
            viewData?.purchaseInfo,
            viewData?.parcelName ?: "",
            viewData?.statusCode ?: "N"
        )

        when (viewData?.statusCode) {
            "R", "O", "I" -> {
                // 예약 배송 중.
                AlertDialog.Builder(this)
                    .setMessage("택배 예약건의 수정은 예약을 취소한 다음 혹은, 배송완료된 경우에만 수정이 가능합니다.")
                    .setPositiveButton("확인", null).show()
            }
            else -> {
                val intent = Intent(ctx, SelfInputActivity::class.java)
                    .putExtra("ParcelInputData", parcelInputModel)
                    .putExtra("bModify", true)
                startActivityForResult(intent, 100)
            }
        }
    }

    /**
     * A successful edit (request 100 with RESULT_OK) closes this screen without consulting the
     * view model. Every other result, including a cancelled edit, goes to
     * controller.handleActivityResult.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK && requestCode == 100) {
            finish()
            return
        }

        controller.handleActivityResult(requestCode, resultCode, data)
    }

    /**
     * Order matters: binding must exist before initAdView and recreateCircle touch its views,
     * viewData must be read before the view model is built from it, and controller must be
     * assigned before any back callback or bus event can reach it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activty_tracking)

        initAdView()

        // Makes the caution text selectable and focusable so that its content can be selected.
        binding.txtTrackingStatusCaution6.setTextIsSelectable(true)
        binding.txtTrackingStatusCaution6.isFocusable = true
        binding.txtTrackingStatusCaution6.isFocusableInTouchMode = true

        binding.shimmerAnimation.setImageAssetsFolder("images")

        setActionBar(binding.viewTrackingToolbar)

        recreateCircle()

        // Parcelable extra; when it is missing, viewData stays null and the view model is
        // constructed with null.
        viewData = intent.extras?.getParcelable("TrackingViewData")

        val repository = TrackingRepository(this)
        controller =
            TrackingViewModel(activityNavigation, repository, resourceProvider, viewData)
        binding.setViewModel(controller)

        // 웹 조회 URL이 있을 때만 활성화
        val makeWebURL = CommonFunction.makeWebURL(
            this, viewData?.parcelCompany ?: "", viewData?.invoice ?: ""
        )
        // Disabled when makeWebURL returns null or empty. Company and invoice are passed as empty
        // strings when viewData is null.
        binding.txtTrackingStatusCaution7.isEnabled = makeWebURL.isNullOrEmpty().not()

        // On API 33+ back goes through `OnBackInvokedDispatcher` when the manifest sets
        // `enableOnBackInvokedCallback`, and on every version through `OnBackPressedCallback`.
        // Either way back toggles the detail view instead of finishing. `onDestroy` removes them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT, invokedCallback
            )
        }
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // Errors are only logged, and as with any RxJava stream the subscription ends after the
        // first error, so later status events are no longer received.
        disposable = CommonRxBus.listen(CommonRxEvent.UpdataStatusDetailTrackingView::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onTrackingStatusUpdated(it)
            }, {
                SLog.e(it.message)
            })
    }

    /**
     * Wires up the toolbar's TrackingActionProvider. The listener forwards share, peg and modify
     * actions, and the setters hand the provider the parcel's fields as they are when the menu is
     * created.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        //Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_tracking, menu)

        //Locate MenuItem with TrackingActionProvider
        val item = menu.findItem(R.id.pick_action_provider)

        //Fetch and store TrackingActionProvider
        val provider = MenuItemCompat.getActionProvider(item) as TrackingActionProvider

        // The cast fails with a ClassCastException if the menu item's action provider is not a
        // TrackingActionProvider.
        provider.setListener(object : TrackingActionListener {
            override fun sharingShortUrl() {
                binding.setHideLoading(false)

                // The callback treats an empty result as failure and the literal "N" as a parcel
                // that cannot be shared. Any other value is sent as plain text through a share
                // chooser.
                val callback: (shortUrl: String) -> Unit = { shortUrl ->
                    binding.setHideLoading(true)

                    if (shortUrl.isEmpty()) {
                        val snackBar = Snackbar.make(
                            binding.root,
                            "공유하기에 실패하였습니다.",
                            Snackbar.LENGTH_LONG
                        )
                        snackBar.show()
                    } else if (shortUrl == "N") {
                        val alertDialog = AlertDialog.Builder(this@TrackingActivity.ctx)
                            .setMessage("스마트택배에서 조회되지 않는 상품의 경우, 공유기능을 이용하실 수 없습니다.")
                            .setPositiveButton("확인", null).create()
                        alertDialog.show()
                    } else {
                        val sendIntent: Intent = Intent().apply {
                            action = Intent.ACTION_SEND
                            type = "text/plain"
                            putExtra(Intent.EXTRA_TEXT, shortUrl)
                        }
                        val shareIntent = Intent.createChooser(sendIntent, "공유하기")
                        startActivity(shareIntent)
                    }
                }

                controller.shareParcel(callback)
            }

            override fun isPegItem(): Boolean {
                return controller.hasPegDate()
            }

            override fun pegItem() {
                controller.requestPegItem()
            }

            override fun startModifyActivity() {
                modifyParcel()
            }
        })

        // Same direct-tracking test as in modifyParcel: status T or a non-tracking purchase.
        provider.setIsDirectTracking(viewData?.statusCode == "T" || viewData?.purchaseInfo?.isNonTracking == true)
        provider.setIdx(viewData?.parcelId ?: -1)

        // Only the statuses O, R and RC call setRemoveForceComplete(true); an empty or null status
        // never matches, and other statuses leave the provider's default.
        if (!TextUtils.isEmpty(viewData?.statusCode) &&
            (TextUtils.equals(
                viewData?.statusCode,
                "O"
            ) || TextUtils.equals(viewData?.statusCode, "R") || TextUtils.equals(
                viewData?.statusCode,
                "RC"
            ))
        ) {
            provider.setRemoveForceComplete(true)
        }
        // Sharing follows the view model's tracking availability at the moment the menu is built.
        provider.setEnableSharedData(controller.isTrackingAvailable())
        provider.setStrParcelCompany(viewData?.parcelCompany)
        provider.setStrParcelNumber(viewData?.invoice)
        provider.setStrParcelShoppingCompany(viewData?.shoppingCompany)
        provider.setItem(viewData?.itemName)
        provider.setOrder(viewData?.orderNo)
        provider.setActivity(this)

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Teardown order: the back callback and the view-model subscriptions go first, then the handle
     * animation is cancelled and super.onDestroy runs. The bus subscription and the composite are
     * disposed last, each only if not already disposed.
     */
    override fun onDestroy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.unregisterOnBackInvokedCallback(invokedCallback)
        } else {
            // The OnBackPressedCallback was added with this activity as lifecycle owner, so the
            // dispatcher also drops it when the activity reaches the destroyed state.
            backPressedCallback.remove()
        }

        controller.disposeSubscriptions()

        // Cancels the handle's animation, if one is attached, before the views are torn down.
        if (binding.bottomSheetLoadingHandle.animation != null) {
            binding.bottomSheetLoadingHandle.animation.cancel()
        }

        super.onDestroy()

        if (!disposable.isDisposed) {
            disposable.dispose()
        }

        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    /**
     * Only the related-message item is handled here, and the return value always comes from super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.btn_relative_msg) {
            // The view model supplies message, date and type; an empty message means there is
            // nothing to show.
            controller.loadMessageList { msg: String, date: String, type: String ->
                if (msg.isEmpty()) {
                    val alertDialog = AlertDialog.Builder(this@TrackingActivity.ctx)
                        .setTitle(
                            this@TrackingActivity.ctx.resources.getString(R.string.reference_message_title)
                        )
                        .setMessage(
                            this@TrackingActivity.ctx.resources.getString(R.string.reference_message_empty)
                        ).setPositiveButton("닫기", null).create()
                    // In dark mode, both message dialogs replace their window background with the
                    // color_dark_ffffff resource after create().
                    if (SmartParcelThemePreference(this@TrackingActivity).isDarkModeActive) {
                        val window = alertDialog.window!!
                        window.setBackgroundDrawable(
                            ColorDrawable(
                                ContextCompat.getColor(
                                    this@TrackingActivity,
                                    com.melmero.commonlibrary.R.color.color_dark_ffffff
                                )
                            )
                        )
                    }
                    alertDialog.show()
                } else {
                    // getSystemService may return null, in which case a NullPointerException is
                    // thrown before the cast.
                    val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                        ?: throw NullPointerException("null cannot be cast to non-null type android.view.LayoutInflater")

                    val msgDialogBinding: MessageDialogBinding = DataBindingUtil.inflate(
                        inflater as LayoutInflater,
                        R.layout.layout_relative_message_dialog, null, false
                    )
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        msgDialogBinding.confirmButton?.text =
                            Html.fromHtml("<b>$type</b> 앱의 알림 표시 내용에 택배정보가" + "<br>존재하여 배송목록에 자동으로 추가되었어요.", Html.FROM_HTML_MODE_LEGACY)
                    } else {
                        msgDialogBinding.confirmButton?.text =
                            Html.fromHtml("<b>$type</b> 앱의 알림 표시 내용에 택배정보가" + "<br>존재하여 배송목록에 자동으로 추가되었어요.")
                    }
                    // Parses the date with the yyyy/MM/dd HH:mm:ss pattern and rewrites it in the
                    // display pattern used as the dialog title.
                    val parseDate = com.melmero.commonlibrary.CommonFunction.convertDate(
                        date,
                        "yyyy/MM/dd HH:mm:ss",
                        "yyyy년 MM월 dd일 HH시 mm분 자동인식됨"
                    )
                    msgDialogBinding.titleText.text = parseDate
                    msgDialogBinding.messageText.text = msg
                    // The listener reads the dialog field at tap time, after it has been assigned
                    // below, and sends msg, date and type as one report string.
                    msgDialogBinding.contentLayout.setOnClickListener { v ->
                        dialog?.dismiss()
                        controller.sendReport(
                            "msg : " + msg
                                    + "\ndate : " + date
                                    + "\ntype : " + type
                        )
                    }
                    dialog = AlertDialog.Builder(this@TrackingActivity)
                        .setView(msgDialogBinding.root)
                        .setPositiveButton("닫기", null).create()
                    if (SmartParcelThemePreference(this@TrackingActivity).isDarkModeActive) {
                        val window = dialog?.window!!
                        window.setBackgroundDrawable(
                            ColorDrawable(
                                ContextCompat.getColor(
                                    this@TrackingActivity,
                                    com.melmero.commonlibrary.R.color.color_dark_ffffff
                                )
                            )
                        )
                    }
                    dialog?.show()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        // Consumes the flag set by an ad click: the banner is hidden and the item03 string is
        // passed to the view model's addInAppPurchase.
        super.onResume()
        if (adReloadPending) {
            adReloadPending = false
            hideAdView()
            controller.addInAppPurchase(getString(R.string.item03))
        }
    }

    private fun hideAdView() {
        binding.contentLayout.visibility = View.GONE
    }

    /**
     * The related-message item's visibility follows the answer from loadMessages; returning true
     * keeps the menu displayed.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        controller.loadMessages { existRelativeMessage: Boolean ->
            menu?.findItem(R.id.btn_relative_msg)?.isVisible = existRelativeMessage
        }
        return true
    }
}
