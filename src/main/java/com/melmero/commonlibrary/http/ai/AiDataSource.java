/*
 * Declares one asynchronous AI request that sends an AiEntity and returns the raw HTTP response.
 */
package com.melmero.commonlibrary.http.ai;

import com.melmero.commonlibrary.http.entity.AiEntity;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.Response;

public interface AiDataSource {

    Single<Response<ResponseBody>> getResponse(String packageName, AiEntity entity);
}
