/*
 * Shows a promotion web page in a WebView and turns calls from its JavaScript into shop login and
 * data-gathering flows. onCreate reads the shopCode and url extras and sets up the WebView with a
 * bridge named LoginPromotion. onResume reloads the page each time, adding an isConnected flag.
 * When the page calls goShopLogin, the shop is looked up in ShoppingDiaryManager's company map.
 * goLogin then reads the saved account row and either opens a manual login screen through doLogin
 * or logs in automatically, passing the result to goGathering. goGathering picks the next screen
 * directly or through goV1 or goV2, and each activity started for a result uses request code 100.
 */
package com.melmero.smartparcel.presentation

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil

import com.melmero.commonlibrary.FirebaseAnalyticsUtils
import com.melmero.commonlibrary.common.CommonRxBus
import com.melmero.commonlibrary.common.CommonRxEvent
import com.melmero.commonlibrary.presentation.NewBaseActivity
import com.melmero.commons.shopping.model.ShopDiaryCompany
import com.melmero.log.SLog
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.shopping.commons.AppPreferences
import com.melmero.shopping.commons.ShoppingDiaryUtils
import com.melmero.shopping.model.LoginInfo
import com.melmero.shopping.presentation.shoplist.ShopDiaryConnectActivity
import com.melmero.shopping.safelogin.PartnerInfo
import com.melmero.shopping.safelogin.SafeLoginManager
import com.melmero.shopping.ui.CrawlingAuthShopActivity
import com.melmero.shopping.ui.MainAuthActivity
import com.melmero.shopping.ui.NewLoginActivity
import com.melmero.shopping.ui.ShopDiaryProcessActivity
import com.melmero.smartparcel.R
import com.melmero.smartparcel.SmartParcel

import app.databinding.LottieWebBinding

class LoginPromotionActivity : NewBaseActivity() {
    lateinit var binding: LottieWebBinding
    /**
     * Read from the "shopCode" extra in onCreate and used only in analytics event names, so it may
     * be null there.
     */
    private var shopCode: String? = null
    /**
     * Base address of the promotion page from the "url" extra; getUrl adds the isConnected query
     * to it on every resume.
     */
    private var url: String? = null

    /**
     * Opens the manual login screen: company code "41" goes to MainAuthActivity and every other
     * code to NewLoginActivity. The company is sent as JSON and type starts as "choice". With
     * isModify set, type becomes "modifyInV2" only when the status map holds this shop with
     * isChameleonV2 set; a missing map or status keeps "choice". In this file it is only called
     * with isCapcha and isModify both false.
     */
    private fun doLogin(shopDiaryCompany: ShopDiaryCompany, isCapcha: Boolean, isModify: Boolean) {
        SLog.e("shopDiaryCompany : $shopDiaryCompany")
        val shopDiaryCompanyJson = ShoppingDiaryUtils.shopDiaryCompanyToJson(shopDiaryCompany)
        SLog.e("shopDiaryCompany json: $shopDiaryCompanyJson")
        val intent = if (shopDiaryCompany.code == "41")
            Intent(this@LoginPromotionActivity, MainAuthActivity::class.java)
        else Intent(this@LoginPromotionActivity, NewLoginActivity::class.java)

        intent.putExtra("isEventUser", isEventUser())
        intent.putExtra("type", "choice")
        intent.putExtra(
            "shopDiaryCompany",
            shopDiaryCompanyJson
        )
        intent.putExtra("iscapcha", isCapcha)
        if(isModify) {
            val companyCode = shopDiaryCompany.code
            val shoppingDiaryActiveList = ShoppingDiaryManager.getInstance().getShopStatusMap()
            if (shoppingDiaryActiveList != null) {
                val shoppingDiaryStatus = shoppingDiaryActiveList[companyCode]
                if (shoppingDiaryStatus != null) {
                    if(shoppingDiaryStatus.isChameleonV2){
                        intent.putExtra("type", "modifyInV2");
                    }
                }
            }
        }
        startActivityForResult(
            intent,
            100
        )
    }

    /**
     * Uses the same non-empty "enrId" test as isEventUser; for example a url of "page" gives
     * "page?isConnected=Y" when enrId is stored and "page?isConnected=N" when it is missing or
     * empty.
     */
    private fun getUrl():String {
        val eventNumber = SmartParcel().alarmPreferences.getString("enrId", "")
        return if(eventNumber.isNullOrEmpty()) {
            "$url?isConnected=N"
        } else {
            "$url?isConnected=Y"
        }
    }

