package com.melmero.shopping.chameleon;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.melmero.commonlibrary.common.CommonRxBus;
import com.melmero.commonlibrary.common.CommonRxEvent;
import com.melmero.shopping.chameleon.listener.ChameleonApiListener;
import com.melmero.shopping.chameleon.listener.ChameleonBrowserListener;
import com.melmero.shopping.chameleon.listener.ChameleonJsListener;
import com.melmero.shopping.chameleon.model.LogInfo;
import com.melmero.shopping.chameleon.model.LoginRuleInfo;
import com.melmero.shopping.chameleon.utils.ChameleonApiHelper;
import com.melmero.shopping.commons.AppPreferences;
import com.melmero.shopping.model.LoginInfo;

/**
 * The visible login engine: the user logs in on the shop's own login page. Each finished page runs
 * the rule's check script; once it reports success the session cookie is kept under
 * CM_SHOP_DIARY_COOKIE_<code>, handed on with CommonRxEvent.LoginSuccess and given to the listener.
 */
class ChameleonV2 extends Chameleon {
    private final Context mContext;
    private final LoginInfo mLoginInfo;
    private final ChameleonBrowserListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private WebView mWebView;
    private LoginRuleInfo mLoginRuleInfo;
    private boolean mDone;

    ChameleonV2(Context context, LoginInfo loginInfo, ChameleonBrowserListener listener) {
        mContext = context;
        mLoginInfo = loginInfo;
        mListener = listener;
    }

