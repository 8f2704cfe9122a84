/*
 * Holds one record of a user's shop connection for Gson JSON conversion; @SerializedName binds
 * each field to its JSON key, so loginId, regDate and regTime map to the keys shopLoginId, regDt
 * and regTim.
 */
package com.melmero.shopping.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only os has a default, "Android"; every other field is nullable and has no default, so each must
 * be passed when Kotlin code builds one.
 */
data class ConnectedShopListEntity(
    @Expose
    @SerializedName("userId")
    val userId: String?,
    @Expose
    @SerializedName("shopCode")
    val shopCode: String?,
    @Expose
    @SerializedName("shopLoginId")
    val loginId: String?,
    @Expose
    @SerializedName("enuriUserId")
    val enuriUserId: String?,
    @Expose
    @SerializedName("os")
    val os: String = "Android",
    @Expose
    @SerializedName("osVersion")
    val osVersion: String?,
    @Expose
    @SerializedName("lastLoginTim")
    val lastLoginTim: String?,
    @Expose
    @SerializedName("useYn")
    val useYn: String?,
    @Expose
    @SerializedName("regDt")
    val regDate: String?,
    @Expose
    @SerializedName("regTim")
    val regTime: String?
)
