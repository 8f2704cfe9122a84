/*
 * Gson request body that carries a list of Coupang URLs together with a subId string.
 */
package com.melmero.shopping.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Both fields default to empty, so an unset instance serializes as an empty list and an empty
 * string.
 */
data class CoupangLinkRequestEntity(
    @Expose
    @SerializedName("coupangUrls")
    val coupangUrls: ArrayList<String> = arrayListOf(),
    @Expose
    @SerializedName("subId")
    val subId: String = "",
)
