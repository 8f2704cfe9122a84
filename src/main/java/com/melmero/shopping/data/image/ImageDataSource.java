/*
 * Declares one call that sends a LargeImageEntity and emits the raw Retrofit response once,
 * leaving the body for the caller to read.
 */
package com.melmero.shopping.data.image;

import com.melmero.shopping.data.model.LargeImageEntity;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.Response;

public interface ImageDataSource {
    Single<Response<ResponseBody>> getLargeImage(LargeImageEntity largeImageEntity);
}
