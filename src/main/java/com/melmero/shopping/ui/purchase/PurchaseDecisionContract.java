/*
 * Declares the contracts for a purchase-decision screen whose work runs through a WebView.
 * Presenter and Model declare the same four methods: the WebView, a DecisionAdapter per tab,
 * doDecision and onCaptcha. RequiredPresenter declares the same thirteen methods as View, so
 * either type can drive the screen's progress, dialogs and captcha display.
 */
package com.melmero.shopping.ui.purchase;

import android.content.Context;
import android.webkit.WebView;

import app.dashboard.DecisionAdapter;

public interface PurchaseDecisionContract {
    /**
     * Values passed to setProgressStatus to tell the view which stage the decision flow has
     * reached or how it ended.
     */
    enum DecisionStatus {
        LOGIN,
        LOGINSUCCESS,
        LOGOUT,
        COMPLETED,
        LOGINFAILED,
        ALREADYDECISION,
        FAILED
    }

    interface View {
        void initProgress();

        boolean isLoading();

        void setEnableDecisionBtn(boolean isEnable);

        void setProgressStatus(DecisionStatus status);

        void showTestView(WebView webView);

        void showErrorDialog(String msg);

        void showLottieView();

        void hideBottomView();

        void hideLottieView();

        void startProgress(int progress, long duration);

        Context getContext();

        void showCaptcha(WebView view);

        void emptyLoginInfoDialog();
    }

    interface Presenter {
        WebView getWebView();

        DecisionAdapter getAdapter(String tab);

        void doDecision();

        /**
         * Only captcha input in the contracts, paired with the WebView handed to showCaptcha.
         */
        void onCaptcha(String answer);
    }

    /**
     * Same methods as View, one for one, including the boolean isLoading query.
     */
    interface RequiredPresenter {

        void initProgress();

        boolean isLoading();

        void setEnableDecisionBtn(boolean isEnable);

        void setProgressStatus(DecisionStatus status);

        void showTestView(WebView webView);

        void showErrorDialog(String msg);

        void showLottieView();

        void hideBottomView();

        void hideLottieView();

        void startProgress(int progress, long duration);

        Context getContext();

        void showCaptcha(WebView view);

        void emptyLoginInfoDialog();
    }

    /**
     * Same methods as Presenter.
     */
    interface Model {
        WebView getWebView();

        DecisionAdapter getAdapter(String tab);

        void doDecision();

        void onCaptcha(String answer);
    }
}
