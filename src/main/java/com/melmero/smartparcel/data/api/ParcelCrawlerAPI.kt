/*
 * Singleton client for the tracking crawler service. It offers the same "{getPath}/invoice" route
 * in two forms: a GET with query parameters, or a POST with a ParcelCrawlerEntity body.
 */
package com.melmero.smartparcel.data.api

import com.melmero.smartparcel.data.model.ParcelCrawlerEntity
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

class ParcelCrawlerAPI private constructor() : Api("https://parcelapi-v4.price-compare.example/") {
    var mAPI: API

    companion object {
        @Volatile
        private var mInstance: ParcelCrawlerAPI? = null

        fun getInstance(): ParcelCrawlerAPI =
            synchronized(ParcelCrawlerAPI::class.java) {
                mInstance ?: ParcelCrawlerAPI().also { mInstance = it }
            }
    }

    interface API {
        /**
         * getUrl fills the first path segment, so "v2" requests
         * v2/invoice?userId=…&comCode=…&invoice=… under the base URL. Retrofit URL-encodes path
         * values, so a slash inside getUrl is sent as %2F rather than starting a new segment.
         */
        @GET("{getPath}/invoice")
        fun getCrawlingData(
            @Path("getPath") getUrl: String,
            @Query("userId") userId: String,
            @Query("comCode") comCode: String,
            @Query("invoice") invoice: String
        ): Single<Response<ResponseBody>>

        @POST("{getPath}/invoice")
        fun getTrackingInfo(
            @Path("getPath") getUrl: String,
            @Body entity: ParcelCrawlerEntity
        ): Single<Response<ResponseBody>>
    }

    init {
        mAPI = mRetrofit.create(API::class.java)
    }
}
