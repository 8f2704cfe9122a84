/*
 * Declares asynchronous calls for fetching an advertisement list and reporting ad statistics by ad
 * id.
 */
package com.melmero.commonlibrary.http.advertisement;

import io.reactivex.Single;

public interface AdvertisementDataSource {
    Single<String> getAdvertisementList(String deviceOs, String userId, String tnNum, String code, String invoiceNo, String cityCode, String qeryCode);

    Single<String> requestForAdStats(String adId);

}
