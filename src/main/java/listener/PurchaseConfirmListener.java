package listener;

import android.webkit.WebView;

/**
 * What PurchaseChecker reports while it confirms purchases on a shop's site: the login, then one
 * result per order page, then the end of the run.
 */
public interface PurchaseConfirmListener {
    void onLoginSuccess();

    void onLoginRuleFailed();

    void onLoginFailed();

    void onSuccess(String msg);

    void onNotExist(String msg);

    void onAlreadyConfirm(String msg);

    void onAllNotExist(String msg);

    void onFailed(String msg);

    void onCaptcha(WebView webView);

    void onFinished();
}
