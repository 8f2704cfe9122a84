/*
 * Declares the asynchronous calls that read and write crawling info and send app log events. Each
 * call returns an RxJava Single holding the raw Retrofit response body, so callers check the
 * status and parse the body themselves. Each may throw the listed security exceptions while the
 * call is being set up.
 */
package com.melmero.fourth.crawler.data.sops;

import com.melmero.fourth.crawler.data.model.SetCrawlingEntity;

import io.reactivex.Single;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import okhttp3.ResponseBody;

import retrofit2.Response;

public interface GetSetApiDataSource {

    Single<Response<ResponseBody>> getCrawlingInfo(String accessToken) throws KeyManagementException, NoSuchAlgorithmException;

    Single<Response<ResponseBody>> getCrawlingInfo(String accessToken, String userId, String savePassword, String adId) throws KeyManagementException, NoSuchAlgorithmException;

    Single<Response<ResponseBody>> setCrawlingInfo(String accessToken, SetCrawlingEntity entity) throws KeyManagementException, NoSuchAlgorithmException;

    /**
     * The longer form sends product, order, client and locale details along with the same entity
     * as the short form.
     */
    Single<Response<ResponseBody>> setCrawlingInfo(String accessToken, String productId, String orderId, String osType, String appVersion, String language, String carrier, String nation, SetCrawlingEntity entity) throws KeyManagementException, NoSuchAlgorithmException;

    Single<Response<ResponseBody>> appLog(String eventType, String location, String timestamp) throws KeyManagementException, NoSuchAlgorithmException;
}
