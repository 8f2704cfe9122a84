/*
 * Holds one crawled basket item in a Gson model, mapping each JSON key through its
 * @SerializedName.
 */
package com.melmero.shopping.presentation.getbasket.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetBasketCrawlingModel(
    @Expose
    @SerializedName("itemDetail")
    var itemDetail: String? = "",

    @Expose
    @SerializedName("goodsCode")
    var goodsCode: String? = "",

    @Expose
    @SerializedName("item")
    var item: String? = "",

    @Expose
    @SerializedName("shop")
    var shop: String? = "",

    @Expose
    @SerializedName("price")
    var price: String? = "",

    @Expose
    @SerializedName("productImg")
    var productImg: String? = "",

    var isSmart: Boolean? = false,
    var existMyList: Boolean? = false,
)
