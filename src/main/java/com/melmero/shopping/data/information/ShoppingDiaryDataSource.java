/*
 * Defines the four information fetches, each giving a Single of response text. The remote
 * implementation may return null instead of a Single.
 */
package com.melmero.shopping.data.information;

import io.reactivex.Single;

public interface ShoppingDiaryDataSource {

    Single<String> getSnsInfo(String version);

    Single<String> getShopStatus(String version, String app, String os);

    Single<String> getShopList(String version, String app, String os);

    Single<String> getPromotion(String version, String app, String os);
}
