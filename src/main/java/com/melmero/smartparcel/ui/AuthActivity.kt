/*
 * Hosts a web-based identity check in a WebView and returns its outcome to the caller as an
 * activity result. Cookies are cleared before the page loads. A JavaScript bridge named
 * SmartparcelAuth is registered on the main view and on any popup window. When the page hands over
 * its result through getAuthResult, the data reaches the presenter only if the current page
 * matches the auth origin. The activity passes itself as the AuthResultListener, so the outcome
 * comes back through onAuthSuccess (code 1000) or onAuthFailed (code 1001). A close from the page,
 * or a tap on the surrounding container, ends with code 1002.
 */
package com.melmero.smartparcel.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import app.databinding.ActivityAuthWebBinding
import app.signup.AuthResultListener
import app.signup.DataSaverPresenter
import com.melmero.commonlibrary.presentation.NewBaseActivity
import com.melmero.log.SLog
import com.melmero.smartparcel.R

class AuthActivity : NewBaseActivity(), AuthResultListener {

    /**
     * This is both the first page loaded and the reference for isAuthOrigin, which compares only
     * its scheme, host and port, so changing it also moves the accepted origin.
     */
    private val url = "https://auth.example:8443/authenticate/ci_web.php"
    /**
     * Null until onCreate; the bridge uses a null-checked call, so a result arriving before then
     * is dropped.
     */
    private var presenter: DataSaverPresenter? = null

    private lateinit var binding: ActivityAuthWebBinding

    // Exposed to the auth page under the name "SmartparcelAuth"
    inner class AuthJsBridge(private val webView: WebView) {
        @JavascriptInterface
        fun getAuthResult(data: String) {
            SLog.e("data : $data")

            // JavaScript interface methods run on a WebView background thread, while WebView.url
            // must be read on the UI thread, so the origin check and the save are both posted
            // there.
            runOnUiThread {
                // The data is saved only if the page hosting this bridge, at the moment the post
                // runs, matches the auth origin; otherwise the call is ignored without any result
                // being set.
                if (isAuthOrigin(webView.url)) {
                    presenter?.saveData(data)
                }
            }
        }

        @JavascriptInterface
        fun onClose() {
            closeAuth()
        }
    }

    /**
     * Uri.port is -1 when a URL omits its port, so a page on the same scheme and host but without
     * an explicit port does not match the configured 8443 and yields false.
     */
    private fun isAuthOrigin(pageUrl: String?): Boolean {
        if (pageUrl == null) return false
        val expected = Uri.parse(url)
        val actual = Uri.parse(pageUrl)
        return actual.scheme == expected.scheme &&
                actual.host == expected.host &&
                actual.port == expected.port
    }

    // Result codes: 1000 success, 1001 failure, 1002 cancelled
    private fun closeAuth() {
        setResult(1002)
        finish()
    }

    /**
     * The message travels back under the key msg; NewParcelPhone shows its own fixed text on 1001
     * and does not read it.
     */
    override fun onAuthFailed(msg: String) {
        val intent = Intent()
        intent.putExtra("msg", msg)
        setResult(1001, intent)
        finish()
    }

    override fun onAuthSuccess() {
        setResult(1000)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_auth_web)

        presenter = DataSaverPresenter(this)

        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webView.settings.setGeolocationEnabled(true)
        binding.webView.settings.setSupportMultipleWindows(false)
        binding.webView.settings.databaseEnabled = true
        binding.webView.settings.domStorageEnabled  = true
        binding.webView.settings.allowContentAccess = true
        binding.webView.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)

        // Cookies are cleared here with the older synchronous calls and again further down with
        // the asynchronous ones, so the login starts without an earlier session.
        CookieManager.getInstance().setAcceptCookie(true)
        CookieManager.getInstance().removeSessionCookie()
        CookieSyncManager.createInstance(this).sync()
        CookieManager.getInstance().removeAllCookie()
        CookieSyncManager.getInstance().startSync()
        binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        CookieManager.getInstance().setAcceptCookie(true)
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptThirdPartyCookies(binding.webView, true)
        binding.webView.webViewClient = AuthUrlClient()

        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onCreateWindow(view: WebView, isDialog: Boolean,
                                        isUserGesture: Boolean, resultMsg: Message): Boolean {
                SLog.e("++onCreateWindow++")
                val newWebView = WebView(this@AuthActivity)
                newWebView.settings.javaScriptCanOpenWindowsAutomatically = true
                newWebView.settings.allowContentAccess = true
                newWebView.settings.domStorageEnabled = true
                newWebView.settings.javaScriptEnabled = true
                newWebView.webViewClient = PopupUrlClient()

                newWebView.addJavascriptInterface(AuthJsBridge(newWebView), "SmartparcelAuth")
                binding.webView.addView(newWebView)
                // The new WebView is handed back through the transport and the message is sent;
                // returning true tells WebView a window was created, and the popup has its own
                // bridge so a page inside it can report results too.
                val transport = resultMsg.obj as WebView.WebViewTransport
                transport.webView = newWebView
                resultMsg.sendToTarget()
                return true
            }

        }

        // Both removals run asynchronously and their callbacks ignore the outcome, so loading may
        // begin before they finish.
        CookieManager.getInstance().apply {
            removeSessionCookies { success ->
            }
            removeAllCookies { success ->
            }
        }

        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.settings.allowContentAccess = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.javaScriptEnabled = true
        // Registered before loadUrl so the interface already exists when the first page runs.
        binding.webView.addJavascriptInterface(AuthJsBridge(binding.webView), "SmartparcelAuth")
        binding.webView.loadUrl(url)
        binding.layoutContainer.setOnClickListener { closeAuth() }
    }
    override fun getContext(): Context {
        return this
    }
}
