/*
 * Hosts a WebView page for the e-money flow and reports its outcome to the rest of the app through
 * RxBus before closing. onCreate reads the "url" and "isSign" extras, registers the back handlers,
 * clears cookies, configures the WebView and its two clients, and adds the JavaScript bridge
 * before it loads the page. The page talks back only through EmoneyHandler: sendEnuriId publishes
 * the account data, and onClose publishes a reload unless the screen was opened for signing. Back
 * presses and taps on the container publish the reload event and finish, and links to other hosts
 * leave the WebView for an external app.
 */
package com.melmero.smartparcel.presentation

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.graphics.Bitmap
import android.net.http.SslError
import android.text.format.DateFormat
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.SslErrorHandler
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

import app.databinding.WebContentBinding

import com.melmero.commonlibrary.presentation.NewBaseActivity
import com.melmero.log.SLog
import com.melmero.smartparcel.R
import com.melmero.smartparcel.util.RxBus
import com.melmero.smartparcel.util.RxEvent

import io.reactivex.disposables.Disposable

import java.util.Date

class EmoneySignWebView : NewBaseActivity() {

    /**
     * Assigned first in onCreate. Every later use of the WebView and container goes through it, so
     * nothing may touch it before setContentView runs.
     */
    private lateinit var binding: WebContentBinding
    private var dispose: Disposable? = null

    /**
     * Read from the "isSign" extra and false when absent. Only onClose reads it, to decide whether
     * the reload event is skipped.
     */
    private var isSign: Boolean = false

    /**
     * Both back callbacks route here, so every back path publishes the same reload event before
     * the activity closes.
     */
    private fun backPressEvent() {
        RxBus.publish(RxEvent.ReloadEnuriAccount())
        finish()
    }

    // Created lazily because OnBackInvokedCallback is only available on API 33+
    private val invokedCallback: OnBackInvokedCallback by lazy {
        OnBackInvokedCallback { backPressEvent() }
    }

    /**
     * Created enabled, so it takes every back press once it is added with this activity as its
     * lifecycle owner.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            backPressEvent()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView<WebContentBinding>(this, R.layout.activity_emoney_web)
        // A missing extra falls back to an empty string. shouldOverrideUrlLoading captures this
        // same value for its host comparison.
        val url: String = intent.getStringExtra("url") ?: ""
        isSign = intent.getBooleanExtra("isSign", false)
        SLog.e("url : $url")

        // On API 33 and up, both the platform callback and the androidx callback are registered.
        // Each one ends in backPressEvent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, invokedCallback)
        }
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // With LOAD_NO_CACHE, every load goes to the network instead of reusing cached responses.
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webView.settings.setGeolocationEnabled(true)
        binding.webView.settings.databaseEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.allowContentAccess = true
        binding.webView.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)

        // Cookies are accepted, then session and all stored cookies are removed with syncs in
        // between. As a result, the page starts without cookies from earlier sessions.
        CookieManager.getInstance().setAcceptCookie(true)
        CookieManager.getInstance().removeSessionCookie()
        CookieSyncManager.createInstance(this).sync()
        CookieManager.getInstance().removeAllCookie()
        CookieSyncManager.getInstance().startSync()

        // A secure page may not load insecure subresources in this WebView.
        binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        CookieManager.getInstance().setAcceptCookie(true)
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true)

        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                SLog.e("onConsoleMessage : ${consoleMessage?.message()}")
                return super.onConsoleMessage(consoleMessage)
            }

            // Returning true tells the WebView that the app handles the alert. The script stays
            // blocked until result.confirm() runs, and because the dialog can't be cancelled, its
            // button is the only path to that call.
            override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                // The dialog is shown only while the activity window is still alive, because a
                // finishing or destroyed activity can't host one.
                if (!this@EmoneySignWebView.isFinishing && !this@EmoneySignWebView.isDestroyed) {
                    AlertDialog.Builder(this@EmoneySignWebView)
                        .setMessage(message ?: "")
                        .setCancelable(false)
                        .setPositiveButton("확인") { _, _ ->
                            result?.confirm()
                        }
                        .show()
                }
                return true
            }
        }

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                SLog.e("onPageFinished : $url")
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                SLog.e("onPageStarted : $url")
                super.onPageStarted(view, url, favicon)
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                SLog.e("onReceivedError : ${error?.description}")
                super.onReceivedError(view, request, error)
            }

            // The request host is compared with the host of the starting url. If the hosts are
            // equal, super decides and the page loads in place. If they differ, an ACTION_VIEW
            // intent is sent and true is returned, so the WebView does not load the page.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                SLog.e("shouldOverrideUrlLoading : ${request?.url}")
                // EmoneyHandler is only for the given page's host: a link or redirect to another one opens outside
                if (request?.url?.host != Uri.parse(url).host) {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, request?.url))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return true
                }
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                super.onReceivedSslError(view, handler, error)
            }
        }


        // Lets the page's script open windows without a user gesture.
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true

        binding.webView.settings.allowContentAccess = true
        binding.webView.settings.domStorageEnabled = true
        // JavaScript has to be enabled for the page to reach the bridge. The methods marked
        // @JavascriptInterface then become callable as window.EmoneyHandler.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.addJavascriptInterface(EmoneyHandler(), "EmoneyHandler")

        // A tap on the container behaves exactly like a back press.
        binding.container.setOnClickListener {
            RxBus.publish(RxEvent.ReloadEnuriAccount())
            finish()
        }

        // The page is loaded last, so its first request already sees the clients, settings and
        // bridge.
        binding.webView.loadUrl(url)
    }

    /**
     * The platform callback is unregistered on API 33 and up. Below that, only the androidx
     * callback exists and it is removed.
     */
    override fun onDestroy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.unregisterOnBackInvokedCallback(invokedCallback)
        } else {
            backPressedCallback.remove()
        }
        super.onDestroy()

        // The subscription is disposed only if one is held and it is not already disposed.
        if (dispose != null && !dispose!!.isDisposed) {
            dispose!!.dispose()
        }
    }

    /**
     * Declared inner so its methods can call finish and read isSign. WebView calls these methods
     * on its own JavaScript thread, not the main thread.
     */
    inner class EmoneyHandler {
        @JavascriptInterface
        fun sendEnuriId(id: String, nickName: String, existRecord: Boolean) {
            SLog.e("data : id : $id, nickName : $nickName existRecord : $existRecord")

            // Stamps the event with the local time in the yyyy-MM-dd HH:mm:ss pattern. The
            // timestamp is sent along with the three values from the page.
            val date: String = DateFormat.format("yyyy-MM-dd HH:mm:ss", Date()).toString()
            RxBus.publish(RxEvent.GetEnuriId(id, nickName, existRecord, date))
            finish()
        }

        @JavascriptInterface
        fun onClose() {
            // If the screen was opened for signing, closing skips the reload event and only
            // finishes.
            if (!isSign) {
                RxBus.publish(RxEvent.ReloadEnuriAccount())
            }
            this@EmoneySignWebView.finish()
        }
    }
}
