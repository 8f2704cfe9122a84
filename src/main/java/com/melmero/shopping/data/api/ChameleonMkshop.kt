/*
 * Holds one lazily created instance with two Retrofit services. mAPI sends mall data through a
 * single GET whose values are all query parameters. mCertAPI performs user certification,
 * total-count and shop-search POSTs on a second host. The main service uses an OkHttp client with
 * two-minute timeouts. The cert service is built without a client, so Retrofit gives it its own
 * default OkHttp client and those timeouts do not apply to it. Both return Observables of raw
 * responses.
 */
package com.melmero.shopping.data.api

import com.melmero.shopping.chameleon.model.CertUserInfo

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

class ChameleonMkshop private constructor() {

    private val HOST = "https://api.partner.example/sops/"
    private val CERT_HOST = "https://cert.service.example/"

    private val mRetrofit: Retrofit
    var mAPI: API

    private val mCertRetrofit : Retrofit
    var mCertAPI : CertAPI

    companion object {
        @Volatile
        private var mInstance: ChameleonMkshop? = null

        /**
         * Creates the instance lazily while holding a class lock; every later call returns that
         * same instance.
         */
        fun getInstance(): ChameleonMkshop {
            return synchronized(ChameleonAPI::class.java) {
                if (mInstance == null)
                    mInstance = ChameleonMkshop()

                mInstance!!
            }
        }
    }

    interface API {
        /**
         * Every parameter is nullable, and Retrofit leaves any null query out of the URL, so
         * callers control which of the six values are sent.
         */
        @GET("mksSetMallData.sops")
        fun mksSetMallData(@Query("tier") tier: String?, @Query("key") key: String?, @Query("userUid") userUid: String?, @Query("shopCode") shopCode: String?, @Query("first") first: String?, @Query("authKey") authKey: String?): Observable<Response<ResponseBody>>
    }

    interface CertAPI {

        /**
         * The Gson converter serializes CertUserInfo into the JSON request body.
         */
        @POST("cert_user")
        fun certUser(@Body info: CertUserInfo): Observable<Response<ResponseBody>>

        /**
         * Although this is a POST, tier and key travel in the query string and no request body is
         * declared; getSearchList follows the same pattern and adds search.
         */
        @POST("totalCount")
        fun getTotalCount(@Query("tier") tier: String?, @Query("key") key: String?): Observable<Response<ResponseBody>>

        @POST("searchShop")
        fun getSearchList(@Query("tier") tier: String?, @Query("key") key: String?, @Query("search") search: String?): Observable<Response<ResponseBody>>
    }


    init {
        // This client applies only to mRetrofit; the two-minute limits are twice those of the
        // other API holders.
        val okHttpClient = OkHttpClient.Builder()
                .connectTimeout(2, TimeUnit.MINUTES)
                .readTimeout(2, TimeUnit.MINUTES)
                .writeTimeout(2, TimeUnit.MINUTES)
                .build()

        mRetrofit = Retrofit.Builder()
                .baseUrl(HOST)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()

        mAPI = mRetrofit.create<API>(API::class.java)

        // There is no client call here, so this service runs on a separate default OkHttp client
        // with default timeouts.
        mCertRetrofit = Retrofit.Builder()
                .baseUrl(CERT_HOST)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()

        mCertAPI = mCertRetrofit.create<CertAPI>(CertAPI::class.java)

    }
}
