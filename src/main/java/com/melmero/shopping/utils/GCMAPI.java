/*
 * Retrofit call that posts sender and data values as query parameters to a caller-chosen URL,
 * yielding the raw body as an Observable.
 */
package com.melmero.shopping.utils;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface GCMAPI {
    @POST
    Observable<ResponseBody> sendGCM(@Url String url,
                                     @Query("sender_nm") String senderNm,
                                     @Query("sender_id") String senderId,
                                     @Query("data") String data
    );
}
