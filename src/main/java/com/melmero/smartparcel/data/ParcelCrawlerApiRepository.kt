/*
 * Bridges the parcel crawler remote source to domain types, with requests subscribed on the IO
 * scheduler. Crawling data is parsed with plain Gson and falls back to an empty ParcelCrawlingData
 * on any error. Tracking info is sent as a ParcelCrawlerEntity, parsed with
 * HamaTrackingInfoDeserializer, and tagged with the HTTP status when the status is not 200.
 */
package com.melmero.smartparcel.data

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.melmero.commons.resolver.model.TrackingInfo
import com.melmero.log.SLog
import com.melmero.smartparcel.data.crawler.ParcelCrawlerRemoteDataRepository
import com.melmero.smartparcel.data.model.ParcelCrawlerEntity
import com.melmero.smartparcel.domain.ParcelCrawlerRepository
import com.melmero.smartparcel.domain.mapper.HamaTrackingInfoDeserializer
import com.melmero.smartparcel.domain.model.ParcelCrawlingData
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class ParcelCrawlerApiRepository : ParcelCrawlerRepository {

    override fun getParcelCrawlingData(userId: String, companyCode: String, invoice: String): Single<ParcelCrawlingData>? {
        // The upstream request is subscribed on Schedulers.io(). onErrorReturn turns any request
        // or parse failure into a default-constructed ParcelCrawlingData.
        return ParcelCrawlerRemoteDataRepository.getCrawlingData(userId, companyCode, invoice)?.subscribeOn(Schedulers.io())
            ?.map { response ->
                return@map response.body()?.string()
            }?.map { json ->
                return@map Gson().fromJson(json.toString(), ParcelCrawlingData::class.java)
            }?.onErrorReturn {
                return@onErrorReturn ParcelCrawlingData()
            }
    }

    override fun getTrackingInfo(gzip: String, companyCode: String, invoice: String, customClearanceYn: String,
                                 userId: String, phone: String, serviceKey: String): Single<TrackingInfo>? {

        // This JSON is parsed when the response body is null. It has result "N", empty text
        // fields, level 0 and no tracking details, and it echoes back the requested invoice.
        val defaultJson = "{\"result\":\"N\",\"senderName\":\"\",\"receiverName\":\"\",\"itemName\":\"\",\"invoiceNo\":\"$invoice\",\"receiverAddr\":\"\",\"orderNumber\":\"\",\"adUrl\":\"\",\"estimate\":\"\",\"level\":0,\"complete\":false,\"itemImage\":\"\",\"trackingDetails\":[]}"

        val entity = ParcelCrawlerEntity()
        entity.gzip = gzip
        // A userId that is not a whole number, such as "abc", is sent as 0.
        entity.userId = userId.toLongOrNull() ?: 0L
        entity.comCode = companyCode
        entity.invoice = invoice
        entity.customsClearanceYn = customClearanceYn
        entity.deviceType = "S"
        entity.userTel = phone
        entity.serviceKey = serviceKey

        // Unlike getParcelCrawlingData, this chain has no onErrorReturn, so failures reach the
        // subscriber.
        return ParcelCrawlerRemoteDataRepository.getTrackingInfo(entity)?.subscribeOn(Schedulers.io())
            ?.map { response ->
                var json = defaultJson
                val body = response.body()?.string()
                if (body != null) {
                    json = body
                }

                SLog.e("++getTrackingInfo json : $json")
                val resultJson = json
                val gson = GsonBuilder().registerTypeAdapter(TrackingInfo::class.java, HamaTrackingInfoDeserializer()).create()
                val result = gson.fromJson(resultJson, TrackingInfo::class.java)
                // A non-200 status overwrites result with the code and message. For example, 404
                // with message Not Found gives "response code : 404\nerror message : Not Found".
                if (response.code() != 200) {
                    result.result = "response code : " + response.code() + "\nerror message : " + response.message()
                }

                return@map result
            }
    }

}
