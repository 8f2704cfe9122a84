/*
 * Hosts a WebView that loads the URL passed in the launching intent, shows a loading animation
 * while a page loads, and exposes a JavaScript bridge named SmartParcelMart to the page. When the
 * page calls insertCart, the shop code is stored and a script is run that reads the page's
 * dataHolder element and passes its text back to getData. getData looks up the shop and any saved
 * account, then tries an automatic login, either through a safe-login token or with a stored id
 * and password. On success it opens AddCartActivity; otherwise it opens NewLoginActivity, whose
 * result comes back through onActivityResult using the shopCode, addCartData and shopDiaryCompany
 * fields set earlier, so insertCart has to run before getData. Back presses walk the WebView
 * history before finishing the activity, and returning from GetBasketActivity steps back past a
 * page that was reloaded with the user id appended.
 */
package com.melmero.smartparcel.presentation

import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.WindowManager
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil

import app.databinding.WebLoadingBinding

import com.melmero.commons.shopping.model.ShopDiaryCompany
import com.melmero.log.SLog
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.shopping.commons.ShoppingDiaryUtils
import com.melmero.shopping.model.LoginInfo
import com.melmero.shopping.presentation.AddCartActivity
import com.melmero.shopping.presentation.GetBasketActivity
import com.melmero.shopping.resolver.ShoppingCoreInfoWrapper
import com.melmero.shopping.safelogin.PartnerInfo
import com.melmero.shopping.safelogin.SafeLoginManager
import com.melmero.shopping.ui.BaseActionBarActivity
import com.melmero.shopping.ui.NewLoginActivity
import com.melmero.smartparcel.R
import com.melmero.smartparcel.SmartParcel
import com.melmero.smartparcel.util.CommonFunction

import io.reactivex.disposables.Disposable

import org.json.JSONException

class SmartActivity : BaseActionBarActivity() {

