/*
 * Holds two nullable string fields that Gson serializes under the keys usrtel and usergb.
 */
package com.melmero.smartparcel.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AuthRequestEntity(
    @Expose @SerializedName("usrtel") var usrtel: String? = "",
    @Expose @SerializedName("usergb") var usergb: String? = ""
)
