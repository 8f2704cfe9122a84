/*
 * Gson reads result, errCode, orderNum and errMessage into these fields, and any missing key stays
 * "".
 */
package com.melmero.parcelrequest.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CancelReserveModel(
    @Expose
    @SerializedName("result")
    var result: String? = "",
    @Expose
    @SerializedName("errCode")
    var errcode: String? = "",
    @Expose
    @SerializedName("orderNum")
    var ordNum: String? = "",
    @Expose
    @SerializedName("errMessage")
    var errMsg: String? = ""
)
