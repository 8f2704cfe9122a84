/*
 * Gson model pairing one user's id, userRGB and phone with a list of invoice entries. Every
 * constructor parameter has a default, so keys missing from the JSON keep those defaults.
 */
package com.melmero.smartparcel.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InvoiceEntity(
        @Expose @SerializedName("userId") var userId: String? = "",
        @Expose @SerializedName("userRGB") var userRGB: String? = "S",
        @Expose @SerializedName("phone") var phone: String? = "",
        @Expose @SerializedName("invoice") var invoice: List<InvoiceInfo>? = arrayListOf()
) {
    /**
     * JSON keys "isShopDiary" and "isCustom" fill shopDiary and custom; custom is a String
     * defaulting to "N", not a Boolean.
     */
    data class InvoiceInfo(
            @Expose @SerializedName("code") var code: String? = "",
            @Expose @SerializedName("invoice") var invoice: String? = "",
            @Expose @SerializedName("isShopDiary") var shopDiary: Boolean = false,
            @Expose @SerializedName("isCustom") var custom: String? = "N",
            @Expose @SerializedName("itemName") var itemName: String? = ""
    )
}
