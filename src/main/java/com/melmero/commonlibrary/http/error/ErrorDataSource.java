/*
 * Declares error-log uploads that return the raw HTTP response as an Observable. One overload
 * takes each field as its own string. The other takes them bundled in an ErrorEntity.
 */
package com.melmero.commonlibrary.http.error;

import com.melmero.commonlibrary.http.entity.ErrorEntity;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Response;

public interface ErrorDataSource {

    Observable<Response<ResponseBody>> sendErrorLog(String appPackageName,
                                                  String appVer,
                                                  String deviceModel,
                                                  String deviceOs,
                                                  String detail,
                                                  String timestamp,
                                                  String userId);

    Observable<Response<ResponseBody>> sendErrorLog(ErrorEntity param);
}
