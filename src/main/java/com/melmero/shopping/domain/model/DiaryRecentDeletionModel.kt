/*
 * Holds one order record as plain nullable strings, mapped to and from JSON by Gson through the
 * field annotations, including the Yn flag fields, which stay strings rather than booleans.
 */
package com.melmero.shopping.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Several property names differ from their JSON keys, such as option for orderOption and
 * productNum for itemCode, so the SerializedName values fix the JSON format. userGb lacks Expose
 * and SerializedName, so Gson set to require Expose leaves it out.
 */
data class DiaryRecentDeletionModel(
    val userGb: String? = "S",
    @Expose
    @SerializedName("userId")
    val userId: String?,
    @Expose
    @SerializedName("itemNum")
    val itemNum: String?,
    @Expose
    @SerializedName("orderNo")
    val orderNo: String?,
    @Expose
    @SerializedName("purchaseDate")
    val purchaseDate: String?,
    @Expose
    @SerializedName("orderOption")
    val option: String?,
    @Expose
    @SerializedName("shopCode")
    val shopCode: String?,
    @Expose
    @SerializedName("shopName")
    val shopName: String?,
    @Expose
    @SerializedName("status")
    val status: String?,
    @Expose
    @SerializedName("itemCode")

    val productNum: String?,
    @Expose
    @SerializedName("invoice")
    val invoice: String?,
    @Expose
    @SerializedName("couponYn")
    val isCoupon: String?,
    @Expose
    @SerializedName("completeYn")
    val isComplete: String?,
    @Expose
    @SerializedName("cancelYn")
    val isCancel: String?,
    @Expose
    @SerializedName("trackingNonYn")
    val isNonTracking: String?,
    @Expose
    @SerializedName("trackingDirectYn")
    val isDirectTracking: String?,
    @Expose
    @SerializedName("deleteStatus")
    val deleteStatus: String?
)
