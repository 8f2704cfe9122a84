/*
 * Forwards tracking and crawling lookups to the ParcelCrawlerAPI singleton, adding a fixed leading
 * string argument to each call.
 */
package com.melmero.smartparcel.data.crawler

import com.melmero.smartparcel.data.api.ParcelCrawlerAPI
import com.melmero.smartparcel.data.model.ParcelCrawlerEntity
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response

object ParcelCrawlerRemoteDataRepository : ParcelCrawlerDataSource {
    /**
     * Yields null instead of a request when getInstance or its mAPI proxy is null, so callers must
     * handle a missing Single.
     */
    override fun getTrackingInfo(entity: ParcelCrawlerEntity): Single<Response<ResponseBody>>? {
        return ParcelCrawlerAPI.getInstance()?.mAPI?.getTrackingInfo("parsing-results", entity)
    }

    override fun getCrawlingData(userId: String, companyCode: String, invoice: String): Single<Response<ResponseBody>>? {
        return ParcelCrawlerAPI.getInstance()?.mAPI?.getCrawlingData("crawling-infos", userId, companyCode, invoice)
    }
}
