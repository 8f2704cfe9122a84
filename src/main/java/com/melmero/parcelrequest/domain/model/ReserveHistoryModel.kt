/*
 * Holds one record decoded by Gson from a JSON object, with each property bound to the key named
 * in its @SerializedName annotation. Prices, counts and dates are kept as strings. Properties such
 * as sendJson, receiveJson, productJson and sendDataJson carry raw text that this class stores
 * without parsing.
 */
package com.melmero.parcelrequest.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReserveHistoryModel(

    @Expose
    @SerializedName("id")
    var id: Int? = 0,
    @Expose
    @SerializedName("wegInf")
    var wegInf: String? = "",
    @Expose
    @SerializedName("userId")
    var userId: String? = "",
    @Expose
    @SerializedName("totalPrice")
    var totalPrice: String? = "",
    @Expose
    @SerializedName("statusMsg")
    var statusMsg: String? = "",
    @Expose
    @SerializedName("status")
    var status: Int? = 0,
    @Expose
    @SerializedName("sndZip")
    var sndZip: String? = "",
    @Expose
    @SerializedName("sndTel2")
    var sndTel2: String? = "",
    @Expose
    @SerializedName("sndTel1")
    var sndTel1: String? = "",
    @Expose
    @SerializedName("sndPushPhone")
    var sndPushPhone: String? = "",
    @Expose
    @SerializedName("sndNm")
    var sndNm: String? = "",
    @Expose
    @SerializedName("sndCrg")
    var sndCrg: String? = "",
    @Expose
    @SerializedName("sndAd2")
    var sndAd2: String? = "",
    @Expose
    @SerializedName("sndAd1")
    var sndAd1: String? = "",
    @Expose
    @SerializedName("smsYn")
    var smsYn: String? = "",
    @Expose
    @SerializedName("rsvNo")
    var rsvNo: String? = "",
    @Expose
    @SerializedName("reqDate")
    var reqDate: String? = "",
    @Expose
    @SerializedName("regDt")
    var regDt: String? = "",
    @Expose
    @SerializedName("regDate")
    var regDate: String? = "",
    @Expose
    @SerializedName("rcvZip")
    var rcvZip: String? = "",
    @Expose
    @SerializedName("rcvTel2")
    var rcvTel2: String? = "",
    @Expose
    @SerializedName("rcvTel1")
    var rcvTel1: String? = "",
    @Expose
    @SerializedName("rcvNm")
    var rcvNm: String = "",
    @Expose
    @SerializedName("rcvCrg")
    var rcvCrg: String? = "",
    @Expose
    @SerializedName("rcvAd2")
    var rcvAd2: String? = "",
    @Expose
    @SerializedName("rcvAd1")
    var rcvAd1: String? = "",
    @Expose
    @SerializedName("payCon")
    var payCon: String? = "",
    @Expose
    @SerializedName("ordNo")
    var ordNo: String? = "",
    @Expose
    @SerializedName("itmPrc")
    var itmPrc: String? = "",
    @Expose
    @SerializedName("itmOpt")
    var itmOpt: String? = "",
    @Expose
    @SerializedName("itmLst")
    var itmLst: String? = "",
    @Expose
    @SerializedName("itmCnt")
    var itmCnt: String? = "",
    @Expose
    @SerializedName("invoice")
    var invoice: String? = "",
    @Expose
    @SerializedName("device")
    var device: String? = "",
    @Expose
    @SerializedName("adMemo")
    var adMemo: String? = "",
    @Expose
    @SerializedName("deleteYn")
    var deleteYn: String = "",
    @Expose
    @SerializedName("cusNum")
    var cusNum: String? = "",
    @Expose
    @SerializedName("comCode")
    var comCode: String? = "",
    @Expose
    @SerializedName("sendJson")
    var sendJson: String? = "",
    @Expose
    @SerializedName("receiveJson")
    var receiveJson: String? = "",
    @Expose
    @SerializedName("productJson")
    var productJson: String? = "",
    @Expose
    @SerializedName("sendDataJson")
    var sendDataJson: String? = ""
)
