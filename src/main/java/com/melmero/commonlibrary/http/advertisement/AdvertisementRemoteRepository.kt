package com.melmero.commonlibrary.http.advertisement

import com.melmero.smartparcel.data.api.Api
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Reads the ad list for a keyword and reports ad impressions; both answer raw JSON text.
 */
object AdvertisementRemoteRepository : Api("https://open-rest.delivery-app.example/"), AdvertisementDataSource {
    private val MAPI: API = mRetrofit.create(API::class.java)

    interface API {
        @GET("ad/list")
        fun getAdvertisementList(
            @Header("User-Agent") userAgent: String,
            @Query("zone") zone: String,
            @Query("adid") adid: String,
            @Query("cntsr") cntsr: String,
            @Query("cntad") cntad: String,
            @Query("format") format: String,
            @Query("keyword") keyword: String
        ): Single<ResponseBody>

        @GET
        fun requestForAdStats(@Url url: String): Single<ResponseBody>
    }

    override fun getAdvertisementList(userAgent: String, zone: String, adid: String, cntsr: String, cntad: String, format: String, keyword: String): Single<String>? =
        MAPI.getAdvertisementList(userAgent, zone, adid, cntsr, cntad, format, keyword).map { it.string() }

    override fun requestForAdStats(url: String): Single<String>? = MAPI.requestForAdStats(url).map { it.string() }
}
