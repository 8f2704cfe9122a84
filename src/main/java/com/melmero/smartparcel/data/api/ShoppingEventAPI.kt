/*
 * Singleton client for a shopping-mall connection event. It checks a user's participation status
 * for a given event date (in connect and collect variants), checks whether the user won, lists
 * shops the user has not connected and fetches all winners. Every call returns the raw response
 * body for the caller to parse.
 */
package com.melmero.smartparcel.data.api

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

class ShoppingEventAPI private constructor() : Api("http://open-rest.parcel-api.example/") {
    var mAPI: API

    companion object {
        @Volatile
        private var mInstance: ShoppingEventAPI? = null

        fun getInstance(): ShoppingEventAPI =
            synchronized(ShoppingEventAPI::class.java) {
                mInstance ?: ShoppingEventAPI().also { mInstance = it }
            }
    }

    interface API {
        /**
         * The user's phone number fills the userId segment and userGb is sent as the deviceType
         * query, giving for example
         * users/X/shoda-connect-event/participation-status/connect?eventDate=D&deviceType=G.
         */
        @GET("users/{userId}/shoda-connect-event/participation-status/connect")
        fun checkParticipatingShop(
            @Path("userId") usertel: String,
            @Query("eventDate") eventDate: String,
            @Query("deviceType") userGb: String
        ): Single<Response<ResponseBody>>

        @GET("users/{userId}/shoda-connect-event/participation-status/collect")
        fun checkParticipatingShopCrawling(
            @Path("userId") usertel: String,
            @Query("eventDate") eventDate: String,
            @Query("deviceType") userGb: String
        ): Single<Response<ResponseBody>>

        @GET("users/{userId}/shoda-connect-event-winner")
        fun checkPrizeEvent(@Path("userId") usertel: String): Single<Response<ResponseBody>>

        @GET("users/{userId}/shoda-connect-histories/not-connected")
        fun enableShopList(@Path("userId") usertel: String): Single<Response<ResponseBody>>

        /**
         * This is the only endpoint here with no user in the path; it returns the winners for
         * everyone.
         */
        @GET("shoda-connect-events/winners")
        fun getPrizeEventAll(): Single<Response<ResponseBody>>
    }

    init {
        mAPI = mRetrofit.create(API::class.java)
    }
}
