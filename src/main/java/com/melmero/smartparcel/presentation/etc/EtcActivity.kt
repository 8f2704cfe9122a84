/*
 * Builds the "etc" menu screen: it wires each menu row to another activity or an external intent,
 * shows either a loaded ad or a static referral banner, and shows an event banner fed by
 * EtcActivityVm LiveData. onCreate builds the repositories and use cases by hand, creates the view
 * model, then sets click listeners, subscribes to account-drop events on RxBus and attaches
 * observers; binding and viewModel are lateinit, so they must be set before any of these run.
 * onResume settles the ad area each time: after an ad click it hides the ad and asks the view
 * model to register an in-app item, and otherwise it reloads the ad. Each resume also calls
 * eventCheck, whose results reach the views through the observers. The successAddIAP observer runs
 * initAdView again so the billing check is redone.
 */
package com.melmero.smartparcel.presentation.etc

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.FirebaseAnalyticsUtils
import com.melmero.commonlibrary.R
import com.melmero.commonlibrary.RefConfig
import com.melmero.commonlibrary.RemoteConfigUtil
import com.melmero.commonlibrary.ShoppingEventConfig
import com.melmero.commonlibrary.WebLinksConfig
import com.melmero.commonlibrary.http.ErrorRepository
import com.melmero.commonlibrary.preference.SmartParcelThemePreference
import com.melmero.commonlibrary.presentation.NewBaseActivity
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.shopping.commons.AppPreferences
import com.melmero.shopping.domain.usecase.IsSuccessLastLoginUseCase
import com.melmero.shopping.domain.usecase.ShopLoginUseCase
import com.melmero.shopping.resolver.ShoppingCoreInfoWrapper
import com.melmero.smartparcel.SmartParcel
import com.melmero.smartparcel.data.InAppRepository
import com.melmero.smartparcel.data.MobileInfoRepository
import com.melmero.smartparcel.data.SharedPreferencesRepository
import com.melmero.smartparcel.data.ShoppingEventDataRepository
import com.melmero.smartparcel.domain.usecase.AppApiUsecase
import com.melmero.smartparcel.domain.usecase.shopevent.ShoppingEventAPIUseCase
import com.melmero.smartparcel.domain.usecase.shopevent.ShoppingEventComponentUseCase
import com.melmero.smartparcel.domain.usecase.shopevent.ShoppingEventControlUseCase
import com.melmero.smartparcel.presentation.AdvertisementWrapper
import com.melmero.smartparcel.presentation.AppInformationActivity
import com.melmero.smartparcel.presentation.BackupActivity
import com.melmero.smartparcel.presentation.FAQWebViewActivity
import com.melmero.smartparcel.presentation.InAppActivity
import com.melmero.smartparcel.presentation.NoticeActivity
import com.melmero.smartparcel.presentation.SmartActivity
import com.melmero.smartparcel.presentation.appsetting.AppSettingActivity
import com.melmero.smartparcel.presentation.recentdeletion.RecentDeletionListActivity
import com.melmero.smartparcel.presentation.specialevent.SpecialEventActivity
import com.melmero.smartparcel.util.InAppBillingHelper
import com.melmero.smartparcel.util.RxBus
import com.melmero.smartparcel.util.RxEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import app.databinding.ActivityEtcBinding
import config.DefaultText

class EtcActivity : NewBaseActivity() {

    /**
     * Assigned first in onCreate; every listener and observer reads it.
     */
    private lateinit var binding : ActivityEtcBinding
    /**
     * Holds the RxBus subscription so onDestroy can dispose it.
     */
    private var disposable : Disposable? = null
    private var adIdDisposable: Disposable? = null
    /**
     * Set by the ad click callback and read once in onResume. It is reset there before use, so
     * only the first resume after a click skips reloading the ad.
     */
    private var goToCoupang = false
    private lateinit var viewModel: EtcActivityVm

