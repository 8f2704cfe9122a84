/*
 * Shows the paid-membership screen: it loads the user's purchase status, lets the user buy or
 * restore an item, records finished purchases with the server, and shows banner ads to
 * non-members. onCreate wires repositories into AppApiUsecase and InAppViewModel, registers the
 * billing listener and the view-model observers, and then requests the status. A status reply
 * reaches successGetInAppInfo, which attaches the button handlers. A button tap goes through
 * checkIAP and goPurchaseProcess to the billing helper. A finished purchase comes back through
 * purchaseFinishedListener to addIAP and then to successAddInAppInfo. Screen state lives in the
 * observable fields of InAppField, which the layout binding reads.
 */
package com.melmero.smartparcel.presentation

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.android.vending.listener.OnPurchaseFinishedListener
import com.google.android.material.snackbar.Snackbar
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.FirebaseAnalyticsUtils
import com.melmero.commonlibrary.common.CommonRxBus
import com.melmero.commonlibrary.common.CommonRxEvent
import com.melmero.commonlibrary.presentation.image.ImageSlideAdapter
import com.melmero.log.SLog
import com.melmero.shopping.R
import com.melmero.shopping.commons.ShoppingDiaryUtils
import com.melmero.shopping.ui.BaseActionBarActivity
import com.melmero.smartparcel.data.InAppRepository
import com.melmero.smartparcel.data.MobileInfoRepository
import com.melmero.smartparcel.data.SharedPreferencesRepository
import com.melmero.smartparcel.domain.usecase.AppApiUsecase
import com.melmero.smartparcel.presentation.inapp.InAppField
import com.melmero.smartparcel.presentation.inapp.InAppViewModel
import com.melmero.smartparcel.util.InAppBillingHelper
import app.databinding.InAppBindingBase
import io.reactivex.disposables.Disposable
import java.util.ArrayList

class InAppActivity : BaseActionBarActivity() {
    private lateinit var viewModel: InAppViewModel
    private lateinit var binding: InAppBindingBase
    /**
     * Resolved on first use. Every path that needs the phone number checks whether it is empty and
     * goes to a failure handler instead of calling the view model.
     */
    private val userId: String by lazy { CommonFunction.getUserId(this@InAppActivity) }
    private val phoneNum: String by lazy { CommonFunction.getPhoneNo(this@InAppActivity) }

    var inAppBillingHelper: InAppBillingHelper? = null

    /**
     * Set by the banner click callback in initAdView and cleared in onResume. Returning to this
     * screen after a banner click therefore triggers exactly one registration.
     */
    private var goToCoupang: Boolean = false
    var disposable: Disposable? = null
    private val purchaseFinishedListener: OnPurchaseFinishedListener =
        object : OnPurchaseFinishedListener {
            override fun onFinish(
                signedPrice: String?,
                signedSku: String?,
                purchaseTime: Long?,
                purchaseState: Int?
            ) {
                // A purchase is recorded only when both price and SKU are non-empty and the time
                // is not -1. Any other callback is ignored and leaves the loader state untouched.
                if (!signedPrice.isNullOrEmpty() && !signedSku.isNullOrEmpty() && purchaseTime != -1L) {
                    showlottieView(true)

                    // If the helper is null, the purchase date falls back to an empty string and
                    // the item type to 0.
                    val purchaseDateTime = inAppBillingHelper?.getDateTimeFromTime(purchaseTime!!) ?: ""
                    val itemType = inAppBillingHelper?.getItemType(signedSku) ?: 0

                    // With no phone number, the failure snackbar hides the loader. Otherwise the
                    // server result arrives later through the successAddInAppInfo observer.
                    if (phoneNum.isEmpty()) {
                        failedAddInAppInfo()
                    } else {
                        viewModel.addIAP(
                            userId, phoneNum,
                            purchaseDateTime, itemType, signedPrice, signedSku
                        )
                    }
                }
            }
        }
    /**
     * One indicator dot per slide. initIndicator fills this array, so it must run before any
     * changeIndicator call.
     */
    lateinit var imgViewArray: Array<ImageView>

    private fun initAutoSlider() {
        val list: ArrayList<Drawable> = ArrayList()
        // Six slides, in a fixed order; each `!!` throws if a drawable cannot be loaded.
        list.add(ContextCompat.getDrawable(this, com.melmero.smartparcel.R.mipmap.bg_ad_info_01)!!)
        list.add(ContextCompat.getDrawable(this, com.melmero.smartparcel.R.mipmap.bg_ad_info_02)!!)
        list.add(ContextCompat.getDrawable(this, com.melmero.smartparcel.R.mipmap.bg_ad_info_03)!!)
        list.add(ContextCompat.getDrawable(this, com.melmero.smartparcel.R.mipmap.bg_ad_info_04)!!)
        list.add(ContextCompat.getDrawable(this, com.melmero.smartparcel.R.mipmap.bg_ad_info_05)!!)
        list.add(ContextCompat.getDrawable(this, com.melmero.smartparcel.R.mipmap.bg_ad_info_06)!!)

        // Runs before the adapter and page listener are attached, so page callbacks always find
        // imgViewArray initialised.
        initIndicator()

        val adapter = ImageSlideAdapter(list)
        binding.viewAutoImageSlider.setAdapter(adapter)
        binding.viewAutoImageSlider.start()
        binding.viewAutoImageSlider.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                SLog.e("++onPageScrolled++")
            }

