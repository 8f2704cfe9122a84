package com.melmero.shopping.domain.model

/**
 * Every field is nullable, so a partial record still builds; price and expiry stay unparsed
 * strings.
 */
data class KakaoGiftInfo(
    val index: Long?,
    val purchaseIndex: Long?,
    val giftName: String?,             //	선물명
    val shopCode: String?,             //   상점 코드
    val brandName: String?,           //   제조사
    val giftPrice: String?,        //   상품가격
    val expirationDate: String?,    // 유효기간
    val giftImage: String?,          // 선물 이미지 url
    val status: String?,             // 상태
    val isGift: Int?,                // 선물여부
    val loginId: String?
)
