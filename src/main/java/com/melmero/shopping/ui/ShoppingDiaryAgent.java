/*
 * Defines the shared state and contract for a shop agent that logs in to a shop, handles captchas
 * and gathers data; each concrete agent supplies the abstract steps. Callers inject the activity,
 * UI handler, login info and web view listener through setters. They then drive the login,
 * captcha, gathering and crawling calls and read progress back through the three status getters.
 * The two inner classes are plain data holders, one for a captcha challenge and one for the
 * promotion request returned by getRequestPromotion.
 */
package com.melmero.shopping.ui;

import android.app.Activity;
import android.os.Handler;
import android.webkit.WebView;

import com.melmero.commons.shopping.model.ShopDiaryCompany;
import com.melmero.shopping.model.LoginInfo;

import status.AgentStatus;
import status.GatheringStatus;
import status.LoginStatus;
import listener.ShopWebViewListener;

import app.shopping.helpers.ActionLogger;

public abstract class ShoppingDiaryAgent {
    public String mServiceKey;
    /**
     * Starts false, and nothing in this class sets it, so it changes only through outside or
     * subclass code.
     */
    public boolean mIsInvalid = false;

    /**
     * Set by isCycle at the same time as the ActionLogger flag.
     */
    protected boolean mIsCycle;
    protected LoginStatus mLoginStatus;
    protected GatheringStatus mGatheringStatus;
    protected AgentStatus mStatus;
    protected Activity mActivity;
    protected Handler mUIHandler;
    protected LoginInfo mLoginInfo;
    public WebView mWebView;
    protected ShopWebViewListener mShopWebViewListener;

    /**
     * Each setter only stores the reference and none checks for null, so subclasses see whatever
     * was injected last.
     */
    public void setActivity(Activity activity) {
        mActivity = activity;
    }
    public void setHandler(Handler handler) {
        mUIHandler = handler;
    }
    public void setLoginInfo(LoginInfo loginInfo) {
        mLoginInfo = loginInfo;
    }
    public void setShopWebViewListener(ShopWebViewListener shopWebViewListener) {
        mShopWebViewListener = shopWebViewListener;
    }

    public abstract void enableLog(boolean isEnable);
    public abstract void doLogin(String orderNo);
    public abstract void doLoginWithCookie(String cookie);
    public abstract void onCaptcha(String data);
    public abstract void onRefreshCaptcha();
    public abstract void logout();
    public abstract void gathering(boolean isRevision);
    public abstract void doCrawling();
    public abstract void doCaptchaRefresh();
    public abstract void release();
    public abstract void setIsFinish(boolean isFinish);
    public abstract void variableInitialize(ShopDiaryCompany shopDiaryCompany);
    /**
     * Subclasses build the RequestPromotionData instance themselves, which needs an agent as its
     * enclosing instance.
     */
    public abstract RequestPromotionData getRequestPromotion();
    public abstract void doNextPolling();

    /**
     * Nothing in this class assigns the three status fields, so these getters return null until a
     * subclass stores a status.
     */
    public GatheringStatus getGatheringStatus() {
        return mGatheringStatus;
    }
    public LoginStatus getLoginStatus() {
        return mLoginStatus;
    }
    public AgentStatus getStatus() {
        return mStatus;
    }

    /**
     * Writes the flag to the ActionLogger singleton first and then to this agent, so the shared
     * logger and the agent's own copy hold the same value.
     */
    public void isCycle(boolean isCycle) {
        ActionLogger.getInstance().setCycle(isCycle);
        mIsCycle = isCycle;
    }

    /**
     * A non-static inner class, so an instance can only be created through an existing agent, for
     * example agent.new CaptchaData(). All fields start null or false until they are set.
     */
    public class CaptchaData {
        private String cookie;
        private String captchaText;
        private String url;
        private boolean isBitmap;
        private boolean showRefreshBtn;

        public String getCookie() {
            return cookie;
        }

        public String getCaptchaText() {
            return captchaText;
        }

        public String getUrl() {
            return url;
        }

        /**
         * Returns the primitive boxed as a Boolean, so the result is never null.
         */
        public Boolean isBitmap() {
            return isBitmap;
        }

        public Boolean showRefreshBtn() {
            return showRefreshBtn;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setCaptchaText(String captchaText) {
            this.captchaText = captchaText;
        }

        public void setIsBitmap(boolean isBitmap) {
            this.isBitmap = isBitmap;
        }

        public void setShowRefreshBtn(boolean showRefreshBtn) {
            this.showRefreshBtn = showRefreshBtn;
        }

        public void setCookie(String cookie) {
            this.cookie = cookie;
        }
    }

    /**
     * Also non-static, so creating one needs an enclosing agent. The constructor fills all nine
     * fields in parameter order, and the setters can overwrite any of them afterwards.
     */
    public class RequestPromotionData {
        private String mShopCode;
        private String mCurrentPage;
        private String mCauseText;
        private String mButtonText;
        private String mHowToFixText;
        private boolean mNeedPopup;
        private String mPopupImgUrl;
        private String mNavigationImgUrl;
        private boolean mNeedSendEventResult;

        public RequestPromotionData( String shopCode,
                                     String currentPage,
                                     String causeText,
                                     String buttonText,
                                     String howToFixText,
                                     boolean needPopup,
                                     String popupImgUrl,
                                     String navigationImgUrl,
                                     boolean needSendEventResult
        ) {
            mShopCode = shopCode;
            mCurrentPage = currentPage;
            mCauseText = causeText;
            mButtonText = buttonText;
            mHowToFixText = howToFixText;
            mNeedPopup = needPopup;
            mPopupImgUrl = popupImgUrl;
            mNavigationImgUrl = navigationImgUrl;
            mNeedSendEventResult = needSendEventResult;
        }

        public String getShopCode() {
            return mShopCode;
        }

        /**
         * The getters keep the field's m prefix in their names, such as getmButtonText and
         * ismNeedPopup, so callers must use these exact names.
         */
        public String getmButtonText() {
            return mButtonText;
        }

        public String getmCauseText() {
            return mCauseText;
        }

        public String getmCurrentPage() {
            return mCurrentPage;
        }

        public String getmHowToFixText() {
            return mHowToFixText;
        }

        public String getmNavigationImgUrl() {
            return mNavigationImgUrl;
        }

        public String getmPopupImgUrl() {
            return mPopupImgUrl;
        }

        public boolean ismNeedPopup() {
            return mNeedPopup;
        }

        public boolean ismNeedSendEventResult() {
            return mNeedSendEventResult;
        }

        public void setShopCode(String mShopCode) {
            this.mShopCode = mShopCode;
        }

        public void setmButtonText(String mButtonText) {
            this.mButtonText = mButtonText;
        }

        public void setmCauseText(String mCauseText) {
            this.mCauseText = mCauseText;
        }

        public void setmCurrentPage(String mCurrentPage) {
            this.mCurrentPage = mCurrentPage;
        }

        public void setmHowToFixText(String mHowToFixText) {
            this.mHowToFixText = mHowToFixText;
        }

        public void setmNavigationImgUrl(String mNavigationImgUrl) {
            this.mNavigationImgUrl = mNavigationImgUrl;
        }

        public void setmNeedPopup(boolean mNeedPopup) {
            this.mNeedPopup = mNeedPopup;
        }

        public void setmNeedSendEventResult(boolean mNeedSendEventResult) {
            this.mNeedSendEventResult = mNeedSendEventResult;
        }

        public void setmPopupImgUrl(String mPopupImgUrl) {
            this.mPopupImgUrl = mPopupImgUrl;
        }
    }
}
