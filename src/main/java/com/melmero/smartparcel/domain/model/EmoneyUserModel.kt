/*
 * Gson-mapped user response combining result status, error and message text, a url, a userType and
 * account details (enrId, enrName, regTime).
 */
package com.melmero.smartparcel.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor that Gson
 * can call.
 */
data class EmoneyUserModel (

    @SerializedName("result")
    @Expose
    var result: String? = null,

    @SerializedName("url")
    @Expose
    var url: String? = null,

    @SerializedName("userType")
    @Expose
    var userType: String? = null,

    @SerializedName("error")
    @Expose
    var error: String? = null,

    @SerializedName("message")
    @Expose
    var message: String? = null,

    @SerializedName("enrId")
    @Expose
    var enrId: String? = null,

    @SerializedName("enrName")
    @Expose
    var enrName: String? = null,

    @SerializedName("regTime")
    @Expose
    var regTime: String? = null
)
