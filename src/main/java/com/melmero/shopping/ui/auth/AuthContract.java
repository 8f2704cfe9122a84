/*
 * Declares the contracts for a screen that sends an authentication code by SMS and then checks a
 * key against a phone number. Presenter and Model share the request methods: sendAuthSMS,
 * checkAuth, clearInterval, release and unRegisteBroadcast. RequiredPresenter combines most View
 * callbacks with two Model methods, so one type exposes both sides.
 */
package com.melmero.shopping.ui.auth;

import android.content.Context;

public interface AuthContract {
    interface View {
        Context getContext();
        void setSendBtnText(int resId);
        void changeSendBtn(boolean isActive);
        void changeAuthBtn(boolean isActive);
        void setInput(String msg);
        void showSnackBar();
        void setToolbar();
        void timeOut();

        void makeRetryAuthView();

        void certSuccess();

        void certFailed();
        void showLoadingView();
        void hideLoadingView();

    }

    interface Presenter {
        /**
         * Takes a Context as its argument, unlike the View getter of the same name.
         */
        void getContext(Context context);
        void release();
        void sendAuthSMS(String postData);
        void checkAuth(String authKey, String phoneNumber);
        void clearInterval();
        void unRegisteBroadcast();
    }

    interface Model {
        void sendAuthSMS(String postData);
        void checkAuth(String authKey, String phoneNumber);
        void checkAuthNumber(String message);
        void release();
        void clearInterval();
        void setSmsRetriever(String DeviceId);
        void unRegisteBroadcast();
    }

    /**
     * Repeats View's callbacks except showSnackBar, setToolbar and the two loading-view methods,
     * and adds setSmsRetriever and checkAuthNumber from Model.
     */
    interface RequiredPresenter {
        Context getContext();
        void setSendBtnText(int resId);
        void changeSendBtn(boolean isActive);
        void changeAuthBtn(boolean isActive);
        void setSmsRetriever(String DeviceId);
        void checkAuthNumber(String message);
        void setInput(String msg);
        void makeRetryAuthView();
        void certSuccess();
        void certFailed();
        void timeOut();
    }
}
