/*
 * Singleton client for per-user push-disable settings. A GET reads the current setting for a user
 * and device type, and a POST to the same base route stores a new setting from SetNotiTimeEntity.
 */
package com.melmero.smartparcel.data.api

import com.melmero.smartparcel.data.pushnoti.SetNotiTimeEntity
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

class PushNotiApi private constructor() : Api("https://open-rest.parcel-api.example/") {
    var mAPI: API

    companion object {
        @Volatile
        private var mInstance: PushNotiApi? = null

        fun getInstance(): PushNotiApi =
            synchronized(PushNotiApi::class.java) {
                mInstance ?: PushNotiApi().also { mInstance = it }
            }
    }

    interface API {
        /**
         * The phone number is sent as the userId segment, so usrtel "X" with userGb "Y" requests
         * users/push-disable/X/Y.
         */
        @GET("users/push-disable/{userId}/{userGB}")
        fun getNotiTimeInfo(
            @Path("userId") usrtel: String,
            @Path("userGB") userGb: String
        ): Single<Response<ResponseBody>>

        @POST("users/push-disable")
        fun setNotiTime(@Body entity: SetNotiTimeEntity): Single<Response<ResponseBody>>
    }

    init {
        mAPI = mRetrofit.create(API::class.java)
    }
}
