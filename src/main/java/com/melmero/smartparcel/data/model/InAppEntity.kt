/*
 * Models a JSON response made of a success flag, an error code, an error message and a nested Data
 * object that Gson builds from the "data" key. When "data" is absent, that property stays null.
 */
package com.melmero.smartparcel.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * success defaults to false, so a response without that key reads as unsuccessful.
 */
data class InAppEntity(

    @SerializedName("success")
    @Expose
    var success: Boolean = false,
    @SerializedName("e_code")
    @Expose
    var eCode: String? = null,
    @SerializedName("e_message")
    @Expose
    var eMessage: String? = null,
    @SerializedName("data")
    @Expose
    var data: Data? = null
) {
    /**
     * The expiredt and expireDate keys are bound to separate properties, so either one, both or
     * neither may be filled. has defaults to false when its key is missing.
     */
    data class Data(
        @SerializedName("has")
        @Expose
        var has: Boolean = false,
        @SerializedName("userid")
        @Expose
        var userid: String? = null,
        @SerializedName("usergb")
        @Expose
        var usergb: String? = null,
        @SerializedName("paymentdt")
        @Expose
        var paymentdt: String? = null,
        @SerializedName("option")
        @Expose
        var option: String? = null,
        @SerializedName("orderno")
        @Expose
        var orderno: String? = null,
        @SerializedName("descript")
        @Expose
        var descript: String? = null,
        @SerializedName("event")
        @Expose
        var event: String? = null,
        @SerializedName("expiredt")
        @Expose
        var expiredt: String? = null,
        @SerializedName("expireDate")
        @Expose
        var expireDate: String? = null
    )
}
