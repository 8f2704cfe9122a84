package listener;

import com.melmero.shopping.model.LoginInfo;

/** Receives the account prepared by ShoppingDiaryManager.login; a failure sets getException(). */
public interface LoginResultListener {
    void onFinished(LoginInfo loginInfo);
}