    /**
     * Has three outcomes. A true billing result hides the container. If enableBanner() returns
     * false, an AdvertisementWrapper loads into the container. Otherwise a static banner opens the
     * ref link. A null RefConfig makes the safe call yield null, and null == false is false, so
     * the static branch runs.
     */
    private fun initAdView() {
        if (InAppBillingHelper.getInstance(this).isInAppResult) {
            hideAdView()
        }else {
            val refConfig = RefConfig.getInstance()
            if (refConfig?.enableBanner() == false) {
                val ad = AdvertisementWrapper(this, object : AdvertisementWrapper.AdvertisementListener {
                    override fun onSuccessLoadAD(view: View) {
                        // initAdView runs on every resume and after successAddIAP, so the
                        // container may still hold an earlier ad view.
                        if (binding.adContainer.childCount > 0){
                            binding.adContainer.removeAllViews()
                        }
                        binding.adContainer.visibility = View.VISIBLE
                        binding.adContainer.addView(view)
                    }

                    override fun onCoupangClick(bizCode: String) {
                        // The event name is the bizCode with a fixed suffix, so each ad source is
                        // counted apart.
                        FirebaseAnalyticsUtils.sendParcelEventName(this@EtcActivity, "${bizCode}_클릭")
                        // Must be set before the user leaves the screen, because onResume acts on
                        // it when they come back.
                        goToCoupang = true
                    }
                })
                ad.loadAd(getString(R.string.biz_ad_sub))
            } else {
                binding.adContainer.background = ContextCompat.getDrawable(this, R.mipmap.bg_ad_coupang_banner)
                binding.adContainer.visibility = View.VISIBLE
                binding.adContainer.setOnClickListener {
                    // The link is read at click time, so a config value that changes after setup
                    // is still used.
                    val refLink = RefConfig.getInstance()?.getRefLink()
                    // A null or empty link makes the click do nothing.
                    if (!refLink.isNullOrEmpty()) {
                        try {
                            val intent = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(refLink)
                            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    private fun initRxBus() {
        // Observed on the main thread because the handler calls finish(). The screen closes only
        // when the event's boolean is true.
        disposable = RxBus.listen(RxEvent.AccountDrop::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe { dropAccount: RxEvent.AccountDrop? -> if (dropAccount!!.boolean) finish() }
    }

    private fun initView() {
        // Hides the row at setup when the remote flag is off.
        val isSmartOpen = RemoteConfigUtil.getInstance().smartOpen
        if (!isSmartOpen) {
            binding.menuSmart.visibility = View.GONE
        }

        binding.menuSmart.setOnClickListener {
            // Read again at click time. If the flag is off by then, a snackbar shows instead, and
            // its action closes this screen.
            val isOpen = RemoteConfigUtil.getInstance().smartOpen
            if (!isOpen) {
                val snackbar = Snackbar.make(binding.root, "해당 기능은 현재 공사중입니다.", Snackbar.LENGTH_LONG)
                snackbar.setAction("확인"){
                    finish()
                }.show()
            }else{
                FirebaseAnalyticsUtils.sendParcelEventName(this, "트랜드에비뉴_클릭")
                val intent = Intent(this@EtcActivity, SmartActivity::class.java)
                val smartUrl = RemoteConfigUtil.getInstance().smartURL
                // getSwitch picks the URL. For example, with USER_ID "u1", the result is smartURL
                // + "?id=u1&version=1". A missing USER_ID gives "?id=&version=1". When the switch
                // is off, lowVersionUrl is sent unchanged.
                val totalUrl = if (RemoteConfigUtil.getInstance().getSwitch(this)) {
                    // Casts the application context to SmartParcel to reach alarmPreferences.
                    smartUrl + "?id=" + (ctx.applicationContext as SmartParcel).alarmPreferences.getString("USER_ID", "") + "&version=1"
                }else{
                    RemoteConfigUtil.getInstance().lowVersionUrl
                }

                intent.putExtra("url", totalUrl)
                startActivity(intent)
            }
        }

        //1:1문의 보내기
        binding.menuEmail.setOnClickListener {
            startActivity(Intent(this, EmailActivity::class.java))
        }

        //앱 정보
        binding.menuAppInformation.setOnClickListener {
            startActivity(Intent(this, AppInformationActivity::class.java))
        }

        //공지사항
        binding.menuNotice.setOnClickListener {
            val intent = Intent(this, NoticeActivity::class.java)
            intent.putExtra("url", DefaultText.NOTICE_URL)
            // NoticeActivity receives both a url and an actionbar=true extra.
            startActivity(intent.putExtra("actionbar", true))
        }

        //자주하는 질문
        binding.menuFaq.setOnClickListener {
            val intent = Intent(this, FAQWebViewActivity::class.java)
            // Falls back to the fixed address when the config instance or its field is null.
            intent.putExtra("url", WebLinksConfig.getInstance()?.smartParcelFAQ ?: "https://help.example/st/help")
            startActivity(intent)
            sendFirebaseEvent("자주하는질문_메뉴_클릭")
        }

        //인스타그램 열기
        binding.menuInstagram.setOnClickListener {
            openInstagram()
        }

        //리뷰 작성하기
        binding.menuReview.setOnClickListener {
            // The market scheme resolves only if a store app can handle it. Otherwise the
            // ActivityNotFoundException below is caught and nothing opens.
            val uri = Uri.parse("market://details?id=$packageName")
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = uri
            try {
                startActivity(intent)
            } catch (e: android.content.ActivityNotFoundException) {
                e.printStackTrace()
            }
        }

        //최근 삭제 항목
        binding.menuRecentDeletion.setOnClickListener {
            startActivity(Intent(this, RecentDeletionListActivity::class.java))
            sendFirebaseEvent("최근삭제된항목_메뉴_클릭")
        }

        //백업/복원하기
        binding.menuBackup.setOnClickListener {
            startActivity(Intent(this, BackupActivity::class.java))
        }

        //설정
        binding.menuAppSetting.setOnClickListener {
            startActivity(Intent(this, AppSettingActivity::class.java))
        }

        //앱 공유하기
        binding.menuShare.setOnClickListener {
            val sendIntent = Intent(Intent.ACTION_SEND)
            // The share text embeds the information link, or the fallback when the config or field
            // is null.
            val shareUrl = "택배가 어디쯤 왔는지 자동으로 알려드립니다!\n 스마트택배 앱다운로드 (${WebLinksConfig.getInstance()?.smartParcelInformation ?: "https://app.example/"})"
            sendIntent.type = "text/plain"
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareUrl)
            // Starts the send intent directly, with no chooser wrapper.
            startActivity(sendIntent)
        }

        binding.menuInApp.setOnClickListener {
            startActivity(Intent(this,InAppActivity::class.java))
        }

        binding.layoutEvent.root.setOnClickListener {
            startActivity(Intent(this,SpecialEventActivity::class.java))
        }
    }

    /**
     * getPackageInfo throws when the package is not installed. In that case the catch builds a
     * plain VIEW intent with no package, so any handler for the URL can open it. When the package
     * is installed, the intent is tied to that package.
     */
    private fun openInstagram() {
        var intent : Intent? = null
        try {
            //앱 설치유무 판단
            packageManager
                ?.getPackageInfo("com.instagram.android", 0)
                ?.let {
                    val instagramUrl = WebLinksConfig.getInstance()?.instagramUrl ?: "https://www.instagram.com/parcel.example"
                    intent = Intent(Intent.ACTION_VIEW, Uri.parse(instagramUrl))
                    intent!!.setPackage("com.instagram.android")
                }

        } catch (e: Exception) {
            val instagramUrl = WebLinksConfig.getInstance()?.instagramUrl ?: "https://www.instagram.com/parcel.example"
            intent = Intent(Intent.ACTION_VIEW, Uri.parse(instagramUrl))
        }

        // This call is not inside the try, so a launch failure is not caught here.
        startActivity(intent)
    }

    // HTML 텍스트 렌더링 유틸
    private fun setHtmlText(view: TextView, htmlText: String) {
        // API 24 and above needs the mode flag. Older versions only have the one-argument
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            view.text = Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            view.text = Html.fromHtml(htmlText)
        }
    }

    // LiveData 옵저빙
    private fun setObserver() {
        // IAP 처리 완료 → 광고 뷰 갱신
        viewModel.successAddIAP.observe(this) { initAdView() }

        // 이벤트 활성화 여부 → 배너 표시/숨김
        viewModel.enableEvent.observe(this) { enabled ->
            if (enabled) {
                binding.layoutEvent.root.visibility = View.VISIBLE
            } else {
                // Assumes menuRecentDeletion sits in a ConstraintLayout; any other parent makes
                // this cast throw. A true value restores visibility only and leaves the margin as
                // it is.
                binding.layoutEvent.root.visibility = View.GONE
                // 아래 항목 상단 마진 제거
                val params = binding.menuRecentDeletion.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
                params.topMargin = 0
                binding.menuRecentDeletion.layoutParams = params
            }
        }

        // 배너 데이터 → 뷰 바인딩
        viewModel.eventBannerData.observe(this) { bannerData ->
            setHtmlText(binding.layoutEvent.eventTitle, bannerData.first)
            setHtmlText(binding.layoutEvent.txtEventContents, bannerData.second)
            Glide.with(this).load(bannerData.third).into(binding.layoutEvent.eventImage)
        }

        // 배너 배경색 → 카드 tint
        viewModel.eventBannerColor.observe(this) { colorHex ->
            binding.layoutEvent.eventBackground.backgroundTintList = android.content.res.ColorStateList.valueOf(
                android.graphics.Color.parseColor(colorHex)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the app's R in full because the imported R is the common library's.
        binding = DataBindingUtil.setContentView(this, com.melmero.smartparcel.R.layout.activity_etc)
        setToolbar(binding.toolbar)
        // setToolbar comes from the base activity. setSupportActionBar is needed so
        // supportActionBar is non-null for the up button.
        setSupportActionBar(binding.toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }

        // The private "parcelalarm" preferences back the repository used by appApiUsecase.
        val alarmPreferences = getSharedPreferences("parcelalarm", Context.MODE_PRIVATE)
        val sharedPreferencesRepository = SharedPreferencesRepository(alarmPreferences)
        val shoppingEventDataRepository = ShoppingEventDataRepository()
        val mobileInfoRepository = MobileInfoRepository.getInstance(this)
        val inAppRepository = InAppRepository.getInstance()
        val appApiUsecase = AppApiUsecase(mobileInfoRepository, inAppRepository, sharedPreferencesRepository)
        // Throws if ShoppingEventConfig has no instance yet. The next line has the same
        // precondition.
        val controlUseCase = ShoppingEventControlUseCase(ShoppingEventConfig.getInstance()!!)
        val component = ShoppingEventComponentUseCase(ShoppingEventConfig.getInstance()!!)
        val eventAPIUseCase = ShoppingEventAPIUseCase(ShoppingEventDataRepository(), ErrorRepository.getInstance())
        val shopLoginUseCase = ShopLoginUseCase(ShoppingDiaryManager.getAccountDBAdapter(), shoppingCoreInfoWrapper = ShoppingCoreInfoWrapper.getInstance(false))
        val usecase = IsSuccessLastLoginUseCase(AppPreferences(this))
        val smartParcelThemePreference = SmartParcelThemePreference(this)

        // Built directly with its constructor, so each onCreate creates a fresh instance and its
        // state does not carry over when the activity is recreated.
        viewModel = EtcActivityVm(appApiUsecase, controlUseCase, component, eventAPIUseCase, shopLoginUseCase, usecase, smartParcelThemePreference)

        // Listeners first, then the bus subscription, then observers; all of them need binding and
        // viewModel set above.
        initView()
        initRxBus()

        setObserver()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Disposes only a live subscription, so the finish() handler cannot run after destruction.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable?.dispose()
        }

        if (adIdDisposable != null && adIdDisposable?.isDisposed == false) {
            adIdDisposable?.dispose()
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs only on the first resume after an ad click. The ad is hidden right away, before the
        // view model call returns.
        if (goToCoupang) {
            goToCoupang = false
            hideAdView()
            // 쿠팡 광고 클릭 후 복귀 시 IAP 등록
            val userId = CommonFunction.getUserId(this)
            val phone = CommonFunction.getPhoneNo(this)
            // Date as an eight-digit year, month and day string.
            val date = CommonFunction.getCurrentDate("yyyyMMdd")
            // The item id comes from the item03 string resource.
            val itemId = getString(com.melmero.smartparcel.R.string.item03)
            viewModel.addIAP(userId, phone, date, itemId)
        } else {
            // On every other resume the ad state is worked out again from the billing result and
            // config.
            initAdView()
        }

        // 이벤트 상태 조회
        val userId = CommonFunction.getUserId(this)
        val phone = CommonFunction.getPhoneNo(this)
        // Runs on every resume; the results arrive through the enableEvent, eventBannerData and
        // eventBannerColor observers.
        viewModel.eventCheck(userId, phone)
    }

    private fun hideAdView() {
        // Only sets GONE; any ad views already added stay in the container.
        binding.adContainer.visibility = View.GONE
    }

    private fun sendFirebaseEvent(name: String) {
        FirebaseAnalyticsUtils.sendParcelEventName(this, name)
    }
}
