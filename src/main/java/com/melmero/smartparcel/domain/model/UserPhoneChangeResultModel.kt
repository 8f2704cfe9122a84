/*
 * Holds the outcome of a user phone change. Gson maps the JSON keys result, errorCode and errorMsg
 * onto these nullable fields.
 */
package com.melmero.smartparcel.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserPhoneChangeResultModel (
    @Expose
    @SerializedName("result")
    val result: String?,
    @Expose
    @SerializedName("errorCode")
    val errorCode: Int?,
    @Expose
    @SerializedName("errorMsg")
    val errorMsg: String?
)
