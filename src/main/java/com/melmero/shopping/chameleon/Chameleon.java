/*
 * Abstract base for per-shop login handlers that drive an Android WebView. Subclasses implement
 * the lifecycle, login, captcha and crawling hooks declared here. The base supplies shared
 * helpers. Some clear or read cookies through the process-wide CookieManager singleton, so every
 * handler and WebView in the app shares the same cookie store. Another persists a logged-in
 * account. Setters store a UI handler and a cycle flag.
 */
package com.melmero.shopping.chameleon;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.melmero.log.SLog;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.shopping.chameleon.listener.ChameleonApiListener;
import com.melmero.shopping.chameleon.model.LoginRuleInfo;
import com.melmero.shopping.commons.AppPreferences;
import com.melmero.shopping.model.LoginInfo;

import app.shopping.helpers.ActionLogger;

import io.reactivex.disposables.Disposable;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import crypto.CryptoException;

public abstract class Chameleon {

    private Handler mUIHandler;
    private ArrayList<String> mPurchaseJsonArr;
    private int mNumberOfTask;
    private boolean mIsCycle;
    /**
     * These fields are private, so a subclass that declares its own mCookie or mShopCode holds a
     * separate field, not this one.
     */
    private String mCookie;
    private String mShopCode;
    private String mServiceKey;
    private Disposable mDisposable;

    public abstract void init(String shopCode);
    public abstract void doCrawling();
    public abstract void goBack();
    public abstract void release();
    public abstract void clearWebView();
    public abstract void onLoginSuccess(String id, String password);
    /**
     * Package-private, unlike most other hooks, so only subclasses in this package can implement
     * it.
     */
    abstract void onLoginFailed(String failureReason);
    public abstract void onLogin();
    public abstract void onLogout();
    public abstract boolean enableClearAccount();
    public abstract void getLoginRule(ChameleonApiListener listener);
    public abstract LoginRuleInfo getLoginRuleInfo();
    public abstract WebView getWebView();
    public abstract void setWebView(WebView webView);
    public abstract void setIsFinish(boolean isFinish);
    public abstract void inputId();
    public abstract void inputPw();
    public abstract void inputAccount(String id, String password, String captcha);
    public abstract void onCaptcha(String captcha);
    public abstract void doCaptchaRefresh();
    public abstract void onRefreshCaptcha();

    /**
     * Expires each cookie for url by overwriting its name with an empty value. For example "a=1;
     * b=2" becomes setCookie("a=;") and setCookie("b=;"). The store is flushed, and then the
     * calling thread sleeps for delay milliseconds. If url has no cookies, the method returns at
     * once without sleeping.
     */
    void clearCookie(Context context, String url, int delay) {
        CookieManager cookieManager = CookieManager.getInstance();
        CookieSyncManager.createInstance(context);

        SLog.e("url : " + url);
        String cookiestr = CookieManager.getInstance().getCookie (url);
        if(cookiestr != null){
            String cookiesArr[] = cookiestr.split(";");
            for (int i = 0; i < cookiesArr.length; i++) {
                String cookiesparts[] = cookiesArr[i].split("=");
                SLog.e("cookiesparts[0] : " + cookiesparts[0].trim());
                cookieManager.setCookie(url , cookiesparts[0].trim() + "=;");
            }

            cookieManager.flush();
            try {
                long sleepTime = delay;
                // This blocks whichever thread called clearCookie. An interrupt is only printed,
                // so the method still returns normally.
                Thread.sleep(sleepTime);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Both removals run asynchronously and the callbacks ignore their results, so cookies may
     * still be readable right after this returns.
     */
    void clearAllCookie() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookies(new ValueCallback<Boolean>() {
            @Override
            public void onReceiveValue(Boolean value) {}
        });

        cookieManager.removeAllCookies(new ValueCallback<Boolean>() {
            @Override
            public void onReceiveValue(Boolean value) {}
        });
    }

    /**
     * Returns the cookie header for url, Base64-encoded, or null when url is malformed or has no
     * cookies. Base64.DEFAULT inserts line breaks and ends with a newline. The bytes come from the
     * platform default charset.
     */
    public String getCookie(String url) {
        String cookie = null;

        URL strUrl = null;
        try {
            strUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        if (strUrl != null) {
            // baseUrl is only logged. The lookup below uses the full url.
            String baseUrl = strUrl.getProtocol() + "://" + strUrl.getHost();      // https:// xxx.com
            SLog.e("baseUrl : " + baseUrl);
            CookieManager cookieManager = CookieManager.getInstance();
            cookie = cookieManager.getCookie( url );
        }

        SLog.e("url : " + url);
        SLog.e("cookie present : " + !TextUtils.isEmpty( cookie ) );
        if( !TextUtils.isEmpty( cookie ) ) {
            String encodedCookie = Base64.encodeToString(cookie.getBytes(), Base64.DEFAULT);

            return encodedCookie;
        } else {
            return cookie;
        }
    }

    /**
     * Same lookup as getCookie(url). When base64 is false, the raw header string is returned
     * unchanged.
     */
    public String getCookie(String url, boolean base64) {
        String cookie = null;

        URL strUrl = null;
        try {
            strUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        if (strUrl != null) {
            String baseUrl = strUrl.getProtocol() + "://" + strUrl.getHost();      // https:// xxx.com
            SLog.e("baseUrl : " + baseUrl);
            CookieManager cookieManager = CookieManager.getInstance();
            cookie = cookieManager.getCookie( url );
        }

        SLog.e("url : " + url);
        SLog.e("cookie present : " + !TextUtils.isEmpty( cookie ) );
        // An empty string stays empty rather than being encoded, whatever base64 is.
        if( !TextUtils.isEmpty( cookie ) && base64) {
            String encodedCookie = Base64.encodeToString(cookie.getBytes(), Base64.DEFAULT);

            return encodedCookie;
        } else {
            return cookie;
        }
    }

    /**
     * Saves the account first. Only if that succeeds does it store the SNS type under the shop
     * code plus "snsType", e.g. code "A1" gives key "A1snsType". A CryptoException returns false
     * and skips the preference write. Other exceptions propagate to the caller.
     */
    public boolean onSuccessSetAccount(Context context, LoginInfo loginInfo) {

        ActionLogger.getInstance().log("++setAccount++");

        try {
            SLog.e("++setAccount++");
            ShoppingDiaryManager.getInstance().saveAccount(context, loginInfo);
            new AppPreferences(context).putString(loginInfo.getShopDiaryCompany().getCode() + "snsType", loginInfo.getSNSType());
        } catch (CryptoException e) {
            if( ShoppingDiaryManager.isDebug ) {
                Log.d("ShoppingD", "--setAccount-- false");
            }
            ActionLogger.getInstance().log("MyEncryptException : " + e.getMessage().toString() );
            return false;
        }

        if( ShoppingDiaryManager.isDebug ) {
            Log.d("ShoppingD", "--setAccount--");
        }

        ActionLogger.getInstance().log("++setAccount++ true");

        return true;
    }

    public void setHandler(Handler handler) {
        mUIHandler = handler;
    }

    public void setIsCycle(boolean isCycle) {
        mIsCycle = isCycle;
    }
}
