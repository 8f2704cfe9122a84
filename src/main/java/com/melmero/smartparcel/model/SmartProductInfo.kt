/*
 * Mutable record of a product's item, shop, price, image, detail and goods code, all kept as
 * nullable strings.
 */
package com.melmero.smartparcel.model

data class SmartProductInfo(
        var item: String?,
        var shop: String?,
        var price: String?,
        var productImg: String?,
        var itemDetail: String?,
        var goodsCode: String?
)
