/*
 * Carries userTel and authCode as Gson-mapped JSON fields, each defaulting to an empty string
 * rather than null.
 */
package com.melmero.smartparcel.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AuthSmsVerifyEntity(
    @SerializedName("userTel")
    @Expose
    var userTel: String? = "",

    @SerializedName("authCode")
    @Expose
    var authCode: String? = ""
)
