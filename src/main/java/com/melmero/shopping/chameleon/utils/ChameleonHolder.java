/*
 * Keeps one WebView in a static field behind the single private-constructor instance, so any
 * caller can store it with setWebView and read it back later with getWebView.
 */
package com.melmero.shopping.chameleon.utils;

import android.webkit.WebView;

public final class ChameleonHolder {
    public static final ChameleonHolder INSTANCE = new ChameleonHolder();

    public final WebView getWebView() {
        return webView;
    }

    public final void setWebView(WebView webView) {
        ChameleonHolder.webView = webView;
    }

    private static WebView webView;

    private ChameleonHolder() {
    }
}
