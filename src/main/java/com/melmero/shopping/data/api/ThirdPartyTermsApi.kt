package com.melmero.shopping.data.api

import com.melmero.shopping.data.model.IsTermEntity
import com.melmero.shopping.data.model.UpdateTermEntity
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

/**
 * Third-party customer and terms consent; each instance keeps the time limit (ms) it was asked for.
 */
class ThirdPartyTermsApi private constructor(timeout: Long) {
    val api: API = Retrofit.Builder()
        .baseUrl("https://open-rest.service.example/")
        .client(OkHttpClient.Builder().callTimeout(timeout, TimeUnit.MILLISECONDS).build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(API::class.java)

    companion object {
        private val instances = HashMap<Long, ThirdPartyTermsApi>()

        fun getInstance(timeout: Long): ThirdPartyTermsApi = synchronized(instances) {
            instances.getOrPut(timeout) { ThirdPartyTermsApi(timeout) }
        }
    }

    interface API {
        @POST("terms/isAgree")
        fun isAgreeTerm(@Body entity: IsTermEntity): Single<Response<ResponseBody>>

        @POST("terms/isCustomer")
        fun isHangrooCustomer(@Body entity: IsTermEntity): Single<Response<ResponseBody>>

        @POST("terms/update")
        fun updateTerms(@Body entity: UpdateTermEntity): Single<Response<ResponseBody>>
    }
}
