/*
 * Holds a parcel's short-link payload for Gson: a flat record of user, invoice, courier and shop
 * strings plus a list of item entries. Every property carries @Expose and @SerializedName, so it
 * is read and written under its own JSON key even when Gson is set to skip unexposed fields.
 */
package com.melmero.smartparcel.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists, and a key missing from the
 * JSON leaves its default: empty text, "S" for userRGB, or an empty list.
 */
data class ShortUrlEntity (
    @Expose @SerializedName("userId") var userId: String = "",
    @Expose @SerializedName("userRGB") var userRGB: String = "S",
    @Expose @SerializedName("phone") var phone: String = "",
    @Expose @SerializedName("invoice") var invoice: String = "",
    @Expose @SerializedName("comCode") var comCode: String = "",
    @Expose @SerializedName("parcelName") var parcelName: String = "",
    @Expose @SerializedName("comName") var comName: String = "",
    @Expose @SerializedName("shopName") var shopName: String = "",
    @Expose @SerializedName("shopCode") var shopCode: String = "",
    @Expose @SerializedName("shopImage") var shopImage: String = "",
    @Expose @SerializedName("isCustom") var isCustom: String = "",
    @Expose @SerializedName("data") var data: ArrayList<Data> = arrayListOf()
) {
    /**
     * One item in data; like the outer fields, each string falls back to empty text when its key
     * is absent.
     */
    data class Data (
        @Expose @SerializedName("itemImage") var itemImage: String = "",
        @Expose @SerializedName("itemName") var itemName: String = "",
        @Expose @SerializedName("landingUrl") var landingUrl: String = "",
        @Expose @SerializedName("price") var price: String = "",
        @Expose @SerializedName("regDate") var regDate: String = "",
        @Expose @SerializedName("optionName") var optionName: String = ""
    )

}
