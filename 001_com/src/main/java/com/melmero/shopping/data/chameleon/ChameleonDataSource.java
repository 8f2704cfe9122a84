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

/**
 * Remote calls for the chameleon feature. Most return the raw Response, so the caller checks the
 * status code and parses the body itself.
 */
public interface ChameleonDataSource {
    Observable<Response<ResponseBody>> addUser(UserInfo userInfo);

    Observable<Response<ResponseBody>> certUser(CertUserInfo certUserInfo);

    Observable<Response<ResponseBody>> sendResult(String ads, String keywordId, String adsLinkId, String eventId, JsonObject jsonObject);
    Observable<Response<ResponseBody>> getTotalCount(String ads, String eventId);
    Observable<Response<ResponseBody>> getSearchList(String ads, String keywordId, String adsLinkId);

    /**
     * isFirst and isTest are passed as strings rather than booleans, so the caller picks their
     * text form.
     */
    Observable<Response<ResponseBody>> getLoginRule(
            String tradeKey,
            String ads,
            String osType,
            String eventId,
            String isFirst,
            String isTest);

    /**
     * Unlike the other calls, this one yields an already parsed ServerUserInfoMaster.
     */
    Observable<ServerUserInfoMaster> addUserMaster(UserInfoMaster userInfoMaster);

    Observable<Response<ResponseBody>> crawlerResult(String ads, String keywordId, String adsLinkId, String eventId, JsonObject jsonObject);

    /**
     * These two are Single, so they emit one response or an error.
     */
    Single<Response<ResponseBody>> disconnectShop(String userId, String shopId, String ads);

    Single<Response<ResponseBody>> getConnectedShopList(String userId, String eventId);
}
