/*
 * Carries one crawled basket item between JSON and app code through Gson, matching each Kotlin
 * property to its serialized key.
 */
package com.melmero.shopping.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; all properties
 * are nullable vars, so a decoded null can replace a default.
 */
data class GetBasketCrawlingEntity(
    @Expose
    @SerializedName("itemDetail")
    var itemDetail: String? = "",

    @Expose
    @SerializedName("goodsCode")
    var goodsCode: String? = "", // 아이템 코드

    @Expose
    @SerializedName("item")
    var item: String? = "", // 아이템 이름

    @Expose
    @SerializedName("shop")
    var shop: String? = "", // 상점 이름

    @Expose
    @SerializedName("price")
    var price: String? = "",

    @Expose
    @SerializedName("productImg")
    var productImg: String? = "",

    @Expose
    @SerializedName("isSmart")
    var isSmart: Boolean? = false,

    @Expose
    @SerializedName("existMyList")
    var existMyList: Boolean? = false, // 내 목록에 이미 담겨져 있는지 여부
)
