/*
 * Builds its own OkHttp client and Retrofit instance for SMS auth-code and identity-verification
 * requests, then exposes the generated API proxy through a locked lazy singleton. The init block
 * must run in order: client, then Retrofit, then mAPI, since each step uses the one before it.
 */
package com.melmero.smartparcel.data.api

import com.melmero.smartparcel.data.model.AuthIdentityEntity
import com.melmero.smartparcel.data.model.AuthIdentityVefifyEntity
import com.melmero.smartparcel.data.model.AuthRequestSmsEntity
import com.melmero.smartparcel.data.model.AuthSmsVerifyEntity
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.POST

open class VerifyApi private constructor() {
    interface API {
        @POST("auth-code/sms")
        fun requestAuthSMS(@Body body: AuthRequestSmsEntity): Single<Response<ResponseBody>>

        @PATCH("auth-code/sms/verify")
        fun verifyAuthSMS(@Body body: AuthSmsVerifyEntity): Single<Response<ResponseBody>>

        @POST("identity-verifications")
        fun identityVerification(@Body body: AuthIdentityEntity): Single<Response<ResponseBody>>

        @PATCH("identity-verifications/verification")
        fun verifyIdentity(@Body body: AuthIdentityVefifyEntity): Single<Response<ResponseBody>>
    }

    var mAPI: API

    private var mobileInfoRetrofit: Retrofit
    /**
     * Declared above init because Kotlin runs property initializers and init blocks in source
     * order; placed after init, it would not yet be set when baseUrl reads it.
     */
    private val URL: String = "https://verify-api.example/"

    init {
        // Every request passes through the interceptor, which appends JSON content-type and
        // HAL+JSON accept headers; connect, write and read each time out after 10 seconds.
        val baseOkHttpClient = OkHttpClient.Builder()
                .addInterceptor { chain ->
                    chain.proceed(chain.request().newBuilder()
                            .addHeader("Content-Type", "application/json")
                            .addHeader("Accept", "application/hal+json")
                            .build())
                }
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build()

        // Gson turns the request entities into JSON bodies, and the RxJava2 adapter lets the
        // interface methods return Single.
        mobileInfoRetrofit = Retrofit.Builder()
                .baseUrl(URL)
                .client(baseOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()

        mAPI = mobileInfoRetrofit.create(API::class.java)
    }

    companion object {
        @Volatile
        private var mInstance: VerifyApi? = null

        fun getInstance(): VerifyApi? {
            // Synchronizing on every call keeps concurrent first callers from creating two
            // clients.
            synchronized(VerifyApi::class.java) {
                if (mInstance == null) {
                    mInstance = VerifyApi()
                }
                return mInstance
            }
        }
    }
}
