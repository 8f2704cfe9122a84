/*
 * Gson payload pairing a tel value with an app_kind, which defaults to "S".
 */
package com.melmero.commonlibrary.http.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserIdEntity(

    @SerializedName("tel")
    @Expose
    var tel: String? = "",
    @SerializedName("app_kind")
    @Expose
    var app_kind: String = "S"
)
