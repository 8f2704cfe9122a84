package com.melmero.commonlibrary.http.api

import com.melmero.commonlibrary.http.entity.ReportEntity
import com.melmero.smartparcel.data.api.Api
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Client for user reports (wrong tracking, shop problems); the entity goes as the JSON body.
 */
class SendReportAPI private constructor() : Api("https://open-rest.delivery-app.example/") {
    var MAPI: API = mRetrofit.create(API::class.java)

    companion object {
        @Volatile
        private var mInstance: SendReportAPI? = null

        val instance: SendReportAPI?
            get() = synchronized(SendReportAPI::class.java) {
                mInstance ?: SendReportAPI().also { mInstance = it }
            }
    }

    interface API {
        @POST("common/report")
        fun sendReport(@Body report: ReportEntity): Single<Response<ResponseBody>>
    }
}
