package com.melmero.smartparcel.presentation

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil

import com.melmero.commonlibrary.presentation.NewBaseActivity
import com.melmero.log.SLog
import com.melmero.smartparcel.R

import app.databinding.AbstractWebViewLottieBinding

class NoticeActivity : NewBaseActivity() {

    private lateinit var binding: AbstractWebViewLottieBinding
    /**
     * Matched anywhere in a URL, not only at its start; everything after it is opened outside the
     * WebView.
     */
    private val prefixExternalUrl = "SP_external://"

    /**
     * Must run before loadUrl so the custom clients also handle the first page.
     */
    private fun webViewSetting() {
        binding.webView.run {
            settings.run {
                javaScriptEnabled = true
                cacheMode = WebSettings.LOAD_NO_CACHE
                loadWithOverviewMode = true
                useWideViewPort = true
                javaScriptCanOpenWindowsAutomatically = true
                databaseEnabled = true
                domStorageEnabled = true
                setLightTouchEnabled(true)
                pluginState = WebSettings.PluginState.ON
                saveFormData = true
                setNeedInitialFocus(false)
                setSupportMultipleWindows(true)
            }

            webViewClient = NoticeWebViewClient()
            webChromeClient = NoticeWebChromeClient()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.notice_webview) as AbstractWebViewLottieBinding
        binding.lottieView.setImageAssetsFolder("images")
        this.setToolbar(binding.toolbarInclude)
        setSupportActionBar(binding.toolbarInclude)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val url = intent.getStringExtra("url")

        webViewSetting()
        binding.webView.loadUrl(url ?: "")

        binding.closeButton.setOnClickListener {
            finish()
        }
    }

    inner class NoticeWebViewClient : WebViewClient() {
        /**
         * Older callback; both overloads pass the URL to the private string version, so the marker
         * check is the same whichever one the WebView calls.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            SLog.e("shouldOverrideUrlLoading : $url")
            return shouldOverrideUrlLoading(url = url)
        }

        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            SLog.e("shouldOverrideUrlLoading : ${request?.url}")
            return shouldOverrideUrlLoading(url = request?.url.toString())
        }

        private fun shouldOverrideUrlLoading(url: String?): Boolean {
            val externalUrlIndex = url?.indexOf(prefixExternalUrl) ?: -1
            if (externalUrlIndex > -1) {
                val parsedUrl = url?.substring(externalUrlIndex + prefixExternalUrl.length)
                SLog.e("parsedUrl : $parsedUrl")
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(parsedUrl)))
                } catch (e: ActivityNotFoundException) {
                    SLog.e("no activity for parsedUrl : $parsedUrl")
                }
                return true
            }
            return false
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            binding.loadingView.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            binding.loadingView.visibility = View.GONE
        }

        /**
         * This older overload only defers to super; the error-page switch lives in the
         * request-based overload below.
         */
        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            super.onReceivedError(view, errorCode, description, failingUrl)
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)

            SLog.e("", "errorCode : ${error?.errorCode}")
            SLog.e("", "description : ${error?.description}")

            // Only a DNS failure on the main frame replaces the page with errorPage.html;
            // subresource errors and other error codes leave the page as it is.
            if (request?.isForMainFrame == true && error?.errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
                binding.webView.loadUrl("file:///android_asset/errorPage.html")
            }
        }
    }

    inner class NoticeWebChromeClient : WebChromeClient() {
        /**
         * Returning true tells the WebView the alert is handled here. The page's script waits
         * until confirm() is called from the button, so the dialog is made non-cancelable to make
         * sure that call happens.
         */
        override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
            AlertDialog.Builder(this@NoticeActivity)
                .setMessage(message)
                .setPositiveButton("확인") { dialogInterface: DialogInterface, i: Int ->
                    result?.confirm()
                }
                .setCancelable(false)
                .show()
            return true
        }
    }
}
