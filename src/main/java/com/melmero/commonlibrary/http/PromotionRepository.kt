/*
 * Wraps five promotion and coupon calls on the remote data source. Each returns a Single that runs
 * on the IO scheduler and resolves to the success flag of the JSON reply. Every method turns null
 * optional arguments into empty strings before the call, then parses the response body as a JSON
 * object and reads its success boolean. getInstance hands out a shared instance, but the
 * constructor is public, and all instances use the same companion data source.
 */
package com.melmero.commonlibrary.http

import com.melmero.commonlibrary.http.promotion.PromotionRemoteRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

class PromotionRepository {
    companion object {
        @Volatile
        private var mInstance: PromotionRepository? = null
        private var dataSource = PromotionRemoteRepository

        fun getInstance(): PromotionRepository {
            return synchronized(PromotionRepository::class.java) {
                mInstance ?: PromotionRepository().also { mInstance = it }
            }
        }
    }

    /**
     * If the body is not a JSON object with a boolean success field, parsing throws and the Single
     * fails. The empty doOnError leaves that error for the subscriber to handle, and a null Single
     * from the source is passed through as null.
     */
    fun coupangPromotion(userId: String, phone: String?): Single<Boolean>? = dataSource.coupangPromotion(userId, phone ?: "")
        ?.subscribeOn(Schedulers.io())
        ?.map { response -> JSONObject(response.body()?.string()) }
        ?.flatMap { json -> Single.just(json.getBoolean("success")) }
        ?.doOnError {  }

    fun loginPromotion(userId: String, phone: String?, password: String?, osVersion: String?): Single<Boolean>? = dataSource.loginPromotion(userId, phone ?: "", password ?: "", osVersion ?: "")
        ?.subscribeOn(Schedulers.io())
        ?.map { response -> JSONObject(response.body()?.string()) }
        ?.flatMap { json -> Single.just(json.getBoolean("success")) }
        ?.doOnError {  }

    fun recommandPromotion(userId: String, phone: String?): Single<Boolean>? = dataSource.recommandPromotion(userId, phone ?: "")
        ?.subscribeOn(Schedulers.io())
        ?.map { response -> JSONObject(response.body()?.string()) }
        ?.flatMap { json -> Single.just(json.getBoolean("success")) }
        ?.doOnError {  }

    fun checkPromotion(userId: String?): Single<Boolean>? = dataSource.checkPromotion(userId ?: "")
        ?.subscribeOn(Schedulers.io())
        ?.map { response -> JSONObject(response.body()?.string()) }
        ?.flatMap { json -> Single.just(json.getBoolean("success")) }
        ?.doOnError {  }

    fun issueCoupon(userId: String?, couponCode: String?): Single<Boolean>? = dataSource.issueCoupon(userId ?: "", couponCode ?: "")
        ?.subscribeOn(Schedulers.io())
        ?.map { response -> JSONObject(response.body()?.string()) }
        ?.flatMap { json -> Single.just(json.getBoolean("success")) }
        ?.doOnError {  }
}
