/*
 * Sends error logs to the remote service through ErrorAPI. One overload takes the separate fields
 * and the other takes an ErrorEntity. Both return null, and make no request, when
 * ErrorAPI.instance or its MAPI is null, so callers must null-check the Observable before
 * subscribing.
 */
package com.melmero.commonlibrary.http.error

import com.melmero.commonlibrary.http.api.ErrorAPI
import com.melmero.commonlibrary.http.entity.ErrorEntity
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Response

object ErrorRemoteRepository : ErrorDataSource {

    override fun sendErrorLog(
        prefix: String?,
        userType: String,
        sendType: String,
        comCode: String,
        invoice: String,
        errMsg: String,
        extra: String?
    ): Observable<Response<ResponseBody>>? {
        // prefix and extra may be null and are passed on unchanged, with no defaulting here.
        return ErrorAPI.instance?.MAPI?.sendMobileErrorLog(
            prefix,
            userType,
            sendType,
            comCode,
            invoice,
            errMsg,
            extra
        )
    }

    override fun sendErrorLog(entity: ErrorEntity): Observable<Response<ResponseBody>>? {
        return ErrorAPI.instance?.MAPI?.sendMobileErrorLog(entity)
    }
}
