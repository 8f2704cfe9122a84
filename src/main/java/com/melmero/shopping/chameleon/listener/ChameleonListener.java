/*
 * Callbacks for the login automation that ChameleonFactory passes to ChameleonImpl and
 * ChameleonV3: success with a cookie, several failure variants, captcha and PIN prompts, and
 * promotion pages. Its showCaptcha takes a log id and URL where ChameleonJsListener's version
 * takes a hint and retry flag, and a second onCaptcha overload receives a WebView.
 */
package com.melmero.shopping.chameleon.listener;

import android.webkit.WebView;

/**
 * 자동화에 대한 callback 함수
 */
public interface ChameleonListener {

    void onLoginSuccess(String cookie);

    void onLoginFailed(String error);

    void onLoginFailedListener(String error);

    void onLoginFailedEnableClear(String error);

    void onGetLoginRuleFailed(String error);

    void onAlertToUser(String message);

    void onCaptcha(String captchaUrl, String litteralHint);

    void onRequestPinCode();

    void showCaptcha(String litteralImgUrl, String logId, String url, boolean willNoti, boolean willType);

    void refreshCaptcha(String currentUrl, String targetUrl);

    void onReCaptcha(String url, String message);

    void onRequestPromotionPage(
            String currentPage,
            String causeText,
            String buttonText,
            String howToFixText,
            boolean needPopup,
            String popupImgUrl,
            String navigationImgUrl,
            boolean canTapToClose
    );

    void onCaptcha(WebView webView);
}
