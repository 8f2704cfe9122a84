/*
 * Exposes the promotion and coupon requests as RxJava Singles. Each method passes its arguments
 * straight to the same-named call on PromotionAPI.instance's MAPI, with no checks or added logic
 * of its own. Every method returns null instead of a Single when PromotionAPI.instance or MAPI is
 * null.
 */
package com.melmero.commonlibrary.http.promotion

import com.melmero.commonlibrary.http.api.PromotionAPI
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response

object PromotionRemoteRepository : PromotionDataSource {
    override fun checkPromotion(userId: String): Single<Response<ResponseBody>>? {
        return PromotionAPI.instance?.MAPI?.checkPromotion(userId)
    }

    override fun coupangPromotion(
        userId: String,
        phone: String
    ): Single<Response<ResponseBody>>? {
        return PromotionAPI.instance?.MAPI?.coupangPromotion(userId, phone)
    }

    override fun issueCoupon(
        userId: String,
        phone: String
    ): Single<Response<ResponseBody>>? {
        return PromotionAPI.instance?.MAPI?.issueCoupon(userId, phone)
    }

    override fun loginPromotion(
        userId: String,
        phone: String,
        shop: String,
        case: String
    ): Single<Response<ResponseBody>>? {
        // The arguments are passed by position, so this order must match the parameter order of
        // the MAPI method.
        return PromotionAPI.instance?.MAPI?.loginPromotion(userId, phone, shop, case)
    }

    override fun recommandPromotion(
        userId: String,
        phone: String
    ): Single<Response<ResponseBody>>? {
        return PromotionAPI.instance?.MAPI?.recommandPromotion(userId, phone)
    }
}
