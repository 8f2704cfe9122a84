/*
 * Gson model that maps the JSON keys joinPossibility, remainPoint and remainJoinCount onto
 * nullable properties, so any key the response omits stays null.
 */
package com.melmero.smartparcel.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EclubPromotionUserModel(
    @SerializedName("joinPossibility") @Expose val possibility: Boolean? = null,
    @SerializedName("remainPoint") @Expose val point: Int?      = null,
    @SerializedName("remainJoinCount") @Expose val joinCount: Int?   = null
)
