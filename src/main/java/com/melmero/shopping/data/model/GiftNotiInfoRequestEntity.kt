package com.melmero.shopping.data.model

/** 선물 배송 정보 SET */
data class GiftNotiInfoRequestEntity (
    val userId : String?,
    val phone : String?,
    val userRGB : String?
)
