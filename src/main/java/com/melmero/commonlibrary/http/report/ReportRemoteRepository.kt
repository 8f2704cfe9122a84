/*
 * Submits a ReportEntity through SendReportAPI, or returns null when SendReportAPI.instance or its
 * MAPI is null. Because the result is a raw Response, HTTP error statuses arrive as values to
 * check rather than as Rx errors.
 */
package com.melmero.commonlibrary.http.report

import com.melmero.commonlibrary.http.api.SendReportAPI
import com.melmero.commonlibrary.http.entity.ReportEntity
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response

object ReportRemoteRepository : ReportDataSource {
    override fun sendReport(sendReportEntity: ReportEntity): Single<Response<ResponseBody>>? {
        return SendReportAPI.instance?.MAPI?.sendReport(sendReportEntity)
    }
}
