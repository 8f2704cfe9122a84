/*
 * A crawler runs in steps: setHost and init supply the endpoint, identifiers and listener,
 * doCrawling runs a pass with a cookie and login, and the getters report the held identifiers.
 */
package com.melmero.fourth.crawler.domain;

import com.melmero.fourth.crawler.listener.CrawlerListener;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

public interface Crawler {
    void setHost(String host);

    void init(String adid, String authKey, String appUserId, String userId, String shopCode, CrawlerListener listener);

    void doCrawling(String encodedCookie, String loginId, String loginPw) throws KeyManagementException, NoSuchAlgorithmException;

    int getOrderListSize();

    void clear();

    String getAuthKey();

    String getServiceKey();

    String getUserId();

    String getLoginId();

    String getShopCode();

    String getAdid();
}
