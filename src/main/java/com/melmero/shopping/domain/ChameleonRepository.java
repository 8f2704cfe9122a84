/*
 * Declares the domain side of Chameleon. Most methods return void and report their results through
 * a listener argument, while disconnectShop returns a Single<Boolean> instead.
 */
package com.melmero.shopping.domain;

import com.melmero.shopping.chameleon.listener.CertUserListener;
import com.melmero.shopping.chameleon.listener.ChameleonNativeListener;
import com.melmero.shopping.chameleon.listener.GetShopListListener;
import com.melmero.shopping.chameleon.listener.MkShopListener;
import com.melmero.shopping.chameleon.model.UserInfo;

import io.reactivex.Single;

import java.util.Map;

public interface ChameleonRepository {
    /**
     * requestLoginRule and addUserInfo take no listener and return nothing, so this interface
     * gives the caller no result for them.
     */
    void requestLoginRule(String eventId);
    void certUser(String ads, String keywordId, CertUserListener listener);
    void addUserInfo(UserInfo userInfo);
    void doGetLogin(String addUserApi, Map<String, String> userMap, ChameleonNativeListener listener);

    void getTotalCount(GetShopListListener listener);
    void getShopList(String eventId, GetShopListListener listener);
    void doGatheringMakeShop(boolean isGather, String eventId, MkShopListener listener);
    Single<Boolean> disconnectShop(String ads, String eventId);
}
