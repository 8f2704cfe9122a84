/*
 * Receiving side of ChameleonJSInterface, which calls these methods on page-script events:
 * credentials, login results, cookies, captcha prompts, input focus and key dispatch, PIN and
 * promotion requests. Parameter names do not always match the caller's values: refreshCaptcha gets
 * the page's message as targetUrl, goNativeLogin gets it as password, onCaptcha gets a hint as id,
 * and onRequestPromotionPage gets needSendEventResult as canTapToClose.
 */
package com.melmero.shopping.chameleon.listener;

public interface ChameleonJsListener {

    void getLoginInfo(String id, String password);

    void onLoginSuccess();

    void onLoginSuccessWithCookie(final String cookie);

    void onLoginFailed(String message);

    void getCookie(String cookie);

    void onClearWebView();

    void onNotificationToUser(String title, String message);

    void onAlertToUser(String message);

    void onReCaptcha(String imgUrl, String message);

    void refreshCaptcha(String currentUrl, String targetUrl);

    void showCaptcha(String litteralImgUrl, String hint, boolean willNoti, boolean willType, boolean isRetry);

    void onTryToPost(String formUrl, String paramStr);

    void onFocusInputIdBox();

    void onFocusOutInputIdBox();

    void onFocusInputPwBox();

    void onFocusOutInputPwBox();

    void onFocusInputBox();

    void onFocusOutInputBox();

    void onDispatchId();

    void onDispatchPw();

    void onDispatchTab();

    void onDispatchEnter();

    void onCaptcha(String captchaUrl, String id);

    void onCaptcha(String captchaUrl);

    void goNativeLogin(String password);

    void onRequestPinCode();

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

    /**
     * Reached from the interface's onLoginFailedListener; onLoginFail and setStatus(false) use
     * onLoginFailed instead.
     */
    void onLoginFailedListener(String message);

}
