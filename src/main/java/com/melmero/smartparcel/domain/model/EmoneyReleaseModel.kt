/*
 * Gson-mapped response carrying a result string plus optional error and message text; every field
 * is nullable.
 */
package com.melmero.smartparcel.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EmoneyReleaseModel (

    @SerializedName("result")
    @Expose
    var result: String? = null,

    @SerializedName("error")
    @Expose
    var error: String? = null,

    @SerializedName("message")
    @Expose
    var message: String? = null
)
