/*
 * Loads every navigation in the popup WebView itself, whatever its scheme, and always reports it
 * as handled.
 */
package com.melmero.smartparcel.ui

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class PopupUrlClient : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        view?.loadUrl("${request?.url}")
        return true
    }
}
