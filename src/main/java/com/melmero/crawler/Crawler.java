/*
 * Contract for a shop crawler: it is initialized with credentials, a shop code and a listener,
 * optionally with an ad id, and exposes setters for session values such as cookie and host. It
 * also exposes separate crawling steps for the main page, order details and delivery, and
 * accessors for the login state, mall data, the completed XML and the order count.
 */
package com.melmero.crawler;

import com.melmero.crawler.exception.CrawlerException;
import com.melmero.crawler.listener.CrawlerListener;
import com.melmero.crawler.model.GetMallModel;

public interface Crawler {
    public void init(String userID, String password, String shopCode, CrawlerListener crawlerListener);
    public void init(String userID, String password, String shopCode, String adId, CrawlerListener crawlerListener);
    public void setAdid(String adid);
    public void setCookie(String cookie);
    public void setLoginId(String loginId);
    public void setShopCode(String shopCode);
    public void setHost(String host);
    public void initOrderRegList();
    public boolean isLoginCheck();
    /**
     * The full crawl and cleanup are the only operations declared to throw CrawlerException.
     */
    public void doCrawling() throws CrawlerException;
    public void clear() throws CrawlerException;
    public String getAuthKey();
    public String getShopCode();
    public String getAdId();
    public String getLoginId();
    public GetMallModel getMallData();
    public void crawlingMainPage();
    public void crawlingOrderDetail();
    public void crawlingOrderAddDetail();
    public void crawlingDelv();
    public String getCompletedXML();
    public String getUserId();
    public String getServiceKey();
    public int getOrderListSize();
}
