/*
 * Shows one stored purchase record and lets the user edit it, change its category, write a memo,
 * share it and open the shop's page. onCreate reads the extras and asks the presenter for the
 * record by idx; the presenter answers through successLoadPurchaseInfo, which stores the record
 * and renders it with initView. Later presenter callbacks fill in the ads, category, lowest price,
 * larger image and converted link. Bus events from other screens change the shared purchaseInfo
 * and send the change back through the presenter, and they set isUpdated so that leaving the
 * screen can tell the tracking view to refresh.
 */
package com.melmero.shopping.presentation.shoppinginfo

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.FirebaseAnalyticsUtils
import com.melmero.commonlibrary.RemoteConfigUtil
import com.melmero.commonlibrary.common.CommonRxBus
import com.melmero.commonlibrary.common.CommonRxEvent
import com.melmero.commonlibrary.http.advertisement.AdvertisementEntity
import com.melmero.commonlibrary.preference.SmartParcelThemePreference
import com.melmero.commonlibrary.presentation.adapter.HorizontalSpaceDecorator
import com.melmero.commonlibrary.presentation.advertisement.AdvertisementAdapter
import com.melmero.commons.shopping.model.ShopDiaryCompany
import com.melmero.commons.shopping.model.TrackingLastState
import com.melmero.log.SLog
import com.melmero.shopping.R
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.shopping.commons.ShoppingDiaryUtils
import com.melmero.shopping.model.PurchaseInfo
import com.melmero.shopping.presentation.category.CategoryActivity
import com.melmero.shopping.presentation.input.PurchaseInfoInputActivity
import com.melmero.shopping.ui.BaseActionBarActivity
import app.binding.ActivityShoppingInfoBinding
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.io.FileOutputStream
import java.net.URISyntaxException

class ShoppingInfoActivity : BaseActionBarActivity(), ShoppingInfoContract.View {
    /**
     * Request code for the edit screen; onActivityResult only reads a returned record when the
     * result carries this code.
     */
    private val MODIF_INFO_REQUEST_CODE = 102
    private var purchaseInfo: PurchaseInfo? = null
    private lateinit var presenter: ShoppingInfoContract.Presenter

