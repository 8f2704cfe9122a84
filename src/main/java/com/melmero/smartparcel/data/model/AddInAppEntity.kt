/*
 * Holds six nullable string fields that Gson maps to and from JSON under the keys named in each
 * SerializedName.
 */
package com.melmero.smartparcel.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Price is kept as text, so no numeric check happens here.
 */
data class AddInAppEntity(
    @Expose @SerializedName("tel") var tel: String? = "",
    @Expose @SerializedName("app_kind") var app_kind: String? = "",
    @Expose @SerializedName("option") var option: String? = "",
    @Expose @SerializedName("paymentdt") var paymentdt: String? = "",
    @Expose @SerializedName("orderno") var orderno: String? = "",
    @Expose @SerializedName("price") var price: String? = ""
)
