/*
 * Holds a user authentication response as read from JSON: a top-level code string plus a nested
 * Data object carrying the user's fields.
 */
package com.melmero.smartparcel.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so Kotlin generates a no-argument constructor, and any key
 * missing from the JSON leaves its field null.
 */
data class AuthUserModel(
    @SerializedName("code")
    @Expose
    var code: String? = null,
    @SerializedName("data")
    @Expose
    var data: Data? = null
) {
    /**
     * Each SerializedName key must match the JSON field exactly, including snake_case withdraw_dt.
     */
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
