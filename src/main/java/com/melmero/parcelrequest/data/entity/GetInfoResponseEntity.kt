/*
 * Gson target for an order lookup reply, with reservation details nested in resultData.
 */
package com.melmero.parcelrequest.data.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so when Gson parses a reply missing a key, status stays -1 and
 * result stays null.
 */
data class GetInfoResponseEntity(
    @SerializedName("result")
    @Expose
    val result: String? = null,

    @SerializedName("errMessage")
    @Expose
    val errorMessage: String? = null,

    @SerializedName("orderNum")
    @Expose
    val orderNum: String? = "",

    @SerializedName("status")
    @Expose
    val status: Int? = -1,

    @SerializedName("regDate")
    @Expose
    val regDate: String? = "",

    @SerializedName("resultData")
    @Expose
    val resultData: ReserveDataEntity? = null
)
