/*
 * Smaller callback set for mall get and set results, crawl failure and logs; the cookie-login
 * hooks default to doing nothing.
 */
package com.melmero.crawler.listener;

public interface RaccoonListener {
    void getMallSuccess(String xml);

    void getMallFailed(String msg);

    void setMallSuccess(String xml);

    void setMallFailed(String msg);

    void crawlingFailed(String errorMsg);

    void sendLog(String log);

    default void onSuccessWithCookieLogin() {}

    default void onFailedWithCookieLogin() {}
}
