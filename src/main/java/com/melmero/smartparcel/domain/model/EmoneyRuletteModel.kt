/*
 * Gson-mapped response with the same result, error and message fields as EmoneyReleaseModel, plus
 * a url; every field is nullable.
 */
package com.melmero.smartparcel.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EmoneyRuletteModel(

    @SerializedName("result")
    @Expose
    var result: String? = null,

    @SerializedName("error")
    @Expose
    var error: String? = null,

    @SerializedName("message")
    @Expose
    var message: String? = null,

    @SerializedName("url")
    @Expose
    var url: String? = null
)
