/*
 * Maps a JSON response onto Kotlin properties through Gson's SerializedName keys: a success flag,
 * an error code and message, and a nested Data object. Every parameter has a default, so Kotlin
 * also emits a no-arg constructor, and absent keys keep false or null.
 */
package com.melmero.smartparcel.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InAppInfoModel(
    @Expose
    @SerializedName("success")
    var success: Boolean = false,
    @Expose
    @SerializedName("e_code")
    var eCode: String? = null,
    @Expose
    @SerializedName("e_message")
    var eMessage: String? = null,
    @Expose
    @SerializedName("data")
    var data: Data? = null
) {
    /**
     * expiredt and expireDate are read from separate keys and filled independently, so either one
     * can be null while the other is set.
     */
    data class Data(
        @Expose
        @SerializedName("has")
        var has: Boolean = false,
        @Expose
        @SerializedName("userid")
        var userid: String? = null,
        @Expose
        @SerializedName("usergb")
        var usergb: String? = null,
        @Expose
        @SerializedName("paymentdt")
        var paymentdt: String? = null,
        @Expose
        @SerializedName("option")
        var option: String? = null,
        @Expose
        @SerializedName("orderno")
        var orderno: String? = null,
        @Expose
        @SerializedName("descript")
        var descript: String? = null,
        @Expose
        @SerializedName("event")
        var event: String? = null,
        @Expose
        @SerializedName("expiredt")
        var expiredt: String? = null,
        @Expose
        @SerializedName("expireDate")
        var expireDate: String? = null
    )
}
