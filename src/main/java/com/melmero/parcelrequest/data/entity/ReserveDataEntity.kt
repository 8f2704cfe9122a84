/*
 * Holds one parcel reservation as Gson reads it from or writes it to JSON, with each property
 * bound to its JSON key by @SerializedName. @Expose marks every field, so all are included if Gson
 * is set to skip unexposed fields. Every property is nullable, so a key that is null in the JSON
 * leaves its property null instead of failing.
 */
package com.melmero.parcelrequest.data.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Several Kotlin names differ from their JSON keys: "complete" maps to result, "requestDate" to
 * visitDate, "registerDate" to regDate, and the goods keys to product names. Price, amount and
 * weight are kept as strings, and status is the only Int. Addresses are split into a main part
 * (Addr1) and a detail part (Addr2).
 */
data class ReserveDataEntity(

    @SerializedName("complete")
    @Expose
    val result: String?,

    @SerializedName("orderNum")
    @Expose
    val orderNum: String?,

    @SerializedName("reserveNum")
    @Expose
    val reserveNum: String?,

    @SerializedName("invoice")
    @Expose
    val invoice: String?,

    @SerializedName("status")
    @Expose
    val status: Int?,

    @SerializedName("companyCode")
    @Expose
    val companyCode: String?,

    @SerializedName("requestDate")
    @Expose
    val visitDate: String?,

    @SerializedName("deleteDate")
    @Expose
    val deleteDate: String? = null,

    @SerializedName("registerDate")
    @Expose
    val regDate: String?,

    @SerializedName("smsYN")
    @Expose
    val smsYN: String?,

    @SerializedName("goodsName")
    @Expose
    val productName: String?,

    @SerializedName("goodsPrice")
    @Expose
    val productPrice: String?,

    @SerializedName("goodsAmount")
    @Expose
    val productCount: String?,

    @SerializedName("goodsType")
    @Expose
    val productType: String?,

    @SerializedName("paymentType")
    @Expose
    val payType: String?,

    @SerializedName("packageWeight")
    @Expose
    val productWeight: String?,

    @SerializedName("senderName")
    @Expose
    val sendUserName: String?,

    @SerializedName("senderTel")
    @Expose
    val sendUserPhone1: String?,

    @SerializedName("senderAddress")
    @Expose
    val sendUserAddr1: String?,

    @SerializedName("senderAddressDetail")
    @Expose
    val sendUserAddr2: String?,

    @SerializedName("senderZipCode")
    @Expose
    val sendUserZipCode: String?,

    @SerializedName("receiverName")
    @Expose
    val receiveUserName: String?,

    @SerializedName("receiverTel")
    @Expose
    val receiveUserPhone1: String?,

    @SerializedName("receiverAddress")
    @Expose
    val receiveUserAddr1: String?,

    @SerializedName("receiverAddressDetail")
    @Expose
    val receiveUserAddr2: String?,

    @SerializedName("receiverZipCode")
    @Expose
    val receiveUserZipCode: String?
)
