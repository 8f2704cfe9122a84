/*
 * Maps a prize-win JSON record through Gson. The JSON key winDate lands in prizeDate, and each
 * field defaults to an empty string.
 */
package com.melmero.smartparcel.domain.model

import com.google.gson.annotations.SerializedName

data class PrizeEventModel(
    @SerializedName("userId")
    val userId: String? = "",
    @SerializedName("userTel")
    val userTel: String? = "",
    @SerializedName("userCi")
    val userCi: String? = "",
    @SerializedName("shopCode")
    val shopCode: String? = "",
    @SerializedName("winDate")
    val prizeDate: String? = ""
)
