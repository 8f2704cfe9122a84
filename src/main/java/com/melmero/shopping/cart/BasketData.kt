/*
 * Holds one basket entry as nullable text fields, each mutable and defaulting to null, so an entry
 * can be built empty and filled in later; prices, counts and yes/no flags stay strings for callers
 * to parse.
 */
package com.melmero.shopping.cart

/**
 * Equality, hashCode and copy use every field's current value, so changing a field on an instance
 * used as a map key or set member changes its hash.
 */
data class BasketData(
    var userid : String? = null,
    var goods_nm : String? = null,
    var shop_code : String? = null,
    var shop_name : String? = null,
    var shop_logo : String? = null,
    var bbs_cnt : String? = null,
    var bbs_score : String? = null,
    var land_url : String? = null,
    var goods_code : String? = null,
    var mart_cate : String? = null,
    var unit : String? = null,
    var img_url : String? = null,
    var price : String? = null,
    var sold_yn : String? = null,
    var goods_type : String? = null,
    var seq : String? = null,
    var cart_yn : String? = null,
    var benefit_tag : String? = null,  // 혜택 텍스트 유무
    var benefit_content : String? = null,  // 혜택 상세 내용
    var delivery_tag : String? = null,  // 배송비 텍스트 유무
    var delivery_txt : String? = null  // 배송 상세 내용
)
