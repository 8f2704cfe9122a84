/*
 * Shows a terms page in a WebView under a toolbar, choosing both the toolbar title and the page
 * URL from the request company code. Codes of 2 or more pick the alternate title and the second
 * URL getter; any lower value keeps the defaults. If the page fails to load, the WebView switches
 * to an error page bundled in the app's assets.
 */
package com.melmero.parcelrequest.ui;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import com.melmero.commonlibrary.WebLinksConfig;
import com.melmero.parcelrequest.R;
import com.melmero.parcelrequest.util.CommonFunction;

public class RequestTermsNotice extends RequestBaseActivity{

    public Context ctx;
    private WebView webViewLegal;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ctx = this;
        setContentView(R.layout.request_terms_notice);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        String title = "서비스 이용약관";
        // Request company codes from 2 upward use the CU terms
        if (CommonFunction.getRequestCompany() >= 2)
            title = "소화물 일괄수송 약관";
        mToolbar.setTitle(title);
        setToolbar(mToolbar);

        webViewLegal = findViewById(R.id.webview_term);
        // Any load error reported here replaces the page with the local asset, so the user sees
        // that page instead of the WebView's built-in error screen.
        webViewLegal.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                webViewLegal.loadUrl("file:///android_asset/errorPage.html");
            }
        });

        String url = WebLinksConfig.Companion.getInstance().getParcelRequestHanJinTermOfUseUrl();
        // This repeats the company check used for the title, so the two branches must stay in
        // step. For example, code 1 keeps the default title and first URL, while code 3 takes the
        // alternate title and second URL.
        if (CommonFunction.getRequestCompany() >= 2)
            url = WebLinksConfig.Companion.getInstance().getParcelRequestCUTermOfUseUrl();
        webViewLegal.loadUrl(url);
    }
}
