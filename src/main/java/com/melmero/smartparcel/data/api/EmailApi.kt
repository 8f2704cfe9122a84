/*
 * Lazily creates one EmailApi whose client has one-minute timeouts and no header interceptor. Its
 * single call posts an EmailSupportEntity, serialized to JSON by Gson, to the inquiries path.
 */
package com.melmero.smartparcel.data.api

import com.melmero.smartparcel.data.model.EmailSupportEntity
import io.reactivex.Single
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import java.util.concurrent.TimeUnit

class EmailApi private constructor(){

    private val realAPI = "https://mobile-api.delivery-app.example/"
    private val testAPI = "https://api-dev.delivery-app.example:8156/"

    private val mRetrofit: Retrofit
    var mAPI : API

    init {
        val builder = OkHttpClient.Builder()

        builder.connectTimeout((1).toLong(), TimeUnit.MINUTES)
        builder.readTimeout((1).toLong(), TimeUnit.MINUTES)
        builder.writeTimeout((1).toLong(), TimeUnit.MINUTES)
        // The base URL ends in a slash, which Retrofit needs so that the relative path inquiries
        // resolves beneath it.
        mRetrofit = Retrofit.Builder()
            .baseUrl(realAPI)
            .client(builder.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

        this.mAPI = mRetrofit.create(API::class.java)
    }

    companion object {

        @Volatile
        private var mInstance: EmailApi?=null
        val instance: EmailApi?
            get() {
                // Creating the instance inside the lock guarantees a single object, and the getter
                // returns non-null after the first call.
                synchronized(EmailApi::class.java) {
                    if (mInstance == null) {
                        mInstance = EmailApi()
                    }
                    return mInstance
                }
            }
    }

    interface API{

        /**
         * The Single succeeds with the raw Response even on non-2xx codes, so callers must check
         * isSuccessful and read or close the body themselves.
         */
        @POST("inquiries")
        fun sendMail( @Body emailSupportEntity: EmailSupportEntity ) : Single<Response<ResponseBody>>

    }
}
