/*
 * Describes a report payload as a Gson data class whose ten properties map one-to-one to JSON keys
 * of the same name. Each property is marked @Expose, so it is serialized even when Gson skips
 * unexposed fields.
 */
package com.melmero.commonlibrary.http.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a new instance starts with empty strings, except userRGB,
 * which is non-null and starts as "S".
 */
data class ReportEntity(

    @SerializedName("userId")
    @Expose
    var userId: String? = "",
    @SerializedName("userRGB")
    @Expose
    var userRGB: String = "S",
    @SerializedName("phone")
    @Expose
    var phone: String? = "",
    @SerializedName("reportType")
    @Expose
    var reportType: String? = "",
    @SerializedName("detailType")
    @Expose
    var detailType: String? = "",
    @SerializedName("shopCode")
    @Expose
    var shopCode: String? = "",
    @SerializedName("osVersion")
    @Expose
    var osVersion: String? = "",
    @SerializedName("appVersion")
    @Expose
    var appVersion: String? = "",
    @SerializedName("serviceKey")
    @Expose
    var serviceKey: String? = "",
    @SerializedName("message")
    @Expose
    var message: String? = ""
)
