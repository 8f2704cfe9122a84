package com.melmero.shopping.chameleon;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.melmero.log.SLog;
import com.melmero.shopping.chameleon.listener.ChameleonApiListener;
import com.melmero.shopping.chameleon.listener.ChameleonJsListener;
import com.melmero.shopping.chameleon.listener.ChameleonListener;
import com.melmero.shopping.chameleon.model.LogInfo;
import com.melmero.shopping.chameleon.model.LoginRuleInfo;
import com.melmero.shopping.chameleon.utils.ChameleonApiHelper;
import com.melmero.shopping.commons.AppPreferences;
import com.melmero.shopping.commons.ShoppingDiaryUtils;
import com.melmero.shopping.model.LoginInfo;

import java.util.List;

/**
 * The hidden login engine: opens the shop's login page from its login rule in a WebView, fills the
 * account in with the rule's script, checks the result with the rule's check script, and reports
 * through the "Chameleon" bridge to a ChameleonListener. On success the shop's session cookie is
 * kept (Base64) under CM_SHOP_DIARY_COOKIE_<code> for the gathering and later re-logins.
 */
class ChameleonImpl extends Chameleon {
    static final String COOKIE_KEY = "CM_SHOP_DIARY_COOKIE_";
    private static final String DEFAULT_AGENT = "Mozilla/5.0 (Linux; Android 7.0; SM-N920S Build/NRD90M;) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/80.0.3987.119 Mobile Safari/537.36";

    protected final Context mContext;
    protected final LoginInfo mLoginInfo;
    private final ChameleonListener mListener;
    protected final Handler mHandler = new Handler(Looper.getMainLooper());
    protected WebView mWebView;
    protected LoginRuleInfo mLoginRuleInfo;
    private boolean mLoginRequested;
    private boolean mAccountSent;
    private boolean mDone;
    private final Runnable mTimeout = () -> fail("st_timeout");

    ChameleonImpl(Context context, LoginInfo loginInfo, ChameleonListener listener) {
        mContext = context;
        mLoginInfo = loginInfo;
        mListener = listener;
    }

