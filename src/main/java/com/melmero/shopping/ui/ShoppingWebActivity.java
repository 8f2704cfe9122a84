/*
 * Hosts a full-screen WebView that loads the URL given in the launching intent, optionally under
 * an action bar titled from the same intent. A WebViewClient toggles a loading layout and swaps in
 * a bundled error page when the host cannot be resolved. Back presses from either dispatcher walk
 * the WebView history before closing the screen. Page scripts can raise native dialogs through a
 * bridge named App and through standard alert calls, which MyWebChromeClient turns into blocking
 * dialogs.
 */
package com.melmero.shopping.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.melmero.shopping.R;

import app.binding.WebViewBinding;

/**
 * Activity - 쇼핑일기 웹뷰 페이지
 */
public class ShoppingWebActivity extends BaseActionBarActivity {

    private String strParcelUrl = "";
    private boolean isActionBarView = true;
    private WebViewBinding binding;
    // Kept so that the same instance can be unregistered in onDestroy
    private OnBackInvokedCallback onBackInvokedCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.shop_webview);
        setToolbar(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        setMyActionBar(getSupportActionBar());

        // On API 33 and later a platform back callback is registered as well, and both it and the
        // androidx callback below call backPressEvent.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedCallback = () -> ShoppingWebActivity.this.backPressEvent();
            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                    onBackInvokedCallback
            );
        }
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);

        Intent intent = getIntent();
        // strParcelUrl becomes null when the url extra is absent, replacing its empty default. The
        // actionbar extra defaults to true, so the bar is shown unless the caller turns it off.
        strParcelUrl = intent.getStringExtra("url");
        isActionBarView = intent.getBooleanExtra("actionbar", true);
        String title = intent.getStringExtra("title");

        if ( isActionBarView ) {
            mActionBar.show();
            mActionBar.setTitle(title);
            mActionBar.setDisplayHomeAsUpEnabled(true);
        } else {
            mActionBar.hide();
        }

        // When a setter runs twice, the last call wins, so multiple windows end up supported and
        // JavaScript stays enabled.
        WebSettings settings = binding.webView.getSettings();

        settings.setJavaScriptEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setSupportZoom(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setSupportMultipleWindows(false);

        settings.setGeolocationEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setLightTouchEnabled(true);

        settings.setPluginState(WebSettings.PluginState.ON);

        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setLoadWithOverviewMode(true);

        settings.setSavePassword(true);
        settings.setSaveFormData(true);
        settings.setNeedInitialFocus(false);
        settings.setSupportMultipleWindows(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);

        binding.webView.setWebChromeClient(new MyWebChromeClient());
        binding.webView.setWebViewClient(
                new WebViewClient() {

                    /* 로딩 시작 */
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);

                        // contentLayout is shown when a page starts loading and hidden in
                        // onPageFinished, and it is also shown right after the first loadUrl
                        // below.
                        binding.contentLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                        super.onReceivedError(view, errorCode, description, failingUrl);

                        // Only a failed DNS lookup swaps in the bundled error page; other error
                        // codes are left to the WebView's own handling.
                        if (errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
                            binding.webView.loadUrl("file:///android_asset/errorPage.html");
                        }
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        binding.contentLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        // Delegating to the default WebViewClient behaviour cancels the load on
                        // any certificate error.
                        super.onReceivedSslError(view, handler, error);
                    }
                }
        );

        // Page scripts reach the bridge as window.App, for example App.showAlertDialog('t',
        // 'msg'). The interface takes effect on the next page load, so it is added before loadUrl.
        binding.webView.addJavascriptInterface(new JavaScriptInterface(this), "App");
        binding.webView.loadUrl(strParcelUrl);
        binding.contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the instance stored in onCreate on API 33 and later, and on older releases
        // removes the androidx callback.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            if (onBackInvokedCallback != null) {
                getOnBackInvokedDispatcher().unregisterOnBackInvokedCallback(onBackInvokedCallback);
            }
        } else {
            backPressedCallback.remove();
        }
        super.onDestroy();
    }

    /* 상단바 버튼 클릭 시 */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();
                return true;
            }

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without adding items keeps an options menu that has no entries.
        return true;
    }

    OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            backPressEvent();
        }
    };

    private void backPressEvent() {
        // Example: the history is A, then B, then the error page shown after B failed; going back
        // -2 lands on A. If no such entry exists, the activity closes.
        if ("file:///android_asset/errorPage.html".equals(binding.webView.getUrl())) {
            // The entry behind the error page is the page that failed, so step over it as well.
            if (binding.webView.canGoBackOrForward(-2)) binding.webView.goBackOrForward(-2); else finish();
        } else if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            finish();
        }
    }

    public class JavaScriptInterface {
        private Context mContext = null;

        JavaScriptInterface(Context c) {
            mContext = c;
        }

        // 함수명 앞 @JavascriptInterface 꼭 붙여줘야 한다.
        @JavascriptInterface
        public void showAlertDialog(String title, String content) {
            // Bridge methods run on a WebView background thread, so the dialog is built on the UI
            // thread.
            ShoppingWebActivity.this.runOnUiThread(() -> {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

                builder.setTitle(title);
                builder.setMessage(content);
                builder.setPositiveButton("확인", null);
                builder.show();
            });
        }
    }

    final class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            // 웹페이지에서 alert 창이 나왔을 때 메세지 띄워주는 함수.
            new AlertDialog.Builder(ShoppingWebActivity.this)
                    .setMessage(message)
                    .setPositiveButton(
                            android.R.string.ok,
                            (dialog, which) -> {
                                // confirm() releases the page's blocked alert call. The dialog
                                // cannot be cancelled, so the OK button is the only way to close
                                // it.
                                result.confirm();
                            }
                    )
                    .setCancelable(false)
                    .create()
                    .show();

            // Returning true tells the WebView that the app handles the alert, so no default
            // dialog appears.
            return true;
        }
    }
}
