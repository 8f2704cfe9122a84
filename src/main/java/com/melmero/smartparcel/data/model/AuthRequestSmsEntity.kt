/*
 * Holds two nullable string fields that Gson serializes under userTel and deviceType, a different
 * key spelling from the usrtel used in AuthRequestEntity.
 */
package com.melmero.smartparcel.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AuthRequestSmsEntity(
    @Expose @SerializedName("userTel") var userTel: String? = "",
    @Expose @SerializedName("deviceType") var deviceType: String? = ""
)
