package com.melmero.shopping.domain;

import io.reactivex.Single;

public interface ShoppingDiaryRepository {
    Single<String> getPromotion(String linkUri, String userId, String deviceId);
    Single<String> getShopStatus(String linkUri, String userId, String deviceId);
    Single<String> getProductInfo(String key, String value);
    Single<String> getSnsInfo(String productId);
    Single<String> getShopList(String deviceId, String deviceCode, String userId);

    /**
     * These return synchronously, without a Single, and take the same arguments as their remote
     * counterparts above. getProductInfo has no local variant.
     */
    String getLocalPromotion(String linkUri, String userId, String deviceId);
    String getLocalShopStatus(String linkUri, String userId, String deviceId);
    String getLocalSnsInfo(String productId);
    String getLocalShopList(String deviceId, String deviceCode, String userId);


}