    /**
     * Routes a successful login to a gathering screen. For code "41", CrawlingAuthShopActivity is
     * chosen once the COMPLETE_MAKESHOP_AUTH preference is true, and MainAuthActivity otherwise.
     * For other codes the shop's entry in the status map decides between goV1 and goV2. If the map
     * or the entry is missing, nothing is started.
     */
    private fun goGathering(loginInfo: LoginInfo) {
        val appPref = AppPreferences(this)
        if(loginInfo.shopDiaryCompany.code == "41") {
            val intent = if(appPref.getBoolean("COMPLETE_MAKESHOP_AUTH", false)) {
                Intent(this@LoginPromotionActivity, CrawlingAuthShopActivity::class.java)
            } else {
                Intent(this@LoginPromotionActivity, MainAuthActivity::class.java)
            }
            intent.putExtra("isEventUser", isEventUser())
            intent.putExtra("login", loginInfo)
            intent.putExtra("type", "gathering")
            startActivityForResult(intent, 100)
        } else {
            val companyCode = loginInfo.shopDiaryCompany.code
            val shoppingDiaryActiveList = ShoppingDiaryManager.getInstance().getShopStatusMap()
            if (shoppingDiaryActiveList != null) {
                val shoppingDiaryStatus = shoppingDiaryActiveList[companyCode]
                if (shoppingDiaryStatus != null) {
                    if(shoppingDiaryStatus.isSmartChameleon) {
                        // The key is built from the company code, so code "12" reads
                        // "12_SMART_CHAMELEON"; any value other than V1 or V2, including the empty
                        // default, falls through to the isChameleonV2 check below.
                        val shoppingVersion = appPref.getString("${loginInfo.shopDiaryCompany.code}_SMART_CHAMELEON", "")
                        if(shoppingVersion == "V1"){
                            goV1(loginInfo)
                            return
                        } else if(shoppingVersion == "V2") {
                            goV2(loginInfo)
                            return
                        }
                    }

                    // An "sns" login type forces the V2 path even when the shop's status is not
                    // marked isChameleonV2.
                    if (shoppingDiaryStatus.isChameleonV2 || loginInfo.getSNSType() == "sns")
                        goV2(loginInfo)
                    else
                        goV1(loginInfo)
                }
            }
        }
    }

    /**
     * Loads the saved account for shop code item by column position: 1 id, 2 password, 3
     * auto-login flag, 8 change flag. Without a row, or with auto-login off, the user is sent to
     * doLogin. With the security setting on, the row is read again for column 4 (secret flag) and
     * column 6 (hash key). Every automatic path ends in ShoppingDiaryManager.login, whose callback
     * forwards a result to goGathering only if it is non-null and has no exception.
     */
    private fun goLogin(item: String, shopDiaryCompany: ShopDiaryCompany) {
        var id = ""
        var pw = ""
        var isAutoLogin = false
        var isChange = false
        val cursor: Cursor = ShoppingDiaryManager.getAccountDBAdapter().fetchAccountsByShop(item)

        // Only the first matching row is used; with no row, id and pw stay empty and isAutoLogin
        // stays false, so the check below returns early.
        if (cursor.getCount() > 0 && cursor.moveToNext()) {
            id = cursor.getString(1)
            pw = cursor.getString(2)
            isAutoLogin = cursor.getInt(3) == 1
            isChange = cursor.getInt(8) == 1
        }

        cursor.close()
        if(!isAutoLogin) {
            doLogin(shopDiaryCompany, false, false)
            return
        }
        if (ShoppingDiaryUtils.isSecurityUsed(this)) {
            // A second cursor over the same shop, shadowing the first one, which is already
            // closed; this one is closed after the branch.
            val cursor = ShoppingDiaryManager.getAccountDBAdapter().fetchAccountsByShop(item);
            if (cursor.getCount() > 0 && cursor.moveToNext()) {
                val hashkey = cursor.getString(6)
                val secret = cursor.getInt(4) == 1
                // A secret account keeps its real credentials outside this database, so
                // SafeLoginManager resolves them from the hash key.
                if (secret) {
                    try {
                        // The callback treats msg.arg1 == 1 as success, with a PartnerInfo in
                        // msg.obj whose id and password replace the stored ones for this login
                        // only; any other arg1 does nothing. The lambda's final value is false.
                        SafeLoginManager.getInstance(this).getAccount(this, hashkey) { msg ->
                            if(msg.arg1 == 1) {
                                var partnerInfo = msg.obj as PartnerInfo;
                                var id = partnerInfo.getUserId();
                                var pw = partnerInfo.getUserPwd();
                                ShoppingDiaryManager.getInstance()
                                                .login(
                                                this@LoginPromotionActivity,
                                        LoginInfo(
                                            id,
                                            pw,
                                            isAutoLogin,
                                            shopDiaryCompany,
                                            false,
                                            isChange

                                        )
                                ) { loginInfo: LoginInfo? ->
                                    if (loginInfo == null || loginInfo.exception != null) {
                                        // A failed login ends the flow here: no screen is opened
                                        // and no message is shown.
                                        return@login
                                    }
                                    goGathering(loginInfo)
                                }
                            }
                            false
                        }
                    } catch (e: Exception) {
                        // Exceptions thrown by getAccount are only printed, and the user stays on
                        // the promotion page.
                        e.printStackTrace()
                    }
                } else {
                    // For a non-secret account the id and password read from the first cursor are
                    // used as they are.
                    ShoppingDiaryManager.getInstance()
                        .login(
                            this@LoginPromotionActivity,
                            LoginInfo(
                                id,
                                pw,
                                isAutoLogin,
                                shopDiaryCompany,
                                false,
                                isChange
                            )
                        ) { loginInfo: LoginInfo? ->
                            if (loginInfo == null || loginInfo.exception != null) {
                                return@login
                            }
                            goGathering(loginInfo)
                        }
                }
            }
            cursor.close()
        } else {
            // With the security setting off, the stored credentials go straight to login.
            ShoppingDiaryManager.getInstance()
                .login(this@LoginPromotionActivity, LoginInfo(id, pw, isAutoLogin, shopDiaryCompany, false, isChange)) { loginInfo: LoginInfo? ->
                    if (loginInfo == null || loginInfo.exception != null) {
                        return@login
                    }
                    goGathering(loginInfo)
                }
        }
    }

