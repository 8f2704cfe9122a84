package com.melmero.shopping.data.research

import com.melmero.smartparcel.data.api.Api
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** Singleton over Api for users' requests to support a new shop. */
class ShopDiaryShopRequestApi private constructor() : Api("https://open-rest.service.example/") {
    val api: API = mRetrofit.create(API::class.java)

    companion object {
        @Volatile
        private var mInstance: ShopDiaryShopRequestApi? = null

        fun getInstance(): ShopDiaryShopRequestApi = synchronized(ShopDiaryShopRequestApi::class.java) {
            mInstance ?: ShopDiaryShopRequestApi().also { mInstance = it }
        }
    }

    interface API {
        @POST("shop/request")
        fun sendShopSupportRequest(@Body entity: ShopRequestEntity): Single<Response<ResponseBody>>
    }
}
