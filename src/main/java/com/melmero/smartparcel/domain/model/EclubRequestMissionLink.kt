/*
 * Gson request body whose JSON keys differ from several property names, such as userGb for
 * deviceType and appId for tnkAdId. Only the first five properties carry @Expose.
 */
package com.melmero.smartparcel.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EclubRequestMissionLink(
    @Expose @SerializedName("userId") val userId: String?,
    @Expose @SerializedName("userGb") val deviceType: String?,
    @Expose @SerializedName("appId") val tnkAdId: Int?,
    @Expose @SerializedName("adId") val adId: String?,
    @Expose @SerializedName("enrId") val enrId: String?,
    @SerializedName("installedMarket") val installedMarket: String? = null,
    @SerializedName("ipAddress") val ipAddress: String? = null
)
