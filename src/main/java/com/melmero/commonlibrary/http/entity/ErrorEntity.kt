/*
 * Carries an error report for Gson serialization, with user, send type, company code, invoice,
 * message and phone fields, all defaulting to empty; only userType is non-nullable.
 */
package com.melmero.commonlibrary.http.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ErrorEntity(
    @Expose
    @SerializedName("userId")
    var userId: String? = "",
    @Expose
    @SerializedName("userType")
    var userType: String = "",
    @Expose
    @SerializedName("sendType")
    var sendType: String? = "",
    @Expose
    @SerializedName("comCode")
    var comCode: String? = "",
    @Expose
    @SerializedName("invoice")
    var invoice: String? = "",
    @Expose
    @SerializedName("errMsg")
    var errMsg: String? = "",
    @Expose
    @SerializedName("phone")
    var phone: String? = ""
)
