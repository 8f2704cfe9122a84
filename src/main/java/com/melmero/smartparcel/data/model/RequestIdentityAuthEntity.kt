/*
 * Pairs a phone number with a device type for Gson, both starting as empty strings and
 * reassignable.
 */
package com.melmero.smartparcel.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RequestIdentityAuthEntity (
    @Expose @SerializedName("userTel") var userTel: String? = "",
    @Expose @SerializedName("deviceType") var deviceType: String? = ""
)
