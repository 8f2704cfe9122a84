package addcart;

import android.webkit.WebView;

/**
 * What AddCartWeb reports while it logs into a shop and puts each basket item in its cart.
 */
public interface AddCartListener {
    void onLoginSuccess();

    void onLoginFailed();

    void onLoginRuleFailed();

    void onRequestPinCode();

    void onCaptcha(WebView webView);

    void onAddCartProcess(String name);

    void onCompleted(int successCount, int failedCount);
}
