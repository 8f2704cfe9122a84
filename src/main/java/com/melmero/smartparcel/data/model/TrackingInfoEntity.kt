/*
 * Gson-mapped request body naming a user and the invoice and carrier code to track.
 */
package com.melmero.smartparcel.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All properties have defaults, userRGB "S" and the rest empty strings, so the class also gets a
 * no-argument constructor.
 */
data class TrackingInfoEntity(
    //회원ID
    @SerializedName("userId")
    @Expose
    var userId: String? = "",
    @SerializedName("userRGB")
    @Expose
    var userRGB: String? = "S",
    //전화번호
    @SerializedName("phone")
    @Expose
    var phone: String? = "",
    //송장번호
    @SerializedName("invoice")
    @Expose
    var invoice: String? = "",
    //택배사 고유코드
    @SerializedName("comCode")
    @Expose
    var comCode: String? = ""
)
