/*
 * Declares crawler-backed tracking lookups, either by user, carrier code and invoice or by a
 * prepared entity, returning raw responses.
 */
package com.melmero.smartparcel.data.crawler;

import com.melmero.smartparcel.data.model.ParcelCrawlerEntity;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.Response;

public interface ParcelCrawlerDataSource {
    Single<Response<ResponseBody>> getCrawlingData(String userId, String code, String invoice);
    Single<Response<ResponseBody>> getTrackingInfo(ParcelCrawlerEntity entity);
}