    /**
     * Null until onCreate sets the content view, so every view access goes through safe calls.
     */
    private var binding : WebLoadingBinding? = null
    private var disposable: Disposable? = null
    private var url : String? = null
    private var useUserAgent = false
    /**
     * Filled with the OS version and the app version in onCreate, and the result replaces the
     * WebView's entire user-agent string.
     */
    private val USER_AGENT : String = "SmartParcel(AOS, %s, %s)"
    private val SMART_URL = "http://smart.enuri.com/"
    /**
     * Runs inside the page and calls the bridge's getData with the dataHolder element's text, so
     * the object name here must match the name passed to addJavascriptInterface.
     */
    private val DATA_JS: String = "window.SmartParcelMart.getData(document.getElementById('dataHolder').text);"
    /**
     * Set by insertCart from the page and read later by getData (shop lookup, account query) and
     * by addCart.
     */
    private var shopCode : String? = null
    /**
     * Cached by getData so onActivityResult can build a LoginInfo after the user returns from the
     * login screen.
     */
    private var shopDiaryCompany : ShopDiaryCompany? = null
    /**
     * Used both as the request code and as the result code NewLoginActivity must return for the
     * login to count as successful.
     */
    private val LOGIN_RESULT = 1111
    private val GETBASKET_RESULT = 1112
    /**
     * Raw page data accepted by getData, forwarded to AddCartActivity as the "cart" extra.
     */
    private var addCartData : String? = null
    /**
     * Lazy so that onDestroy unregisters the same instance that onCreate registered; it is only
     * registered on API 33 and above.
     */
    private val invokedCallback by lazy {
        OnBackInvokedCallback {
            backPressEvent()
        }
    }
    /**
     * Enabled from construction and added on every API level, with this activity as its lifecycle
     * owner.
     */
    private val backPressedCallback by lazy {
        object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backPressEvent()
            }
        }
    }

    /**
     * Takes the shop name from the login result's company rather than from the cached field.
     */
    private fun addCart(loginInfo: LoginInfo) {
        val intent = Intent(this, AddCartActivity::class.java)
        intent.putExtra("shopCode",shopCode)
        intent.putExtra("cart",addCartData)
        intent.putExtra("loginInfo",loginInfo)
        intent.putExtra("shopName",loginInfo.shopDiaryCompany.name)
        startActivity(intent)
    }

    /**
     * Goes one step back in the WebView history when there is one; otherwise closes the activity.
     */
    fun backPressEvent() {
        if(binding?.webView?.canGoBack() == true) {
            binding?.webView?.goBack()
        }else{
            finish()
        }
    }

    /**
     * Passes the company as JSON; the result arrives in onActivityResult under LOGIN_RESULT.
     */
    private fun onLogin(shopDiaryCompany: ShopDiaryCompany) {
        val shopDiaryCompanyString = ShoppingDiaryUtils.shopDiaryCompanyToJson(shopDiaryCompany)
        val intent = Intent(this, NewLoginActivity::class.java)
        intent.putExtra("isSmart",true)
        intent.putExtra("type","choice")
        intent.putExtra("shopDiaryCompany",shopDiaryCompanyString)
        intent.putExtra("iscapcha",false)
        intent.putExtra("isAddCart",true)
        startActivityForResult(intent, LOGIN_RESULT)
    }

    fun goBack() {
        if (canGoBack()) {
            val copyBackForwardList = binding?.webView?.copyBackForwardList()
            // Falls back to index 0 when the history list is unavailable, which leads to a plain
            // single goBack.
            val currentIndex = copyBackForwardList?.currentIndex ?: 0
            if (currentIndex > 0) {
                val currentItem = copyBackForwardList?.currentItem
                val previousItem = copyBackForwardList?.getItemAtIndex(currentIndex - 1)
                val originalUrl = currentItem?.originalUrl
                // Skip the page that was reloaded with the user id appended
                if (originalUrl != null && originalUrl.contains(previousItem?.originalUrl + "?id")) {
                    // A two-step jump needs at least two earlier entries; at index 1 this falls
                    // back to one step.
                    if (binding?.webView?.canGoBackOrForward(-2) == true) {
                        binding?.webView?.goBackOrForward(-2)
                    } else {
                        binding?.webView?.goBack()
                    }
                } else {
                    binding?.webView?.goBack()
                }
            } else {
                binding?.webView?.goBack()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a LOGIN_RESULT result code counts as success; the returned id and passwd are
        // combined with the cached shopDiaryCompany. A null intent does nothing.
        if(requestCode == LOGIN_RESULT && resultCode == LOGIN_RESULT) {
            if(data != null) {
                val id = data.getStringExtra("id")
                val passwd = data.getStringExtra("passwd")
                addCart(LoginInfo(id,passwd,true,shopDiaryCompany,true,true))
            }
        }else if(requestCode == GETBASKET_RESULT){
            goBack()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate (savedInstanceState: Bundle ? ) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_smart)
        setToolbar(binding?.toolbar)
        setSupportActionBar(binding?.toolbar)
        setMyActionBar(getSupportActionBar())
        // May be null, in which case an empty string is loaded at the end of onCreate.
        url = intent.getStringExtra("url")
        // The soft keyboard overlays the WebView instead of resizing it.
        window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        )

        // On API 33+ the platform back callback is registered in addition to the androidx callback
        // below; both route to backPressEvent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                invokedCallback
            )
        }
        onBackPressedDispatcher.addCallback(this,backPressedCallback)

        binding?.let { b : WebLoadingBinding ->
            b.lottieView.setImageAssetsFolder("images")
            b.webView.let { web ->
                web.getSettings().setJavaScriptEnabled(true)
                web.getSettings().setAllowContentAccess(true)
                web.getSettings().setLoadsImagesAutomatically(true)
                // Every load goes to the network and bypasses the HTTP cache.
                web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE)
                web.getSettings().setGeolocationEnabled(true)
                web.getSettings().setPluginState(WebSettings.PluginState.ON)
                web.getSettings().setLoadWithOverviewMode(true)
                web.getSettings().setUseWideViewPort(true)
                web.getSettings().setDatabaseEnabled(true)
                web.getSettings().setDomStorageEnabled(true)
                web.getSettings().setNeedInitialFocus(false)
                web.settings.setJavaScriptCanOpenWindowsAutomatically(true)
                // This formatted string is only logged here; the same string is built again and
                // applied as the user agent after the clients are attached.
                val useragent = String.format(USER_AGENT, CommonFunction.getOSVersion(), CommonFunction.getApplicationVersion(this))
                SLog.e(useragent)
                // Exposes the inner class as window.SmartParcelMart. WebView calls these methods
                // on a background thread, which is why the bridge hops to the UI thread before
                // touching views.
                web.addJavascriptInterface(JavaScriptInterface(), "SmartParcelMart")
                // Forwards page console output and source line numbers to the app log.
                val webChromeClient = object: WebChromeClient() {
                    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                        SLog.e("onConsoleMessage message : " + consoleMessage?.message())
                        SLog.e("onConsoleMessage lineNumber : " + consoleMessage?.lineNumber())
                        return super.onConsoleMessage(consoleMessage)
                    }
                }
                web.webChromeClient = webChromeClient
                val webViewClient = object: WebViewClient() {
                    // Hides the loading overlay that onPageStarted showed.
                    override fun onPageFinished(view: WebView, url: String?) {
                        SLog.e("onPageFinished url : " + url)
                        b.setHideLoading(true)
                        super.onPageFinished(view, url)
                    }

                    override fun onPageStarted(view: WebView, url: String?,favicon: Bitmap?) {
                        SLog.e("onPageStarted url : " + url)
                        b.setHideLoading(false)
                        val userId = (applicationContext as SmartParcel).alarmPreferences?.getString("USER_ID","") ?: ""
                        var pageUrl = url
                        if (url != null && !url.contains("?id=$userId") && userId.length > 0) pageUrl += "?id=$userId&version=1"
                        SLog.e("url : ${pageUrl}")
                        super.onPageStarted(view, pageUrl, favicon)
                    }

                    override fun onReceivedError(view: WebView, req: WebResourceRequest, rerr: WebResourceError) {
                        SLog.e("onReceivedError : ${rerr}")
                        super.onReceivedError(view, req, rerr)
                    }

                    // URLs carrying from=swt, plain or percent-encoded, and Play Store market
                    // links are handed to an external ACTION_VIEW intent and consumed. While the
                    // activity is finishing, and for every other URL, it returns false so the
                    // WebView loads the page itself.
                    override fun shouldOverrideUrlLoading(view: WebView?, url: WebResourceRequest?): Boolean {
                        SLog.e("shouldOverrideUrlLoading : {${view?.url}}")
                        if (url?.url?.toString()?.contains("from=swt") == true ||
                            url?.url?.toString()?.contains("from%3Dswt") == true ||
                            url?.url?.toString()?.startsWith("market://details?id=") == true) {
                                val intent = Intent(Intent.ACTION_VIEW, url?.url)
                                if (!this@SmartActivity.isFinishing) {
                                    startActivity(intent)
                                    return true
                                }
                            return false
                        }
                        return false
                    }
                }
                web.setWebViewClient(webViewClient)
                web.getSettings().setUserAgentString(String.format(USER_AGENT, CommonFunction.getOSVersion(), CommonFunction.getApplicationVersion(this)))
                web.loadUrl(url ?: "")
            }
        }
    }

    /**
     * The androidx callback was added with this activity as its owner; the API 33+ platform
     * callback is unregistered explicitly with the same lazy instance.
     */
    override fun onDestroy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.unregisterOnBackInvokedCallback(invokedCallback)
        } else {
            backPressedCallback.remove()
        }
        super.onDestroy()
    }

    fun canGoBack(): Boolean = binding?.webView?.canGoBack() == true

    /**
     * Appends "?id=<userId>&version=1" to the current URL unless it already contains
     * "?id=<userId>", then reloads. If the WebView has no URL, the contains check yields null
     * rather than false, so nothing is appended and an empty string is loaded.
     */
    fun refreshUsingUserID(userId: String?) {
        var url = binding?.webView?.url ?: ""
        if (binding?.webView?.url?.contains("?id=$userId") == false) url += "?id=$userId&version=1"
        SLog.e("url : ${url}")
        binding?.webView?.loadUrl(url)
    }

    private inner class JavaScriptInterface {
        @JavascriptInterface
        fun insertCart(shopCode : String) {
            this@SmartActivity.shopCode = shopCode
            SLog.e("insertCart shopCode : " + shopCode)
            runOnUiThread {
                binding?.webView?.evaluateJavascript(DATA_JS) { _ -> }
            }
        }

        @JavascriptInterface
        fun getData(data: String) {
            SLog.e("JavascriptInterface getData : " + data)
            if (!TextUtils.isEmpty(data) && data.length >= 5) {
                runOnUiThread {
                    this@SmartActivity.addCartData = data
                    val connection = ShoppingCoreInfoWrapper.getInstance(false)
                    val shopDiaryCompany = connection.getShop(this@SmartActivity,shopCode)
                    this@SmartActivity.shopDiaryCompany = shopDiaryCompany
                    // A checkAutoLogin value of 1 means automatic login is enabled for this shop;
                    // any other value goes straight to the login screen.
                    val logined = ShoppingDiaryManager.getAccountDBAdapter().checkAutoLogin(shopCode) == 1
                    if (logined) {
                        // Only the first row is read, by column index: 1 id, 2 password, 4
                        // safe-login flag, 6 token and 8 change flag, while column 5 is read and
                        // discarded. With no rows, id and passwd stay null and both flags stay
                        // false, so the stored-credential login is attempted with nulls.
                        val cursor : Cursor = ShoppingDiaryManager.getAccountDBAdapter().fetchAccountsByShop(shopCode)
                        var id : String? = null
                        var passwd : String? = null
                        var isSafeLogin = false
                        var token : String? = null
                        var isChange : Boolean = false
                        var loginInfo : LoginInfo?
                        if (cursor.count > 0) {
                            if (cursor.moveToNext()) {
                                id = cursor.getString(1)
                                passwd = cursor.getString(2)
                                isSafeLogin = cursor.getInt(4) == 1
                                cursor.getString(5)
                                token = cursor.getString(6)
                                if (cursor.getInt(8) == 1) isChange = true
                            }
                        }
                        // Closed before any asynchronous login starts, because the callbacks only
                        // use the copied values.
                        cursor.close()
                        if (isSafeLogin) {
                            try {
                                // A message with arg1 == 1 carries the PartnerInfo credentials;
                                // any other arg1 value falls back to the manual login screen.
                                SafeLoginManager.getInstance(this@SmartActivity).getAccount(this@SmartActivity, token) { msg: Message ->
                                    if (msg.arg1 == 1) {
                                        val safeLoginResult = msg.obj as PartnerInfo
                                        // A login with no exception adds to the cart; a login that
                                        // failed with an exception opens the login screen.
                                        ShoppingDiaryManager.getInstance().login(this@SmartActivity, LoginInfo(safeLoginResult.userId, safeLoginResult.userPwd, logined, shopDiaryCompany, false, isChange)) { loginInfo ->
                                            if (loginInfo?.exception == null) {
                                                addCart(loginInfo)
                                            }else{
                                                this@SmartActivity.onLogin(shopDiaryCompany)
                                            }
                                        }
                                    } else if (msg.arg1 == 3) {
                                        this@SmartActivity.onLogin(shopDiaryCompany)
                                    } else {
                                        this@SmartActivity.onLogin(shopDiaryCompany)
                                    }
                                    false
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                                this@SmartActivity.onLogin(shopDiaryCompany)
                            }
                        } else {
                            // Logs in with the stored id and password; the shop's isChange flag is
                            // passed along.
                            loginInfo = LoginInfo(id, passwd, logined, shopDiaryCompany, false, isChange)
                            ShoppingDiaryManager.getInstance().login(this@SmartActivity, loginInfo){
                                if (it?.exception == null) {
                                    addCart(it)
                                } else {
                                    this@SmartActivity.onLogin(shopDiaryCompany)
                                }
                            }
                        }
                    } else {
                        this@SmartActivity.onLogin(shopDiaryCompany)
                    }
                }
            } else {
                // The builder is created on the bridge thread but the dialog is shown on the UI
                // thread.
                val dialog = AlertDialog.Builder(this@SmartActivity).setMessage("찜목록에 상품이 없습니다.").setPositiveButton("확인",null)
                runOnUiThread {
                    dialog.create().show()
                }
            }
        }

        @JavascriptInterface
        fun getBasket() {
            // Sends the stored USER_ID, or an empty string when it is unset; when this activity
            // returns, onActivityResult steps the WebView back.
            val userId = (applicationContext as SmartParcel).alarmPreferences?.getString("USER_ID","") ?: ""
            val intent = Intent(this@SmartActivity, GetBasketActivity::class.java)
            intent.putExtra("userID",userId)
            startActivityForResult(intent,GETBASKET_RESULT)
        }

        @JavascriptInterface
        fun buyLowestPrice(url : String) {
            if (TextUtils.isEmpty(url)) return
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            startActivity(intent)
        }
    }
}
