/*
 * Groups an optional Category and an optional MinPrice, each a flat record of String fields, and
 * both default to null.
 */
package com.melmero.shopping.domain.model

data class ProductInfoEntity (
    val category: Category? = null,
    val minPrice: MinPrice? = null
    ){
    data class Category(
        val lcode:String,
        val lname:String,
        val modelno:String,
        val mcode:String,
        val mname:String,
        val soldout:String
    )
    /**
     * Of the MinPrice fields, only url and price may be null; every Category field is required.
     */
    data class MinPrice (
        val result: String,
        val result_msg: String,
        val modelno: String,
        val modelnm: String,
        val url: String?,
        val shop: String,
        val price: String?
    )
}