    /**
     * Sends the same extras goGathering uses for code "41", but opens ShopDiaryProcessActivity
     * with type "gathering".
     */
    private fun goV1(loginInfo: LoginInfo) {
        val intent = Intent(this@LoginPromotionActivity, ShopDiaryProcessActivity::class.java)
        intent.putExtra("isEventUser", isEventUser())
        intent.putExtra("login", loginInfo)
        intent.putExtra("type", "gathering")
        startActivityForResult(intent, 100)
    }

    /**
     * Checks for a stored session cookie under "CM_SHOP_DIARY_COOKIE_" plus the company code.
     * Without one, it opens NewLoginActivity in "modify" mode, prefilled with the login's id and
     * password, so the user signs in again. With a cookie, it starts ShopDiaryProcessActivity with
     * type "secondaryLogin".
     */
    private fun goV2(loginInfo: LoginInfo) {
        var cookie = ""
        val appPref = AppPreferences(this@LoginPromotionActivity)
        cookie = appPref.getString(
            "CM_SHOP_DIARY_COOKIE_" + loginInfo.shopDiaryCompany.code,
            ""
        )

        val intent: Intent = Intent(this@LoginPromotionActivity, ShopDiaryProcessActivity::class.java);
        if(TextUtils.isEmpty(cookie)) {
            val loginIntent = Intent(this@LoginPromotionActivity, NewLoginActivity::class.java)
            loginIntent.putExtra("type", "modify")
            loginIntent.putExtra("isEventUser", isEventUser())
            loginIntent.putExtra(
                "shopDiaryCompany",
                ShoppingDiaryUtils.shopDiaryCompanyToJson(loginInfo.shopDiaryCompany)
            )
            loginIntent.putExtra("iscapcha", false)
            loginIntent.putExtra("id", loginInfo.id)
            loginIntent.putExtra("pw", loginInfo.password)
            startActivityForResult(loginIntent, 100)
            return
        }

        val newIntent = Intent(this@LoginPromotionActivity, ShopDiaryProcessActivity::class.java)
        newIntent.putExtra("isEventUser", isEventUser())
        newIntent.putExtra("login", loginInfo)
        newIntent.putExtra("type", "secondaryLogin")
        startActivityForResult(newIntent, 100)
    }

    /**
     * A missing key reads as the empty default and gives false; the result is sent as
     * "isEventUser" to each screen this activity starts for a result.
     */
    private fun isEventUser(): Boolean {
        val eventNumber = SmartParcel().alarmPreferences.getString("enrId", "")
        return !eventNumber.isNullOrEmpty()
    }

