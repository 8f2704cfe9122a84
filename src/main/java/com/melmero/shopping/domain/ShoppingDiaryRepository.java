/*
 * Declares diary content lookups that each emit a String through a Single. Every lookup except
 * getProductInfo also has a getLocal counterpart that takes the same arguments.
 */
package com.melmero.shopping.domain;

import io.reactivex.Single;

public interface ShoppingDiaryRepository {
    Single<String> getPromotion(String version, String app, String os);
    Single<String> getShopStatus(String version, String app, String os);
    Single<String> getProductInfo(String shopCode, String productNumber);
    Single<String> getSnsInfo(String version);
    Single<String> getShopList(String version, String app, String os);

    /**
     * These local variants return the String directly rather than through a Single.
     */
    String getLocalPromotion(String version, String app, String os);
    String getLocalShopStatus(String version, String app, String os);
    String getLocalSnsInfo(String version);
    String getLocalShopList(String version, String app, String os);


}
