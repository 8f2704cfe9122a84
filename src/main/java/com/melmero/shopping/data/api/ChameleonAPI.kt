/*
 * Builds one shared holder of two Retrofit services on the same base host, both using one OkHttp
 * client with one-minute connect, read and write timeouts. mAPI covers login-rule lookup, crawl
 * and purchase result reporting, linked-shop listing and removal, and rule registration. It
 * returns raw responses, so callers read the status and body themselves. loginAPI sends GET and
 * POST requests to any shop login address the caller passes in. getInstance creates the instance
 * lazily under a lock, and init builds both service interfaces exactly once.
 */
package com.melmero.shopping.data.api

import com.google.gson.JsonObject
import com.melmero.shopping.chameleon.model.ServerLoginRuleInfo

import io.reactivex.Observable
import io.reactivex.Single

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

class ChameleonAPI private constructor() {
    private val HOST = "https://login.service.example/"
    private val mRetrofit: Retrofit
    /**
     * Declared var, so a caller could swap the service after construction; init assigns it before
     * any caller can reach the instance.
     */
    var mAPI: API

    private val shoppingMallLoginRetrofit: Retrofit
    var loginAPI: ShopAPI

    companion object {
        @Volatile
        private var mInstance: ChameleonAPI? = null

        /**
         * The check and the creation both run inside synchronized, so concurrent first calls still
         * produce one instance; every later call also takes the lock.
         */
        fun getInstance(): ChameleonAPI {
            return synchronized(ChameleonAPI::class.java) {
                if (mInstance == null)
                    mInstance = ChameleonAPI()

                mInstance!!
            }
        }
    }

    interface API {
        @GET("getLoginRule")
        fun getLoginRule(@Query("appVersion") appVersion: String?, @Query("osVersion") osVersion: String?, @Query("os") os: String?, @Query("shopCode") shopCode: String?): Observable<Response<ResponseBody>>

        /**
         * This overload adds the version query. Retrofit leaves out any query whose value is null,
         * so passing null for version sends the same request as the four-argument form.
         */
        @GET("getLoginRule")
        fun getLoginRule(@Query("appVersion") appVersion: String?, @Query("osVersion") osVersion: String?, @Query("os") os: String?, @Query("shopCode") shopCode: String?, @Query("version") version: String?): Observable<Response<ResponseBody>>

        /**
         * Gson serializes the JsonObject body, and the three nullable query values are dropped
         * from the URL when null.
         */
        @POST("crawlerResultMart")
        fun crawlerResultMart(@Query("shopCode") shopCode: String?, @Query("userId") userId: String?, @Query("status") status: String?, @Body crawlingData: JsonObject?): Observable<Response<ResponseBody>>

        @POST("sendResultMart")
        fun sendResultMart(@Query("shopCode") shopCode: String?, @Query("userId") userId: String?, @Query("status") status: String?, @Body purchaseData: JsonObject?): Observable<Response<ResponseBody>>

        @POST("sendPurchaseResult")
        fun sendPurchaseResult(@Query("shopCode") shopCode: String?, @Query("userId") userId: String?, @Query("status") status: String?, @Query("app_type") appType: String?, @Body purchaseData: JsonObject?): Observable<Response<ResponseBody>>

        /**
         * Path values are URL-encoded into the path segments, so these parameters take non-null
         * Strings, unlike the query-based methods; this endpoint returns a Single.
         */
        @GET("users/{userId}/linked-shop/{os}")
        fun getConnectedShopList(@Path("userId") userId: String, @Path("os") os: String): Single<Response<ResponseBody>>

        @DELETE("users/{userId}/os/{os}/linked-shop/{shopCode}")
        fun disconnectShop(@Path("userId") userId: String, @Path("shopCode") shopCode: String, @Path("os") os: String): Single<Response<ResponseBody>>

        /**
         * ServerLoginRuleInfo is turned into a JSON request body by the Gson converter.
         */
        @POST("addLoginRule")
        fun addLoginRule(@Body info: ServerLoginRuleInfo): Observable<Response<ResponseBody>>
    }

    interface ShopAPI {
        @GET
        fun doGetLogin(@Url loginAddress: String, @HeaderMap headerMap: Map<String, String>): Single<Response<ResponseBody>>

        /**
         * Each map entry becomes a form field. Because encoded is false, Retrofit percent-encodes
         * keys and values itself, so callers must pass raw text.
         */
        @FormUrlEncoded
        @POST
        fun doPostLogin(@Url loginAddress: String, @HeaderMap headerMap: Map<String, String>, @FieldMap(encoded = false) eventValueMap: Map<String, String>): Single<Response<ResponseBody>>

        /**
         * This overload is for bodies that are not forms; the caller's RequestBody sets the
         * content type.
         */
        @POST
        fun doPostLogin(@Url loginAddress: String, @HeaderMap headerMap: Map<String, String>, @Body body: RequestBody): Single<Response<ResponseBody>>
    }

    init {
        // One client shared by both Retrofit instances, so they share the connection pool and the
        // one-minute limits.
        val okHttpClient = OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES).writeTimeout(1, TimeUnit.MINUTES)
                .build()

        mRetrofit = Retrofit.Builder()
                .baseUrl(HOST)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()

        mAPI = mRetrofit.create<API>(API::class.java)

        // Configured the same way as mRetrofit and used only to create ShopAPI, whose calls
        // override the base URL through @Url.
        shoppingMallLoginRetrofit = Retrofit.Builder()
                .baseUrl(HOST)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()

        loginAPI = shoppingMallLoginRetrofit.create<ShopAPI>(ShopAPI::class.java)
    }

}
