/*
 * Models a JSON response holding a code string and a nested Data object; every property defaults
 * to null, so any key missing from the JSON stays null after Gson parses it.
 */
package com.melmero.smartparcel.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AuthUserEntity(
    @SerializedName("code")
    @Expose
    var code: String? = null,

    @SerializedName("data")
    @Expose
    var data: Data? = null
) {
    data class Data(
        @SerializedName("userid")
        @Expose
        var userid: String? = null,

        @SerializedName("sex")
        @Expose
        var sex: String? = null,

        @SerializedName("year")
        @Expose
        var year: String? = null,

        @SerializedName("birthday")
        @Expose
        var birthday: String? = null,

        @SerializedName("phn")
        @Expose
        var phn: String? = null,

        @SerializedName("usergb")
        @Expose
        var usergb: String? = null,

        @SerializedName("withdraw_dt")
        @Expose
        var withdraw_dt: String? = null,

        @SerializedName("ci")
        @Expose
        var ci: String? = null
    )
}
