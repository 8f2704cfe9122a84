/*
 * Holds eight nullable string fields that Gson maps to and from JSON under the keys named in each
 * SerializedName.
 */
package com.melmero.smartparcel.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and fields missing from
 * parsed JSON stay empty strings.
 */
data class AddNewUserEntity(
    @Expose @SerializedName("usrkey") var usrkey: String? = "",
    @Expose @SerializedName("usrtel") var usrtel: String? = "",
    @Expose @SerializedName("hashkey") var hashkey: String? = "",
    @Expose @SerializedName("usergb") var usergb: String? = "",
    @Expose @SerializedName("ver") var ver: String? = "",
    @Expose @SerializedName("sex") var sex: String? = "",
    @Expose @SerializedName("birthday") var birthday: String? = "",
    @Expose @SerializedName("ci") var ci: String? = ""
)
