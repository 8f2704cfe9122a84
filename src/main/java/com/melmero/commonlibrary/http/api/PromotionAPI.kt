package com.melmero.commonlibrary.http.api

import com.melmero.smartparcel.data.api.Api
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Promotion entries and coupons; every answer is JSON with a boolean "success".
 */
class PromotionAPI private constructor() : Api("https://open-rest.delivery-app.example/") {
    var MAPI: API = mRetrofit.create(API::class.java)

    companion object {
        @Volatile
        private var mInstance: PromotionAPI? = null

        val instance: PromotionAPI?
            get() = synchronized(PromotionAPI::class.java) {
                mInstance ?: PromotionAPI().also { mInstance = it }
            }
    }

    interface API {
        @FormUrlEncoded
        @POST("promotion/check")
        fun checkPromotion(@Field("userId") userId: String): Single<Response<ResponseBody>>

        @FormUrlEncoded
        @POST("promotion/coupang")
        fun coupangPromotion(@Field("userId") userId: String, @Field("phone") phone: String): Single<Response<ResponseBody>>

        @FormUrlEncoded
        @POST("promotion/coupon")
        fun issueCoupon(@Field("userId") userId: String, @Field("couponCode") couponCode: String): Single<Response<ResponseBody>>

        @FormUrlEncoded
        @POST("promotion/login")
        fun loginPromotion(
            @Field("userId") userId: String,
            @Field("phone") phone: String,
            @Field("password") password: String,
            @Field("osVersion") osVersion: String
        ): Single<Response<ResponseBody>>

        @FormUrlEncoded
        @POST("promotion/recommend")
        fun recommandPromotion(@Field("userId") userId: String, @Field("phone") phone: String): Single<Response<ResponseBody>>
    }
}
