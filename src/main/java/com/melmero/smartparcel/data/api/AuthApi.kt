/*
 * Lazily creates one process-wide AuthApi and exposes a Retrofit service that posts account and
 * device fields as a URL-encoded form. The client is built here rather than through Api, so the
 * JSON and HAL headers are not added and the form encoding supplies its own content type. Timeouts
 * are one minute each.
 */
package com.melmero.smartparcel.data.api

import io.reactivex.Observable
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import java.util.concurrent.TimeUnit

class AuthApi private constructor(){

    private val mRetrofit: Retrofit
    var mAPI : API

    init {
        val builder = OkHttpClient.Builder()

        builder.connectTimeout((1).toLong(), TimeUnit.MINUTES)
        builder.readTimeout((1).toLong(), TimeUnit.MINUTES)
        builder.writeTimeout((1).toLong(), TimeUnit.MINUTES)
        mRetrofit = Retrofit.Builder()
            .baseUrl("https://auth.happytalk.io")
            .client(builder.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

        this.mAPI = mRetrofit.create(AuthApi.API::class.java)
    }

    companion object {

        @Volatile
        private var mInstance:AuthApi?=null
        val instance: AuthApi?
            get() {
                // The lock is taken on every read, so even under concurrent first access the
                // instance is created once. Later calls return the same object, which is never
                // null despite the nullable type.
                synchronized(AuthApi::class.java) {
                    if (mInstance == null) {
                        mInstance = AuthApi()
                    }
                    return mInstance
                }
            }
    }

    interface API{

        @FormUrlEncoded
        @POST("v2/accounts/auth/format/json")
        fun getUUID(@Field("sns_type") snsType: String,
                    @Field("access_token") accessToken: String,
                    @Field("uid") uid: String,
                    @Field("nickname") nickname: String,
                    @Field("name") name: String,
                    @Field("birthday") birthday: String,
                    @Field("email") email: String,
                    @Field("device_id") deviceId: String,
                    @Field("hp") hp: String,
                    @Field("usergb") userGb: String,
                    @Field("gender") gender: String): Observable<Response<ResponseBody>>

    }
}
