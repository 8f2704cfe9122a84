/*
 * Declares the diary server calls. Each one emits a single raw Retrofit Response<ResponseBody>,
 * and callers read the status and body themselves.
 */
package com.melmero.shopping.data.hama;

import com.melmero.shopping.data.model.CategoryEntity;
import com.melmero.shopping.data.model.DiaryRecentDeletionEntity;
import com.melmero.shopping.data.model.ShoppingHamaRequestEntity;

import io.reactivex.Single;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

public interface ShoppingDiaryHamaDataSource {

    Single<Response<ResponseBody>> addShopDiary(ShoppingHamaRequestEntity shoppingHamaRequestEntity);
    Single<Response<ResponseBody>> checkUrl(String url);
    Single<Response<ResponseBody>> setCategory(CategoryEntity categoryEntity);
    Single<Response<ResponseBody>> getShodaNotice(String pkgName, String version);
    /**
     * Takes an already built multipart part, so the caller prepares the file and its form field.
     */
    Single<Response<ResponseBody>> uploadImage(MultipartBody.Part imageFile);
    /**
     * Temporary deletion, permanent deletion and restoreDiary all take a list of
     * DiaryRecentDeletionEntity, so one request can carry several entries.
     */
    Single<Response<ResponseBody>> deleteDiaryTemporarily(ArrayList<DiaryRecentDeletionEntity> entities);

    Single<Response<ResponseBody>> deleteDiaryPermanently(ArrayList<DiaryRecentDeletionEntity> entities);


    /**
     * Takes only a user id with no list of entries, unlike the other deletion calls.
     */
    Single<Response<ResponseBody>> deleteDiaryAfter15Days(String userId);

    Single<Response<ResponseBody>> restoreDiary(ArrayList<DiaryRecentDeletionEntity> entities);
}
