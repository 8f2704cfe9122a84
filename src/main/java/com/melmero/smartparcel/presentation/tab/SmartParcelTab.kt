/*
 * Runs the app's main screen: a five-tab TabLayout whose selection swaps a fragment into the
 * content container, plus slide-up panels (notice/event, add, calendar, clipboard) that are added
 * into overlay containers. onCreate builds the view model, registers back handling, then calls
 * initView, setupObserve and initRxBus in that order, because the observers and bus handlers use
 * the binding that initView creates. Bus events from fragments and LiveData results from the view
 * model both pass through here and become view-model calls, tab moves, new activities or bus
 * replies. onResume acts on process-wide AppStateFlags requests to finish, reload or check the
 * device. compositeDisposable holds the bus, timer and request subscriptions until onDestroy
 * disposes it.
 */
package com.melmero.smartparcel.presentation.tab

import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.Process
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import android.widget.Toast
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.tabs.TabLayout
import com.melmero.commonlibrary.ApiConfig
import com.melmero.commonlibrary.CommonFunction as CommonLibFunction
import com.melmero.commonlibrary.EventConfig
import com.melmero.commonlibrary.FirebaseAnalyticsUtils
import com.melmero.commonlibrary.common.CommonRxBus
import com.melmero.commonlibrary.common.CommonRxEvent
import com.melmero.commonlibrary.databinding.ViewAddPopupBinding
import com.melmero.commonlibrary.http.ErrorRepository
import com.melmero.commonlibrary.http.UserApiRepository
import com.melmero.commonlibrary.preference.ShoppingDiaryPreference
import com.melmero.commonlibrary.preference.SmartParcelThemePreference
import com.melmero.commonlibrary.presentation.NewBaseActivity
import com.melmero.commonlibrary.presentation.SmartParcelFragment
import com.melmero.commonlibrary.presentation.slideview.CommonSlideFragment
import com.melmero.commonlibrary.usecase.UserApiUseCase
import com.melmero.commons.shopping.model.ShopDiaryCompany
import com.melmero.log.SLog
import com.melmero.parcelrequest.RequestManager
import com.melmero.parcelrequest.commons.RequestPreference
import com.melmero.parcelrequest.dao.RequestFavoriteDBAdapter
import com.melmero.parcelrequest.util.ReserveRecentPreference
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.shopping.commons.AppPreferences
import com.melmero.shopping.commons.EventBoxTextComparator
import com.melmero.shopping.commons.ShoppingDiaryUtils
import com.melmero.shopping.model.LoginInfo
import com.melmero.shopping.model.ShoppingDiaryStatus
import com.melmero.shopping.presentation.SmartChameleonChecker
import com.melmero.shopping.presentation.input.PurchaseInfoInputActivity
import com.melmero.shopping.presentation.shoplist.ShopDiaryConnectActivity
import com.melmero.shopping.resolver.ShoppingCoreInfoWrapper
import com.melmero.shopping.safelogin.SafeLoginManager
import com.melmero.shopping.ui.CrawlingAuthShopActivity
import com.melmero.shopping.ui.MainAuthActivity
import com.melmero.shopping.ui.NewLoginActivity
import com.melmero.shopping.ui.ShopDiaryProcessActivity
import com.melmero.smartparcel.R
import com.melmero.smartparcel.SmartParcel
import com.melmero.smartparcel.data.BackupRepository
import com.melmero.smartparcel.data.EclubDataRepository
import com.melmero.smartparcel.data.HamaRepository
import com.melmero.smartparcel.data.InAppRepository
import com.melmero.smartparcel.data.MobileInfoRepository
import com.melmero.smartparcel.data.ParcelCrawlerApiRepository
import com.melmero.smartparcel.db.GiftDatabaseRepository
import com.melmero.smartparcel.db.MessageDataRepository
import com.melmero.smartparcel.db.ParcelDatabaseRepository
import com.melmero.smartparcel.db.TrackingDatabaseRepository
import com.melmero.smartparcel.domain.model.BackupInformationModel
import com.melmero.smartparcel.domain.model.EclubPromotionUserModel
import com.melmero.smartparcel.domain.model.InAppInfoModel
import com.melmero.smartparcel.domain.usecase.AppApiUsecase
import com.melmero.smartparcel.domain.usecase.BackupUsecase
import com.melmero.smartparcel.domain.usecase.ParcelListUsecase
import com.melmero.smartparcel.domain.usecase.TrackingUseCase
import com.melmero.smartparcel.domain.usecase.eclub.GetEclubPromotionUserUseCase
import com.melmero.smartparcel.presentation.EnuriTermsActivity
import com.melmero.smartparcel.presentation.HappyTalkActivity
import com.melmero.smartparcel.presentation.LoginPromotionActivity
import com.melmero.smartparcel.presentation.NoticeActivity
import com.melmero.smartparcel.presentation.PhoneConfirmActivity
import com.melmero.smartparcel.presentation.SelfInputActivity
import com.melmero.smartparcel.presentation.SplashActivity
import com.melmero.smartparcel.presentation.backup.PopupInstallBackup
import com.melmero.smartparcel.presentation.dashboard.RenewelDashboardFragment
import com.melmero.smartparcel.presentation.dashboard.model.PopUpData
import com.melmero.smartparcel.presentation.eclub.EclubFragment
import com.melmero.smartparcel.presentation.etc.EmailActivity
import com.melmero.smartparcel.presentation.parcellist.MainParcelListFragment
import com.melmero.smartparcel.presentation.parcelreserve.ReserveFragment
import com.melmero.smartparcel.presentation.purchaselist.ShopDiaryPurchaseListFragment
import com.melmero.smartparcel.presentation.shopdiary.ShopDiaryFragment
import com.melmero.smartparcel.presentation.verify.VerifyPhoneActivity
import com.melmero.smartparcel.resolver.FunnelWrapper
import com.melmero.smartparcel.ui.DialogNotificationAccess
import com.melmero.smartparcel.util.CommonFunction
import com.melmero.smartparcel.util.InAppBillingHelper
import com.melmero.smartparcel.util.RxBus
import com.melmero.smartparcel.util.RxEvent
import config.DefaultText
import app.dashboard.CompanyAdapter
import app.databinding.AbstractClipboardContentBinding
import app.databinding.AbstractImageButtonBinding
import app.databinding.PopupEventBinding
import app.databinding.PopupNoticeBinding
import app.databinding.ShopDiaryCalendarDialogBinding
import app.databinding.TabbedContentBinding
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import state.AppStateFlags
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class SmartParcelTab : NewBaseActivity() {

    /**
     * When true, the next selection of tab 3 passes it to ReserveFragment.newInstance, and the tab
     * handler then resets it to false, so it affects only one selection.
     */
    var fromDashBoardReserve = false
    /**
     * Sub-tab index handed to MainParcelListFragment.newInstance on the next selection of tab 1;
     * the handler resets it to 0 afterwards, so later selections open the first sub-tab.
     */
    var parcelListTab = 0
    private lateinit var binding: TabbedContentBinding
    /**
     * The fragment most recently placed in tabContent. backPressEvent branches on its type, and
     * RefreshData events and showTrackingView results are forwarded to it.
     */
    private var currentFragment: SmartParcelFragment? = null
    private val compositeDisposable = CompositeDisposable()
    /**
     * True only during the 1500 ms after a first back press on the dashboard; a second press
     * inside that window finishes the activity.
     */
    private var doubleBackToExitPressedOnce = false
    private lateinit var viewModel: SmartParcelTabVm

    private var noticeFragment: CommonSlideFragment? = null
    private var slideFragment: CommonSlideFragment? = null

    /**
     * While true, backPressEvent does nothing and the tab listener skips both restyling and the
     * fragment swap; it changes only through setActionMode.
     */
    private var isActionMode = false
    // A reload asks the backup server about the user's backup once the user id has answered
    private var checkRemoteBackup = false

    /**
     * The private "parcelalarm" store for USER_ID, VERSION, NOTIFY, popup versions and the in-app
     * purchase values; onResume opens the same file by name.
     */
    private val preferences by lazy {
        getSharedPreferences(
            "parcelalarm",
            Context.MODE_PRIVATE
        )
    }

    private val themePref by lazy { SmartParcelThemePreference(this) }

    /**
     * The slide panel offering a parsed clipboard invoice; it is recreated on every
     * showClipboardContent call.
     */
    private var clipboardFragment: CommonSlideFragment? = null
    /**
     * The chain that adds the clipboard panel and closes it after 10 seconds; closeClipboardPopup
     * disposes it, and it is kept outside compositeDisposable.
     */
    private var clipboardDisposable: Disposable? = null
    /**
     * Last clipboard text that was parsed, so reading the same text again on a later resume
     * triggers nothing.
     */
    private var originClipboardText: String? = null

    /**
     * Platform back callback for API 33 and up; it is a lazy val so that onDestroy unregisters the
     * same instance that onCreate registered.
     */
    private val invokedCallback by lazy { OnBackInvokedCallback { backPressEvent() } }
    /**
     * Created enabled, so every back press routed through the AndroidX dispatcher reaches
     * backPressEvent.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            backPressEvent()
        }
    }

    /**
     * Picks the add-popup image size as percentages of the screen, with a larger share at 2300 px
     * or more of height. Multiplying before dividing keeps integer precision: 1080x2400 gives
     * 1080*33/100 = 356 by 2400*17/100 = 408, while 720x1600 gives 201 by 192.
     */
    private fun calculateImageSize(): Pair<Int, Int> {
        var imageWidth: Int
        var imageHeight: Int
        val dm = resources.displayMetrics
        val lcdHeight = dm.heightPixels

        if (lcdHeight < 2300) {
            imageWidth = dm.widthPixels * 28 / 100
            imageHeight = lcdHeight * 12 / 100
        } else {
            imageWidth = dm.widthPixels * 33 / 100
            imageHeight = lcdHeight * 17 / 100
        }
        return Pair(imageWidth, imageHeight)
    }

    /**
     * Reads the clipboard on the io scheduler. The filter turns the Single into a Maybe that
     * completes silently on empty or already-seen text. There is no observeOn, so
     * originClipboardText is set and parseClipboardText is called on the io thread; the parse
     * result comes back through the clipboardParse LiveData.
     */
    private fun checkClipboard() {
        val disposable = Single.fromCallable { readClipboardText() }
            .subscribeOn(Schedulers.io())
            .filter { it.isNotEmpty() && it != originClipboardText }
            .subscribe(
                { text ->
                    originClipboardText = text
                    viewModel.parseClipboardText(text)
                }, { it.printStackTrace() }
            )
        compositeDisposable.add(disposable)
    }

    /**
     * Returns "" when there is no primary clip or its first item has no text. Only item 0 is read,
     * and any text found is logged.
     */
    private fun readClipboardText(): String {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        if (!clipboard.hasPrimaryClip()) {
            return ""
        }
        val clipData = clipboard.primaryClip ?: return ""
        val text = clipData.getItemAt(0).text?.toString() ?: ""
        SLog.e("Clipboard text: $text")
        return text
    }

    /**
     * An empty stored VERSION counts as a first run: the current version and NOTIFY are stored and
     * no dialog is shown. Any other difference from the current version string stores the new
     * version and shows a non-cancelable release-note dialog whose only button calls
     * onUpdateConfirmed.
     */
    private fun checkUpdate() {
        // 버전 확인
        val application_version: String = CommonFunction.getApplicationVersion(this)
        val version: String? = preferences.getString("VERSION", "")

        if (version.isNullOrEmpty()) {
            preferences.edit().putBoolean("NOTIFY", true).apply()
            preferences.edit().putString("VERSION", application_version).apply()
        } else if (application_version.compareTo(preferences.getString("VERSION", "") ?: "") != 0) {
            preferences.edit().putString("VERSION", application_version).apply()
            val lDialog =
                AlertDialog.Builder(this).setTitle(getString(R.string.title_release_note)).setIcon(R.drawable.ic_launcher)
                    .setCancelable(false)
                    .setMessage("버전 : $application_version\n" + getString(R.string.update))
                    .setPositiveButton(
                        "닫기"
                    ) { _: DialogInterface?, _: Int -> onUpdateConfirmed() }
                    .show()

            // The message TextView exists only after show(), so its text size can be changed only
            // at this point.
            val messageText = lDialog.findViewById<TextView>(android.R.id.message)
            messageText?.textSize = 15f
        }
    }

    /**
     * Re-registers the device with the server after an update is acknowledged. A missing
     * registration id becomes "" and missing SEX, BIRTHDAY and CI values become "". The result is
     * only logged, and a null Single from addNewUser means nothing is subscribed.
     */
    private fun onUpdateConfirmed() {
        preferences.edit().putBoolean("NOTIFY", true).apply()
        val app = applicationContext as SmartParcel
        var regiId: String? = app.getStoredRegistrationId(this)
        if (regiId == null || regiId.isEmpty()) {
            regiId = ""
        }
        val phoneNo: String = CommonLibFunction.getPhoneNo(this)
        val imei: String = CommonLibFunction.getDeviceID(this)
        val application_version: String = CommonFunction.getApplicationVersion(this)
        val gender = app.getAlarmPreferences().getString("SEX", "") ?: ""
        val age = app.getAlarmPreferences().getString("BIRTHDAY", "") ?: ""
        val ci = app.getAlarmPreferences().getString("CI", "") ?: ""
        val usecase = AppApiUsecase(MobileInfoRepository.getInstance(this))
        usecase.addNewUser(regiId, phoneNo, imei, application_version, gender, age, ci)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { result -> SLog.d(result) },
                { throwable -> throwable.printStackTrace() })
            ?.let { compositeDisposable.add(it) }
    }

    private fun closeClipboardPopup() {
        clipboardFragment?.closeView()
        clipboardDisposable?.dispose()
    }

    /**
     * Builds one custom tab cell. The default tab starts with the selected icon, key colour and
     * semibold font, and the others start grey, matching what the selection listener applies
     * later.
     */
    private fun createTabView(data: TabData): View {
        val cellTabBinding = DataBindingUtil.inflate<AbstractImageButtonBinding>(
            getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.cell_tab,
            null,
            false
        )

        cellTabBinding.label.text = data.name

        if (data.default) {
            setSelectIcon(cellTabBinding.rightIcon, data.position)
            cellTabBinding.label.setTextColor(
                ContextCompat.getColor(this, com.melmero.commonlibrary.R.color.color_dark_keycolor)
            )
            cellTabBinding.label.typeface = CommonLibFunction.getFontSemibold(this)
        } else {
            setDefaultIcon(cellTabBinding.rightIcon, data.position)
            cellTabBinding.label.setTextColor(
                ContextCompat.getColor(this, com.melmero.commonlibrary.R.color.color_dark_9e9e9e)
            )
        }

        return cellTabBinding.root
    }

    /**
     * Starts data gathering after a shop login. Shop code "41" goes to an auth screen chosen by
     * the COMPLETE_MAKESHOP_AUTH flag. Other shops need an entry in the status map, otherwise
     * nothing happens. For a smart-chameleon shop, a stored "V1" or "V2" under code +
     * "_SMART_CHAMELEON" wins. Otherwise isChameleonV2 or an "sns" login chooses V2, and anything
     * else chooses V1. Every launch uses request code 100.
     */
    fun goGathering(info: LoginInfo) {
        val appPrefs = AppPreferences(this)
        if (info.shopDiaryCompany.code == "41") {
            val intent = if (appPrefs.getBoolean("COMPLETE_MAKESHOP_AUTH", false)) {
                Intent(this, CrawlingAuthShopActivity::class.java)
            } else {
                Intent(this, MainAuthActivity::class.java)
            }
            intent.putExtra("login", info)
            intent.putExtra("type", "gathering")
            intent.putExtra("isFloating", true)
            startActivityForResult(intent, 100)
        }else {
            val map = ShoppingDiaryManager.getInstance().getShopStatusMap()
            if (map != null) {
                val status: ShoppingDiaryStatus? = map[info.shopDiaryCompany.code]
                if (status != null) {
                    if (status.isSmartChameleon) {
                        val smartChameleonVer =
                            appPrefs.getString(info.shopDiaryCompany.code + "_SMART_CHAMELEON", "")
                        if (smartChameleonVer == "V1") {
                            goV1(info)
                            return
                        }
                        if (smartChameleonVer == "V2") {
                            goV2(info)
                            return
                        }
                    }
                    if (status.isChameleonV2 || info.snsType == "sns") {
                        goV2(info)
                    } else {
                        goV1(info)
                    }
                }
            }
        }
    }

    /**
     * 로그인화면으로 이동
     */
    fun goLogin(company: ShopDiaryCompany?) {
        val json = ShoppingDiaryUtils.shopDiaryCompanyToJson(company)
        // company must be non-null here, since the !! throws otherwise. Shop "41" uses the auth
        // activity and every other shop uses NewLoginActivity in "choice" mode.
        val intent: Intent = if (TextUtils.equals(company!!.code, "41")) {
            Intent(this, MainAuthActivity::class.java)
        } else {
            Intent(this, NewLoginActivity::class.java)
        }
        intent.putExtra("type", "choice")
        intent.putExtra("shopDiaryCompany", json)
        intent.putExtra("iscapcha", false)
        startActivityForResult(intent, 100)
    }

    private fun goSelfInputActivity() {
        // The clipboard panel is closed first so it is not still showing when the user comes back
        // from the input screen.
        closeClipboardPopup()

        val intent = Intent(this, SelfInputActivity::class.java)
        intent.putExtra("bModify", false)
        startActivity(intent)
    }

    /**
     * 문자 데이터 가져와서 파싱
     */
    private fun goShareDate(data: Uri) {
        // A non-empty msg parameter is treated as SMS text, parsed by FunnelWrapper and handed to
        // the view model. Without it, the link must carry both invoice and comCode to look up the
        // parcel as a manual registration; otherwise nothing happens.
        val smsdata = data.getQueryParameter("msg")
        if (smsdata.isNullOrEmpty()) {
            val invoice = data.getQueryParameter("invoice")
            val comCode = data.getQueryParameter("comCode")
            var parcelName = data.getQueryParameter("parcelName")

            if (parcelName == null) {
                parcelName = ""
            }

            if (!invoice.isNullOrEmpty() && !comCode.isNullOrEmpty()) {
                val comName = CommonFunction.convertCodetoParcelCompanyName(this, comCode)
                val parcelName1 = if (parcelName.isNotEmpty()) parcelName else ""
                val userId = preferences.getString("USER_ID", "") ?: ""
                val phoneNo = CommonLibFunction.getPhoneNo(this)

                viewModel.getParcelInfo(invoice, comCode, comName, parcelName1, userId, phoneNo, "수동등록")
            }
        } else {
            val funneledData = FunnelWrapper(this).getSmsParsing(smsdata)
            viewModel.getParseSmsMessage(funneledData, smsdata)
        }
    }

    /**
     * Logs into a shop picked in the add popup using the first stored account row: column 1 is the
     * id, 2 the password, 3 the autologin flag and 8 the strong-chameleon flag. With no row or
     * with autologin off, the login screen opens. Every login attempt ends in goGathering on
     * success or goLogin when the returned info carries an exception.
     */
    private fun goShop(company: ShopDiaryCompany?) {
        val accountAdapter = ShoppingDiaryManager.getAccountDBAdapter()
        val cursor = accountAdapter.fetchAccountsByShop(company?.code ?: "")
        var id = ""
        var pw = ""
        var autologin = false
        var chameleon = false

        // The loop breaks after the first row, so with several accounts for one shop only the
        // first is used.
        if (cursor.count > 0) {
            while (cursor.moveToNext()) {
                id = cursor.getString(1)
                pw = cursor.getString(2)
                autologin = cursor.getInt(3) == 1
                cursor.getInt(4) // UseClound
                chameleon = cursor.getInt(8) == 1 // UseStrongChameleon
                break
            }
        }

        cursor.close()

        if (autologin) {
            // With security in use, the account is queried again to read its account id (column 6)
            // and cloud flag (column 4). If that query returns no row, no login and no login
            // screen follow.
            if (ShoppingDiaryUtils.isSecurityUsed(this)) {
                val securedAccountAdapter = ShoppingDiaryManager.getAccountDBAdapter()
                val cursor2 = securedAccountAdapter.fetchAccountsByShop(company?.code ?: "")

                if (cursor2.count > 0 && cursor2.moveToNext()) {
                    val accountId = cursor2.getString(6)
                    val useStrongChameleon = cursor2.getInt(8) == 1 // UseStrongChameleon
                    val useCloud = cursor2.getInt(4) == 1

                    // Cloud accounts are resolved through SafeLoginManager before login. An
                    // exception there is logged and the login screen opens instead.
                    if (useCloud) {
                        try {
                            val mgr: SafeLoginManager = SafeLoginManager.getInstance(this)
                            // The reply message from getAccount only triggers the login; its
                            // contents are not read, and the id and password come from the first
                            // query. Returning false leaves the message unconsumed.
                            val callback = object : Handler.Callback {
                                override fun handleMessage(msg: Message): Boolean {
                                    val info = LoginInfo(id, pw, autologin, company, false, useStrongChameleon)
                                    ShoppingDiaryManager.getInstance().login(this@SmartParcelTab, info) { info1 ->
                                        if (info1.exception != null) {
                                            goLogin(company)
                                        } else {
                                            goGathering(info1)
                                        }
                                    }
                                    return false
                                }
                            }
                            mgr.getAccount(this, accountId, callback)
                        } catch (e1: Exception) {
                            e1.printStackTrace()
                            goLogin(company)
                        }
                    } else {
                        val info = LoginInfo(id, pw, true, company, false, useStrongChameleon)
                        ShoppingDiaryManager.getInstance().login(this, info) { info1 ->
                            if (info1.exception != null) {
                                goLogin(company)
                            } else {
                                goGathering(info1)
                            }
                        }
                    }
                }
                cursor2.close()
            } else {
                val info = LoginInfo(id, pw, true, company, false, chameleon)
                ShoppingDiaryManager.getInstance().login(this, info) { info1 ->
                    if (info1.exception != null) {
                        goLogin(company)
                    } else {
                        goGathering(info1)
                    }
                }
            }
        } else {
            goLogin(company)
        }
    }

    /**
     * Handles tracking-style deep links. Only takCode and invoice are required, and the item
     * parameter becomes the parcel name ("" when absent). The lookup is labelled "ST-Linker" and
     * its result reaches the current fragment through showTrackingView.
     */
    private fun goTracking(data: Uri) {
        val shopCode = data.getQueryParameter("shopCode")
        val shopName = data.getQueryParameter("shopName")
        val tcode = data.getQueryParameter("takCode")
        val invoice = data.getQueryParameter("invoice")
        val adUrl = data.getQueryParameter("adUrl")
        val product = data.getQueryParameter("product")
        val itemName = data.getQueryParameter("item") ?: ""
        val orderNo = data.getQueryParameter("order")
        val option = data.getQueryParameter("option")

        TextUtils.equals("00", shopCode)

        if (tcode != null && invoice != null) {
            val comName = CommonFunction.convertCodetoParcelCompanyName(this, tcode)
            val parcelName = if (TextUtils.isEmpty(itemName)) "" else itemName
            val userId = preferences.getString("USER_ID", "") ?: ""
            val phoneNo = CommonLibFunction.getPhoneNo(this)

            viewModel.getParcelInfo(invoice, tcode, comName, parcelName, userId, phoneNo, "ST-Linker")
        }
    }

    /**
     * 주문번호검색 오는 데이터
     */
    private fun goTrackingRequest(data: Uri) {
        // A missing orderNo is sent as "".
        val oidx = data.getQueryParameter("orderNo") ?: ""
        viewModel.getRequestParcel(oidx)
    }

    /**
     * Launches the gathering process screen directly as a floating activity.
     */
    private fun goV1(info: LoginInfo) {
        val intent = Intent(this, ShopDiaryProcessActivity::class.java)
        intent.putExtra("login", info)
        intent.putExtra("type", "gathering")
        intent.putExtra("isFloating", true)
        startActivityForResult(intent, 100)
    }

    /**
     * V2 needs a session cookie stored per shop code. Without one, NewLoginActivity opens in
     * "modify" mode with the id and password prefilled; with one, the process screen runs a
     * "secondaryLogin".
     */
    private fun goV2(info: LoginInfo) {
        val shoppingDiaryPreference = ShoppingDiaryPreference(this)
        val cookies = shoppingDiaryPreference.getValue(
            "CM_SHOP_DIARY_COOKIE_" + info.shopDiaryCompany.code,
            ""
        )

        if (TextUtils.isEmpty(cookies)) {
            val intent = Intent(this, NewLoginActivity::class.java)
            intent.putExtra("type", "modify")
            intent.putExtra(
                "shopDiaryCompany",
                ShoppingDiaryUtils.shopDiaryCompanyToJson(info.shopDiaryCompany)
            )
            intent.putExtra("iscapcha", false)
            intent.putExtra("id", info.id)
            intent.putExtra("pw", info.password)
            startActivityForResult(intent, 100)
        } else {
            val intent = Intent(this, ShopDiaryProcessActivity::class.java)
            intent.putExtra("login", info)
            intent.putExtra("type", "secondaryLogin")
            intent.putExtra("isFloating", true)
            startActivityForResult(intent, 100)
        }
    }

    /**
     * Animates slideFragment back to DEFAULT; its listener's onEnd then closes it. The add popup
     * and the calendar dialog both live in slideFragment, so this closes whichever of them is
     * open.
     */
    private fun hideAddPopup() {
        if (isFinishing) {
            return
        }

        slideFragment?.initAnimation(CommonSlideFragment.ViewType.DEFAULT)
    }

    /**
     * Initializes RequestManager with the phone number, stored USER_ID and promotion URL, then
     * sets up in-app billing. When the billing callback reports arg1 == 1, obj must be a String,
     * which is passed to GotInventorySendConsume. If the helper then reports an in-app result, the
     * server information is requested and arrives in onInAppInfo.
     */
    private fun initBilling(phoneNo: String) {
        val userId = preferences.getString("USER_ID", "") ?: ""
        val promotionUrl = preferences.getString("REQUEST_CUPOST_PROMOTION_URL", "") ?: ""
        RequestManager.getInstance()
            .init(
                this, SmartParcel.requestHandler, phoneNo, userId, SmartParcel.appTrackerIdA, promotionUrl,
                SmartParcel.requestOption, SmartParcel.requestSubOption
            )

        val license = resources.getString(R.string.application_license_key)
        InAppBillingHelper.getInstance(this@SmartParcelTab)
            .also {
                it.InAppInit_U(license, SmartParcel.inAppMode) { msg: Message ->
                    if (msg.arg1 == 1) {
                        val mInAppBillingHelper = InAppBillingHelper.getInstance(this@SmartParcelTab)
                        mInAppBillingHelper.GotInventorySendConsume(msg.obj as String)
                    }
                    return@InAppInit_U false
                }
            }

        SLog.d("initBilling : " + InAppBillingHelper.getInstance(this).isInAppResult)
        if (InAppBillingHelper.getInstance(this).isInAppResult) {
            viewModel.getInAppInformation(phoneNo)
        }
    }

    /**
     * Subscribes to every app-bus event this screen serves. Each subscription goes into
     * compositeDisposable, so all of them stop in onDestroy. Many handlers answer through the view
     * model, whose LiveData replies are published back to the bus in setupObserve.
     */
    private fun initRxBus() {
        val smartChameleonChecker = CommonRxBus.listen(CommonRxEvent.DoSmartChameleonChecker::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ event ->
                val checker = SmartChameleonChecker()
                // The company comes from the company map by event.shopCode and may be null when
                // the code is unknown.
                val info = LoginInfo(
                    event.id,
                    event.pw,
                    true,
                    ShoppingDiaryManager.getInstance().getShopDiaryCompanyMap()[event.shopCode],
                    true,
                    false
                )
                val strongChameleon = checker.doLogin(this, info)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ success ->
                            SLog.e("smartChameleonChecker result : $success")
                            // On a success emission the shop is marked "V1", which goGathering
                            // reads under the same key name. The checker is released on both
                            // paths.
                            ShoppingDiaryPreference(this).put(
                                info.shopDiaryCompany.code + "_SMART_CHAMELEON",
                                "V1"
                            )
                            checker.release()
                    }, {
                        it.printStackTrace()
                        SLog.e("smartChameleonChecker result : " + it.message)
                        checker.release()
                    })

                compositeDisposable.add(strongChameleon)
            }, { it.printStackTrace() })

        compositeDisposable.add(smartChameleonChecker)

        val requestAuthNumber = CommonRxBus.listen(CommonRxEvent.RequestAuthNumber::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The normal answer comes back as requestAuthNumberResult and is published as
                // RequestAuthNumberFinished. The error path below publishes an empty result so
                // waiting screens still get a reply.
                viewModel.requestAuthNumber(it.userId, it.phoneNum)
            }, {
                it.printStackTrace()
                CommonRxBus.publish(CommonRxEvent.RequestAuthNumberFinished(""))
            }, {
            })

        compositeDisposable.add(requestAuthNumber)

        val checkAuthNumber = CommonRxBus.listen(CommonRxEvent.CheckAuthNumber::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Paired with checkAuthNumberResult in setupObserve; on a stream error a false
                // CheckAuthNumberFinished is published instead.
                viewModel.checkAuthNumber(it.authNumber, it.phoneNum)
            }, {
                it.printStackTrace()
                CommonRxBus.publish(CommonRxEvent.CheckAuthNumberFinished(false))
            }, {
            })

        compositeDisposable.add(checkAuthNumber)

        val goTabBus = CommonRxBus.listen(CommonRxEvent.GoTab::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Tabs 0 to 4 are selected directly and 10 maps to the diary tab 2; any other
                // value is ignored. The redirect deep link in onCreate uses the same mapping.
                if (it.tab > -1 && it.tab < 5) {
                    moveToTab(it.tab)
                }
                if (it.tab == 10) {
                    moveToTab(2)
                }
            }

        compositeDisposable.add(goTabBus)

        val goPurchaseListBus = CommonRxBus.listen(CommonRxEvent.GoPurchaseList::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Replaces the content with a purchase list without changing the selected tab;
                // back press then returns to ShopDiaryFragment.
                val fragment = ShopDiaryPurchaseListFragment.newInstance(it.shopCode, it.shopName, it.date)
                val ft = supportFragmentManager.beginTransaction()
                ft.replace(binding.tabContent.id, fragment)
                    .commitAllowingStateLoss()
                currentFragment = fragment
            }

        compositeDisposable.add(goPurchaseListBus)

        val ExistInvoiceListCheck = CommonRxBus.listen(CommonRxEvent.GetExistInvoiceList::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The list is published back as ExistInvoiceList by the existInvoiceList observer.
                viewModel.getExistInvoiceList() // viewmodel에서 데이터 전달
            }, { throwable ->
                throwable.printStackTrace()
            })

        compositeDisposable.add(ExistInvoiceListCheck)

        val LoadfunnelWrapper = CommonRxBus.listen(CommonRxEvent.LoadFunnelWrapper::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Parses the given text synchronously and replies with ParsedSMS on the same bus.
                val funneledData = FunnelWrapper(this).getSmsParsing(it.clipboardText)
                CommonRxBus.publish(CommonRxEvent.ParsedSMS(funneledData))
            }, {})

        compositeDisposable.add(LoadfunnelWrapper)

        val refreshData = CommonRxBus.listen(CommonRxEvent.RefreshData::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The new-item count is refreshed first so the badge on tab 1 follows the same
                // refresh.
                viewModel.getIsNewCount()
                currentFragment?.refreshList(it.position)
            }, {})

        compositeDisposable.add(refreshData)

        val hideAddPopupBus = CommonRxBus.listen(CommonRxEvent.hideAddPopup::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideAddPopup()
            }, {})

        compositeDisposable.add(hideAddPopupBus)

        val showAddPopupBus = CommonRxBus.listen(CommonRxEvent.showAddPopup::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({
                showAddPopup(it.shopCodeList)
            }, {})

        compositeDisposable.add(showAddPopupBus)

        val goTabFromRecommendBus = RxBus.listen(RxEvent.GoTabFromRecommendActivity::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Tab 2 here means the e-money flow: it sets the tutorial flag, selects tab 4 and
                // opens the terms screen single-top. Tab 0 selects the dashboard, and other values
                // are ignored.
                if (it.tab == 2) {
                    preferences.edit().putBoolean("SHOW_EMONEY_TUTORIAL", true).apply()
                    binding.tabs.getTabAt(4)?.select()

                    val intent = Intent(this, EnuriTermsActivity::class.java)
                    intent.putExtra("isRecommend", true)
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    startActivity(intent)
                }else if(it.tab == 0) {
                    binding.tabs.getTabAt(it.tab)?.select()
                }
            }, {})

        compositeDisposable.add(goTabFromRecommendBus)

        val goEmoneyFragmentBus = CommonRxBus.listen(CommonRxEvent.GoEmoneyFragment::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only event users are moved; the popup in noticeView publishes this event with
                // false, which leaves the tab unchanged.
                if(it.isEventUser)
                    binding.tabs.getTabAt(4)?.select()
            }, {})

        compositeDisposable.add(goEmoneyFragmentBus)

        val getIsPromotionUser = CommonRxBus.listen(CommonRxEvent.GetIsPromotionUser::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(Schedulers.io())
            .flatMapSingle {
                val userId = preferences.getString("USER_ID", "") ?: ""
                GetEclubPromotionUserUseCase(EclubDataRepository()).invoke(userId)
            }
            .subscribe({ publishPromotion(it) }, { it.printStackTrace() })

        compositeDisposable.add(getIsPromotionUser)

        val ShopDiaryList = CommonRxBus.listen(CommonRxEvent.GoShopDiaryList::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val userId = preferences.getString("USER_ID", "")
                // Falls back to "%s" when no config or URL is available, so the URL is just the
                // user id; a null user id is formatted as "null".
                val link = EventConfig.getInstance()?.getEmoneyExtraWebUrl() ?: "%s"
                val datalink: String = java.lang.String.format(link, userId)

                val intent = Intent(this, LoginPromotionActivity::class.java)
                intent.putExtra("url", datalink)
                startActivity(intent)
            }, {})

        compositeDisposable.add(ShopDiaryList)

        val accountDropBus = RxBus.listen(RxEvent.AccountDrop::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A drop restarts at SplashActivity with isAccountDrop. If the SplashActivity
                // component is disabled, the intent targets the other named launcher component
                // instead, then this screen finishes.
                if (it.boolean) {
                    val intent = Intent(this, SplashActivity::class.java).apply {
                        putExtra("isAccountDrop", true)

                        val componentName = ComponentName(
                            this@SmartParcelTab,
                            "com.melmero.smartparcel.presentation.SplashActivity"
                        )
                        val decemberComponentName = ComponentName(
                            this@SmartParcelTab,
                            "com.melmero.smartparcel.SmartParcelDecemberIcon"
                        )
                        val status = packageManager.getComponentEnabledSetting(componentName)
                        if(status == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                            component = decemberComponentName
                        }
                    }
                    startActivity(intent)
                    finish()
                }
            })

        compositeDisposable.add(accountDropBus)

        val bus6_2 = CommonRxBus.listen(CommonRxEvent.GoHappyTalkActivity::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // This event opens EmailActivity.
                startActivity(Intent(this, EmailActivity::class.java))
            }, {
                it.printStackTrace()
            })
        compositeDisposable.add(bus6_2)

        val updateReserveParcelBus = RxBus.listen(RxEvent.UpdateReserveParcel::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Current user id and phone number are attached to the reserve list before the
                // view model sends it.
                val userId = CommonLibFunction.getUserId(this)
                val phoneNum = CommonLibFunction.getPhoneNo(this)
                viewModel.updateReserveParcel(it.list, userId, phoneNum)
            }, {
                it.printStackTrace()
            })

        compositeDisposable.add(updateReserveParcelBus)

        val showCalendarDialogBus = RxBus.listen(RxEvent.ShowCalendarDialog::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // An empty list is dropped because showCalendarDialog reads the last year of the
                // list.
                if (it.dateList.isNotEmpty()) {
                    showCalendarDialog(it.dateList)
                }
            }, { throwable -> throwable.printStackTrace() })
        compositeDisposable.add(showCalendarDialogBus)

        // Subscribed with an empty handler, so the event is consumed without any action.
        val existEmoneyBus = RxBus.listen(RxEvent.ExistEmoney::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({
            }, { throwable -> throwable.printStackTrace() })
        compositeDisposable.add(existEmoneyBus)
    }

    /**
     * Missing fields become false, 0 and 0 before the promotion view is shown.
     */
    private fun publishPromotion(it: EclubPromotionUserModel) {
        val possibility: Boolean = it.possibility ?: false
        val join_count: Int = it.joinCount ?: 0
        val point: Int = it.point ?: 0
        CommonRxBus.publish(CommonRxEvent.ShowExtraPromotionView(possibility, join_count, point))
    }


    /**
     * Builds the five tabs in fixed order (0 dashboard, 1 delivery list, 2 diary, 3 reservation, 4
     * e-money). The rest of the class selects tabs by these indexes, such as moveToTab(1) after
     * connecting a shop and the new-item badge on tab 1.
     */
    private fun initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tab)
        binding.lifecycleOwner = this

        binding.tabs.tabRippleColor = null

        val tabDatas = ArrayList<TabData>().apply {
            add(TabData(true, "대시보드", 0))
            add(TabData(false, "배송목록", 1))
            add(TabData(false, "다이어리", 2))
            add(TabData(false, "택배예약", 3))
            add(TabData(false, "e머니", 4))
        }

        // Each cell is built from TabData, so only position 0 starts in the selected style.
        for (data in tabDatas) {
            val view = createTabView(data)
            val tab = binding.tabs.newTab().setCustomView(view)
            binding.tabs.addTab(tab)
        }

        binding.tabs.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (isActionMode) {
                    return
                }
                tab?.customView?.let {
                    // bind returns the binding already attached to the custom view, so the
                    // existing cell is restyled.
                    val bind = DataBindingUtil.bind<AbstractImageButtonBinding>(it)
                    if (bind != null) {
                        setDefaultIcon(bind.rightIcon, tab.position)
                        bind.label.setTextColor(
                            ContextCompat.getColor(
                                this@SmartParcelTab,
                                com.melmero.commonlibrary.R.color.color_dark_9e9e9e
                            )
                        )
                        bind.label.typeface = CommonLibFunction.getFontNomal(this@SmartParcelTab)
                    }
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (isActionMode) {
                    return
                }
                tab?.customView?.let {
                    val bind = DataBindingUtil.bind<AbstractImageButtonBinding>(it)
                    if (bind != null) {
                        setSelectIcon(bind.rightIcon, tab.position)
                        bind.label.setTextColor(
                            ContextCompat.getColor(
                                this@SmartParcelTab,
                                com.melmero.commonlibrary.R.color.color_dark_keycolor
                            )
                        )
                        bind.label.typeface = CommonLibFunction.getFontSemibold(this@SmartParcelTab)
                    }
                }

                // Every selection creates a fresh fragment and replaces the content with
                // commitAllowingStateLoss, so selections that arrive after state is saved are
                // still applied. currentFragment is updated to match.
                when (tab?.position) {
                    0 -> {
                        val fragment = RenewelDashboardFragment()
                        val ft = supportFragmentManager.beginTransaction()
                        ft.replace(binding.tabContent.id, fragment)
                            .commitAllowingStateLoss()

                        currentFragment = fragment

                        CommonFunction.gAnalyticsSendView("대시보드", this@SmartParcelTab)
                    }
                    1 -> {
                        val fragment = MainParcelListFragment.newInstance(parcelListTab)

                        // currentFragment is assigned even when newInstance returns null.
                        if (fragment != null) {
                            val ft = supportFragmentManager.beginTransaction()
                            ft.replace(binding.tabContent.id, fragment)
                                .commitAllowingStateLoss()
                        }

                        currentFragment = fragment
                        CommonFunction.gAnalyticsSendView("배송목록", this@SmartParcelTab)
                        parcelListTab = 0
                    }
                    2 -> {
                        val fragment = ShopDiaryFragment()
                        val ft = supportFragmentManager.beginTransaction()
                        ft.replace(binding.tabContent.id, fragment)
                            .commitAllowingStateLoss()

                        currentFragment = fragment

                        CommonFunction.gAnalyticsSendView("쇼핑다이어리 차트", this@SmartParcelTab)
                    }
                    3 -> {
                        val fragment = ReserveFragment.newInstance(fromDashBoardReserve)

                        if (fragment != null) {
                            val ft = supportFragmentManager.beginTransaction()
                            ft.replace(binding.tabContent.id, fragment)
                                .commitAllowingStateLoss()
                        }

                        currentFragment = fragment
                        CommonFunction.gAnalyticsSendView("택배예약", this@SmartParcelTab)
                        // fromDashBoardReserve applies to one selection only.
                        fromDashBoardReserve = false
                    }
                    4 -> {
                        val fragment = EclubFragment()
                        val ft = supportFragmentManager.beginTransaction()
                        ft.replace(binding.tabContent.id, fragment)
                            .commitAllowingStateLoss()

                        currentFragment = fragment
                    }
                }
            }
        })

        // TabLayout already selected tab 0 when it was first added, before this listener existed,
        // so this call reaches onTabReselected. onCreate commits the dashboard fragment itself.
        binding.tabs.getTabAt(0)?.select()
    }

    /**
     * Decides which of the notice and event popups to show. Each popup is dropped when its version
     * equals the stored "seen" version or when it lacks its content: a notice needs a title and
     * content, an event needs an image URL. Both kept gives one slide with two containers, one
     * kept gives a single-container slide, and none skips directly to checkClipboard. For example,
     * a stored POPUP_NOTICE_VERSION of "7" with a notice version of "7" drops the notice.
     */
    private fun noticeView(popupNotice: PopUpData?, popupEvent: PopUpData?) {
        val eventlistBinding = PopupEventBinding.inflate(layoutInflater)
        val noticelistBinding = PopupNoticeBinding.inflate(layoutInflater)

        eventlistBinding.imageLeft.tag = 0 // 안 본버튼 클릭 유무
        noticelistBinding.imageRight.tag = 0

        val newNotice = preferences.getString("POPUP_NOTICE_VERSION", "")
        val newEvent = preferences.getString("POPUP_EVENT_VERSION", "")

        // Stored versions default to "", so a null popup never matches and is then dropped by the
        // content checks below.
        val nDB: Boolean = popupNotice?.version == newNotice
        val eDB: Boolean = popupEvent?.version == newEvent

        val noticedata: PopUpData? =
            if (nDB || popupNotice?.title.isNullOrEmpty() || popupNotice?.content.isNullOrEmpty()) {
                null
            } else {
                popupNotice
            }

        val eventdata: PopUpData? = if (eDB || popupEvent?.imgUrl.isNullOrEmpty()) {
            null
        } else {
            popupEvent
        }

        val noticeBind: CommonSlideFragment? = if (eventdata != null && noticedata != null) {
            CommonSlideFragment(eventlistBinding.popupContainer, noticelistBinding.layoutBottom)
        } else if (eventdata == null && noticedata != null) {
            CommonSlideFragment(noticelistBinding.layoutBottom)
        } else if (eventdata != null && noticedata == null) {
            CommonSlideFragment(eventlistBinding.popupContainer) // 만약 공지를 안 본 상태에서 이벤트만 뜬다면
        } else {
            null
        }

        noticeFragment = noticeBind

        if (noticeFragment == null) {
            checkClipboard()
            return
        }

        if (eventdata != null) {
            // In dark mode the dark image is used when present, otherwise the normal one.
            var imgUrl: String? = if (themePref.isDarkModeActive) {
                val darkImgUrl = eventdata.darkImgUrl

                if (darkImgUrl.isNullOrEmpty()) {
                    eventdata.imgUrl
                } else {
                    eventdata.darkImgUrl
                }
            } else {
                eventdata.imgUrl
            }
            Glide.with(this).load(imgUrl).diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false).into(eventlistBinding.imageRight)
        }

        if (noticedata != null) {
            noticelistBinding.buttonText.text = noticedata.title

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                noticelistBinding.titleText.text = Html.fromHtml(noticedata.content, Html.FROM_HTML_MODE_LEGACY)
            } else {
                noticelistBinding.titleText.text = Html.fromHtml(noticedata.content)
            }
        }

        eventlistBinding.divider.visibility = if (themePref.isDarkModeActive) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }

        // Dismissing the event stores its version so it stays hidden on later checks. With both
        // popups it animates to VIEW_EVENT_IMG, which closes only the event part in onEnd; with
        // only the event it closes the whole slide.
        eventlistBinding.imageLeft.setOnClickListener {
            if (eventlistBinding.imageLeft.tag == 0) {
                preferences.edit().putString("POPUP_EVENT_VERSION", popupEvent?.version).apply()

                if (eventdata != null && noticedata != null) { // 이벤트 버튼 클릭 -> 공지 열기
                    noticeFragment?.initAnimation(CommonSlideFragment.ViewType.VIEW_EVENT_IMG)
                } else if (eventdata != null && noticedata == null) {
                    noticeFragment?.initAnimation(CommonSlideFragment.ViewType.DEFAULT)
                }
            }
        }

        // The notice counterpart: it stores the notice version, then animates to VIEW_NOTICE when
        // both popups exist or to DEFAULT when only the notice exists.
        noticelistBinding.imageRight.setOnClickListener {
            if (noticelistBinding.imageRight.tag == 0) {
                preferences.edit().putString("POPUP_NOTICE_VERSION", popupNotice?.version).apply()

                if (eventdata != null && noticedata != null) {
                    noticeFragment?.initAnimation(CommonSlideFragment.ViewType.VIEW_NOTICE)
                } else if (eventdata == null && noticedata != null) {
                    noticeFragment?.initAnimation(CommonSlideFragment.ViewType.DEFAULT)
                }
            }
        }

        // Path "NOTICE" opens the notice page, with param appended to the base URL when present.
        // Path "WEB" logs an analytics event, then either publishes GoEmoneyFragment for shop
        // codes containing "emoney" or opens param in the promotion web view. Both end by clicking
        // close.
        eventlistBinding.imageRight.setOnClickListener {
            if (eventdata != null) {
                val isNotice: Boolean = eventdata.path == "NOTICE"

                if (isNotice) {
                    val intent = Intent(this, NoticeActivity::class.java)
                    intent.putExtra(
                        "url", if (eventdata.param.isNullOrEmpty()) DefaultText.NOTICE_URL
                        else DefaultText.NOTICE_URL + eventdata.param
                    )
                    intent.putExtra("actionbar", true)
                    intent.putExtra("button", true)
                    startActivity(intent)
                } else if (eventdata.path == "WEB") {
                    FirebaseAnalyticsUtils.sendParcelEventName(this, "${eventdata.shopCode}_팝업_클릭")

                    if (eventdata.shopCode?.contains("emoney") == true) {
                        CommonRxBus.publish(CommonRxEvent.GoEmoneyFragment(false))
                    } else {
                        val intent = Intent(this, LoginPromotionActivity::class.java)
                        intent.putExtra("shopCode", eventdata.shopCode)
                        intent.putExtra("url", eventdata.param)
                        startActivity(intent)
                    }
                }

                eventlistBinding.imageClose.performClick()
            }
        }

        eventlistBinding.imageClose.setOnClickListener {
            if (eventdata != null && noticedata != null) {
                noticeFragment?.initAnimation(CommonSlideFragment.ViewType.VIEW_EVENT_IMG)
            } else if (eventdata != null && noticedata == null) {
                noticeFragment?.initAnimation(CommonSlideFragment.ViewType.DEFAULT)
            }
        }

        // Opens the notice page the same way, then closes the notice part through imageTop.
        noticelistBinding.layoutTop.setOnClickListener {
            if (noticedata != null) {
                val intent = Intent(this, NoticeActivity::class.java)
                intent.putExtra(
                    "url", if (noticedata.param.isNullOrEmpty()) DefaultText.NOTICE_URL
                    else DefaultText.NOTICE_URL + noticedata.param
                )
                intent.putExtra("actionbar", true)
                intent.putExtra("button", true)
                startActivity(intent)

                noticelistBinding.imageTop.performClick()
            }
        }

        noticelistBinding.imageTop.setOnClickListener {
            if (eventdata != null && noticedata != null) {
                noticeFragment?.initAnimation(CommonSlideFragment.ViewType.VIEW_NOTICE)
            } else if (eventdata == null && noticedata != null) {
                noticeFragment?.initAnimation(CommonSlideFragment.ViewType.DEFAULT)
            }
        }

        // 리스너 (둘 다 열기 + 안 보기 체크)
        noticeFragment?.setInteractionListener(object : CommonSlideFragment.InteractionListener {
            override fun onStart() {
                noticeFragment?.isActive = noticeFragment?.isActive?.not() ?: false
            }

            override fun onEnd() {
                when (noticeFragment?.mViewType) {
                    CommonSlideFragment.ViewType.DEFAULT -> {
                        if (noticeFragment?.isActive?.not() == true) {
                            noticeFragment?.closeView()
                            checkClipboard()
                        }
                    }
                    CommonSlideFragment.ViewType.VIEW_NOTICE -> {}
                    CommonSlideFragment.ViewType.VIEW_EVENT_IMG -> {
                        noticeFragment?.closeEventImageView()
                    }
                    else -> {}
                }
            }
        })

        // The slide is added to the overlay only while it is not already active.
        if (noticeFragment?.isActive == false) {
            val ft = supportFragmentManager.beginTransaction()
            ft.add(binding.slideNoticeContent.id, noticeFragment!!)
                .commitAllowingStateLoss()
        }
    }

    /**
     * Only positions 0 to 3 have icons here, so for tab 4 the image in the layout stays and only
     * the grey tint is applied.
     */
    private fun setDefaultIcon(view: ImageView, tabIndex: Int) {
        when (tabIndex) {
            0 -> {
                view.setImageResource(R.drawable.ic_navibar_dashboard)
            }
            1 -> {
                view.setImageResource(R.drawable.ic_navibar_shipping_list)
            }
            2 -> {
                view.setImageResource(R.drawable.ic_navibar_diary)
            }
            3 -> {
                view.setImageResource(R.drawable.ic_navibar_reservation)
            }
        }

        view.setColorFilter(
            ContextCompat.getColor(this, com.melmero.commonlibrary.R.color.color_dark_9e9e9e),
            PorterDuff.Mode.SRC_IN
        )
    }

    /**
     * Same mapping as setDefaultIcon with the selected icons and the key-colour tint.
     */
    private fun setSelectIcon(view: ImageView, tabIndex: Int) {
        when (tabIndex) {
            0 -> {
                view.setImageResource(R.drawable.ic_navibar_dashboard_select)
            }
            1 -> {
                view.setImageResource(R.drawable.ic_navibar_shipping_list_select)
            }
            2 -> {
                view.setImageResource(R.drawable.ic_navibar_diary_select)
            }
            3 -> {
                view.setImageResource(R.drawable.ic_navibar_reservation_select)
            }
        }

        view.setColorFilter(
            ContextCompat.getColor(this, com.melmero.commonlibrary.R.color.color_dark_keycolor),
            PorterDuff.Mode.SRC_IN
        )
    }

    /**
     * Applies the range only. Callers clear displayedValues or resize it themselves, because the
     * labels array must cover the whole range.
     */
    private fun setValueRange(picker: NumberPicker, min: Int, max: Int) {
        picker.minValue = min
        picker.maxValue = max
    }

    private fun setupObserve() {
        // Only a successful backup lookup opens the restore popup; any other result is ignored.
        viewModel.existRemoteData.observe(this) { model ->
            if (model.isSuccess == true) {
                showRestorePopup(model)
            }
        }

        viewModel.requestAuthNumberResult.observe(this) { success ->
            CommonRxBus.publish(CommonRxEvent.RequestAuthNumberFinished(success))
        }

        viewModel.checkAuthNumberResult.observe(this) { result ->
            CommonRxBus.publish(CommonRxEvent.CheckAuthNumberFinished(result))
        }

        viewModel.showTrackingView
            .observe(this) {
                currentFragment?.showTrackingView(it)
            }

        viewModel.inputNewData
            .observe(this) {
                val intent = Intent(this, SelfInputActivity::class.java)
                intent.putExtra("shareData", it)
                intent.putExtra("bModify", false)
                startActivity(intent)
            }

        viewModel.inappInformation
            .observe(this) { model ->
                onInAppInfo(model)
            }

        viewModel.existInvoiceList
            .observe(this) {
                SLog.e("++existInvoiceList observe++")
                CommonRxBus.publish(CommonRxEvent.ExistInvoiceList(it))
            }

        // The pair is (notice, event). It is shown after a one-second delay, and the delay is
        // disposed with the activity.
        viewModel.popupData
            .observe(this) {
                val delay = Single.just(it)
                    .subscribeOn(Schedulers.io())
                    .delay(1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { _, _ ->
                        noticeView(it.first, it.second)
                    }

                compositeDisposable.add(delay)
            }

        viewModel.userId
            .observe(this) {
                onUserIdChanged(it)
            }

        // The badge is hidden first, then shown if any entry is true, so an empty list or an
        // all-false list leaves it hidden.
        viewModel.isNewCount
            .observe(this) { list ->
                val tab = binding.tabs.getTabAt(1)
                tab?.customView?.let {
                    val cellTab = DataBindingUtil.bind<AbstractImageButtonBinding>(it)

                    cellTab?.leftIcon?.visibility = View.GONE

                    val getStatus = list.any { status ->
                        status
                    }

                    if (getStatus) {
                        cellTab?.leftIcon?.visibility = View.VISIBLE
                    }
                }
            }

        viewModel.checkClipboard
            .observe(this) { isFirstCheck ->
                if (isFirstCheck) {
                    checkClipboard() // 최초 확인이라면...
                }
            }

        viewModel.clipboardParse
            .observe(this) {
                val parcelName = it.first
                val invoice = it.second

                // The panel appears only when an invoice was found, with or without a parcel name;
                // with an empty invoice nothing is shown.
                if (parcelName.isEmpty() && invoice.isEmpty() || parcelName.isNotEmpty() && invoice.isEmpty()) {
                } else {
                    showClipboardContent(parcelName, invoice)
                }
            }
    }

    /**
     * A null data object stores nothing. has == false stores false with empty strings and option
     * 0. An option string that does not parse leaves 0; for example "12" is stored as 12 and
     * passed with the payment date to compute the limit date.
     */
    private fun onInAppInfo(model: InAppInfoModel) {
        if (model.data != null) {
            val has = model.data?.has ?: false
            val dataorderno = if (has) {
                model.data?.orderno ?: ""
            } else {
                ""
            }

            val datapaymentdt = if (has) {
                model.data?.paymentdt ?: ""
            } else {
                ""
            }

            var optionInt = 0
            if (has) {
                try {
                    optionInt = (model.data?.option ?: "0").toInt()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            val limitPurchaseDate = if (has) {
                InAppBillingHelper.getInstance(this).getLimitPurchaseDate(datapaymentdt, optionInt)
            } else {
                ""
            }

            preferences.edit().putBoolean("INAPP_RESULT", has).apply()
            preferences.edit().putString("INAPP_PURCHASEDATE", datapaymentdt).apply()
            preferences.edit().putString("INAPP_ORDERNO", dataorderno).apply()
            preferences.edit().putInt("INAPP_USE_DATE", optionInt).apply()
            preferences.edit().putString("INAPP_LIMIT_PURCHASEDATE", limitPurchaseDate).apply()
        }
    }

    /**
     * An empty id with no stored USER_ID shows a non-cancelable maintenance dialog that finishes
     * the activity, while an empty id with a stored one is ignored. "-1" starts phone verification
     * (request code 1), and the screen depends on whether socket auth is on. Any other id is
     * stored, and the remote backup check runs once if a reload asked for it.
     */
    private fun onUserIdChanged(userId: String) {
        if (userId.isEmpty()) {
            val preUserId = preferences.getString("USER_ID", "")
            if (preUserId.isNullOrEmpty()) {
                val dialog = AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setMessage("이용에 불편을 드려 죄송합니다\n현재 예상치 못한 문제로 인해 긴급점검 중입니다.\n그동안 이용하신 데이터의 보존을 위해 절대 앱을 삭제하지 마시고 기다려 주시길 바랍니다.")
                    .setPositiveButton(
                        "확인"
                    ) { _: DialogInterface?, _: Int -> finish() }
                    .show()

                val messageText = dialog.findViewById<TextView>(android.R.id.message)
                messageText?.textSize = 15f
            }
        } else if (userId == "-1") {
            val intent = if (ApiConfig.isSocketAuth()) {
                Intent(this@SmartParcelTab, VerifyPhoneActivity::class.java)
            } else {
                Intent(this@SmartParcelTab, PhoneConfirmActivity::class.java)
            }

            intent.putExtra("isInit", true)
            startActivityForResult(intent, 1)
        } else {
            preferences.edit().putString("USER_ID", userId).apply()
            if (checkRemoteBackup) {
                checkRemoteBackup = false
                SLog.e("++existRemoteBackupData++")
                viewModel.existRemoteBackupData(userId, CommonLibFunction.getPhoneNo(this))
            }
        }
    }

    /**
     * Builds the add popup: direct invoice input, purchase-info input, connecting a new shop, and
     * a row of connected shops that log in through goShop. An empty list shows the empty-shop
     * layout.
     */
    private fun showAddPopup(list: ArrayList<String>) {
        if (isFinishing) {
            return
        }

        val addViewBind = ViewAddPopupBinding.inflate(layoutInflater)

        // On screens with density 4 or more the image is hidden; otherwise it is sized by
        // calculateImageSize.
        if (resources.displayMetrics.density >= 4) {
            addViewBind.imgEmpty.visibility = View.GONE
        } else {
            val size = calculateImageSize()
            val imageWidth: Int = size.first
            val imageHeight: Int = size.second

            val params = addViewBind.imgEmpty.layoutParams
            params.width = imageWidth
            params.height = imageHeight

            addViewBind.imgEmpty.layoutParams = params
        }

        slideFragment = CommonSlideFragment(addViewBind.root)

        addViewBind.layoutDirectlyInputInvoice.setOnClickListener {
            hideAddPopup()

            val name = "추가하기팝업_운송장직접입력_버튼"
            sendFirebaseEvent(name)

            CommonFunction.gAnalytics("기타기능", "FAB", "운송장번호 직접등록", this)

            // Assigning intent here sets the activity's own intent, so getIntent afterwards
            // returns this SelfInputActivity intent.
            intent = Intent(this, SelfInputActivity::class.java)
            intent.putExtra("bModify", false)
            startActivity(intent)
        }

        addViewBind.imgClose.setOnClickListener {
            hideAddPopup()
        }

        addViewBind.layoutDirectlyInputPurchaseInfo.setOnClickListener {
            hideAddPopup()

            val name = "추가하기팝업_쇼핑정보직접입력_버튼"
            sendFirebaseEvent(name)

            intent = Intent(this, PurchaseInfoInputActivity::class.java)
            startActivity(intent)
        }

        if (list.isEmpty()) {
            addViewBind.layoutEmptyShop.visibility = View.VISIBLE
        } else {
            addViewBind.layoutEmptyShop.visibility = View.GONE
        }

        addViewBind.layoutConnectShop.setOnClickListener {
            hideAddPopup()

            val intent = Intent(this, ShopDiaryConnectActivity::class.java)
            // onActivityResult checks resultCode 10000, not this request code, and moves to the
            // delivery list tab.
            startActivityForResult(intent, 10000)
        }

        // Adapter 설정
        Collections.sort(list, EventBoxTextComparator())
        // The list is sorted in place beforehand, so the caller's list is reordered as well.
        val mAdapter = CompanyAdapter(list) {
            SLog.e("adapter onClick : $it")
            hideAddPopup()
            goShop(it)
        }
        addViewBind.listShop.setHasFixedSize(true)
        addViewBind.listShop.layoutManager =
            LinearLayoutManager(addViewBind.listShop.context, LinearLayoutManager.HORIZONTAL, false)
        addViewBind.listShop.adapter = mAdapter
        if (addViewBind.listShop.itemDecorationCount == 0) {
            addViewBind.listShop.addItemDecoration(CompanyAdapter.SpacingDecoration())
        }

        // 리스너
        slideFragment?.setInteractionListener(object : CommonSlideFragment.InteractionListener {
            override fun onStart() {
                slideFragment?.isActive = slideFragment?.isActive?.not() ?: false
            }

            override fun onEnd() {
                when (slideFragment?.mViewType) {
                    CommonSlideFragment.ViewType.DEFAULT -> {
                        if (slideFragment?.isActive?.not() == true) {
                            slideFragment?.closeView()
                        }
                    }
                    CommonSlideFragment.ViewType.VIEW_EVENT_IMG -> {
                        slideFragment?.closeEventImageView()
                    }
                    else -> {}
                }
            }
        })

        if (slideFragment?.isActive == false) {
            val ft = supportFragmentManager.beginTransaction()
            ft.add(binding.slideNoticeContent.id, slideFragment!!)
                .commitAllowingStateLoss()
        }
    }

    private fun sendFirebaseEvent(name: String) {
        FirebaseAnalyticsUtils.sendParcelEventName(this, name)
    }

    /**
     * Year and month picker for the shop diary. Dates are grouped by "yyyy" into lists of "MM"
     * strings; endPicker holds years and startPicker months. Dates 2023-11, 2024-02 and 2024-05
     * give years 2023 to 2024 with 2024 selected, and months 2 to 5 labelled "2월" to "5월" with 5
     * selected. Months in between with no date, here 3 and 4, are still offered.
     */
    private fun showCalendarDialog(list: ArrayList<Date>) {
        if (isFinishing) {
            return
        }

        val calendarBind = ShopDiaryCalendarDialogBinding.inflate(layoutInflater)
        val hashMap = HashMap<String, ArrayList<String>>() // yy, m

        val sortedList = list.toMutableList()
        // Sorting first keeps each year's month list ascending.
        sortedList.sort()

        for (date in sortedList) {
            val currentDate: Date = date

            val yearFormat = SimpleDateFormat("yyyy", Locale.getDefault())
            val monthFormat = SimpleDateFormat("MM", Locale.getDefault())

            val formattedYear = yearFormat.format(currentDate)
            val formattedMonth = monthFormat.format(currentDate)

            if (!hashMap.containsKey(formattedYear)) {
                hashMap[formattedYear] = arrayListOf()
            }

            hashMap[formattedYear]?.add(formattedMonth)
        }

        val yearlist = ArrayList(hashMap.keys.sorted())

        // The opening month range comes from the latest year, which is the year preselected below.
        val minValue = hashMap[yearlist[yearlist.size - 1]]?.minOf { it.toIntOrNull() ?: 1 }
        val maxValue = hashMap[yearlist[yearlist.size - 1]]?.maxOf { it.toIntOrNull() ?: 12 }

        setValueRange(calendarBind.endPicker, yearlist.minOf { it.toInt() }, yearlist.maxOf { it.toInt() })
        setValueRange(calendarBind.startPicker, minValue ?: 1, maxValue ?: 12)

        calendarBind.endPicker.value = calendarBind.endPicker.maxValue
        calendarBind.startPicker.value = calendarBind.startPicker.maxValue

        // Labels are built after the range is set, one per value from min to max.
        calendarBind.endPicker.displayedValues = Array(calendarBind.endPicker.maxValue - calendarBind.endPicker.minValue + 1) { i -> "${calendarBind.endPicker.minValue + i}년" }
        calendarBind.startPicker.displayedValues = Array(calendarBind.startPicker.maxValue - calendarBind.startPicker.minValue + 1) {
            "${calendarBind.startPicker.minValue + it}월"
        }

        calendarBind.leftLayout.setOnClickListener {
            hideAddPopup()
        }

        calendarBind.rightLayout.setOnClickListener {
            SLog.e("selected value : ${calendarBind.endPicker.value}, ${calendarBind.startPicker.value}")
            // Publishes the chosen year and month, then closes through the shared slideFragment.
            RxBus.publish(RxEvent.ChangeCalendarMonth(calendarBind.endPicker.value, calendarBind.startPicker.value))

            hideAddPopup()
        }

        calendarBind.endPicker.setOnValueChangedListener { _, _, newVal ->
            val startList = hashMap[newVal.toString()] ?: arrayListOf()
            // The old labels are cleared first because a NumberPicker labels array must cover the
            // whole range, and the new range can be wider.
            calendarBind.startPicker.displayedValues = null

            setValueRange(
                calendarBind.startPicker,
                startList.minOfOrNull { it.toIntOrNull() ?: 1 } ?: 1,
                startList.maxOfOrNull { it.toIntOrNull() ?: 12 } ?: 12
            )

            calendarBind.startPicker.displayedValues = Array(calendarBind.startPicker.maxValue - calendarBind.startPicker.minValue + 1) { "${calendarBind.startPicker.minValue + it}월" }
        }

        // 리스너
        slideFragment = CommonSlideFragment(calendarBind.root)
        slideFragment?.setInteractionListener(object : CommonSlideFragment.InteractionListener {
            override fun onStart() {
                slideFragment?.isActive = slideFragment?.isActive?.not() ?: false
            }

            override fun onEnd() {
                when (slideFragment?.mViewType) {
                    CommonSlideFragment.ViewType.DEFAULT -> {
                        if (slideFragment?.isActive?.not() == true) {
                            slideFragment?.closeView()
                        }
                    }
                    CommonSlideFragment.ViewType.VIEW_EVENT_IMG -> {
                        slideFragment?.closeEventImageView()
                    }
                    else -> {}
                }
            }
        })

        if (slideFragment?.isActive == false) {
            val ft = supportFragmentManager.beginTransaction()
            ft.add(binding.slideNoticeContent.id, slideFragment!!)
                .commitAllowingStateLoss()
        }
    }

    private fun showClipboardContent(parcelName: String, invoice: String) {
        if (isFinishing) {
            return
        }

        val binding = AbstractClipboardContentBinding.inflate(layoutInflater)

        binding.clipboardTitle.text = parcelName
        binding.txtCopy.text = invoice

        binding.clipboardLayout.setOnClickListener {
            goSelfInputActivity()
        }

        clipboardFragment = CommonSlideFragment(binding.root)
        // The background neither takes clicks nor dims, so the screen underneath stays usable
        // while the panel is up.
        clipboardFragment?.setClickableBackground(false)
        clipboardFragment?.setTransparentBackground(true)
        clipboardFragment?.setInteractionListener(object : CommonSlideFragment.InteractionListener {
            override fun onStart() {
                clipboardFragment?.isActive = clipboardFragment?.isActive?.not() ?: false
            }

            override fun onEnd() {
                if (clipboardFragment?.isActive?.not() == true) {
                    clipboardFragment?.closeView()
                }
            }
        })

        // The panel is added on the main thread, then a 10-second timer runs on the computation
        // scheduler. If the panel is still active it is animated closed, and onEnd removes it.
        // Pausing or opening self input disposes this chain first.
        clipboardDisposable = Single.fromCallable {
            val clipboardView = clipboardFragment
            if (clipboardView != null && !clipboardView.isActive) {
                val ft = supportFragmentManager.beginTransaction()
                ft.add(this@SmartParcelTab.binding.clipboardContent.id, clipboardFragment!!)
                    .commitAllowingStateLoss()
            }
        }.subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(Schedulers.computation())
            .flatMap { Single.timer(10000, TimeUnit.MILLISECONDS) }
            .filter { clipboardFragment != null && clipboardFragment!!.isActive }
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                clipboardFragment?.initAnimation(CommonSlideFragment.ViewType.DEFAULT)
            }
            .subscribe()
    }

    /**
     * Shown only when notification-listener access is off and NOTI_ACCESS_TIME was never stored
     * (default -1); any stored value of 0 or more suppresses it. The dialog opens without a
     * transition animation.
     */
    private fun showNotiAccessPopup() {
        if (!CommonFunction.enableNotificationListener(this)) {
            if (preferences.getLong("NOTI_ACCESS_TIME", -1) > -1) return
            val i = Intent(this, DialogNotificationAccess::class.java)
            startActivity(i)
            overridePendingTransition(0, 0)
        }
    }

    private fun showRestorePopup(model: BackupInformationModel) {
        // devicetype "A" is labelled Android and any other value iOS.
        val deviceType = if (model.devicetype == "A") "안드로이드" else "iOS"
        val regDt = "${CommonLibFunction.convertDate(model.reg_dt ?: "", "yyyy-MM-dd HH:mm:ss", "yyyy년 MM월 dd일")} $deviceType 버전의"
        val expDt = CommonLibFunction.convertDate(model.exp_dt ?: "", "yyyy-MM-dd HH:mm:ss", "yyyy년 MM월 dd일 HH:mm:ss")

        SLog.e("backupInformationModel : $model")

        val intent = Intent(this, PopupInstallBackup::class.java)
        intent.putExtra("expDate", expDt)
        intent.putExtra("backupDate", regDt)
        intent.putExtra("totalCount", 103)
        // useKey is false only when usekey equals 0 by equals, and a null usekey gives true. A
        // null filesize puts a null Long extra.
        intent.putExtra("useKey", model.usekey?.equals(0)?.not() ?: true)
        intent.putExtra("sha1", model.sha1 ?: "")
        intent.putExtra("fileUrl", model.fileurl ?: "")
        intent.putExtra("fileSize", model.filesize?.toLong())

        startActivity(intent)
    }

    /**
     * Handles back in priority order: nothing in action mode, then the add or calendar slide, then
     * the notice slide. Otherwise it acts on the current fragment: the dashboard needs a second
     * press within 1.5 s to finish, the purchase list goes back to the diary chart, and any other
     * tab returns to the dashboard.
     */
    fun backPressEvent() {
        if (isActionMode) {
            return
        }

        if (slideFragment?.isActive == true) {
            hideAddPopup()

        } else if (noticeFragment?.isActive == true) {
            noticeFragment?.initAnimation(CommonSlideFragment.ViewType.DEFAULT)
        } else {
            when (currentFragment) {
                is RenewelDashboardFragment -> {
                    if (doubleBackToExitPressedOnce) {
                        finish()
                    } else {
                        doubleBackToExitPressedOnce = true
                        Toast.makeText(this, "뒤로 버튼을 한번 더 누르시면 종료됩니다.", Toast.LENGTH_SHORT).show()
                        // Clears the flag after 1.5 s, so the next single press shows the toast
                        // again.
                        Handler().postDelayed({ doubleBackToExitPressedOnce = false }, 1500L)
                    }
                }

                is ShopDiaryPurchaseListFragment -> {
                    // The tab selection is not changed here; tab 2 was never deselected when the
                    // purchase list was shown.
                    val fragment = ShopDiaryFragment()
                    val ft = supportFragmentManager.beginTransaction()
                    ft.replace(binding.tabContent.id, fragment)
                        .commitAllowingStateLoss()

                    currentFragment = fragment
                }

                else -> {
                    moveToTab(0)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Matches on resultCode rather than requestCode, so any child that returns 10000 moves to
        // the delivery list tab.
        when (resultCode) {
            10000 -> {
                moveToTab(1)
            }
        }
    }

    /**
     * Setup order matters: the view model is built before the observers, initView creates the
     * binding that setupObserve and initRxBus use, and the default dashboard is committed
     * explicitly. Billing and the update check follow. The notification popup and server popup
     * check are skipped on a theme recreate, which clears the recreate flag instead. Deep links
     * are routed last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = SmartParcelTabVm(
            AppApiUsecase(MobileInfoRepository.getInstance(this), InAppRepository.getInstance()),
            UserApiUseCase(this, UserApiRepository.getInstance()!!),
            ParcelListUsecase(HamaRepository.getInstance(), ParcelDatabaseRepository.getInstance(this), TrackingDatabaseRepository(this),
                ShoppingDiaryManager.getPurchaseDBAdapter(), ErrorRepository.getInstance(), RequestFavoriteDBAdapter(this)),
            BackupUsecase(ParcelDatabaseRepository.getInstance(this), TrackingDatabaseRepository(this), ShoppingDiaryManager.getPurchaseDBAdapter(), GiftDatabaseRepository.getInstance(this),
                RequestManager.getInstance().favoriteDBAdapter, RequestManager.getInstance().getfAddressDBAdapter(), ShoppingDiaryManager.getAccountDBAdapter(), SafeLoginManager.getInstance(this),
                AppPreferences(this), ShoppingDiaryManager.getInstance(), RequestPreference(this), ReserveRecentPreference(this), BackupRepository.getInstance(),
                ShoppingCoreInfoWrapper.getInstance(true), HamaRepository.getInstance()!!, TrackingUseCase(HamaRepository.getInstance(),
                    ParcelDatabaseRepository.getInstance(this), TrackingDatabaseRepository(this), MessageDataRepository(this), ShoppingDiaryManager.getPurchaseDBAdapter(), ErrorRepository.getInstance(),
                    ParcelCrawlerApiRepository(), RequestFavoriteDBAdapter(this)), ShoppingDiaryManager.getShopCycleDBAdapter()),
            FunnelWrapper(this)
        )

        // From API 33 the platform OnBackInvokedDispatcher is used too, but it is called only when
        // the manifest sets enableOnBackInvokedCallback, so the AndroidX dispatcher is used on every
        // version. onDestroy unregisters the platform one using the same version test.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT, invokedCallback
            )
        }
        // 백핸들러
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        supportActionBar?.setHomeButtonEnabled(false)
        supportActionBar?.setDisplayShowHomeEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)

        initView()
        setupObserve()
        initRxBus()

        // 기본 프래그먼트 : 대시보드
        val fragment = RenewelDashboardFragment()
        val ft = supportFragmentManager.beginTransaction()
        // Plain commit is used here because state cannot have been saved yet during onCreate.
        ft.replace(binding.tabContent.id, fragment).commit()
        currentFragment = fragment

        val userId = preferences.getString("USER_ID", "") ?: ""
        val phoneNo = CommonLibFunction.getPhoneNo(this)
        initBilling(phoneNo)
        checkUpdate()

        if (!themePref.isRecreateView()) {
            showNotiAccessPopup()
            viewModel.checkPopup(userId)
        } else {
            themePref.setRecreateView(false)
        }

        // Requests the new-item flags so the badge on tab 1 is set at start.
        viewModel.getIsNewCount()

        val uri = intent?.data

        uri?.let { data: Uri ->
            data.host?.let {
                // Hosts are matched by prefix: tracking and kakaolink go to goTracking, request
                // goes to order lookup, shareData and sharedData go to share parsing, and happyTok
                // opens HappyTalkActivity.
                if (it.startsWith("tracking")) {
                    goTracking(data)
                } else if (it.startsWith("kakaolink")) {
                    goTracking(data)
                } else if (it.startsWith("happyTok")) {
                    val intent = Intent(this, HappyTalkActivity::class.java)
                    startActivity(intent)
                } else if (it.startsWith("request")) {
                    goTrackingRequest(data)
                } else if (it.startsWith("shareData")) {
                    goShareDate(data)
                } else if (it.startsWith("sharedData")) {
                    goShareDate(data)
                } else if (it.startsWith("redirect")) {
                    val invoice = data.getQueryParameter("invoice")
                    val comCode = data.getQueryParameter("takCode")

                    // An invoice or takCode that is missing, empty or the text "null" means no
                    // parcel; the link may then name a tab instead.
                    if (invoice.isNullOrEmpty() || comCode.isNullOrEmpty() || invoice == "null" || comCode == "null") {
                        val tabTag = data.getQueryParameter("tab")?.toIntOrNull()
                        // Same range as GoTab: tab=10 opens 2, tab=3 opens 3, and tab=7 or a
                        // non-number is ignored.
                        if (tabTag != null && (tabTag > -1 && tabTag < 5 || tabTag == 10)) {
                            moveToTab(if (tabTag == 10) 2 else tabTag)
                        }
                    } else {
                        goTracking(data)
                    }
                }
            }
        }
    }

    /**
     * Below API 33 the AndroidX callback is removed explicitly; on 33 and up the platform callback
     * is unregistered, and the AndroidX one added with this lifecycle owner is removed when the
     * lifecycle is destroyed.
     */
    override fun onDestroy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.unregisterOnBackInvokedCallback(invokedCallback)
        } else {
            backPressedCallback.remove()
        }

        compositeDisposable.dispose()

        val recreate = themePref.isRecreateView()

        // The recreate flag is cleared only on a real finish, so a theme recreate still sees it in
        // the next onCreate.
        if (isFinishing && recreate) {
            themePref.setRecreateView(false)
        }

        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        SLog.e("item.itemId: ${item.itemId}")

        return when (item.itemId) {
            android.R.id.home -> {
                SLog.e("++android.R.id.home++")
                // The home button behaves exactly like the back key.
                backPressEvent()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        // Pausing removes the clipboard panel and stops its auto-close timer, so it never outlives
        // the visit.
        closeClipboardPopup()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // A finish request both finishes the activity and kills the process, after clearing the
        // flag so it does not repeat.
        if (AppStateFlags.getInstance().isFinishRequested()) {
            AppStateFlags.getInstance().setFinishRequested(false)
            finish()
            Process.killProcess(Process.myPid())
        }

        // A reload asks for the user id again. RequestManager is re-initialized with the id stored
        // before that answer arrives, and the backup check is armed only if the install-backup
        // popup has not been shown; onUserIdChanged then runs it once.
        if (AppStateFlags.getInstance().isReloadRequested()) {
            AppStateFlags.getInstance().setReloadRequested(false)

            // The same "parcelalarm" file as preferences.
            val sharedPreferences: SharedPreferences = getSharedPreferences("parcelalarm", MODE_PRIVATE)

            val userPhone: String = CommonLibFunction.getPhoneNo(this)
            val imei = CommonLibFunction.getDeviceID(this)

            viewModel.getUserId(userPhone, imei)

            val promotionUrl = sharedPreferences.getString("REQUEST_CUPOST_PROMOTION_URL", "") ?: ""
            val userId = sharedPreferences.getString("USER_ID", "") ?: ""

            // 프로모션URL 갱신
            RequestManager.getInstance()
                .init(
                    this, SmartParcel.requestHandler, userPhone, userId, SmartParcel.appTrackerIdA, promotionUrl,
                    SmartParcel.requestOption, SmartParcel.requestSubOption
                )

            // 데이터 복구: asked once getUserId has answered (onUserIdChanged), as the id is read from it
            checkRemoteBackup = !CommonLibFunction.shownInstallBackupPopup(this)
        }

        // The device check sends stored USER_ID, phone number, device id and a CI built from
        // stored CI and DI.
        if (AppStateFlags.getInstance().isDeviceCheckRequested()) {
            AppStateFlags.getInstance().setDeviceCheckRequested(false)

            val userId: String = preferences.getString("USER_ID", "") ?: ""
            val mPhoneNo = CommonLibFunction.getPhoneNo(this)
            val imei: String = CommonLibFunction.getDeviceID(this)
            val ci: String = preferences.getString("CI", "") ?: ""
            val di: String = preferences.getString("DI", "") ?: ""

            viewModel.isValidDevice(userId, mPhoneNo, imei, CommonLibFunction.getCI(ci, di))
        }

        // Coming back from the background clears the flag and re-reads the clipboard after 100 ms;
        // text already handled is filtered out in checkClipboard.
        if (SmartParcel.getInBackground()) {
            val clipboardDispose = Single.timer(100, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    SmartParcel.setInBackground(false)
                    checkClipboard()
                }, {
                })

            compositeDisposable.add(clipboardDispose)
        }
    }

    /**
     * Runs on the UI thread because callers include bus handlers. Selecting triggers
     * onTabSelected, which swaps the fragment; an index with no tab is ignored.
     */
    fun moveToTab(pos: Int) {
        runOnUiThread {
            binding.tabs.getTabAt(pos)?.select()
        }
    }

    /**
     * Called from outside to freeze back handling and tab switching while an action mode is
     * active.
     */
    fun setActionMode(actionMode: Boolean) {
        isActionMode = actionMode
    }

    /**
     * Input for createTabView: default marks the initially styled tab, and position selects the
     * icon.
     */
    private data class TabData(
        val default: Boolean,
        val name: String,
        val position: Int
    )
}
