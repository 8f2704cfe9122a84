/*
 * Holds one notification-box entry read from JSON with Gson. Each annotated field binds a server
 * key, several under other names, such as pushLogId into id, message into description and regDate
 * into date.
 */
package com.melmero.smartparcel.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NotiBoxModel(
    @Expose
    @SerializedName("pushLogId")
    val id: Int? = -1,
    @Expose
    @SerializedName("userId")
    val userId: Int? = -1,
    @Expose
    @SerializedName("comCode")
    val companyCode: String? = "",
    @Expose
    @SerializedName("invoice")
    val invoice: String? = "",
    @Expose
    @SerializedName("image")
    val imgUrl: String? = "",
    @Expose
    @SerializedName("itemImage")
    val itemImg: String? = "",
    @Expose
    @SerializedName("title")
    var title: String? = "",
    @Expose
    @SerializedName("message")
    val description: String? = "",
    @Expose
    @SerializedName("htmlMessage")
    val htmlMessage: String? = "",
    @Expose
    @SerializedName("regDate")
    val date: String? = "",
    @Expose
    @SerializedName("level")
    val level: String? = "",
    @Expose
    @SerializedName("type")
    val type: String? = "",
    @Expose
    @SerializedName("result")
    val result: String? = "",
    @Expose
    @SerializedName("userTel")
    val userPhoneNum: String? = "",
    @Expose
    @SerializedName("deliveryCompany")
    val companyName: String? = "",
    @Expose
    @SerializedName("state")
    val state: String? = "",
    @Expose
    @SerializedName("errorMessage")
    val errorMsg: String? = "",
    var isHeader: Boolean = false, // 옵션
)
