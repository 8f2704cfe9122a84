package com.melmero.commonlibrary.http.api

import com.melmero.commonlibrary.http.entity.ErrorEntity
import com.melmero.smartparcel.data.api.Api
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Client for the error-log endpoint. The server answers "OK" once it has stored the log.
 */
class ErrorAPI private constructor() : Api("https://open-rest.delivery-app.example/") {
    var MAPI: API = mRetrofit.create(API::class.java)

    companion object {
        @Volatile
        private var mInstance: ErrorAPI? = null

        val instance: ErrorAPI?
            get() = synchronized(ErrorAPI::class.java) {
                mInstance ?: ErrorAPI().also { mInstance = it }
            }
    }

    interface API {
        @FormUrlEncoded
        @POST("common/error")
        fun sendMobileErrorLog(
            @Field("prefix") prefix: String?,
            @Field("userType") userType: String,
            @Field("sendType") sendType: String,
            @Field("comCode") comCode: String,
            @Field("invoice") invoice: String,
            @Field("errMsg") errMsg: String,
            @Field("phone") extra: String?
        ): Observable<Response<ResponseBody>>

        @POST("common/error")
        fun sendMobileErrorLog(@Body entity: ErrorEntity): Observable<Response<ResponseBody>>
    }
}
