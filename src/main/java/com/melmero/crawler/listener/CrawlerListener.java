/*
 * Callbacks through which a crawler reports mall get and set results, success or failure for each
 * page kind (main, detail, added detail, delivery), errors and logs. Page failures pass the HTML;
 * the cookie-login hooks default to doing nothing.
 */
package com.melmero.crawler.listener;

import com.melmero.crawler.model.ShodaDocument;

public interface CrawlerListener {
    void getMallSuccess(String xml);
    void getMallFailed(String msg);
    void setMallSuccess(String xml);
    void setMallFailed(String msg);
    void sendError(String error);
    void sendLog(String log);
    void CrawlingFailed(String errorMsg);
    void detailPageCrawlingSuccess();
    void detailPageCrawlingFailed(String html);
    void detailAddPageCrawlingSuccess();
    void detailAddPageCrawlingFailed(String html);
    void delvPageCrawlingSuccess(ShodaDocument document);
    void delvPageCrawlingFailed(String html);
    void mainPageCrawlingSuccess();
    void mainPageCrawlingFailed(String html);
    default void onSuccessWithCookieLogin() {}
    default void onFailedWithCookieLogin() {}
}
