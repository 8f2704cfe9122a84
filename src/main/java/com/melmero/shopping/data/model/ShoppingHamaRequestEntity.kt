/*
 * Describes a JSON request body that pairs a user's identity fields with one purchase record in a
 * nested shopDiary object, written and parsed through Gson. Each property's @SerializedName fixes
 * its JSON key, so renaming a Kotlin property leaves the wire format unchanged, while @Expose only
 * takes effect when the Gson instance is built to exclude unannotated fields. Because every
 * constructor parameter has a default, Kotlin also emits a no-argument constructor, which lets
 * Gson start from these defaults when keys are missing from incoming JSON.
 */
package com.melmero.shopping.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The shopDiary default builds a fresh ShopDiary for each instance, so a newly constructed request
 * carries an empty nested record instead of null; every property is a nullable var, and Gson's
 * default configuration leaves null-valued properties out when writing JSON.
 */
data class ShoppingHamaRequestEntity(

    @SerializedName("userId")
    @Expose
    var userId: String? = "",

    @SerializedName("userRGB")
    @Expose
    var userRGB: String? = "",

    @SerializedName("phone")
    @Expose
    var phone: String? = "",

    @SerializedName("shopDiary")
    @Expose
    var shopDiary: ShopDiary? = ShopDiary()
) {
    /**
     * Holds a single purchase entry whose quantities, prices and dates are all strings, so the
     * JSON carries them as text; the five flags are Booleans defaulting to false and the strings
     * default to empty, so a field never assigned is written as "" or false rather than being left
     * out.
     */
    data class ShopDiary(
        @SerializedName("shop")
        @Expose
        var shop: String? = "",

        @SerializedName("shopName")
        @Expose
        var shopName: String? = "",

        @SerializedName("addPrdNo")
        @Expose
        var addPrdNo: String? = "",

        @SerializedName("purchaseDate")
        @Expose
        var purchaseDate: String? = "",

        @SerializedName("orderNo")
        @Expose
        var orderNo: String? = "",

        @SerializedName("category")
        @Expose
        var category: String? = "",

        @SerializedName("status")
        @Expose
        var status: String? = "",

        @SerializedName("item")
        @Expose
        var item: String? = "",

        @SerializedName("numberOfProduct")
        @Expose
        var numberOfProduct: String? = "",

        @SerializedName("price")
        @Expose
        var price: String? = "",

        @SerializedName("itemImg")
        @Expose
        var itemImg: String? = "",

        @SerializedName("itemDetail")
        @Expose
        var itemDetail: String? = "",

        @SerializedName("goodsCode")
        @Expose
        var goodsCode: String? = "",

        @SerializedName("productNum")
        @Expose
        var productNum: String? = "",

        @SerializedName("orderOption")
        @Expose
        var orderOption: String? = "",

        @SerializedName("orderDetail")
        @Expose
        var orderDetail: String? = "",

        @SerializedName("packNo")
        @Expose
        var packNo: String? = "",

        @SerializedName("comCode")
        @Expose
        var comCode: String? = "",

        @SerializedName("comName")
        @Expose
        var comName: String? = "",

        @SerializedName("invoice")
        @Expose
        var invoice: String? = "",

        @SerializedName("emodelNo")
        @Expose
        var emodelNo: String? = "",

        @SerializedName("couponYN")
        @Expose
        var couponYN: String? = "",

        @SerializedName("seller")
        @Expose
        var seller: String? = "",

        @SerializedName("payMethod")
        @Expose
        var payMethod: String? = "",

        @SerializedName("memo")
        @Expose
        var memo: String? = "",

        @SerializedName("isComplete")
        @Expose
        var isComplete: Boolean? = false,

        @SerializedName("isCancel")
        @Expose
        var isCancel: Boolean? = false,

        @SerializedName("isNonTracking")
        @Expose
        var isNonTracking: Boolean? = false,

        @SerializedName("isDirectTracking")
        @Expose
        var isDirectTracking: Boolean? = false,

        @SerializedName("isGift")
        @Expose
        var isGift: Boolean? = false,

        @SerializedName("couponBrand")
        @Expose
        var couponBrand: String? = "",

        @SerializedName("couponExpireDate")
        @Expose
        var couponExpireDate: String? = "",

        @SerializedName("couponDestExpireDate")
        @Expose
        var couponDestExpireDate: String? = "",

        @SerializedName("shopLoginId")
        @Expose
        var shopLoginId: String? = "",

        @SerializedName("shodaServiceKey")
        @Expose
        var shodaServiceKey: String? = "",

        @SerializedName("giftStatus")
        @Expose
        var giftStatus: String? = ""

        )
}
