/*
 * Abstract base for user API calls that resolve a user id from a UserIdEntity, shop ids for an app
 * and registration, and an sid. Each returns the raw response.
 */
package com.melmero.commonlibrary.http.user;

import com.melmero.commonlibrary.http.entity.UserIdEntity;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.Response;

public abstract class UserApiDataSource {

    public abstract Single<Response<ResponseBody>> getUserId(UserIdEntity params);

    public abstract Single<Response<ResponseBody>> getShopsId(String packageName, String registId, String userId);

    public abstract Single<Response<ResponseBody>> getSid(String registId, String shopName);

}
