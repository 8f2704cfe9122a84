package com.melmero.shopping.data.api

import com.melmero.shopping.data.model.GiftNotiInfoRequestEntity
import com.melmero.shopping.data.model.SetGiftNotiEntity
import com.melmero.smartparcel.data.api.Api
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** Singleton over Api for the gift notification settings. */
class KakaoGiftApi private constructor() : Api("https://open-rest.service.example/") {
    val api: API = mRetrofit.create(API::class.java)

    companion object {
        @Volatile
        private var mInstance: KakaoGiftApi? = null

        fun getInstance(): KakaoGiftApi = synchronized(KakaoGiftApi::class.java) {
            mInstance ?: KakaoGiftApi().also { mInstance = it }
        }
    }

    interface API {
        @POST("gift/notiInfo")
        fun getNotiInfo(@Body entity: GiftNotiInfoRequestEntity): Single<Response<ResponseBody>>

        @POST("gift/pushNoti")
        fun setPushNoti(@Body entity: SetGiftNotiEntity): Single<Response<ResponseBody>>
    }
}
