package com.melmero.commonlibrary.http.api

import com.melmero.commonlibrary.http.entity.UserIdEntity
import com.melmero.smartparcel.data.api.Api
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * User lookups: the user id ("USERID") for a phone number and the shops id ("id") for an ad id.
 */
class UserApi private constructor() : Api("https://open-rest.delivery-app.example/") {
    var MAPI: API = mRetrofit.create(API::class.java)

    companion object {
        @Volatile
        private var mInstance: UserApi? = null

        fun getInstance(): UserApi? =
            synchronized(UserApi::class.java) {
                mInstance ?: UserApi().also { mInstance = it }
            }
    }

    interface API {
        @POST("user/id")
        fun getUserId(@Body entity: UserIdEntity): Single<Response<ResponseBody>>

        @FormUrlEncoded
        @POST("user/shops-id")
        fun getShopsId(@Field("adid") adid: String, @Field("tel") tel: String, @Field("app_kind") appKind: String): Single<Response<ResponseBody>>

        @FormUrlEncoded
        @POST("user/sid")
        fun getSid(@Field("sid") sid: String, @Field("userId") userId: String): Single<Response<ResponseBody>>
    }
}
