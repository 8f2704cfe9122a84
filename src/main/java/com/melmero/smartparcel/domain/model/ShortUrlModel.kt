/*
 * Holds a parcel and shop record with its item list, for Gson to read from and write to JSON.
 * Every field carries @Expose, so even a Gson built to skip unexposed fields handles all of them.
 */
package com.melmero.smartparcel.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can use, and
 * any key missing from the JSON keeps its default: an empty string, "S" for userRGB, or an empty
 * list. The JSON key isCustom maps to the property custom, held as a string.
 */
data class ShortUrlModel(
    @Expose
    @SerializedName("userId")
    var userId: String = "",

    @Expose
    @SerializedName("userRGB")
    var userRGB: String = "S",

    @Expose
    @SerializedName("phone")
    var phone: String = "",

    @Expose
    @SerializedName("invoice")
    var invoice: String = "",

    @Expose
    @SerializedName("parcelName")
    var parcelName: String = "",

    @Expose
    @SerializedName("comCode")
    var comCode: String = "",

    @Expose
    @SerializedName("comName")
    var comName: String = "",

    @Expose
    @SerializedName("shopName")
    var shopName: String = "",

    @Expose
    @SerializedName("shopCode")
    var shopCode: String = "",

    @Expose
    @SerializedName("shopImage")
    var shopImage: String = "",

    @Expose
    @SerializedName("isCustom")
    var custom: String = "",

    @Expose
    @SerializedName("data")
    var data: ArrayList<Data> = arrayListOf()
) {
    /**
     * One entry of the data array; all six values, price and regDate included, stay as unparsed
     * strings.
     */
    data class Data(
        @Expose
        @SerializedName("itemImage")
        var itemImage: String = "",

        @Expose
        @SerializedName("itemName")
        var itemName: String = "",

        @Expose
        @SerializedName("landingUrl")
        var landingUrl: String = "",

        @Expose
        @SerializedName("price")
        var price: String = "",

        @Expose
        @SerializedName("regDate")
        var regDate: String = "",

        @Expose
        @SerializedName("optionName")
        var optionName: String = ""
    )
}
