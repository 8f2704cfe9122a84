/*
 * Keeps http and https navigations inside the same WebView by loading them itself and returning
 * true; other schemes get the default handling.
 */
package com.melmero.smartparcel.ui

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class AuthUrlClient : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = "${request?.url}"

        if (url.startsWith("http") || url.startsWith("https")) {
            view?.loadUrl("${request?.url}")
            return true
        }
        return super.shouldOverrideUrlLoading(view, request)
    }
}
