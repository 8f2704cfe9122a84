/*
 * Shows the web page named by the "url" extra in a WebView. A loading indicator follows each
 * page's start and finish, and a local error page replaces any main-frame load that fails. Back
 * events from both dispatchers reach backPressEvent, which walks the web history and closes the
 * screen when there is nothing left. The error page becomes its own history entry, and
 * backPressEvent relies on that to step back over it. loadWebViewUrl installs the client before
 * loading, so the first page's events reach it.
 */
package com.melmero.smartparcel.presentation

import android.os.Build
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import app.databinding.WebViewBinding
import com.melmero.log.SLog
import com.melmero.shopping.ui.BaseActionBarActivity
import com.melmero.smartparcel.R

class FAQWebViewActivity : BaseActionBarActivity() {

    /**
     * Kept in a lazy field so onDestroy unregisters the very instance that was registered.
     */
    private val invokedCallback : OnBackInvokedCallback by lazy {
        OnBackInvokedCallback {
            backPressEvent()
        }
    }

    private val backPressedCallback : OnBackPressedCallback by lazy{
        object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                backPressEvent()
            }
        }
    }

    // Navigates back in the web history first, closes the screen otherwise
    fun backPressEvent() {
        // The history would be [A, failed B, error page]: going -2 lands on A. With only [failed
        // B, error page] the step is impossible and the screen closes.
        if(binding.webView.url == "file:///android_asset/errorPage.html") {
            // The entry behind the error page is the page that failed, so step over it as well.
            if(binding.webView.canGoBackOrForward(-2)) binding.webView.goBackOrForward(-2) else finish()
        } else if(binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

    private lateinit var binding: WebViewBinding

    private fun loadWebViewUrl(url:String) {

        binding.webView.webViewClient = object:WebViewClient(){
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Runs for the local error page too, so the indicator also cycles when that page
                // loads.
                binding.setLoading(false)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: android.graphics.Bitmap?) {
                super.onPageStarted(view, url, favicon)
                binding.setLoading(true)
            }

            // This callback also fires for failed subresources such as images; only a failure of
            // the main frame swaps the whole page for the local error page.
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // The `!= true` test also returns when request is null.
                if (request?.isForMainFrame != true) return
                // Loading through loadUrl adds a history entry after the failed page, which is the
                // layout backPressEvent expects.
                binding.webView.loadUrl("file:///android_asset/errorPage.html")
            }
        }

        // The client is set just before this call, so onPageStarted for this first load already
        // reaches it.
        binding.webView.loadUrl(url)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.new_faq_landing_web_view)

        // Tells the Lottie view which assets folder holds the images its animation refers to.
        binding.loadingAnimation.setImageAssetsFolder("images")
        setToolbar(binding.toolbar)
        setSupportActionBar(binding.toolbar)
        setMyActionBar(supportActionBar)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT,invokedCallback)
        }
        onBackPressedDispatcher.addCallback(this,backPressedCallback)

        binding.webView.settings.apply {
            javaScriptEnabled = true
            allowContentAccess = true
            allowFileAccess = true
            loadsImagesAutomatically = true
            domStorageEnabled = true
        }

        binding.webView.webChromeClient = WebChromeClient()

        var url = intent.getStringExtra("url");

        SLog.d("url : "+ url);

        // With a missing or empty url nothing loads, canGoBack stays false, and the first back
        // press closes the screen.
        if(!url.isNullOrEmpty()) {
            loadWebViewUrl(url)
        }
    }

    override fun onDestroy() {
        // Mirrors the registration branch in onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.unregisterOnBackInvokedCallback(invokedCallback)
        } else {
            backPressedCallback.remove()
        }
        super.onDestroy()
    }
}