    @Override
    public void init(String shopCode) {
        if (mWebView == null) {
            throw new RuntimeException("WebView is null");
        }
        LogInfo.Companion.close();
        mDone = false;
        ChameleonImpl.prepare(mWebView, mJsListener, mClient, new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                mListener.onMessage(message);
                return false;
            }
        });
        getLoginRule(new ChameleonApiListener() {
            @Override
            public void getLoginRuleSuccess(LoginRuleInfo loginRuleInfo) {
                mLoginRuleInfo = loginRuleInfo;
                ChameleonImpl.applyUserAgent(mWebView, loginRuleInfo);
                String url = loginRuleInfo.getLoginUrl();
                if (!TextUtils.isEmpty(mLoginInfo.getSNSType()) && !TextUtils.isEmpty(loginRuleInfo.getSnsLoginUrl())) {
                    url = loginRuleInfo.getSnsLoginUrl();
                }
                mWebView.loadUrl(url);
            }

            @Override
            public void getLoginRuleFailed(String message) {
                mListener.getLoginRuleFailed(message);
            }
        });
    }

    @Override
    public void getLoginRule(ChameleonApiListener listener) {
        new ChameleonApiHelper(listener).RequestLoginRule(mContext, ChameleonImpl.shopCode(mLoginInfo));
    }

    private final ChameleonClient mClient = new ChameleonClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            mListener.onPageStartred();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            mListener.onPageFinished();
            doCrawling();
        }
    };

    /** Runs the rule's check script on the page the user is on. */
    @Override
    public void doCrawling() {
        if (mLoginRuleInfo == null || mDone || TextUtils.isEmpty(mLoginRuleInfo.getLoginChkRule())) {
            return;
        }
        String snsType = mLoginInfo.getSNSType() == null ? "" : mLoginInfo.getSNSType();
        mWebView.loadUrl(String.format(mLoginRuleInfo.getLoginChkRule(), ChameleonImpl.js(snsType)));
    }

    private void succeed() {
        succeed(null);
    }

    private void succeed(String given) {
        if (mDone) {
            return;
        }
        String cookie = TextUtils.isEmpty(given) ? getCookie(mLoginRuleInfo.getLoginUrl())
                : android.util.Base64.encodeToString(given.getBytes(), android.util.Base64.DEFAULT);
        if (TextUtils.isEmpty(cookie)) {
            mListener.onEmptyCookie();
            return;
        }
        mDone = true;
        if (!TextUtils.isEmpty(mLoginInfo.getId())) {
            onSuccessSetAccount(mContext, mLoginInfo);
        }
        new AppPreferences(mContext).putString(ChameleonImpl.COOKIE_KEY + ChameleonImpl.shopCode(mLoginInfo), cookie);
        CommonRxBus.INSTANCE.publish(new CommonRxEvent.LoginSuccess(cookie));
        mListener.onLoginSuccess(cookie);
    }

    private final ChameleonJsListener mJsListener = new ChameleonJsListener() {
        @Override
        public void getLoginInfo(String id, String password) {
            mHandler.post(() -> ChameleonV2.this.onLoginSuccess(id, password));
        }

        @Override
        public void onLoginSuccess() {
            mHandler.post(ChameleonV2.this::succeed);
        }

        @Override
        public void onLoginSuccessWithCookie(String cookie) {
            mHandler.post(() -> ChameleonV2.this.succeed(cookie));
        }

        @Override
        public void onLoginFailed(String message) {
            mListener.onMessage(message);
        }

        @Override
        public void onLoginFailedListener(String message) {
            mListener.onMessage(message);
        }

        @Override
        public void getCookie(String cookie) {
        }

        @Override
        public void onClearWebView() {
        }

        @Override
        public void onNotificationToUser(String title, String message) {
            mListener.onMessage(message);
        }

        @Override
        public void onAlertToUser(String message) {
            mListener.onMessage(message);
        }

        @Override
        public void onReCaptcha(String imgUrl, String message) {
        }

        @Override
        public void refreshCaptcha(String currentUrl, String targetUrl) {
        }

        @Override
        public void showCaptcha(String litteralImgUrl, String hint, boolean willNoti, boolean willType, boolean isRetry) {
        }

        @Override
        public void onTryToPost(String formUrl, String paramStr) {
        }

        @Override
        public void onFocusInputIdBox() {
            mListener.onFocusId();
        }

        @Override
        public void onFocusOutInputIdBox() {
            mListener.onFocusOutId();
        }

        @Override
        public void onFocusInputPwBox() {
            mListener.onFocusPw();
        }

        @Override
        public void onFocusOutInputPwBox() {
            mListener.onFocusOutPw();
        }

        @Override
        public void onFocusInputBox() {
            mListener.onFocus();
        }

        @Override
        public void onFocusOutInputBox() {
            mListener.onFocusOut();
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
        }

        @Override
        public void onCaptcha(String captchaUrl) {
        }

        @Override
        public void goNativeLogin(String password) {
        }

        @Override
        public void onRequestPinCode() {
        }

        @Override
        public void onRequestPromotionPage(String currentPage, String causeText, String buttonText, String howToFixText,
                                           boolean needPopup, String popupImgUrl, String navigationImgUrl, boolean canTapToClose) {
            mListener.showCrawlingView();
        }
    };

    @Override
    public void onLoginSuccess(String id, String password) {
        mLoginInfo.setId(id);
        mLoginInfo.setPassword(password);
        mListener.onLoginSuccess(id, password);
    }

    @Override
    void onLoginFailed(String failureReason) {
        mListener.onMessage(failureReason);
    }

    /** Fills the account the user keeps in the app into the shop's form with the login rule. */
    @Override
    public void inputAccount(String id, String password, String captcha) {
        if (mLoginRuleInfo != null && !TextUtils.isEmpty(mLoginRuleInfo.getLoginRule())) {
            mWebView.loadUrl(String.format(mLoginRuleInfo.getLoginRule(), ChameleonImpl.js(id), ChameleonImpl.js(password), ChameleonImpl.js(captcha)));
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
    }

    @Override
    public void doCaptchaRefresh() {
    }

    @Override
    public void onRefreshCaptcha() {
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
    }

    @Override
    public void clearWebView() {
    }

    @Override
    public void onLogin() {
    }

    @Override
    public void onLogout() {
        clearAllCookie();
    }

    @Override
    public boolean enableClearAccount() {
        return false;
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
        mDone = isFinish;
    }
}
