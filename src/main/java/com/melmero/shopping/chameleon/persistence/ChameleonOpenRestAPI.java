/*
 * Wraps one Retrofit client for user registration, crawl-result reporting and login-rule lookup in
 * a lazily created instance. getInstance builds the object once, the API proxy is created from the
 * Retrofit right after it, and callers reach the proxy through getMAPI. Most endpoints return the
 * raw Response and leave status handling to the caller. addUserMaster instead has its reply body
 * parsed into a model.
 */
package com.melmero.shopping.chameleon.persistence;

import com.google.gson.JsonObject;
import com.melmero.shopping.chameleon.model.ServerUserInfoMaster;
import com.melmero.shopping.chameleon.model.UserInfo;
import com.melmero.shopping.chameleon.model.UserInfoMaster;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

@SuppressWarnings("unused")
public final class ChameleonOpenRestAPI {
    private static volatile ChameleonOpenRestAPI mInstance;
    /**
     * Has no path, so endpoint names resolve directly under the host root.
     */
    private final String HOST = "https://open-applog-rest.service.example";
    private final Retrofit mRetrofit = new Retrofit.Builder()
            .baseUrl(HOST)
            .client(new OkHttpClient.Builder()
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(1, TimeUnit.MINUTES)
                    .writeTimeout(1, TimeUnit.MINUTES)
                    .build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build();

    /**
     * Must stay below mRetrofit, because instance fields initialize in declaration order.
     */
    private API mAPI = mRetrofit.create(API.class);

    private ChameleonOpenRestAPI() {
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

        public ChameleonOpenRestAPI getInstance() {
            // Creation happens inside the lock, so concurrent first calls share one instance.
            synchronized (ChameleonOpenRestAPI.class) {
                if (mInstance == null) {
                    mInstance = new ChameleonOpenRestAPI();
                }
                return mInstance;
            }
        }
    }

    /**
     *
     * 크롤링 서버와 통신하기 위한 API 인터페이스
     *
     */
    public interface API {

        @POST("addUser")
        Observable<Response<ResponseBody>> addUser(@Body UserInfo userInfo);

        /**
         * crawlerResult and sendResult take the same query and body arguments and differ only in
         * the endpoint path.
         */
        @POST("crawlerResult")
        Observable<Response<ResponseBody>> crawlerResult(
                @Query("shopCode") String shopCode,
                @Query("userId") String userId,
                @Query("status") String status,
                @Query("app_type") String appType,
                @Body JsonObject result
        );

        @POST("sendResult")
        Observable<Response<ResponseBody>> sendResult(
                @Query("shopCode") String shopCode,
                @Query("userId") String userId,
                @Query("status") String status,
                @Query("app_type") String appType,
                @Body JsonObject result
        );

        /**
         * This overload and the next share a Java name but call different paths; the six-argument
         * one also sends appName.
         */
        @GET("getLoginRule")
        Observable<Response<ResponseBody>> getLoginRule(
                @Query("appVersion") String appVersion,
                @Query("osVersion") String osVersion,
                @Query("os") String os,
                @Query("shopCode") String shopCode,
                @Query("version") String version
        );

        @GET("login-rule")
        Observable<Response<ResponseBody>> getLoginRule(
                @Query("appVersion") String appVersion,
                @Query("osVersion") String osVersion,
                @Query("os") String os,
                @Query("shopCode") String shopCode,
                @Query("version") String version,
                @Query("appName") String appName
        );

        /**
         * Gson parses the reply body into ServerUserInfoMaster, and a non-2xx status is emitted as
         * an HttpException error instead of a Response.
         */
        @POST("addUser/master")
        Observable<ServerUserInfoMaster> addUserMaster(
                @Body UserInfoMaster userInfoMaster
        );
    }

    public API getMAPI() {
        return mAPI;
    }

    /**
     * Swaps the proxy seen by every later getMAPI caller.
     */
    public void setMAPI(API mAPI) {
        this.mAPI = mAPI;
    }
}
