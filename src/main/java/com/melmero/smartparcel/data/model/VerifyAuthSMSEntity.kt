/*
 * Carries userTel and authCode strings, which Gson maps to JSON keys of the same names.
 */
package com.melmero.smartparcel.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both fields are nullable, so an explicit JSON null replaces the empty-string default.
 */
data class VerifyAuthSMSEntity (
    @Expose
    @SerializedName("userTel")
    var userTel: String? = "",

    @Expose
    @SerializedName("authCode")
    var authCode:String? = ""
)