    /**
     * Shown when the company map or the requested code is missing. The dialog cannot be cancelled;
     * its button only closes it and leaves the promotion page open.
     */
    private fun showFailedDialog() {
        AlertDialog.Builder(this@LoginPromotionActivity)
            .setTitle("확인")
            .setMessage("쇼핑몰 데이터가 정확하지 않습니다.\n" +
                    "앱을 종료 후 다시 이용해주세요.")
            .setCancelable(false)
            .setPositiveButton("확인") {
                    _: DialogInterface?, _: Int ->

            }
            .show()
    }

    /**
     * Binds the layout, sets the toolbar, reads the extras and sets up the WebView. The page is
     * not loaded here; onResume loads it, and onResume always runs after onCreate. It also logs a
     * page-view event named from shopCode, or a general one when shopCode is absent.
     */
    @SuppressLint("AddJavascriptInterface")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = (DataBindingUtil.setContentView(
            this,
            R.layout.activity_login_promotion
        ) as LottieWebBinding)
        setToolbar(binding.toolbarInclude.toolbar)
        setSupportActionBar(binding.toolbarInclude.toolbar)
        setMyActionBar(supportActionBar)

        shopCode = intent.getStringExtra("shopCode")
        url = intent.getStringExtra("url")

        binding.webView.apply {
            // This static call applies to every WebView in the app process, not only this one.
            WebView.setWebContentsDebuggingEnabled(true)
            settings.loadWithOverviewMode = true
            // The page is always fetched from the network, so each reload in onResume shows the
            // server's current state.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            settings.allowContentAccess = true
            settings.javaScriptEnabled = true
            settings.setSupportZoom(false)
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    SLog.e(request?.url?.toString())
                    // Logs each navigation but keeps the default handling, so the WebView loads
                    // the link itself.
                    return super.shouldOverrideUrlLoading(view, request)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    // The loading overlay is shown on onPageStarted and hidden here, once per page
                    // load.
                    binding.setHideLoading(true)
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    binding.setHideLoading(false)
                }
            }
            webChromeClient = object : WebChromeClient() {
                override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                    super.onConsoleMessage(consoleMessage)
                    SLog.e(consoleMessage?.message())
                    // Returning false after logging keeps the WebView's default console handling.
                    return false
                }
            }
            // Page script reaches PromotionWebInterface as window.LoginPromotion; these methods
            // run on a WebView background thread, not the UI thread.
            addJavascriptInterface(PromotionWebInterface(), "LoginPromotion")
        }

        if(!shopCode.isNullOrEmpty()) {
            FirebaseAnalyticsUtils.sendParcelItemName(this@LoginPromotionActivity, "화면", shopCode + "_이벤트_페이지뷰")
        } else {
            FirebaseAnalyticsUtils.sendParcelItemName(this@LoginPromotionActivity, "화면", "추가_이벤트_페이지뷰")
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume so the isConnected flag reflects an enrId stored while another
        // screen was on top.
        binding.webView.loadUrl(getUrl())
    }

    /**
     * Methods called from page JavaScript; because they run off the UI thread, the failure dialog
     * is posted with runOnUiThread.
     */
    inner class PromotionWebInterface() {
        @JavascriptInterface
        fun goShopLogin(code:String) {
            val shopDiaryWebsiteMap = ShoppingDiaryManager.getInstance().getShopDiaryCompanyMap()
            if(shopDiaryWebsiteMap == null) {
                runOnUiThread { showFailedDialog() }
                return
            }
            val shopDiaryCompany = shopDiaryWebsiteMap[code]
            if(shopDiaryCompany == null) {
                runOnUiThread { showFailedDialog() }
                return
            }

            FirebaseAnalyticsUtils.sendParcelEventName(this@LoginPromotionActivity, "${shopDiaryCompany.name}_이벤트_쇼핑몰_로그인_클릭")
            goLogin(code, shopDiaryCompany)
        }

        @JavascriptInterface
        fun goEmoneyView() {
            FirebaseAnalyticsUtils.sendParcelEventName(
                this@LoginPromotionActivity,
                "${shopCode}_이벤트_이머니_연동_클릭"
            )
            CommonRxBus.publish(CommonRxEvent.GoEmoneyFragment(true))
            finish()
        }

        @JavascriptInterface
        fun goShoppingDiaryList() {
            FirebaseAnalyticsUtils.sendParcelEventName(this@LoginPromotionActivity, "추가적립_페이지_연결_클릭")
            val intent = Intent(this@LoginPromotionActivity, ShopDiaryConnectActivity::class.java)
            startActivity(intent)
        }
    }
}
