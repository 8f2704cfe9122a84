/*
 * Declares one call that sends a CoupangLinkRequestEntity and emits the raw Retrofit response
 * once, as a Single.
 */
package com.melmero.shopping.data.coupang;

import com.melmero.shopping.data.model.CoupangLinkRequestEntity;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.Response;

public interface CoupangPartnersDataSource {
    Single<Response<ResponseBody>> getLink(CoupangLinkRequestEntity linkRequestEntity);
}
