/*
 * Gson model grouping a company code, invoice number, customs flag, user id and phone, device
 * type, service key and gzip value.
 */
package com.melmero.smartparcel.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * userId is a nullable Long here, while the other models hold it as a String; every field defaults
 * to null.
 */
data class ParcelCrawlerEntity(
        @Expose @SerializedName("gzip") var gzip: String? = null,
        @Expose @SerializedName("comCode") var comCode: String? = null,
        @Expose @SerializedName("invoice") var invoice: String? = null, // (송장번호)
        @Expose @SerializedName("customsClearanceYn") var customsClearanceYn: String? = null,
        @Expose @SerializedName("userId") var userId: Long? = null,
        @Expose @SerializedName("deviceType") var deviceType: String? = null,
        @Expose @SerializedName("userTel") var userTel: String? = null, // (고객 전화번호)
        @Expose @SerializedName("serviceKey") var serviceKey: String? = null
)
