package com.melmero.fourth.crawler.listener;

/**
 * Events of one V4 crawl, from the crawl rule (GETMALL) to the upload (SETMALL).
 */
public interface CrawlerListener {
    void sendLog(String log);

    void sendError(String error);

    void getMallSuccess(String getMall);

    void setMallSuccess(String setMall);

    void crawlerFailed(ErrorType errorType, String message);

    void onSuccessWithCookieLogin();

    void onFailedWithCookieLogin();
}
