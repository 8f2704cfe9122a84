package com.melmero.fourth.crawler.domain;

import com.melmero.fourth.crawler.listener.CrawlerListener;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

public interface Crawler {
    void setHost(String host);

    void init(String authKey, String serviceKey, String userId, String loginId, String adid, CrawlerListener listener);

    /**
     * Propagates KeyManagementException and NoSuchAlgorithmException, the same checked exceptions
     * the API data source declares.
     */
    void doCrawling(String shopCode, String colCode, String option) throws KeyManagementException, NoSuchAlgorithmException;

    int getOrderListSize();

    void clear();

    String getAuthKey();

    String getServiceKey();

    String getUserId();

    String getLoginId();

    String getShopCode();

    String getAdid();
}