    private val compositeDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }
    /**
     * Comes from the "isTracking" extra; only when it is true does a successful load try to apply
     * the tracking state passed in the "lastState" extra.
     */
    private var fromTrackingView = false
    /**
     * Set by the update and remove bus events; updataStatusDetailTrackingView publishes a refresh
     * for the tracking view only when this is true.
     */
    private var isUpdated = false

    private var webview: WebView? = null
    private var itemUrl: String? = null

    /**
     * Position of this record in the calling list, from the "indexOfList" extra; -1 means there is
     * none, and setDrawable then publishes no list update for a new image URL.
     */
    private var indexOfList = -1

    /**
     * Platform back callback, used on API 33 and later; like the AndroidX callback below, it
     * routes back gestures to backPressEvent.
     */
    private val invokedCallback: OnBackInvokedCallback by lazy {
        OnBackInvokedCallback {
            backPressEvent()
        }
    }

    private val backPressedCallback: OnBackPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backPressEvent()
            }
        }
    }

    /**
     * Set just before the share path asks the presenter for a converted link, so that the link
     * callback shares the result instead of opening it; the callback clears it again.
     */
    private var isShared = false
    private lateinit var binding: ActivityShoppingInfoBinding

    /**
     * Set by showDialog once loading has failed; it stops the edit menu item from opening the
     * input screen.
     */
    private var touchBlock = false
    /**
     * Decides how a link tapped inside the WebView is handled: returning false lets the WebView
     * load it, and returning true means it was handed to another app.
     */
    private val webViewClient: WebViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            try {
                var returnValue = false
                var url = request.url.toString()

                // 마켓 링크는 그대로 진행
                if (url.startsWith("market://")) {
                }

                else if (url.startsWith("intent://")) {
                    var intent: Intent? = null
                    intent = parse(url)
                    val context = view.context

                    // 설치되어 있고 실행 가능한 어플리케이션은 새 태스크로 실행
                    if (isExistInfo(intent, context)) {
                        // Case table for the parsed intent: package info found and a launch intent
                        // found means launch in a new task; neither found means do nothing;
                        // exactly one found falls through to startIntent without the new-task
                        // flag.
                        if (isExistPackage(intent, context)) {
                            startIntent_NEWTASK(intent, context)
                            return returnValue
                        }
                    }

                    // 설치 정보도 실행 정보도 없으면 아무것도 하지 않는다.
                    if (!isExistInfo(intent, context)) {
                        if (!isExistPackage(intent, context)) {
                            return returnValue
                        }
                    }
                    startIntent(intent, context)
                    return returnValue
                }
                // 표준 적인 url 일때.
                else {
                    // A plain URL is opened by an external app with FLAG_ACTIVITY_NEW_TASK, and
                    // true tells the WebView not to load it itself.
                    startIntent_TargetApplication(url)
                    returnValue = true
                }
                return returnValue
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
        }
    }

    /**
     * Common exit path for back presses and for the remove event: it publishes the tracking-view
     * refresh first, because this activity finishes right after.
     */
    fun backPressEvent() {
        updataStatusDetailTrackingView()
        finish()
    }

    private fun windowManagerRemove() {}

    /**
     * Handles taps on the ad carousel. The stats URL is reported through the presenter before the
     * ad URL is opened, and an empty string skips either step.
     */
    private val adAdapterListener = object : AdvertisementAdapter.EventListener {
        override fun onClickAd(adUrl: String, statsUrl: String) {
            if (statsUrl.isNotEmpty()) {
                presenter.callUrlForAdStats(statsUrl)
            }

            if (adUrl.isNotEmpty()) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(adUrl)))
            }
        }

        override fun statsCall(url: String?) {
            if (!url.isNullOrEmpty()) {
                presenter.callUrlForAdStats(url)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding =
            DataBindingUtil.setContentView<ActivityShoppingInfoBinding>(
                this,
                R.layout.activity_shopping_info
            )

        title = getString(com.melmero.commonlibrary.R.string.title_shopping_info)
        setToolbar(binding!!.toolbar)
        setSupportActionBar(binding!!.toolbar)
        setMyActionBar(supportActionBar)


        // The presenter has to exist before listenRxEvent and getPurchaseInfo, because both the
        // bus handlers and the load callbacks call into it.
        presenter = ShoppingInfoPresenter(this, this)

        // API 33 and above also use OnBackInvokedDispatcher, which is called only when the manifest
        // sets enableOnBackInvokedCallback, so OnBackPressedDispatcher is used on every version.
        // onDestroy removes the platform one, and the lifecycle the AndroidX one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                invokedCallback
            )
        }
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // All of these views share one click listener, which tells them apart by view id.
        binding!!.productInfoLayout.categoryLayout.setOnClickListener(listener)
        binding!!.memoLayout.setOnClickListener(listener)
        binding!!.shopPageLayout.setOnClickListener(listener)
        binding!!.shareButton.setOnClickListener(listener)
        binding!!.itemPrice.setOnClickListener(listener)
        binding!!.itemName.setOnClickListener(listener)
        listenRxEvent()

        // These extras are read before the load starts, because successLoadPurchaseInfo and
        // setDrawable read fromTrackingView and indexOfList.
        indexOfList = intent.getIntExtra("indexOfList", -1)
        fromTrackingView = intent.getBooleanExtra("isTracking", false)

        // A missing "idx" extra gives -1, which is passed to the presenter as is.
        val idx = intent.getLongExtra("idx", -1)
        presenter.getPurchaseInfo(idx)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.shop_menu_shopping_info, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.unregisterOnBackInvokedCallback(invokedCallback)
        } else {
            backPressedCallback.remove()
        }

        compositeDisposable.dispose()
        // presenter is lateinit, so it is disposed only when onCreate got far enough to create it;
        // disposing compositeDisposable ends all bus subscriptions made in listenRxEvent.
        if (this::presenter.isInitialized) {
            presenter.dispose()
        }
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 수정 화면에서 넘어 왔을 때
        if (requestCode == MODIF_INFO_REQUEST_CODE) {
            // Only a non-null record returned by the edit screen replaces the stored one.
            val purchaseInfo: PurchaseInfo? = data?.getParcelableExtra("purchaseInfo")
            if (purchaseInfo != null) {
                this.purchaseInfo = purchaseInfo
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.modify) {
            // While touchBlock is set (after showDialog), the edit item does nothing; otherwise
            // the input screen opens for the record's idx.
            if (!touchBlock) {
                SLog.e("purchaseInfo?.idx : " + purchaseInfo?.idx)
                val intent = Intent(this, PurchaseInfoInputActivity::class.java)
                intent.putExtra("index", purchaseInfo?.idx)
                startActivityForResult(intent, MODIF_INFO_REQUEST_CODE)
            }
        }
        // 액션바 좌측의 왼쪽 화살표를 클릭했을 때
        else if (item.itemId == android.R.id.home) {
            updataStatusDetailTrackingView()
        }

        return super.onOptionsItemSelected(item)
    }


    private fun updateTrackingInfo() {


        // Tracking is updated only when the record has no tracking status yet or its status still
        // has complete equal to "N"; any other complete value is left alone.
        if (purchaseInfo?.trackingStatus != null && purchaseInfo?.trackingStatus?.complete != "N") {
            return
        }

        // A missing or empty "lastState" extra means there is nothing to apply.
        val lastState = intent.getStringExtra("lastState") ?: return
        if (lastState.isEmpty()) return

        val gson = Gson()
        // The extra is JSON for TrackingLastState, and it is applied and saved through the
        // presenter only when its result is "Y".
        var trackingStatus = gson.fromJson(lastState, TrackingLastState::class.java)
        if (trackingStatus != null && trackingStatus.result == "Y") {
            purchaseInfo?.trackingStatus = trackingStatus
            presenter.updateTrackingStatus(purchaseInfo)
        }
    }


    /**
     * Switches the binding between the no-memo and has-memo layouts; a null or empty memo counts
     * as no memo.
     */
    private fun checkMemoData() {
        if (purchaseInfo?.memo.isNullOrEmpty()) {
            binding.hasMemo = false
        } else {
            binding.hasMemo = true
            binding.memoText.text = purchaseInfo?.memo ?: ""
        }
    }

    /**
     * Single click handler for the category, memo, shop page, item name, price and share views; a
     * view id that is not listed does nothing.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private val listener: View.OnClickListener =
        View.OnClickListener { v: View ->
            when (v.id) {
                R.id.layout_category -> {
                    val categoryIntent = Intent(this, CategoryActivity::class.java)
                    categoryIntent.putExtra("categoryName", purchaseInfo?.category)
                    startActivity(categoryIntent)
                }

                R.id.go_memo_activity -> {
                    val memoIntent = Intent(this, MemoActivity::class.java)
                    startActivity(memoIntent)
                }

                R.id.modify_memo -> {
                    val memoIntent = Intent(this, MemoActivity::class.java)
                    memoIntent.putExtra("isModify", true)
                    memoIntent.putExtra("memo", purchaseInfo?.memo)
                    startActivity(memoIntent)
                }

                // The shop page, item name and price all open the item's detail URL; nothing
                // happens when there is no record or the URL is null or empty.
                R.id.go_shop_page, R.id.item_name, R.id.item_price -> {
                    purchaseInfo?.let {
                        val goWebUrl = it.itemDetail

                        if (goWebUrl.isNullOrEmpty()) {
                            return@OnClickListener
                        }

                        FirebaseAnalyticsUtils.sendParcelEventName(this, it.shopName + "_쇼핑몰이동")

                        if (it.orderNo.isNullOrEmpty()) {
                            var startUrl = ""
                            startUrl = if (goWebUrl.startsWith("http://")) {
                                goWebUrl
                            } else if (goWebUrl.startsWith("https://")) {
                                goWebUrl
                            } else {
                                "https://$goWebUrl"
                            }

                            goWeb(startUrl)
                            return@OnClickListener
                        }

                        // With an order number, shop "14" goes through the presenter's link
                        // conversion when remote config enables it, and its answer arrives in the
                        // link callback at the end of the class; all other shops open the URL
                        // directly.
                        if (RemoteConfigUtil.getInstance().enableCoupangPartners() && it.shop == "14") {
                            presenter.getCoupangLink(goWebUrl)
                        } else {
                            goWeb(goWebUrl)
                        }
                    }
                }

                R.id.share_img -> {
                    if (binding.itemImg.drawable == getDrawable(com.melmero.commonlibrary.R.drawable.bg_no_item_no_round)) {
                        return@OnClickListener
                    }

                    // Same shop and config check as above, but isShared is set first, so the
                    // converted link is shared instead of opened.
                    if (RemoteConfigUtil.getInstance()
                            .enableCoupangPartners() && purchaseInfo?.shop == "14"
                    ) {
                        isShared = true
                        presenter.getCoupangLink(purchaseInfo?.itemDetail ?: "")
                    } else {
                        // The image is shared only when the view holds a BitmapDrawable; any other
                        // drawable yields a null bitmap, hence a null Uri and a plain-text share.
                        val bm: BitmapDrawable? = binding.itemImg.drawable as? BitmapDrawable
                        val imageUri = saveBitmapToCache(
                            this, bm?.bitmap
                        ) // this: Context

                        // Text share: the cancelled or regular purchase template is filled with
                        // shop name, item and detail URL, in that order.
                        if (imageUri == null) {
                            val sendIntent = Intent()
                            sendIntent.setAction(Intent.ACTION_SEND)
                            var text = ""
                            if (purchaseInfo?.isCancel == true) {
                                text = String.format(
                                    getString(com.melmero.commonlibrary.R.string.shared_cancel_purchase_text),
                                    purchaseInfo?.shopName,
                                    purchaseInfo?.item,
                                    purchaseInfo?.itemDetail
                                )
                            } else {
                                text = String.format(
                                    getString(com.melmero.commonlibrary.R.string.shared_purchase_text),
                                    purchaseInfo?.shopName,
                                    purchaseInfo?.item,
                                    purchaseInfo?.itemDetail
                                )
                            }


                            sendIntent.putExtra(Intent.EXTRA_TEXT, text)

                            val shareIntent = Intent.createChooser(sendIntent, "공유하기")
                            startActivity(shareIntent)
                        } else {
                            // An image could be cached, so the popup share screen receives its
                            // content Uri together with the fields it needs to build the message.
                            val intent = Intent(this, PopupShareActivity::class.java)
                            intent.putExtra(Intent.EXTRA_STREAM, imageUri)
                            intent.putExtra("shopName", purchaseInfo?.shopName ?: "")
                            intent.putExtra("itemDetail", purchaseInfo?.itemDetail ?: "")
                            intent.putExtra("isCancel", purchaseInfo?.isCancel ?: false)
                            intent.putExtra("itemName", purchaseInfo?.item ?: "")
                            startActivity(intent)
                        }
                    }
                }

                else -> {}
            }
        }

    /**
     * Writes the bitmap as a PNG into the cache and returns a content Uri for it; a null bitmap
     * returns null, which callers treat as "share text only".
     */
    private fun saveBitmapToCache(context: Context, bitmap: Bitmap?): Uri? {
        if (bitmap == null) return null

        val cachePath = File(context.cacheDir, "share")
        if (!cachePath.exists()) {
            cachePath.mkdirs()
        }

        // Every share writes to the same file name, so each share replaces the previous image.
        val file = File(cachePath, "share_item.png")

        FileOutputStream(file).use { out ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        }

        // The authority is the package name plus ".fileprovider", and it has to match a
        // FileProvider declared for this package, otherwise getUriForFile throws.
        return FileProvider.getUriForFile(
            context,
            context.packageName + ".fileprovider",
            file
        )
    }

    private fun parse(uriString: String?): Intent? {
        var intent: Intent? = null
        try {
            intent = Intent.parseUri(uriString, Intent.URI_INTENT_SCHEME)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            // Adding the browsable category and clearing the component and selector leaves only
            // the package and action data to choose the target activity.
            intent.component = null
            intent.selector = null
        } catch (e: URISyntaxException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return intent
    }

    // package명으로 어플리케이션 정보를 가져올 수 있으면 설치되어 있는 것임.
    private fun isExistInfo(intent: Intent?, context: Context): Boolean {
        // Returns false for a null intent, an intent without a package, or a package the
        // PackageManager cannot find.
        var returnVal = false
        if (intent != null) {
            try {
                // 패키지 명으로 가져올수 없는 것은 존재하지 않는 것임.
                if (intent.getPackage()?.let {
                        context.getPackageManager()
                            .getPackageInfo(it, PackageManager.GET_ACTIVITIES)
                    } != null) returnVal = true
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }
        return returnVal
    }

    // package명으로 실행 인텐트를 가져올 수 있으면 실행 가능한 것임.
    private fun isExistPackage(intent: Intent?, context: Context): Boolean {
        // True only when the intent names a package for which the PackageManager returns a launch
        // intent; a null intent or package gives false.
        var returnVal = false
        if (intent != null) {
            returnVal =
                intent.getPackage()?.let {
                    context.getPackageManager()
                        .getLaunchIntentForPackage(it)
                } != null
        }
        return returnVal
    }


    /**
     * Subscribes to four bus events; every subscription goes into compositeDisposable, so
     * onDestroy ends them all.
     */
    private fun listenRxEvent() {
        compositeDisposable?.add(CommonRxBus.listen(CommonRxEvent.UpdatePurchaseData::class.java)
            .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                // Another screen changed purchase data: the record is reloaded by its current idx
                // (-1 when none is loaded) and the exit refresh is armed.
                isUpdated = true
                presenter.getPurchaseInfo(purchaseInfo?.idx ?: -1)
            }) { obj: Throwable -> obj.printStackTrace() })

        compositeDisposable?.add(CommonRxBus.listen(CommonRxEvent.RemovePurchaseData::class.java)
            .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                // The record was removed: the list is told to refresh with -1, and the screen
                // leaves through backPressEvent, which also publishes the tracking refresh since
                // isUpdated is now true.
                isUpdated = true
                CommonRxBus.publish(CommonRxEvent.RefreshData(-1))
                backPressEvent()
            }) { obj: Throwable -> obj.printStackTrace() })

        compositeDisposable.add(
            CommonRxBus.listen(CommonRxEvent.ModifyMemo::class.java)
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { memo ->
                    purchaseInfo?.memo = memo.memo
                    // The memo view is redrawn before the presenter saves the memo, with the user
                    // id and phone number taken from the common helpers.
                    checkMemoData()
                    presenter.updateMemo(
                        purchaseInfo,
                        CommonFunction.getUserId(this),
                        CommonFunction.getPhoneNo(this)
                    )
                })

        compositeDisposable?.add(CommonRxBus.listen(CommonRxEvent.ChooseCategory::class.java)
            .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { category: CommonRxEvent.ChooseCategory ->
                purchaseInfo?.isAiCategory = false
                // A category chosen by the user clears the AI flag, so initView hides the AI
                // badge; initView runs again in full, so an ad request is sent again for records
                // with an order number.
                purchaseInfo?.category = category.categoryName

                initView()

                // TrackingData의 Category를 업데이트 한다.
                presenter.updateCategory(purchaseInfo)
            })
    }

    override fun setPurchaseInfo(info: PurchaseInfo) {
        this.purchaseInfo = info
    }

    /**
     * Presenter callback with a larger image URL; isNewUrl true makes setDrawable tell the list
     * about the new URL and skip another size check, so the larger image is not requested again.
     */
    override fun finishedGetLargeImage(purchaseInfo: PurchaseInfo?, isNewUrl: Boolean) {
        this.purchaseInfo = purchaseInfo

        setDrawable(purchaseInfo?.productImg ?: "", binding.itemImg, false, true, isNewUrl)
    }

    /**
     * Render order matters: initView draws the record before checkMemoData and the tracking
     * update, which may replace trackingStatus and save it.
     */
    override fun successLoadPurchaseInfo(info: PurchaseInfo) {
        this.purchaseInfo = info


        initView()
        checkMemoData()

        if (fromTrackingView) {
            updateTrackingInfo()
        }
    }

    /**
     * Publishes the record's idx (or -1) to the tracking view, but only when a bus event changed
     * the data while this screen was open.
     */
    private fun updataStatusDetailTrackingView() {
        if (isUpdated) {
            CommonRxBus.publish(CommonRxEvent.UpdataStatusDetailTrackingView(purchaseInfo?.idx ?: -1))
        }
    }


    private fun initView() {
        // With no record, the whole info layout is hidden and nothing else is drawn.
        if (purchaseInfo == null) {
            binding!!.infoLayout.visibility = View.GONE
            return
        }
        binding!!.statusView.visibility = View.GONE
        binding!!.trackingLayout.visibility = View.GONE
        var orderNo = purchaseInfo!!.orderNo
        // The status and tracking views start hidden and appear only for records with an order
        // number; a cancelled record keeps the status view hidden while still showing the tracking
        // layout and requesting ads.
        if (!orderNo.isNullOrEmpty()) {
            presenter.getAdInfo(
                purchaseInfo!!.idx,
                WebSettings.getDefaultUserAgent(this)
            )
            if (!purchaseInfo!!.isCancel) {
                binding!!.statusView.visibility = View.VISIBLE
            }
            binding!!.trackingLayout.visibility = View.VISIBLE
            binding!!.trackingLayout.setOnClickListener(listener)
        }

        var category = purchaseInfo!!.category
        // A missing category or the "미분류" label asks the presenter for product info, which reports
        // back through setCategoryCell; any other category is drawn at once.
        if (category.isNullOrEmpty() || category == "미분류") {
            presenter.getProductInfo(purchaseInfo!!)
        } else {
            setCategoryCell(category, purchaseInfo!!.isAiCategory)
        }

        val item = purchaseInfo!!.item
        binding!!.itemName.text = item ?: ""

        // 옵션
        setOrderOptionView(purchaseInfo!!)

        var imgUrl = purchaseInfo!!.productImg
        // With no image URL, the status view is hidden, just as a failed image load hides it.
        if (!imgUrl.isNullOrEmpty()) {
            setDrawable(imgUrl, binding!!.itemImg, false, true, false)
        } else {
            binding!!.statusView.visibility = View.GONE
        }

        val shopCompanyMap: MutableMap<String, ShopDiaryCompany>? =
            ShoppingDiaryManager.getInstance().shopDiaryCompanyMap
        val shopInfo = shopCompanyMap?.get(purchaseInfo!!.shop)

        // 쇼핑몰 정보가 있으면 쇼핑몰 로고를 표시한다.
        if (shopInfo != null) {
            // The shop's logo comes from the shared company map keyed by the record's shop code,
            // using the dark variant in dark mode; without a logo, the map's shop name is shown,
            // falling back to the record's own shop name.
            val logoImg: String? = if (SmartParcelThemePreference(this).isDarkModeActive) {
                shopInfo.darkTransparentLogoImg
            } else {
                shopInfo.transparentLogoImg
            }

            if (!logoImg.isNullOrEmpty()) {
                setDrawable(logoImg, binding!!.shopIcon, true, false, false)
                binding!!.shopIcon.visibility = View.VISIBLE
                binding!!.shopName.visibility = View.GONE
            } else {
                var shopName = shopInfo.name
                if (shopName.isNullOrEmpty()) {
                    shopName = purchaseInfo!!.shopName ?:""
                }
                binding!!.shopName.text = shopName
                binding!!.shopIcon.visibility = View.GONE
                binding!!.shopName.visibility = View.VISIBLE
            }
        } else {
            binding!!.shopName.text = purchaseInfo!!.shopName ?:""
            binding!!.shopIcon.visibility = View.GONE
            binding!!.shopName.visibility = View.VISIBLE
        }

        // 가격
        var priceText = purchaseInfo!!.price
        // An empty price shows "0원"; otherwise the formatted price gets "원" appended, and an empty
        // formatted result shows no text at all.
        if (priceText.isNullOrEmpty()) {
            priceText = "0원"
        } else {
            priceText = ShoppingDiaryUtils.formatPrice(priceText)
            priceText = if (priceText.isNullOrEmpty()) "" else "${priceText}원"
        }

        binding!!.itemPrice.text = priceText

        // 주문번호
        orderNo = purchaseInfo!!.orderNo
        var txt = ""
        if (orderNo.isNullOrEmpty()) {
            txt = getString(com.melmero.commonlibrary.R.string.item_orderNum) + " " + getString(com.melmero.commonlibrary.R.string.no_data)
        } else {
            txt = getString(com.melmero.commonlibrary.R.string.item_orderNum) + " " + orderNo
        }

        binding!!.orderNumText.text = txt
        var purchaseDate = purchaseInfo!!.purchaseDate ?: ""

        // The stored "yyyy-MM-dd" date is converted to "yyyy.MM.dd(E)", so the weekday is added in
        // parentheses.
        purchaseDate = CommonFunction.convertDate(purchaseDate, "yyyy-MM-dd", "yyyy.MM.dd(E)")
        binding!!.purchaseDateText.text =
            getString(com.melmero.commonlibrary.R.string.item_purcahse_date) + " " + purchaseDate
    }

    override fun showDialog(msg: String) {
        // Used for load errors: it blocks editing, hides the record and shows a snackbar that
        // stays until its button is pressed, which closes the screen.
        touchBlock = true
        binding!!.infoLayout.visibility = View.GONE
        val snackbar = Snackbar.make(binding!!.root, msg, Snackbar.LENGTH_INDEFINITE)
            .setAction("확인") { finish() }

        val textView =
            snackbar.getView()
                .findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        textView?.setTypeface(CommonFunction.getFontNomal(this))

        val actionView =
            snackbar.getView()
                .findViewById<TextView>(com.google.android.material.R.id.snackbar_action)
        actionView?.setTypeface(CommonFunction.getFontNomal(this))

        snackbar.show()
    }

    /**
     * Applies the common semibold font span and the dark key color to the whole text.
     */
    private fun spannableString(text: String): SpannableString {
        val spannable = SpannableString(text)

        spannable.setSpan(
            CommonFunction.getFontSemiboldSpan(this), 0,
            spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannable.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    com.melmero.commonlibrary.R.color.color_dark_keycolor
                )
            ),
            0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannable
    }

    override fun setMinPriceCell(price: String, url: String) {
        // An empty price or URL leaves the lowest-price cell unchanged; a non-null but empty
        // formatted price does too, while a null formatted price clears the text but still sets
        // the click handler.
        if (price.isEmpty() || url.isEmpty()) {
            return
        }

        val priceStr = ShoppingDiaryUtils.formatPrice(price)
        var priceText: SpannableString? = null
        if (priceStr != null) {
            if (priceStr.isEmpty()) {
                return
            }
            priceText = spannableString(priceStr + "원")
        }

        binding!!.productInfoLayout.minPriceText.text = priceText
        binding.productInfoLayout.priceLayout.setOnClickListener {
            goWeb(url)
        }
    }

    /**
     * Shows the AI badge only for AI-chosen categories, and picks the icon from the category name
     * through ShoppingDiaryUtils.
     */
    override fun setCategoryCell(category: String, isAiCategory: Boolean) {
        if (isAiCategory) {
            binding.productInfoLayout.aiImage.visibility = View.VISIBLE
        } else {
            binding.productInfoLayout.aiImage.visibility = View.GONE
        }

        binding!!.productInfoLayout.categoryText.text = spannableString(category)
        binding!!.productInfoLayout.categoryImage.setBackgroundResource(
            ShoppingDiaryUtils.getCategoryIconRes(
                category
            )
        )
    }

    /**
     * Opens the URL in an external app; a failure such as no handling activity is only printed, so
     * the screen stays open.
     */
    private fun goWeb(url: String) {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(url)
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun intentCompletion() {
        windowManagerRemove()

        // 화면 이동.
        intentHome()
    }

    private fun intentHome() {
        // 화면 이동.
        val i =
            Intent(Intent.ACTION_VIEW, Uri.parse(itemUrl)).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(i)
    }

    private fun startIntent(intent: Intent?, context: Context) {


        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 화면 이동.
        intentCompletion()
    }


    /**
     * Used for plain URLs from the WebView; whether or not the start succeeds, intentCompletion
     * runs afterwards.
     */
    private fun startIntent_TargetApplication(url: String) {
        try {
            val i = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(url)
            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(i)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 화면 이동.
        intentCompletion()
    }


    /**
     * Launches the parsed intent in a new task; as with the other start helpers, intentCompletion
     * follows even after a failure.
     */
    private fun startIntent_NEWTASK(intent: Intent?, context: Context) {


        try {
            context.startActivity(intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 화면 이동.
        intentCompletion()
    }

    /**
     * Loads an image as a bitmap with Glide, skipping both disk and memory cache. isShopIcon shows
     * the bitmap unchanged, isItemIcon adds the no-item fallback on error, and isNewUrl marks an
     * image the presenter has just replaced.
     */
    private fun setDrawable(
        url: String,
        imgView: ImageView,
        isShopIcon: Boolean,
        isItemIcon: Boolean = false,
        isNewUrl: Boolean
    ) {
        // A new image URL is published with the list position so the list can update its row; it
        // is skipped when there is no position (-1).
        if (isNewUrl) {
            if (indexOfList > -1) {
                CommonRxBus.publish(CommonRxEvent.NotifyShoppingList(url, indexOfList))
            }
        }

        Glide.with(this)
            .asBitmap()
            .load(url)
            .let {
                if (isItemIcon) it.error(com.melmero.commonlibrary.R.drawable.bg_no_item_no_round) else it
            }
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .listener(object : RequestListener<Bitmap> {
                // On failure the status view is hidden and the view is set to FIT_CENTER;
                // returning false still lets Glide show its error drawable.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.statusView.visibility = View.GONE
                    imgView.scaleType = ImageView.ScaleType.FIT_CENTER
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // For first-time loads of the item image, a bitmap that is not larger than 100
                    // px on both sides asks the presenter for a larger one; for example, 100x300
                    // asks, 101x101 does not.
                    if (!isNewUrl) {
                        if (!isShopIcon) {
                            val width = resource?.width ?: 0
                            val height = resource?.height ?: 0

                            // 이미지가 작으면 큰 이미지를 요청한다.
                            if (width > 100 && height > 100) {
                            } else {
                                presenter.getLargeImage(purchaseInfo)
                            }
                        }
                    }
                    return false
                }
            })
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // Shop icons are shown as they come. Item images larger than 100 px on both
                    // sides are shown with FIT_CENTER; smaller ones grow by 200 px per side, so
                    // 80x60 becomes 280x260 and is shown with CENTER_INSIDE.
                    if (isShopIcon) {
                        imgView.setImageBitmap(resource)
                    } else {
                        var width = resource.width
                        var height = resource.height


                        val displayMetrics = DisplayMetrics()
                        this@ShoppingInfoActivity.windowManager.defaultDisplay.getMetrics(
                            displayMetrics
                        )

                        if (width > 100 && height > 100) {
                            imgView.scaleType = ImageView.ScaleType.FIT_CENTER
                            imgView.setImageBitmap(resource)
                        } else {
                            width += 200
                            height += 200
                            val scaledBitmap =
                                Bitmap.createScaledBitmap(
                                    resource,
                                    width,
                                    height,
                                    false
                                )

                            imgView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                            imgView.setImageBitmap(scaledBitmap)
                        }
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    private fun setOrderOptionView(purchaseInfo: PurchaseInfo) {
        var orderOption = purchaseInfo.orderOption
        // An order option stored as the literal text "null" is shown as empty, the same as a real
        // null.
        if (orderOption == "null") {
            orderOption = ""
        }

        binding!!.orderOption.text = orderOption ?: ""
    }

    /**
     * Receives the converted link from the presenter. When isShared is set it runs the same share
     * flow as the click handler, but with this link in place of the detail URL; otherwise it opens
     * the link only when it starts with "http".
     */
    override fun goCoupangLink(url: String) {
        if (isShared) {
            val bm: BitmapDrawable? = binding.itemImg.drawable as? BitmapDrawable
            val imageUri = saveBitmapToCache(
                this, bm?.bitmap
            ) // this: Context

            if (imageUri == null) {
                val sendIntent = Intent()
                sendIntent.setAction(Intent.ACTION_SEND)
                var text = ""
                if (purchaseInfo?.isCancel == true) {
                    text = String.format(
                        getString(com.melmero.commonlibrary.R.string.shared_cancel_purchase_text),
                        purchaseInfo?.shopName,
                        purchaseInfo?.item,
                        url
                    )
                } else {
                    text = String.format(
                        getString(com.melmero.commonlibrary.R.string.shared_purchase_text),
                        purchaseInfo?.shopName,
                        purchaseInfo?.item,
                        url
                    )
                }

                sendIntent.putExtra(Intent.EXTRA_TEXT, text)
                sendIntent.type = "text/plain"

                val shareIntent = Intent.createChooser(sendIntent, "공유하기")
                startActivity(shareIntent)
            } else {
                val intent = Intent(this, PopupShareActivity::class.java)
                intent.putExtra(Intent.EXTRA_STREAM, imageUri)
                intent.putExtra("shopName", purchaseInfo?.shopName ?: "")
                intent.putExtra("itemDetail", url)
                intent.putExtra("isCancel", purchaseInfo?.isCancel ?: false)
                intent.putExtra("itemName", purchaseInfo?.item ?: "")
                startActivity(intent)
            }
        } else {
            if (!url.startsWith("http")) {
                return
            }

            goWeb(url)
        }

        // Cleared on every path, so a later plain tap opens the link instead of sharing it.
        isShared = false
    }

    /**
     * An empty list hides the ad area.
     */
    override fun showAdView(list: ArrayList<AdvertisementEntity.AdData>) {
        if (list.isEmpty() || list.isEmpty()) {
            hideAdView()
            return
        }

        binding.adLayout.root.visibility = View.VISIBLE

        var adSlideAdapter = binding.adLayout.adRecyclerView.adapter as? AdvertisementAdapter
        // Setup runs only while the RecyclerView has no AdvertisementAdapter, so the layout
        // manager and the 24 dp / 16 dp spacing decorator are added once; later calls only replace
        // the items.
        if (adSlideAdapter == null) {
            binding.adLayout.adRecyclerView.layoutManager =
                LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

            val padding1 =
                CommonFunction.convertDpToPixel(24.0, this).toInt()
            val padding2 =
                CommonFunction.convertDpToPixel(16.0, this).toInt()

            binding.adLayout.adRecyclerView.addItemDecoration(
                HorizontalSpaceDecorator(
                    padding1, padding2
                )
            )

            adSlideAdapter = AdvertisementAdapter(list, adAdapterListener)
            binding.adLayout.adRecyclerView.adapter = adSlideAdapter
        } else {
            adSlideAdapter.setItem(list)
            adSlideAdapter.notifyDataSetChanged()
        }
    }

    override fun hideAdView() {
        binding.adLayout.root.visibility = View.GONE
    }
}
