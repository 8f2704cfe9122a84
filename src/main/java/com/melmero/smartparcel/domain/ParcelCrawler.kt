/*
 * Gets parcel tracking info in two server calls with a page scrape between them. First the
 * repository returns crawl settings for the company and invoice. On HTTP status 200 the page is
 * fetched with those settings, cut to the text between the start and end markers, GZIP-compressed,
 * and sent back with the service key to obtain TrackingInfo. A non-200 status, a result other than
 * "Y", or a null repository ends the Single in an error whose message names the cause. The work is
 * subscribed on the IO scheduler, and the caller chooses where results are observed.
 */
package com.melmero.smartparcel.domain

import com.melmero.commons.resolver.model.TrackingInfo
import com.melmero.crawler.util.StringUtil
import com.melmero.fourth.crawler.domain.CommonHttp
import com.melmero.fourth.crawler.listener.CommonHttpListener
import com.melmero.smartparcel.domain.model.ParcelCrawlingData

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * The repository may be null; each use falls back to an error Single instead of throwing.
 */
class ParcelCrawler(private val parcelCrawlerRepository: ParcelCrawlerRepository?) {

    fun executeCrawlingProcess(companyCode: String, invoice: String, customClearanceYn: String,
                               userId: String, phone: String): Single<TrackingInfo> {
        // The chain is only assembled here, and nothing runs until the caller subscribes.
        return parcelCrawlerRepository?.getParcelCrawlingData(userId, companyCode, invoice)
                ?.flatMap { data: ParcelCrawlingData ->
                    if (data.httpStatus == 200) {
                        // A new CommonHttp with a no-op listener is built for each crawl.
                        Single.just(CommonHttp(HttpListener())).subscribeOn(Schedulers.io())
                                .map { http ->
                                    val loadUrl = data.data?.url ?: ""
                                    val headerVoList = data.data?.headerList ?: ArrayList()
                                    val postBody = data.data?.postBody ?: ""
                                    val httpMethod = data.data?.httpMethod ?: "GET"
                                    val requestCharset = data.data?.language ?: "UTF-8"
                                    val mimeType = data.data?.mediaType ?: ""

                                    // The request runs synchronously inside map, so it blocks an
                                    // IO-scheduler thread until CommonHttp returns.
                                    val response = http.getResponse(
                                            false,
                                            "",
                                            CommonHttp.HttpData(
                                                    httpMethod,
                                                    postBody,
                                                    ArrayList(),
                                                    loadUrl,
                                                    requestCharset,
                                                    30000L,
                                                    headerVoList,
                                                    mimeType,
                                                    CommonHttp.Type.MAIN
                                            )
                                    )

                                    // Only the part of the page between the two markers is sent on
                                    val startTxt = data.data?.splitStartText ?: "XXXX"
                                    val endTxt = data.data?.splitEndText ?: "XXXX"

                                    StringUtil.substringBetween(response, startTxt, endTxt)
                                }
                                .map {
                                    // The extracted section is compressed before upload, and the
                                    // compressed form is what getTrackingInfo receives.
                                    com.melmero.fourth.crawler.domain.util.StringUtil.compressGZIP(it)
                                }
                                .flatMap {
                                    val serviceKey = data.data?.serviceKey ?: ""

                                    // The outer ?. already ensured the val repository is non-null,
                                    // so it is used directly here; the inner ?. covers
                                    // getTrackingInfo returning null.
                                    parcelCrawlerRepository.getTrackingInfo(it, companyCode, invoice, customClearanceYn,
                                            userId, phone, serviceKey)?.flatMap {
                                        // "Y" passes the TrackingInfo on, "N" is reported as a
                                        // JSON conversion failure, and any other value, for
                                        // example "E", becomes "NETWORK ERROR : E".
                                        if (it.result == "Y") {
                                            Single.just(it)
                                        } else if (it.result == "N") {
                                            Single.error(Throwable("JSON to Object ERROR"))
                                        } else {
                                            Single.error(Throwable("NETWORK ERROR : ${it.result}"))
                                        }
                                    } ?: Single.error(Throwable("Parcel Crawler Repository is null"))
                                }
                    } else {
                        // For example, status 404 with message "Not Found" gives "message : Not
                        // Found\nstatusCode : 404".
                        Single.error(Throwable(
                                "message : ${data.message}\nstatusCode : ${data.httpStatus}"
                        ))
                    }
                }?.subscribeOn(Schedulers.io())
                ?: Single.error(Throwable("Parcel Crawler Repository is null"))
    }

    /**
     * Both callbacks are empty, so CommonHttp's error and log messages are dropped.
     */
    inner class HttpListener : CommonHttpListener {
        override fun sendError(msg: String) {

        }

        override fun sendLog(type: CommonHttp.Type, url: String, msg: String) {

        }
    }
}
