/*
 * Holds two nullable string fields that Gson serializes under the keys verificationCode and
 * smsOtp.
 */
package com.melmero.smartparcel.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AuthIdentityVefifyEntity(
    @Expose @SerializedName("verificationCode") var verificationCode: String? = "",
    @Expose @SerializedName("smsOtp") var smsOtp: String? = ""
)
