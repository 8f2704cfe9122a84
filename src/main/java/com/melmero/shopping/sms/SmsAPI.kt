/*
 * Sets up one shared Retrofit client for a fixed host, with a Gson converter and an RxJava2 call
 * adapter. It posts form-encoded phone and user-type fields to request an authentication SMS, and
 * posts the same fields plus the entered number to check it. Both calls return Observables of raw
 * responses, so callers read the status and body themselves.
 */
package com.melmero.shopping.sms

import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

class SmsAPI private constructor() {

    private val HOST = "https://app-api.shop.example:8443/mobile_api/"
    private val mRetrofit = Retrofit.Builder()
        .baseUrl(HOST)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    /**
     * The service is created once for each instance, when the singleton is first built.
     */
    var mAPI = mRetrofit.create(API::class.java)!!

    interface API {
        @FormUrlEncoded
        @POST("auth_request.asp")
        fun sendSMS(
            @Field("usrtel") phone: String,
            @Field("usergb") userGb: String
        ): Observable<Response<ResponseBody>>

        /**
         * Carries the same two fields as sendSMS, plus authno holding the code to verify.
         */
        @FormUrlEncoded
        @POST("auth_check.asp")
        fun chechAuth(
            @Field("usrtel") phone: String, @Field("usergb") userGb: String,
            @Field("authno") authNo: String
        ): Observable<Response<ResponseBody>>
    }

    companion object {
        @Volatile
        private var mInstance: SmsAPI? = null

        val instance: SmsAPI
            get() = synchronized(SmsAPI::class.java) {
                if (mInstance == null) mInstance = SmsAPI()

                mInstance!!
            }

    }
}
