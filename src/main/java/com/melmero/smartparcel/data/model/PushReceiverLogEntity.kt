/*
 * Gson log model naming a user by id, userRGB and phone, together with one invoice, a company code
 * and a message. Absent keys keep the constructor defaults.
 */
package com.melmero.smartparcel.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PushReceiverLogEntity(
        @Expose @SerializedName("userId") var userId: String? = "",
        @Expose @SerializedName("userRGB") var userRGB: String? = "S",
        @Expose @SerializedName("phone") var phone: String? = "",
        @Expose @SerializedName("invoice") var invoice: String? = "",
        @Expose @SerializedName("comCode") var comCode: String? = "",
        @Expose @SerializedName("message") var message: String? = ""
)
