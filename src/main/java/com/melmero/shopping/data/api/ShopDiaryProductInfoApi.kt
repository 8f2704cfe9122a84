package com.melmero.shopping.data.api

import com.melmero.smartparcel.data.api.Api
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** Singleton over Api for a shop product's details. */
class ShopDiaryProductInfoApi private constructor() : Api("https://open-rest.service.example/") {
    val api: API = mRetrofit.create(API::class.java)

    companion object {
        @Volatile
        private var mInstance: ShopDiaryProductInfoApi? = null

        fun getInstance(): ShopDiaryProductInfoApi = synchronized(ShopDiaryProductInfoApi::class.java) {
            mInstance ?: ShopDiaryProductInfoApi().also { mInstance = it }
        }
    }

    interface API {
        @GET("product/info")
        fun getProductInfo(@Query("shopCode") shopCode: String, @Query("productNumber") productNumber: String): Single<Response<ResponseBody>>
    }
}
