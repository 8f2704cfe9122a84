/*
 * Gson-mapped reply to a phone change, carrying a result string and an error code and message.
 */
package com.melmero.smartparcel.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserPhoneChangeResultEntity(
    @SerializedName("result")
    @Expose
    val result: String?,
    @SerializedName("errorCode")
    @Expose
    val errorCode: Int?,
    @SerializedName("errorMsg")
    @Expose
    val errorMsg: String?
)
