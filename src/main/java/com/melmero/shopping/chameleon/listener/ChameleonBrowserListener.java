/*
 * Callbacks from a browser login: messages, success with or without JSON data, rule-fetch failure,
 * page start and finish, empty cookie, id and password focus changes, and a request to show the
 * crawling view.
 */
package com.melmero.shopping.chameleon.listener;

public interface ChameleonBrowserListener {

    void onMessage(String type);

    void onLoginSuccess(String type);

    void onLoginSuccess(String type, String jsonData);

    void getLoginRuleFailed(String message);

    void onPageStartred();

    void onPageFinished();

    void onEmptyCookie();

    void onFocus();

    void onFocusId();

    void onFocusPw();

    void onFocusOut();

    void onFocusOutId();

    void onFocusOutPw();

    void showCrawlingView();
}
