/*
 * Retrofit call that fetches a model's chart data as an RxJava Observable.
 */
package com.melmero.shopping.utils;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface EnuriChartAPI {
    /**
     * Wrapping the body in Response exposes the HTTP status and headers too.
     */
    @GET("detail/detailGraphCount.jsp")
    Observable<Response<ResponseBody>> getChartInfo(@Query("modelno") String modelNo);
}
