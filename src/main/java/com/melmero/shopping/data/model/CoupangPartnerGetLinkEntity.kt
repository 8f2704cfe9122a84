/*
 * Gson model for a link response: result codes, messages, a transaction id, and a list that pairs
 * each original URL with its shortened form.
 */
package com.melmero.shopping.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Every field is non-null with an empty default; rCode and code, and rMessage and message, bind to
 * separate JSON keys and are kept apart.
 */
data class CoupangPartnerGetLinkEntity(
    @Expose
    @SerializedName("rCode")
    val rCode: String = "",
    @Expose
    @SerializedName("code")
    val code: String = "",
    @Expose
    @SerializedName("rMessage")
    val rMessage: String = "",
    @Expose
    @SerializedName("message")
    val message: String = "",
    @Expose
    @SerializedName("transactionId")
    val transactionId: String = "",
    @Expose
    @SerializedName("data")
    val data: ArrayList<Data> = arrayListOf(),
) {
    /**
     * One entry of the data list, holding an originalUrl and its matching shortenUrl.
     */
    data class Data(
        @Expose
        @SerializedName("originalUrl")
        val originalUrl: String = "",
        @Expose
        @SerializedName("shortenUrl")
        val shortenUrl: String = "",
    )
}
