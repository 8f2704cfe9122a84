/*
 * Turns a JSON array of tracking records into a list of TrackingInfo objects, acting as a Gson
 * JsonDeserializer. For each array element it takes a new info instance from ResolverModelFactory
 * and copies the top-level fields that are present and not JSON null. It then builds one
 * factory-made TrackingDetail per entry of that element's trackingDetails array and appends each
 * one. Last, it attaches a productInfo parsed by the factory. The list keeps the order of the
 * input array.
 */
package com.melmero.smartparcel.domain.mapper

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.melmero.commons.resolver.factory.ResolverModelFactory
import com.melmero.commons.resolver.model.TrackingDetail
import com.melmero.commons.resolver.model.TrackingInfo
import java.lang.reflect.Type
import java.util.Date

class HamaListTrackingInfoDeserializer: JsonDeserializer<List<TrackingInfo>> {
    /**
     * Returns the field as a string, or an empty string when the key is missing or JSON null, so
     * the detail fields read through it are always assigned.
     */
    private fun setJsonToStr(obj: JsonObject, param: String): String {
        return if (obj.has(param) && !obj[param].isJsonNull) obj[param].asString else ""
    }

    override fun deserialize(
        json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?
    ): List<TrackingInfo>
    {
        // A null json returns this list empty rather than null.
        val trackingInfoList = mutableListOf<TrackingInfo>()
        if (json != null) {
            // Created anew for each array element, so every element fills and appends its own
            // instance. If the factory throws, this stays null and the first !! fails.
            var trackingInfo: TrackingInfo? = null

            // asJsonArray throws IllegalStateException unless json is a JSON array, so this
            // deserializer expects an array at the top level.
            for (element in json.asJsonArray) {
                try {
                    trackingInfo = ResolverModelFactory.getInfoModel()
                } catch (e: ClassNotFoundException) {
                    e.printStackTrace()
                }
                // 배송 정보를 가져온다.
                val infoObj = element?.asJsonObject ?: JsonObject()
                // 단계
                if (infoObj.has("result") && !infoObj["result"].isJsonNull) trackingInfo!!.result = infoObj["result"].asString
                // 받는 사람 이름
                if (infoObj.has("receiverName") && !infoObj["receiverName"].isJsonNull) trackingInfo!!.receiverName = infoObj["receiverName"].asString
                // 보낸 사람 이름
                if (infoObj.has("senderName") && !infoObj["senderName"].isJsonNull) trackingInfo!!.senderName = infoObj["senderName"].asString
                // 제품 정보
                if (infoObj.has("itemName") && !infoObj["itemName"].isJsonNull) trackingInfo!!.itemName = infoObj["itemName"].asString
                // 송장 번호
                if (infoObj.has("invoiceNo") && !infoObj["invoiceNo"].isJsonNull) trackingInfo!!.invoiceNo = infoObj["invoiceNo"].asString
                // 받는 사람 주소
                if (infoObj.has("receiverAddr") && !infoObj["receiverAddr"].isJsonNull) trackingInfo!!.receiverAddr = infoObj["receiverAddr"].asString
                // 주문 번호
                if (infoObj.has("orderNumber") && !infoObj["orderNumber"].isJsonNull) trackingInfo!!.orderNumber = infoObj["orderNumber"].asString
                // 배송 예상 시간
                if (infoObj.has("estimate") && !infoObj["estimate"].isJsonNull) trackingInfo!!.estimate = infoObj["estimate"].asString
                // 배송 정보 단계
                if (infoObj.has("level") && !infoObj["level"].isJsonNull) trackingInfo!!.level = infoObj["level"].asInt
                // 배송 완료 여부
                if (infoObj.has("complete") && !infoObj["complete"].isJsonNull) trackingInfo!!.complete = infoObj["complete"].asBoolean
                // 수신 처
                if (infoObj.has("recipient") && !infoObj["recipient"].isJsonNull) trackingInfo!!.recipient = infoObj["recipient"].asString

                // 배송 상세내역
                val detailArray = infoObj["trackingDetails"].asJsonArray
                // Reassigned at the start of every inner iteration, either to a new factory
                // instance or to null.
                var trackingDetail: TrackingDetail?
                for (det in detailArray) {
                    try {
                        trackingDetail = ResolverModelFactory.getDetailModel()
                    } catch (e: ClassNotFoundException) {
                        e.printStackTrace()
                        trackingDetail = null
                    }
                    val detailObj = det.asJsonObject
                    // A detail whose time is present as JSON null is appended exactly as the
                    // factory returned it, with no fields set, and the rest of this iteration is
                    // skipped.
                    if (detailObj.has("time") && detailObj["time"].isJsonNull) {
                        trackingInfo!!.addTrackgDetail(trackingDetail)
                        continue
                    }

                    // kind, telno, telno2 and timeString default to empty strings. where, manName
                    // and manPic keep the model's own value when absent or null. time and level
                    // are read without a check, so every detail is expected to carry them.
                    trackingDetail!!.apply {
                        kind = setJsonToStr(detailObj, "kind")
                        telno = setJsonToStr(detailObj, "telno")
                        telno2 = setJsonToStr(detailObj, "telno2")

                        // time is read as milliseconds since the Unix epoch, the unit that
                        // java.util.Date(long) takes.
                        time = Date(detailObj["time"].asLong)

                        timeString = setJsonToStr(detailObj, "timeString")
                        if (detailObj.has("where") && !detailObj["where"].isJsonNull) where = detailObj["where"].asString
                        level = detailObj["level"].asInt
                        if (detailObj.has("manName") && !detailObj["manName"].isJsonNull) manName = detailObj["manName"].asString
                        if (detailObj.has("manPic") && !detailObj["manPic"].isJsonNull) manPic = detailObj["manPic"].asString
                    }
                    // Details are appended in the order of the trackingDetails array.
                    trackingInfo!!.addTrackgDetail(trackingDetail)
                }
                // productInfo is handed to the factory as its raw JSON text, and is left unset
                // when absent or null.
                if (infoObj.has("productInfo") && !infoObj["productInfo"].isJsonNull) {
                    val productInfo = ResolverModelFactory.getProductInfoFromJson(infoObj["productInfo"].toString())
                    trackingInfo!!.productInfo = productInfo
                }

                // 배송 정보와 상세 내역을 설정한다.
                trackingInfoList.add(trackingInfo!!)
            }
        }

        return trackingInfoList
    }
}
