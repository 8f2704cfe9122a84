package com.melmero.shopping.data.api

import com.melmero.shopping.data.model.LargeImageEntity
import com.melmero.smartparcel.data.api.Api
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** Singleton over Api for the large product images of a shop's items. */
class ImageAPI private constructor() : Api("https://open-rest.service.example/") {
    val api: API = mRetrofit.create(API::class.java)

    companion object {
        @Volatile
        private var mInstance: ImageAPI? = null

        fun getInstance(): ImageAPI = synchronized(ImageAPI::class.java) {
            mInstance ?: ImageAPI().also { mInstance = it }
        }
    }

    interface API {
        @POST("image/large")
        fun getShopList(@Body entity: LargeImageEntity): Single<Response<ResponseBody>>
    }
}
