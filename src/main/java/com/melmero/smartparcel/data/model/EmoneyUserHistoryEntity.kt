/*
 * Carries one JSON record through Gson, with each property bound to the key named in its
 * SerializedName annotation.
 */
package com.melmero.smartparcel.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so any key missing from the JSON leaves its property null.
 */
data class EmoneyUserHistoryEntity(
    @SerializedName("userId") @Expose var userId: Long? = null,
    @SerializedName("enrId") @Expose var enrId: String? = null,
    @SerializedName("enrName") @Expose var enrName: String? = null,
    @SerializedName("userData") @Expose var userData: String? = null,
    @SerializedName("userGb") @Expose var userGb: String? = null,
    @SerializedName("regTime") @Expose var regTime: String? = null
)
