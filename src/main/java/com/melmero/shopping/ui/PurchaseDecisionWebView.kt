/*
 * Hosts the WebView held by the WebViewHolder singleton in the layout's root view, with the action
 * bar hidden. onPause detaches every child through init. onResume re-adds the holder's WebView
 * only while the root is empty, so it is not added twice.
 */
package com.melmero.shopping.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.binding.LinearBindingBase
import app.purchase.WebViewHolder
import com.melmero.shopping.R

class PurchaseDecisionWebView : BaseActionBarActivity() {
    private lateinit var binding: LinearBindingBase

    fun close(v: View) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.hide()

        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_web)

        val webView = WebViewHolder.getInstance().getWebView()
        // The chrome client is cleared before attaching; a null WebView skips this call.
        webView?.setWebChromeClient(null)
        binding.rootLayout.addView(webView)
    }

    override fun onResume() {
        super.onResume()
        if (binding.rootLayout.childCount == 0) {
            binding.rootLayout.addView(WebViewHolder.getInstance().getWebView())
        }
    }

    override fun onPause() {
        super.onPause()
        init()
    }

    fun init() {
        binding.rootLayout.removeAllViews()
    }
}
