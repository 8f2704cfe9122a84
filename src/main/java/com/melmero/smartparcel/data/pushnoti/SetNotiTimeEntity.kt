/*
 * Request body that setNotiTime sends; each field is written under its shown JSON key, and @Expose
 * includes it when Gson is built to require that annotation.
 */
package com.melmero.smartparcel.data.pushnoti

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable String defaulting to null, so callers can set only the ones they need.
 */
data class SetNotiTimeEntity(
    @Expose @SerializedName("userId") val userId: String? = null,
    @Expose @SerializedName("userGB") val userGB: String? = null,
    @Expose @SerializedName("disablePush") val disablePush: String? = null,
    @Expose @SerializedName("disablePushStart") val disablePushStart: String? = null,
    @Expose @SerializedName("disablePushEnd") val disablePushEnd: String? = null
)
