/*
 * Packs the caller's report fields into a ReportEntity and submits it through the remote report
 * source on the IO scheduler, exposing the outcome as a Single of Boolean.
 */
package com.melmero.commonlibrary.http

import com.melmero.commonlibrary.http.entity.ReportEntity
import com.melmero.commonlibrary.http.report.ReportRemoteRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class ReportRepository {
    companion object {
        @Volatile
        private var mInstance: ReportRepository? = null
        private var reportRepository = ReportRemoteRepository

        fun getInstance(): ReportRepository {
            return synchronized(ReportRepository::class.java) {
                mInstance ?: ReportRepository().also { mInstance = it }
            }
        }
    }

    fun sendReport(userId: String?, phone: String?, reportType: String?, detailType: String?, shopCode: String?, osVersion: String?, appVersion: String?, serviceKey: String?, message: String?) : Single<Boolean>? {
        val reportEntity = ReportEntity().apply {
            this.userId = userId
            this.phone = phone
            this.reportType = reportType
            this.detailType = detailType
            this.shopCode = shopCode
            this.osVersion = osVersion
            this.appVersion = appVersion
            this.serviceKey = serviceKey
            this.message = message
        }
        // Any reply the source emits becomes true without being inspected, so false is never
        // emitted. A failed request reaches the subscriber as an error, and a null source Single
        // makes this method return null.
        return reportRepository.sendReport(reportEntity)?.subscribeOn(Schedulers.io())?.flatMap { Single.just(true) }
    }
}
