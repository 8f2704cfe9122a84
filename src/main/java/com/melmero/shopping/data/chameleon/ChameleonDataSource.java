/*
 * Declares the Chameleon server calls as RxJava streams. Most of them emit the raw Retrofit
 * Response<ResponseBody>, so callers must check the HTTP status and parse the body themselves.
 */
package com.melmero.shopping.data.chameleon;

import com.google.gson.JsonObject;
import com.melmero.shopping.chameleon.model.CertUserInfo;
import com.melmero.shopping.chameleon.model.ServerUserInfoMaster;
import com.melmero.shopping.chameleon.model.UserInfo;
import com.melmero.shopping.chameleon.model.UserInfoMaster;

import io.reactivex.Observable;
import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.Response;

public interface ChameleonDataSource {
    Observable<Response<ResponseBody>> addUser(UserInfo userInfo);

    Observable<Response<ResponseBody>> certUser(CertUserInfo certUserInfo);

    Observable<Response<ResponseBody>> sendResult(String shopCode, String userId, String status, String appType, JsonObject gzip);
    Observable<Response<ResponseBody>> getTotalCount(String tier, String key);
    Observable<Response<ResponseBody>> getSearchList(String tier, String key, String search);

    Observable<Response<ResponseBody>> getLoginRule(
            String appVersion,
            String osVersion,
            String os,
            String shopCode,
            String version,
            String appName);

    /**
     * This is the only call here that emits a parsed model, ServerUserInfoMaster, rather than a
     * raw response.
     */
    Observable<ServerUserInfoMaster> addUserMaster(UserInfoMaster userInfoMaster);

    /**
     * Takes the same five arguments as sendResult, including the JsonObject passed as gzip.
     */
    Observable<Response<ResponseBody>> crawlerResult(String shopCode, String userId, String status, String appType, JsonObject gzip);

    /**
     * This call and getConnectedShopList return Single, so each emits one response or an error
     * rather than an Observable stream.
     */
    Single<Response<ResponseBody>> disconnectShop(String userId, String shopCode, String os);

    Single<Response<ResponseBody>> getConnectedShopList(String userId, String os);
}
