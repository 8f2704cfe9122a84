/*
 * Declares one call that sends a ShopRequestEntity and emits the raw Retrofit response once, as a
 * Single.
 */
package com.melmero.shopping.data.research;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.Response;

public interface ShopDiaryShopRequestDataSource {
    Single<Response<ResponseBody>> sendShopSupportRequest(ShopRequestEntity entity);
}
