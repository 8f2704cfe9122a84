/*
 * Builds shared Retrofit clients for the login-rule server and exposes them through one lazily
 * created instance. Companion.getInstance creates the object once, and its field initializers then
 * run top to bottom. First the main Retrofit is built and the API proxy is made from it. A second
 * Retrofit then reuses that Retrofit's call factory to produce the ShopAPI proxy used for shop
 * login requests. Callers take a proxy from getMAPI or getLoginAPI, subscribe to the returned
 * Observable or Single, and read status codes and bodies from the raw Response themselves.
 */
package com.melmero.shopping.chameleon.persistence;

import com.google.gson.JsonObject;
import com.melmero.shopping.chameleon.model.ServerLoginRuleInfo;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

@SuppressWarnings("unused")
public final class ChameleonAPI {
    private static volatile ChameleonAPI mInstance;
    private final String HOST = "https://sd-login.service.example/";
    /**
     * Connect, read and write each time out after one minute; the login Retrofit below inherits
     * these limits because it reuses this client's call factory.
     */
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

    private ChameleonAPI() {
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

        public ChameleonAPI getInstance() {
            // The check and the creation both happen inside the class lock, so concurrent first
            // calls still build only one instance.
            synchronized (ChameleonAPI.class) {
                if (mInstance == null) {
                    mInstance = new ChameleonAPI();
                }
                return mInstance;
            }
        }
    }

    // Shares the same OkHttpClient as mRetrofit
    private final Retrofit shoppingMallLoginRetrofit = new Retrofit.Builder()
            .baseUrl(HOST)
            .callFactory(mRetrofit.callFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build();
    private ShopAPI loginAPI = shoppingMallLoginRetrofit.create(ShopAPI.class);

    /**
     *
     * 크롤링 서버와 통신하기 위한 API 인터페이스
     *
     */
    public interface API {

        /**
         * With RxJava2CallAdapterFactory.create(), these calls run synchronously on the
         * subscribing thread, so the caller picks the scheduler. A non-2xx reply arrives as a
         * Response rather than as an error, and its ResponseBody must be read or closed. Null
         * query values are left out of the URL.
         */
        @GET("getLoginRule")
        Observable<Response<ResponseBody>> getLoginRule(
                @Query("appVersion") String appVersion,
                @Query("osVersion") String osVersion,
                @Query("os") String os,
                @Query("shopCode") String shopCode
        );

        /**
         * Same endpoint as the four-argument form plus a version query; a null version sends the
         * same request as that form.
         */
        @GET("getLoginRule")
        Observable<Response<ResponseBody>> getLoginRule(
                @Query("appVersion") String appVersion,
                @Query("osVersion") String osVersion,
                @Query("os") String os,
                @Query("shopCode") String shopCode,
                @Query("version") String version
        );

        @POST("sendResultMart")
        Observable<Response<ResponseBody>> sendResultMart(
                @Query("shopCode") String shopCode,
                @Query("userId") String userId,
                @Query("status") String status,
                @Body JsonObject result
        );

        @POST("sendPurchaseResult")
        Observable<Response<ResponseBody>> sendPurchaseResult(
                @Query("shopCode") String shopCode,
                @Query("userId") String userId,
                @Query("status") String status,
                @Query("app_type") String appType,
                @Body JsonObject result
        );

        @POST("addLoginRule")
        Observable<Response<ResponseBody>> addLoginRule(
                @Body ServerLoginRuleInfo loginRuleInfo
        );

        @POST("crawlerResultMart")
        Observable<Response<ResponseBody>> crawlerResultMart(
                @Query("shopCode") String shopCode,
                @Query("userId") String userId,
                @Query("status") String status,
                @Body JsonObject result
        );

        /**
         * Path values bind by name, so the argument order userId, shopCode, os differs from the
         * URL order. Each value is URL-encoded into its segment, and a null value throws.
         */
        @DELETE("users/{userId}/os/{os}/linked-shop/{shopCode}")
        Single<Response<ResponseBody>> disconnectShop(
                @Path("userId") String userId,
                @Path("shopCode") String shopCode,
                @Path("os") String os
        );

        @GET("users/{userId}/linked-shop/{os}")
        Single<Response<ResponseBody>> getConnectedShopList(
                @Path("userId") String userId,
                @Path("os") String os
        );
    }

    public interface ShopAPI {
        @GET
        Single<Response<ResponseBody>> doGetLogin(
                @Url String url,
                @HeaderMap Map<String, String> headers
        );

        /**
         * Retrofit form-encodes the map's keys and values because encoded is false; a null key or
         * value throws when the call is built.
         */
        @POST
        @FormUrlEncoded
        Single<Response<ResponseBody>> doPostLogin(
                @Url String url,
                @HeaderMap Map<String, String> headers,
                @FieldMap(encoded = false) Map<String, String> body
        );

        /**
         * Sends the body as given, with the content type taken from the RequestBody instead of
         * form encoding.
         */
        @POST
        Single<Response<ResponseBody>> doPostLogin(
                @Url String url,
                @HeaderMap Map<String, String> headers,
                @Body RequestBody body
        );
    }

    public ShopAPI getLoginAPI() {
        return loginAPI;
    }

    /**
     * Replaces the proxy for every later caller of getLoginAPI on the shared instance.
     */
    public void setLoginAPI(ShopAPI loginAPI) {
        this.loginAPI = loginAPI;
    }

    public API getMAPI() {
        return mAPI;
    }

    public void setMAPI(API mAPI) {
        this.mAPI = mAPI;
    }

}
