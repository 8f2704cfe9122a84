/*
 * Gathers user, device type, ad and enrollment ids for a mission link request, serialized by Gson
 * under the annotated keys.
 */
package com.melmero.smartparcel.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RequestMissionLinkEntity(
    @Expose @SerializedName("userId") val userId: String?,
    @Expose @SerializedName("userGb") val deviceType: String?,
    @Expose @SerializedName("appId") val tnkAdId: Int?,
    @Expose @SerializedName("adId") val adId: String?,
    @Expose @SerializedName("enrId") val enrId: String?,
    @Expose @SerializedName("installedMarket") val installedMarket: String? = null,
    @Expose @SerializedName("ipAddress") val ipAddress: String? = null
)