    /** Sets the WebView up for a shop page that reports through the "Chameleon" bridge. */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    static void prepare(WebView webView, ChameleonJsListener jsListener, ChameleonClient client, WebChromeClient chromeClient) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        webView.addJavascriptInterface(new ChameleonJSInterface(jsListener), "Chameleon");
        webView.setWebViewClient(client);
        webView.setWebChromeClient(chromeClient);
    }

    /** The rule's user agent, or the WebView's own without build details. */
    static void applyUserAgent(WebView webView, LoginRuleInfo rule) {
        String userAgent = rule.getUserAgent();
        if (TextUtils.isEmpty(userAgent) || TextUtils.equals(userAgent, DEFAULT_AGENT)) {
            userAgent = ShoppingDiaryUtils.stripBuildInfo(webView.getSettings().getUserAgentString());
        }
        webView.getSettings().setUserAgentString(userAgent);
    }

    /** Quotes a value for a rule script's '%s' slot. */
    static String js(String value) {
        return value == null ? "" : value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n");
    }

    static String shopCode(LoginInfo loginInfo) {
        return loginInfo.getShopDiaryCompany().getCode();
    }

    @Override
    public void init(String shopCode) {
        if (mWebView == null) {
            throw new RuntimeException("WebView is null");
        }
        LogInfo.Companion.close();
        mDone = false;
        prepare(mWebView, mJsListener, mClient, mChromeClient);
    }

    @Override
    public void getLoginRule(ChameleonApiListener listener) {
        new ChameleonApiHelper(listener).RequestLoginRule(mContext, shopCode(mLoginInfo));
    }

    /**
     * Starts the login now, or as soon as the login rule has arrived. The rule is fetched with the
     * login, not at init: the agent inits the engine for every shop, also for makeshop (41), which
     * gathers without logging in here and has no rule.
     */
    @Override
    public void onLogin() {
        mLoginRequested = true;
        if (mLoginRuleInfo != null) {
            loadLoginPage();
            return;
        }
        getLoginRule(new ChameleonApiListener() {
            @Override
            public void getLoginRuleSuccess(LoginRuleInfo loginRuleInfo) {
                mLoginRuleInfo = loginRuleInfo;
                applyUserAgent(mWebView, loginRuleInfo);
                if (mLoginRequested) {
                    loadLoginPage();
                }
            }

            @Override
            public void getLoginRuleFailed(String message) {
                mListener.onGetLoginRuleFailed(message);
            }
        });
    }

    private void loadLoginPage() {
        mLoginRequested = false;
        mAccountSent = false;
        mDone = false;
        Integer timeout = mLoginRuleInfo.getTimeOutInterval();
        mHandler.removeCallbacks(mTimeout);
        if (timeout != null && timeout > 0) {
            mHandler.postDelayed(mTimeout, timeout * 1000L);
        }
        mWebView.loadUrl(mLoginRuleInfo.getLoginUrl());
    }

    private void run(String script) {
        if (!TextUtils.isEmpty(script)) {
            mWebView.loadUrl(script);
        }
    }

    /** The first finished page gets the account; every later one is checked for the result. */
    private final ChameleonClient mClient = new ChameleonClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (mLoginRuleInfo == null || mDone) {
                return;
            }
            if (!mAccountSent) {
                mAccountSent = true;
                inputAccount(mLoginInfo.getId(), mLoginInfo.getPassword(), "");
            } else {
                String snsType = mLoginInfo.getSNSType() == null ? "" : mLoginInfo.getSNSType();
                String check = mLoginRuleInfo.getLoginChkRule();
                run(check == null ? null : String.format(check, js(snsType)));
            }
        }
    };

    /** An alert with one of the rule's failure texts is a wrong account; others go to the user. */
    private final WebChromeClient mChromeClient = new WebChromeClient() {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            LogInfo.Companion.getLog().add("alert : " + message);
            List<String> failed = mLoginRuleInfo == null ? null : mLoginRuleInfo.faileMsgList();
            if (failed != null) {
                for (String text : failed) {
                    if (!TextUtils.isEmpty(text) && message != null && message.contains(text)) {
                        result.confirm();
                        fail("st_wrongInfo : " + message);
                        return true;
                    }
                }
            }
            result.confirm();
            mListener.onAlertToUser(message);
            return true;
        }
    };

    private void succeed(String cookie) {
        if (mDone) {
            return;
        }
        mDone = true;
        mHandler.removeCallbacks(mTimeout);
        if (!TextUtils.isEmpty(mLoginInfo.getId()) && !onSuccessSetAccount(mContext, mLoginInfo)) {
            mListener.onLoginFailed("st_saveAccountFailed");
            return;
        }
        new AppPreferences(mContext).putString(COOKIE_KEY + shopCode(mLoginInfo), cookie == null ? "" : cookie);
        mListener.onLoginSuccess(cookie);
    }

    private void fail(String reason) {
        if (mDone) {
            return;
        }
        mDone = true;
        mHandler.removeCallbacks(mTimeout);
        onLoginFailed(reason);
    }

    @Override
    void onLoginFailed(String failureReason) {
        SLog.e("login failed : " + failureReason);
        if (enableClearAccount()) {
            mListener.onLoginFailedEnableClear(failureReason);
        } else {
            mListener.onLoginFailed(failureReason);
        }
    }

    @Override
    public void onLoginSuccess(String id, String password) {
        mLoginInfo.setId(id);
        mLoginInfo.setPassword(password);
    }

    @Override
    public boolean enableClearAccount() {
        return mLoginRuleInfo != null && Boolean.TRUE.equals(mLoginRuleInfo.getEnableClear());
    }

    private final ChameleonJsListener mJsListener = new ChameleonJsListener() {
        @Override
        public void getLoginInfo(String id, String password) {
            mHandler.post(() -> ChameleonImpl.this.onLoginSuccess(id, password));
        }

        @Override
        public void onLoginSuccess() {
            mHandler.post(() -> succeed(ChameleonImpl.this.getCookie(mLoginRuleInfo.getLoginUrl())));
        }

        @Override
        public void onLoginSuccessWithCookie(String cookie) {
            mHandler.post(() -> succeed(android.util.Base64.encodeToString(cookie.getBytes(), android.util.Base64.DEFAULT)));
        }

        @Override
        public void onLoginFailed(String message) {
            mHandler.post(() -> fail(message));
        }

        @Override
        public void onLoginFailedListener(String message) {
            mHandler.post(() -> {
                mDone = true;
                mHandler.removeCallbacks(mTimeout);
                mListener.onLoginFailedListener(message);
            });
        }

        @Override
        public void getCookie(String cookie) {
        }

        @Override
        public void onClearWebView() {
            mHandler.post(ChameleonImpl.this::clearWebView);
        }

        @Override
        public void onNotificationToUser(String title, String message) {
            mListener.onAlertToUser(message);
        }

        @Override
        public void onAlertToUser(String message) {
            mListener.onAlertToUser(message);
        }

        @Override
        public void onReCaptcha(String imgUrl, String message) {
            mListener.onReCaptcha(imgUrl, message);
        }

        @Override
        public void refreshCaptcha(String currentUrl, String targetUrl) {
            mListener.refreshCaptcha(currentUrl, targetUrl);
        }

        @Override
        public void showCaptcha(String litteralImgUrl, String hint, boolean willNoti, boolean willType, boolean isRetry) {
            mHandler.post(() -> mListener.showCaptcha(litteralImgUrl, hint, mWebView.getUrl(), willNoti, willType));
        }

        @Override
        public void onTryToPost(String formUrl, String paramStr) {
        }

        @Override
        public void onFocusInputIdBox() {
        }

        @Override
        public void onFocusOutInputIdBox() {
        }

        @Override
        public void onFocusInputPwBox() {
        }

        @Override
        public void onFocusOutInputPwBox() {
        }

        @Override
        public void onFocusInputBox() {
        }

        @Override
        public void onFocusOutInputBox() {
        }

        @Override
        public void onDispatchId() {
        }

        @Override
        public void onDispatchPw() {
        }

        @Override
        public void onDispatchTab() {
        }

        @Override
        public void onDispatchEnter() {
        }

        @Override
        public void onCaptcha(String captchaUrl, String id) {
            mListener.onCaptcha(captchaUrl, id);
        }

        @Override
        public void onCaptcha(String captchaUrl) {
            mHandler.post(() -> mListener.onCaptcha(mWebView));
        }

        @Override
        public void goNativeLogin(String password) {
        }

        @Override
        public void onRequestPinCode() {
            mListener.onRequestPinCode();
        }

        @Override
        public void onRequestPromotionPage(String currentPage, String causeText, String buttonText, String howToFixText,
                                           boolean needPopup, String popupImgUrl, String navigationImgUrl, boolean canTapToClose) {
            mListener.onRequestPromotionPage(currentPage, causeText, buttonText, howToFixText, needPopup, popupImgUrl,
                    navigationImgUrl, canTapToClose);
        }
    };

    /** Runs the login rule with the account (and a captcha answer, if the rule takes one). */
    @Override
    public void inputAccount(String id, String password, String captcha) {
        String rule = mLoginRuleInfo == null ? null : mLoginRuleInfo.getLoginRule();
        if (rule != null) {
            run(String.format(rule, js(id), js(password), js(captcha)));
        }
    }

    @Override
    public void inputId() {
        inputAccount(mLoginInfo.getId(), mLoginInfo.getPassword(), "");
    }

    @Override
    public void inputPw() {
        inputAccount(mLoginInfo.getId(), mLoginInfo.getPassword(), "");
    }

    @Override
    public void onCaptcha(String captcha) {
        inputAccount(mLoginInfo.getId(), mLoginInfo.getPassword(), captcha);
    }

    @Override
    public void doCaptchaRefresh() {
        mWebView.reload();
    }

    @Override
    public void onRefreshCaptcha() {
        mWebView.reload();
    }

    @Override
    public void doCrawling() {
    }

    @Override
    public void goBack() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        }
    }

    @Override
    public void release() {
        mDone = true;
        mHandler.removeCallbacks(mTimeout);
        if (mWebView != null) {
            mWebView.stopLoading();
        }
    }

    @Override
    public void clearWebView() {
        if (mWebView != null) {
            mWebView.clearHistory();
            mWebView.clearCache(true);
        }
    }

    @Override
    public void onLogout() {
        clearAllCookie();
    }

    @Override
    public LoginRuleInfo getLoginRuleInfo() {
        return mLoginRuleInfo;
    }

    @Override
    public WebView getWebView() {
        return mWebView;
    }

    @Override
    public void setWebView(WebView webView) {
        mWebView = webView;
    }

    @Override
    public void setIsFinish(boolean isFinish) {
        if (isFinish) {
            release();
        }
    }
}
