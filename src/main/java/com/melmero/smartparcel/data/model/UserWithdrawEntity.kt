/*
 * Gson-mapped request to withdraw a user, with a free-text reason and a numeric type.
 */
package com.melmero.smartparcel.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * withdrawType is sent under the key "withdrawReasonNumber", and userId is an Int here.
 */
data class UserWithdrawEntity(
    @SerializedName("userId")
    @Expose
    val userId: Int?,         // 사용자id
    @SerializedName("withdrawReason")
    @Expose
    val withdrawReason: String?, // 탈퇴사유
    @SerializedName("withdrawReasonNumber")
    @Expose
    val withdrawType: Int?    // 서비스 탈퇴 유형
)
