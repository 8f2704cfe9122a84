package com.melmero.shopping.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** 최근 배송삭제 요청 */
data class DiaryRecentDeletionEntity (
    val userGb: String = "S",
    @SerializedName("userId")
    @Expose
    val userId: String? = "",
    @SerializedName("itemNum")
    @Expose
    val itemNum: String? = "",
    @SerializedName("orderNo")
    @Expose
    val orderNo: String? = "",
    @SerializedName("purchaseDate")
    @Expose
    val purchaseDate: String? = "",
    @SerializedName("orderOption")
    @Expose
    val option: String? = "",
    @SerializedName("shopCode")
    @Expose
    val shopCode: String? = "",
    @SerializedName("shopName")
    @Expose
    val shopName: String? = "",
    @SerializedName("status")
    @Expose
    val status: String? = "",
    @SerializedName("itemCode")
    @Expose
    val productNum: String? = "",
    @SerializedName("invoice")
    @Expose
    val invoice: String? = "",
    @SerializedName("couponYn")
    @Expose
    val isCoupon: String? = "",
    @SerializedName("completeYn")
    @Expose
    val isComplete: String? = "",
    @SerializedName("cancelYn")
    @Expose
    val isCancel: String? = "",
    @SerializedName("trackingNonYn")
    @Expose
    val isNonTracking: String? = "",
    @SerializedName("trackingDirectYn")
    @Expose
    val isDirectTracking: String? = "",
    @SerializedName("deleteStatus")
    @Expose
    val deleteStatus: String? = ""
)
