package com.melmero.shopping.data.api

import com.melmero.shopping.data.model.CategoryEntity
import com.melmero.shopping.data.model.DiaryRecentDeletionEntity
import com.melmero.shopping.data.model.ShoppingHamaRequestEntity
import com.melmero.smartparcel.data.api.Api
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Singleton over Api for the purchase diary's server side: purchases, categories, images, recent
 * deletions and the notice, in the manner of HamaApi.
 */
class ShoppingDiaryHamaApi private constructor() : Api("https://open-rest.service.example/") {
    var mAPI: API = mRetrofit.create(API::class.java)

    companion object {
        @Volatile
        private var mInstance: ShoppingDiaryHamaApi? = null

        val instance: ShoppingDiaryHamaApi
            get() = synchronized(ShoppingDiaryHamaApi::class.java) {
                mInstance ?: ShoppingDiaryHamaApi().also { mInstance = it }
            }
    }

    interface API {
        @POST("shopDiaries")
        fun addShopDiary(@Body entity: ShoppingHamaRequestEntity): Single<Response<ResponseBody>>

        @GET
        fun checkUrl(@Url url: String): Single<Response<ResponseBody>>

        @POST("shopDiaries/category")
        fun setCategory(@Body entity: CategoryEntity): Single<Response<ResponseBody>>

        @GET("shopDiaries/notice")
        fun getShodaNotice(@Query("version") version: String, @Query("deviceType") deviceType: String): Single<Response<ResponseBody>>

        @Multipart
        @POST("shopDiaries/image")
        fun uploadImage(@Part image: MultipartBody.Part): Single<Response<ResponseBody>>

        @PATCH("shopDiaries/remove")
        fun deleteDiaryTemporarily(@Body entities: ArrayList<DiaryRecentDeletionEntity>): Single<Response<ResponseBody>>

        @PATCH("shopDiaries/delete")
        fun deleteDiaryPermanently(@Body entities: ArrayList<DiaryRecentDeletionEntity>): Single<Response<ResponseBody>>

        @PATCH("users/{userId}/shopDiaries/delete")
        fun deleteDiaryAfter15Days(@Path("userId") userId: String): Single<Response<ResponseBody>>

        @PATCH("shopDiaries/recover")
        fun restoreDiary(@Body entities: ArrayList<DiaryRecentDeletionEntity>): Single<Response<ResponseBody>>
    }
}
