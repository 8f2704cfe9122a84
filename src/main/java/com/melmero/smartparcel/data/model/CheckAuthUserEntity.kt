/*
 * Pairs phn and usergb as Gson-mapped JSON fields, both defaulting to empty strings instead of
 * null.
 */
package com.melmero.smartparcel.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CheckAuthUserEntity(
    @SerializedName("phn")
    @Expose
    var phn: String? = "",

    @SerializedName("usergb")
    @Expose
    var usergb: String? = ""
)
