/*
 * Holds one notice item parsed by Gson, with each property bound to the JSON key of the same name.
 */
package com.melmero.smartparcel.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Unlike NotiBoxModel, every default is null and every property is var, so absent keys read as
 * null.
 */
data class NoticeModel(

    @SerializedName("result")
    @Expose
    var result: String? = null,
    @SerializedName("message")
    @Expose
    var message: String? = null,
    @SerializedName("createdDate")
    @Expose
    var createdDate: String? = null,
    @SerializedName("noticeNo")
    @Expose
    var noticeNo: Int? = null,
    @SerializedName("noticeTitle")
    @Expose
    var noticeTitle: String? = null,
)
