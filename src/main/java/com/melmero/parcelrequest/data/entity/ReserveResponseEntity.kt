/*
 * Gson model of a reservation response; the JSON key orderNum maps to ordNum, and every field is
 * nullable, defaulting to an empty string when built from Kotlin.
 */
package com.melmero.parcelrequest.data.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReserveResponseEntity(
    @field:SerializedName("result")
    @field:Expose
    val result: String? = "",

    @field:SerializedName("orderNum")
    @field:Expose
    val ordNum: String? = "",

    @field:SerializedName("errMessage")
    @field:Expose
    val errMessage: String? = "",

    @field:SerializedName("errCode")
    @field:Expose
    val errCode: String? = ""
)
