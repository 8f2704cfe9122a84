package com.melmero.smartparcel.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import com.melmero.commonlibrary.http.core.ParcelServiceWrapper;
import com.melmero.commonlibrary.presentation.NewBaseActivity;
import com.melmero.smartparcel.R;
import com.melmero.smartparcel.SmartParcel;
import com.melmero.smartparcel.util.CommonFunction;
import com.melmero.smartparcel.util.TrackingActionProvider;

public class WebViewActivity extends NewBaseActivity implements View.OnClickListener {
    final static String TAG = "WebViewActivity";

    public Toolbar toolbar;
    private static String strParcelCompany = "";
    private static String strParcelShoppingCompany = "";
    private static String strParcelNumber = "";
    /**
     * Holds the live instance for static access; onDestroy clears it only while it still points to
     * this instance.
     */
    public static Activity activity;

    private WebView webView;

    private String url = "";

    private ProgressBar progressBar;

    Menu menu;
    MenuItem menuItem;

    /**
     * Call before starting the activity. The values stay in static fields for every later instance
     * until this is called again.
     */
    public static void setTrackingInfo(String parcelCompany,
                                       String parcelShoppingCompany, String parcelNumber) {
        strParcelCompany = parcelCompany;
        strParcelShoppingCompany = parcelShoppingCompany;
        strParcelNumber = parcelNumber;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.fragment_webview);

        toolbar = findViewById(R.id.toolbar);
        setActionBar(toolbar);
        setMyActionBar(mActionBar);
        mActionBar.setDisplayShowTitleEnabled(true);
        mActionBar.setDisplayUseLogoEnabled(false);

        String companyName = ParcelServiceWrapper.getStrName(this, strParcelCompany);
        // Falls back to a generic title when either the code or its looked-up name is empty.
        if(TextUtils.isEmpty(strParcelCompany) || TextUtils.isEmpty(companyName)){
            setActionBarTitle("배송조회");
        }else {
            setActionBarTitle(companyName);

        }

        webView = findViewById(R.id.mainWebkit);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setWebViewClient(new PageProgressClient());
        WebSettings set = webView.getSettings();
        set.setJavaScriptEnabled(true);
        set.setAllowContentAccess(true);
        set.setAllowFileAccess(false);
        set.setDomStorageEnabled(true);
        set.setAllowFileAccessFromFileURLs(false);
        set.setAllowUniversalAccessFromFileURLs(false);
        set.setJavaScriptCanOpenWindowsAutomatically(true);
        // Lets an https tracking page load http resources as well.
        set.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(webView, true);

        url = CommonFunction.makeWebURL(this, strParcelCompany, strParcelNumber);

        // Company "24" pages are decoded as EUC-KR when they do not declare a charset themselves.
        if (TextUtils.equals(strParcelCompany, "24")) {
            set.setDefaultTextEncodingName("EUC-KR");
        }
        if (TextUtils.equals(strParcelCompany, "04")) {
            url = url.replace("http://", "https://");
        }
        set.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);

        if (SmartParcel.isDebugBuild) {
            Log.e(TAG, "--------------------------");
            Log.e(TAG, "--------------------------");
            Log.d(TAG, url);
            Log.d(TAG, url);
            Log.e(TAG, "--------------------------");
            Log.e(TAG, "--------------------------");
        }
        mActionBar.setDisplayUseLogoEnabled(true);

        webView.requestFocusFromTouch();

        String userAgent = ParcelServiceWrapper.getUserAgent(this, strParcelCompany);
        if(!TextUtils.isEmpty(userAgent)) {

            // A user agent with this prefix is a marker, not an agent string. The URL goes to
            // whatever app handles ACTION_VIEW, and the return skips loadUrl and the progress bar
            // lookup.
            if(userAgent.startsWith("external://")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                finish();
                return;
            }

            // Any other non-empty value replaces the WebView's default agent for this company.
            set.setUserAgentString(userAgent);
        }

        webView.loadUrl(url);

        // The client null-checks this field in its callbacks, so page events never touch an
        // unassigned bar.
        progressBar = findViewById(R.id.intro_progress);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu_arg) {
        this.getMenuInflater().inflate(R.menu.menu_webview, menu_arg);
        menuItem = menu_arg.findItem(R.id.pick_action_provider);
        setActionBarBackground(strParcelCompany, strParcelShoppingCompany, menu_arg);
        menu = menu_arg;
        // The menu item's action provider must be a TrackingActionProvider, or this cast fails.
        TrackingActionProvider actionProvider = (TrackingActionProvider) MenuItemCompat
                .getActionProvider(menuItem);
        actionProvider.setStrParcelCompany(strParcelCompany);
        actionProvider.setStrParcelNumber(strParcelNumber);
        actionProvider.setStrParcelShoppingCompany(strParcelShoppingCompany);
        actionProvider.setType(2);
        actionProvider.setActivity(this);
        return super.onCreateOptionsMenu(menu_arg);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (SmartParcel.isDebugBuild) {
            Log.d(TAG, "WebViewActivity - onResume");
            Log.d(TAG, "*************************************************");
            Log.d(TAG, "strParcelShoppingCompany : " + getStrParcelShoppingCompany());
            Log.d(TAG, "strParcelCompany : " + getStrParcelCompany());
            Log.d(TAG, "*************************************************");
        }
        CommonFunction.gAnalyticsSendView(
                "배송조회_웹뷰", activity);
        // menu stays null until onCreateOptionsMenu has stored it, so this call can receive a null
        // menu.
        setActionBarBackground(strParcelCompany, strParcelShoppingCompany, menu);
    }

    @Override
    protected void onDestroy() {
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    public String getStrParcelCompany() {
        return strParcelCompany;
    }

    public String getStrParcelShoppingCompany() {
        return strParcelShoppingCompany;
    }

    @Override
    public void onClick(View v) {

    }

    private class PageProgressClient extends WebViewClient { // 페이지 로딩의 각 상태를
        // 점검하기 위한 메소드의 구현
        @Override
        public void onPageFinished(WebView view, String url) {
            // Hides the bar once a page, including each redirect target, finishes loading.
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true for every URL keeps the WebView from navigating on its own. tel:
            // links go to the dialer, http and https links are reloaded in this same view, and any
            // other scheme is ignored.
            if (url.startsWith("tel:")) {
                try {
                    // ACTION_DIAL only opens the dialer with the number filled in. The catch keeps
                    // a failure to start it, such as no dialer app, from crashing the page.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (url.startsWith("http:") || url.startsWith("https:")) {
                view.loadUrl(url);
            }
            return true;
        }
    }
}
