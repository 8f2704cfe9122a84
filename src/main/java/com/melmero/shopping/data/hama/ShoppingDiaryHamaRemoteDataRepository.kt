/*
 * A singleton object that implements ShoppingDiaryHamaDataSource by passing each diary operation
 * to ShoppingDiaryHamaApi's mAPI. These operations cover temporary deletion, restore and permanent
 * deletion of diary entries, notices, adding entries, URL checks, categories and image upload.
 * Every method uses safe calls, so it returns null and sends no request if the API instance or its
 * mAPI is missing. Callers must treat null as nothing sent. The object holds no state of its own.
 */
package com.melmero.shopping.data.hama

import com.melmero.shopping.data.api.ShoppingDiaryHamaApi
import com.melmero.shopping.data.model.CategoryEntity
import com.melmero.shopping.data.model.DiaryRecentDeletionEntity
import com.melmero.shopping.data.model.ShoppingHamaRequestEntity

import io.reactivex.Single

import java.util.ArrayList

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Response

object ShoppingDiaryHamaRemoteDataRepository : ShoppingDiaryHamaDataSource {

    /**
     * Takes the whole list in one request; an empty list is passed on unchanged.
     */
    override fun deleteDiaryTemporarily(entity: ArrayList<DiaryRecentDeletionEntity>): Single<Response<ResponseBody>>? {
        return ShoppingDiaryHamaApi.instance?.mAPI?.deleteDiaryTemporarily(entity)
    }

    override fun restoreDiary(entity: ArrayList<DiaryRecentDeletionEntity>): Single<Response<ResponseBody>>? {
        return ShoppingDiaryHamaApi.instance?.mAPI?.restoreDiary(entity)
    }

    override fun deleteDiaryPermanently(entity: ArrayList<DiaryRecentDeletionEntity>): Single<Response<ResponseBody>>? {
        return ShoppingDiaryHamaApi.instance?.mAPI?.deleteDiaryPermanently(entity)
    }

    /**
     * Only the user id is sent; this code does not decide which entries qualify.
     */
    override fun deleteDiaryAfter15Days(userId: String): Single<Response<ResponseBody>>? {
        return ShoppingDiaryHamaApi.instance?.mAPI?.deleteDiaryAfter15Days(userId)
    }

    override fun getShodaNotice(
        version: String,
        deviceType: String
    ): Single<Response<ResponseBody>>? {
        return ShoppingDiaryHamaApi.instance?.mAPI?.getShodaNotice(
            version, deviceType
        )
    }

    override fun addShopDiary(entity: ShoppingHamaRequestEntity): Single<Response<ResponseBody>>? {
        return ShoppingDiaryHamaApi.instance?.mAPI?.addShopDiary(entity)
    }

    override fun checkUrl(url: String): Single<Response<ResponseBody>>? {
        return ShoppingDiaryHamaApi.instance?.mAPI?.checkUrl(url)
    }

    override fun setCategory(entity: CategoryEntity): Single<Response<ResponseBody>>? {
        return ShoppingDiaryHamaApi.instance?.mAPI?.setCategory(entity)
    }

    /**
     * Sends a single multipart part per call, so multiple images need multiple calls.
     */
    override fun uploadImage(file: MultipartBody.Part): Single<Response<ResponseBody>>? {
        return ShoppingDiaryHamaApi.instance?.mAPI?.uploadImage(file)
    }
}
