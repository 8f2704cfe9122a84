/*
 * Lazily creates one Retrofit service on a single host for user registration, result reporting and
 * login-rule lookup, with one-minute timeouts. Most endpoints return Observables of raw responses
 * for the caller to inspect. The exception is addUserMaster, whose body the Gson converter parses
 * into ServerUserInfoMaster. The two getLoginRule overloads call different paths, getLoginRule and
 * login-rule, and the second adds an appName query. getInstance holds a class lock while it
 * creates the instance, so init runs only once.
 */
package com.melmero.shopping.data.api

import com.google.gson.JsonObject
import com.melmero.shopping.chameleon.model.ServerUserInfoMaster
import com.melmero.shopping.chameleon.model.UserInfo
import com.melmero.shopping.chameleon.model.UserInfoMaster

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

class ChameleonOpenRestAPI private constructor() {

    private val HOST = "https://log.service.example"

    private val mRetrofit: Retrofit
    var mAPI: API

    companion object {
        @Volatile
        private var mInstance: ChameleonOpenRestAPI? = null

        /**
         * The check and the creation both happen under synchronized, so racing first calls share
         * one instance.
         */
        fun getInstance(): ChameleonOpenRestAPI {
            return synchronized(ChameleonOpenRestAPI::class.java) {
                if (mInstance == null)
                    mInstance = ChameleonOpenRestAPI()

                mInstance!!
            }
        }
    }

    interface API {

        /**
         * UserInfo is serialized to JSON, and the caller gets the raw response, including non-2xx
         * statuses.
         */
        @POST("addUser")
        fun addUser(@Body info: UserInfo): Observable<Response<ResponseBody>>

        /**
         * Because the Observable emits a parsed body rather than a Response, a non-2xx status or a
         * body that cannot be parsed reaches subscribers as an error.
         */
        @POST("addUser/master")
        fun addUserMaster(@Body info: UserInfoMaster): Observable<ServerUserInfoMaster>

        /**
         * sendResult and crawlerResult take the same arguments and differ only in path; any null
         * query value is left out of the URL.
         */
        @POST("sendResult")
        fun sendResult(@Query("shopCode") shopCode: String?, @Query("userId") userId: String?, @Query("status") status: String?, @Query("app_type") app_type: String?, @Body body: JsonObject?): Observable<Response<ResponseBody>>

        @POST("crawlerResult")
        fun crawlerResult(@Query("shopCode") shopCode: String?, @Query("userId") userId: String?, @Query("status") status: String?, @Query("app_type") app_type: String?, @Body body: JsonObject?): Observable<Response<ResponseBody>>

        @GET("getLoginRule")
        fun getLoginRule(@Query("appVersion") appVersion: String?, @Query("osVersion") osVersion: String?, @Query("os") os: String?, @Query("shopCode") shopCode: String?, @Query("version") version: String?): Observable<Response<ResponseBody>>

        /**
         * Kotlin picks between the two getLoginRule overloads by argument count; six arguments
         * select this login-rule path.
         */
        @GET("login-rule")
        fun getLoginRule(@Query("appVersion") appVersion: String?, @Query("osVersion") osVersion: String?, @Query("os") os: String?, @Query("shopCode") shopCode: String?, @Query("version") version: String?, @Query("appName") appName: String?): Observable<Response<ResponseBody>>
    }

    init {
        // One client serves every endpoint, so any request that runs past a minute in connect,
        // read or write fails.
        val okHttpClient = OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES)
                .writeTimeout(1, TimeUnit.MINUTES)
                .build()

        mRetrofit = Retrofit.Builder()
                .baseUrl(HOST)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()

        mAPI = mRetrofit.create<API>(API::class.java)
    }
}
