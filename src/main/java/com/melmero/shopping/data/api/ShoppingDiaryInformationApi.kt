package com.melmero.shopping.data.api

import com.melmero.smartparcel.data.api.Api
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Singleton over Api for the shop catalogue (SNS logins, shop status, shop list, promotion), whose
 * answers carry their content encrypted in "data".
 */
class ShoppingDiaryInformationApi private constructor() : Api("http://www.parcel-service.example/common/") {
    val api: API = mRetrofit.create(API::class.java)

    companion object {
        @Volatile
        private var mInstance: ShoppingDiaryInformationApi? = null

        fun getInstance(): ShoppingDiaryInformationApi = synchronized(ShoppingDiaryInformationApi::class.java) {
            mInstance ?: ShoppingDiaryInformationApi().also { mInstance = it }
        }
    }

    interface API {
        @GET("information/sns")
        fun getSnsInfo(@Query("version") version: String): Single<Response<ResponseBody>>

        @GET("information/shopStatus")
        fun getShopStatus(@Query("version") version: String, @Query("app") app: String, @Query("os") os: String): Single<Response<ResponseBody>>

        @GET("information/shops")
        fun getShopList(@Query("version") version: String, @Query("app") app: String, @Query("os") os: String): Single<Response<ResponseBody>>

        @GET("information/promotion")
        fun getPromotion(@Query("version") version: String, @Query("app") app: String, @Query("os") os: String): Single<Response<ResponseBody>>
    }
}