            override fun onPageSelected(position: Int) {
                SLog.e("position : $position")
                // Example: when page 3 is selected, dot 3 is highlighted and auto-sliding is
                // restarted, so a manual swipe does not stop the rotation.
                changeIndicator(position)
                binding.viewAutoImageSlider.start()
            }

            override fun onPageScrollStateChanged(state: Int) {
                SLog.e("++onPageScrollStateChanged : $state")
            }
        })
    }

    private fun initIndicator() {
        // The size 6 must match both the six drawables in initAutoSlider and the 0..5 loop in
        // changeIndicator; adding a slide means changing all three.
        imgViewArray = Array(6) { ImageView(this) }
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Gives each dot a 16dp right margin; every dot shares the same params object.
        params.setMargins(0, 0, ShoppingDiaryUtils.dpToPx(this@InAppActivity, 16), 0)
        // Marks dot 0 as selected before the dots are added to the layout, matching the slider's
        // first page.
        changeIndicator(0)
        for (view in imgViewArray) {
            binding.indicatorLayout.addView(view, params)
        }
    }

    private fun changeIndicator(position: Int) {
        // Example: for position 2, dot 2 gets the selected drawable and tint and dots 0, 1, 3, 4
        // and 5 get the unselected ones. A position outside 0..5 leaves every dot unselected.
        for (i in 0..5) {
            when (i) {
                position -> {
                    imgViewArray[i].setImageResource(R.drawable.indicator_selected)
                    imgViewArray[i].setColorFilter(
                        ContextCompat.getColor(
                            this,
                            com.melmero.commonlibrary.R.color.color_dark_drawable_tutorial_indicator_selected
                        )
                    )
                }
                else -> {
                    imgViewArray[i].setImageResource(R.drawable.indicator_non_selected)
                    imgViewArray[i].setColorFilter(
                        ContextCompat.getColor(
                            this,
                            com.melmero.commonlibrary.R.color.color_dark_e1e1e1_tutorial_indicator_unselected
                        )
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Preferences come from the private file "parcelalarm". The use case combines them with
        // the mobile-info and in-app repositories to build the view model.
        val preferenceRepository =
            SharedPreferencesRepository(getSharedPreferences("parcelalarm", Context.MODE_PRIVATE))
        val infoRepository = MobileInfoRepository.getInstance(this)
        val repository = InAppRepository.getInstance()
        val usecase = AppApiUsecase(infoRepository, repository, preferenceRepository)
        viewModel = InAppViewModel(usecase)

        inAppBillingHelper = InAppBillingHelper.getInstance(this)
        // Registered before any purchase flow can be launched, so purchase results come back to
        // this activity's listener.
        inAppBillingHelper?.setPurchaseFinishedListener(purchaseFinishedListener)

        binding = DataBindingUtil.setContentView(this, com.melmero.smartparcel.R.layout.activity_parcel_inapp)
        title = getString(com.melmero.commonlibrary.R.string.inapp_activity_title)

        setToolbar(binding.toolbar)
        setSupportActionBar(this.binding.toolbar)
        setMyActionBar(supportActionBar)

        // Binds the InAppField fields; every later .set on them updates the layout directly.
        binding.setFieldVariable(InAppField)

        binding.lottieView.imageAssetsFolder = "images"

        initAutoSlider()

        // The loader stays visible until successGetInAppInfo or failedGetInAppInfo hides it.
        showlottieView(true)

        initObserver()

        when {
            phoneNum.isEmpty() -> {
                failedGetInAppInfo()
            }
            else -> {
                // This is the screen-start request and passes true; both restore paths pass false
                // to the same call.
                viewModel.getIAP(true, phoneNum)
            }
        }
    }

    private fun initObserver() {
        // Unpacks the reply; its isFirstCheck value decides whether the no-data snackbar is shown.
        viewModel.successGetInAppInfo
            .observe(
                this,
                Observer { data ->
                    successGetInAppInfo(
                        data.success, data.has, data.descript, data.event, data.expiredt, data.isFirstCheck
                    )
                }
            )
        viewModel.successAddInAppInfo
            .observe(
                this,
                Observer { txnId ->
                    successAddInAppInfo(txnId)
                }
            )
        // The message is ignored, and this failure closes the screen once the user confirms the
        // snackbar.
        viewModel.failedGetInAppInfo
            .observe(
                this,
                Observer { msg ->
                    failedGetInAppInfo()
                }
            )
        viewModel.restorePopup
            .observe(
                this,
                Observer {
                    restorePopup()
                }
            )
        viewModel.goPurchaseProcess
            .observe(
                this,
                Observer { iabOverrideVr ->
                    val devPayload = getString(com.melmero.commonlibrary.R.string.develop_payload)
                    // Starts the store purchase flow with the view model's value and a payload
                    // string resource; the outcome returns through purchaseFinishedListener.
                    inAppBillingHelper?.launchPurchaseFlow(this, iabOverrideVr, devPayload)
                }
            )
    }

    private fun restorePopup() {
        // show() is chained onto the builder, so the dialog's views exist when the styling lines
        // below look them up.
        val dialog = AlertDialog.Builder(this)
            .setMessage(getString(com.melmero.commonlibrary.R.string.inapp_restore_guide))
            .setPositiveButton(
                "구매복원"
            ) { dialog, which ->
                showlottieView(true)

                when {
                    phoneNum.isEmpty() -> {
                        failedGetInAppInfo()
                    }
                    else -> {
                        viewModel.getIAP(false, phoneNum)
                    }
                }
            }.show()

        val color = ContextCompat.getColor(this, com.melmero.commonlibrary.R.color.color_dark_keycolor)
        dialog.findViewById<TextView>(android.R.id.message)?.let {
            it.typeface = CommonFunction.getFontNomal(this)
        }
        // Adds 6sp of extra line spacing converted to pixels; for example, a scaledDensity of 3
        // gives 18px.
        dialog.findViewById<TextView>(android.R.id.message)?.setLineSpacing(
            6 * resources.displayMetrics.scaledDensity,
            1f
        )
        // button1 is the dialog's positive button; it gets the same font and the key colour.
        dialog.findViewById<TextView>(android.R.id.button1)?.let {
            it.typeface = CommonFunction.getFontNomal(this)
        }
        dialog.findViewById<TextView>(android.R.id.button1)?.setTextColor(color)
    }

    /**
     * Called from every successGetInAppInfo, so the buttons respond only after the first status
     * reply. Each call replaces the previous click listeners.
     */
    private fun initView() {
        binding.btnOneYear.setOnClickListener {
            // The view model answers a check through the observers registered in initObserver,
            // which can include the purchase launch or the restore popup.
            viewModel.checkIAP(getString(com.melmero.smartparcel.R.string.item01), phoneNum)
        }
        binding.btnTwoYear.setOnClickListener {
            viewModel.checkIAP(getString(com.melmero.smartparcel.R.string.item02), phoneNum)
        }
        binding.btnRestore.setOnClickListener {
            showlottieView(true)

            when {
                phoneNum.isEmpty() -> {
                    failedGetInAppInfo()
                }
                else -> {
                    viewModel.getIAP(false, phoneNum)
                }
            }
        }

    }

    private fun successGetInAppInfo(
        success: Boolean,
        has: Boolean,
        descript: String?,
        event: String?,
        expiredt: String?,
        fromActivityCreate: Boolean
    ) {
        showlottieView(false)
        initView()

        // Member branch: it fills the description, event list and expiry date and hides ads later
        // in initAdView.
        if (success && has) {
            InAppField.isInAppUser.set(true)
            InAppField.descript.set(descript)
            if(!event.isNullOrEmpty()) {
                var inAppEvent = ""
                // Example: the event "A|B" becomes "+ A", then "+ A\n+ + B"… more precisely "+
                // A\n+ B", one line per item.
                event.split("|").forEach {
                    inAppEvent = when { inAppEvent.isNotEmpty() -> {
                        inAppEvent.plus("\n+ ").plus(it)
                    } else -> {
                        "+ " + it
                    }
                    }
                }
                InAppField.eventList.set(inAppEvent)
            }

            // Reformats the server timestamp into the localised display pattern; a null expiry
            // becomes an empty string before conversion.
            val expireDt = CommonFunction.convertDate(
                expiredt ?: "",
                "yyyy-MM-dd'T'HH:mm:ss",
                "yyyy년 MM월 dd일 HH시 mm분"
            )
            InAppField.expiredDate.set("만료일 : $expireDt")

            // Publishes RefreshData(-1) on the shared bus so that other subscribers can reload
            // once membership is confirmed.
            CommonRxBus.publish(CommonRxEvent.RefreshData(-1))
        } else {
            // The no-data snackbar appears only for restore requests, not for the silent check
            // made when the screen opens.
            if (!fromActivityCreate) {
                showSnackBar(getString(com.melmero.commonlibrary.R.string.no_inapp_data)) {}
            }
            InAppField.eventList.set("")
            InAppField.isInAppUser.set(false)
            // Shows the store prices of the two items so that a non-member can choose one.
            InAppField.priceForOneYear.set(inAppBillingHelper?.getProductItemPrice(getString(com.melmero.commonlibrary.R.string.item01)))
            InAppField.priceForTwoYear.set(inAppBillingHelper?.getProductItemPrice(getString(com.melmero.commonlibrary.R.string.item02)))

            inAppBillingHelper?.setInAppPurchaseDataInit()
        }
        // Runs after isInAppUser has been set in either branch, so it reads the current membership
        // state.
        initAdView()
    }

    private fun successAddInAppInfo(txnId: String) {
        // Passes the server transaction id to the billing helper and then confirms success to the
        // user.
        inAppBillingHelper?.GotInventorySendConsume(txnId)
        showSnackBar(getString(com.melmero.commonlibrary.R.string.add_inapp_completed)) {}
    }

    private fun failedAddInAppInfo() {
        showlottieView(false)
        showSnackBar(getString(com.melmero.commonlibrary.R.string.add_inapp_failed)) {}
    }

    private fun failedGetInAppInfo() {
        showlottieView(false)
        // The snackbar action closes the activity, because the screen cannot work without status
        // data.
        showSnackBar(getString(com.melmero.commonlibrary.R.string.get_inapp_failed)) { finish() }
    }

    private fun showlottieView(show: Boolean) {
        InAppField.showLottieView.set(show)
    }

    private fun showSnackBar(msg: String, click: () -> Unit) {
        // An indefinite snackbar stays until its action is tapped, and the tap runs the given
        // callback.
        val snackbar = Snackbar.make(binding.root, msg, Snackbar.LENGTH_INDEFINITE)
            .setAction(getString(com.melmero.commonlibrary.R.string.positive_btn_confirm)) { click() }
        snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.typeface =
            CommonFunction.getFontNomal(this)
        snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_action)?.typeface =
            CommonFunction.getFontNomal(this)
        snackbar.show()
    }


    private fun initAdView() {
        when {
            InAppField.isInAppUser.get() -> {
                hideAdView()
            }
            else -> {
                val advertisementWrapper = AdvertisementWrapper(this,
                    object : AdvertisementWrapper.AdvertisementListener {
                        override fun onSuccessLoadAD(bannerView: View) {
                            // Clears any earlier banner so that repeated loads do not stack
                            // banners.
                            if(binding.adBannerLayout.childCount > 0) binding.adBannerLayout.removeAllViews()
                            binding.adLayout.visibility = View.VISIBLE
                            binding.adBannerLayout.visibility = View.VISIBLE
                            binding.adBannerLayout.addView(bannerView)
                        }

                        override fun onCoupangClick(fileName: String) {
                            // Logs an analytics event named after the banner file, then sets the
                            // flag that onResume checks.
                            FirebaseAnalyticsUtils.sendParcelEventName(this@InAppActivity,
                                "${fileName}_클릭"
                            )
                            goToCoupang = true
                        }

                    })
                advertisementWrapper.loadAd("")
            }
        }
    }

    private fun hideAdView() {
        binding.adLayout.visibility = View.GONE
        binding.adBannerLayout.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()

        // Disposes the subscription only if it is set and not already disposed.
        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Opens AppPermissionActivity with the "inapp" extra set to true and no transition
            // animation.
            com.melmero.smartparcel.R.id.menu_inapp_info -> {
                val intent =
                    Intent(this@InAppActivity, AppPermissionActivity::class.java)
                intent.putExtra("inapp", true)
                startActivity(intent)
                this@InAppActivity.overridePendingTransition(0, 0)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Stops auto-sliding while the screen is in the background; onResume starts it again.
        binding.viewAutoImageSlider.stopSlide()
    }

    override fun onResume() {
        super.onResume()
        binding.viewAutoImageSlider.start()
        // Returning from the Coupang ad: register item03 for today
        if (goToCoupang) {
            showlottieView(true)
            hideAdView()
            goToCoupang = false
            // Registers a type-1 item for today's date in yyyyMMdd form, using the item03 string
            // as both price and SKU. An empty phone number shows the add-failure snackbar instead.
            val date = CommonFunction.getCurrentDate("yyyyMMdd") ?: ""
            when {
                phoneNum.isEmpty() -> {
                    failedAddInAppInfo()
                }
                else -> {
                    viewModel.addIAP(
                        userId,
                        phoneNum,
                        date,
                        1,
                        getString(com.melmero.smartparcel.R.string.item03),
                        getString(com.melmero.smartparcel.R.string.item03)
                    )
                }
            }
        }
    }

}
