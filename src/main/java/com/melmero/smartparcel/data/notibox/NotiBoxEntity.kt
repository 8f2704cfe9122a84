/*
 * Gson model of the push-log reply: a result string and a list of entries whose JSON keys map onto
 * renamed properties.
 */
package com.melmero.smartparcel.data.notibox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * With every parameter defaulted, Kotlin adds a no-argument constructor, so keys absent from the
 * JSON keep these defaults, while explicit JSON nulls still become null.
 */
data class NotiBoxEntity(
    val result: String? = "",
    val data: ArrayList<Data>? = ArrayList()
) {
    /**
     * The -1 and empty-string defaults mark fields the server omitted; title is the only var, so
     * it alone can be rewritten after parsing.
     */
    data class Data(
        @Expose @SerializedName(value = "pushLogId") val id: Int? = -1,
        @Expose @SerializedName(value = "userId") val userId: Int? = -1,
        @Expose @SerializedName(value = "comCode") val companyCode: String? = "",
        @Expose @SerializedName(value = "invoice") val invoice: String? = "",
        @Expose @SerializedName(value = "image") val imgUrl: String? = "",
        @Expose @SerializedName(value = "itemImage") val itemImg: String? = "",
        @Expose @SerializedName(value = "title") var title: String? = "",
        @Expose @SerializedName(value = "message") val subTitle: String? = "",
        @Expose @SerializedName(value = "htmlMessage") val description: String? = "",
        @Expose @SerializedName(value = "regDate") val date: String? = "",
        @Expose @SerializedName(value = "level") val level: String? = "",
        @Expose @SerializedName(value = "type") val type: String? = "",
        @Expose @SerializedName(value = "result") val result: String? = "",
        @Expose @SerializedName(value = "userTel") val userPhoneNum: String? = "",
        @Expose @SerializedName(value = "deliveryCompany") val companyName: String? = "",
        @Expose @SerializedName(value = "state") val state: String? = "",
        @Expose @SerializedName(value = "errorMessage") val errorMsg: String? = ""
    )
}
