/*
 * Gson model whose six nullable properties each bind to the JSON key named in their SerializedName
 * annotation.
 */
package com.melmero.smartparcel.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All defaults are null, so a partial object still deserializes, and any missing key reads back as
 * null.
 */
data class GetEmoneyEntity(
    @SerializedName("userId") @Expose var userId: Long? = null,
    @SerializedName("enrId") @Expose var enrId: String? = null,
    @SerializedName("shodaShopCd") @Expose var shodaShopCd: String? = null,
    @SerializedName("userData") @Expose var userData: String? = null,
    @SerializedName("userGb") @Expose var userGb: String? = null,
    @SerializedName("shodaId") @Expose var shodaId: String? = null,
)
