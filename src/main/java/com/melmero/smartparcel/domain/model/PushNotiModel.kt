/*
 * Maps push-setting JSON through Gson. The result field has no SerializedName, so it uses its own
 * name as the key, and every field defaults to null.
 */
package com.melmero.smartparcel.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PushNotiModel(
    @Expose
    var result: Boolean? = null,
    @Expose
    @SerializedName("disablePush")
    val disablePush: String? = null,
    @Expose
    @SerializedName("disablePushStart")
    val disablePushStart: String? = null,
    @Expose
    @SerializedName("disablePushEnd")
    val disablePushEnd: String? = null
)
