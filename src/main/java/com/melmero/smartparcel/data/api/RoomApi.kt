/*
 * Stand-alone client, not derived from Api, that reports room-conversion errors as form fields.
 * Its base URL is looked up from ServerSetting under "room.server", falling back to a fixed
 * address. "/api/" is appended so that set_room_convert resolves beneath it.
 */
package com.melmero.smartparcel.data.api

import io.reactivex.Single
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * getInstance declares the same checked exceptions as this constructor, so Java callers must
 * handle them there.
 */
class RoomApi @Throws(KeyManagementException::class, NoSuchAlgorithmException::class) private constructor() {
    private var mRetrofit: Retrofit
    var mAPI: API

    companion object {
        @Volatile
        private var mInstance: RoomApi? = null

        @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
        fun getInstance(): RoomApi =
            synchronized(RoomApi::class.java) {
                mInstance ?: RoomApi().also { mInstance = it }
            }
    }

    interface API {
        @FormUrlEncoded
        @POST("set_room_convert")
        fun sendRoomConvertError(
            @Field("userid") usrtel: String,
            @Field("usergb") userGb: String,
            @Field("data") errorLog: String
        ): Single<Response<ResponseBody>>
    }

    init {
        // All three timeouts are one minute, six times OkHttp's 10-second defaults.
        val client = OkHttpClient.Builder()
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .build()

        mRetrofit = Retrofit.Builder().baseUrl(com.melmero.parcelrequest.commons.ServerSetting.get("room.server", "http://203.0.113.10:8888") + "/api/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        mAPI = mRetrofit.create(API::class.java)
    }
}
