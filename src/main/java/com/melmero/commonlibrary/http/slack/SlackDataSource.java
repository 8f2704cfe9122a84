/*
 * Declares one asynchronous call that posts a SlackEntity and returns the raw response.
 */
package com.melmero.commonlibrary.http.slack;

import com.melmero.commonlibrary.http.entity.SlackEntity;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.Response;

public interface SlackDataSource {

    Single<Response<ResponseBody>> sendSlack(SlackEntity param);
}
