/*
 * Gson-mapped request moving an account to a new phone number.
 */
package com.melmero.smartparcel.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * JSON keys differ from property names (oldUserTel, newUserTel, deviceType); only type has a
 * default, "S".
 */
data class UserPhoneChangeEntity(
    @SerializedName("ci")
    @Expose
    val ci: String?,
    @SerializedName("oldUserTel")
    @Expose
    val oldPhoneNum: String?,
    @SerializedName("newUserTel")
    @Expose
    val newPhoneNum: String?,
    @SerializedName("deviceType")
    @Expose
    val type: String? = "S"
)
