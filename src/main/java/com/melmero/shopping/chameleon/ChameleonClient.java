package com.melmero.shopping.chameleon;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melmero.shopping.chameleon.model.LogInfo;

/**
 * The WebViewClient base of the login engines and the pages that run a shop's rule scripts: every
 * page stays in the same WebView, and each page start and finish is kept in the login log.
 */
public class ChameleonClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        LogInfo.Companion.getUrlHistory().add(url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        LogInfo.Companion.getLog().add("page finished : " + url);
    }
}
