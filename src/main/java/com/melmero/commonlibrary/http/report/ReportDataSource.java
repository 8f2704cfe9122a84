/*
 * Declares one asynchronous call that submits a ReportEntity and returns the raw response.
 */
package com.melmero.commonlibrary.http.report;

import com.melmero.commonlibrary.http.entity.ReportEntity;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.Response;

public interface ReportDataSource {

    Single<Response<ResponseBody>> sendReport(ReportEntity report);
}
