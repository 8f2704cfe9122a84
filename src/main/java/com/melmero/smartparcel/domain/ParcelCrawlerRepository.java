/*
 * Declares two Single lookups: tracking info built from a serial and six more string parameters,
 * and crawling data for a shop code with a name and value.
 */
package com.melmero.smartparcel.domain;

import com.melmero.commons.resolver.model.TrackingInfo;
import com.melmero.smartparcel.domain.model.ParcelCrawlingData;

import io.reactivex.Single;

public interface ParcelCrawlerRepository {

    Single<TrackingInfo> getTrackingInfo(String serial, String extra, String staffcode, String accesskey, String key, String param, String token);
    Single<ParcelCrawlingData> getParcelCrawlingData(String shopCode, String name, String value);

}
