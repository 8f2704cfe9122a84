package com.melmero.commonlibrary.notification.model

/**
 * Every field is a nullable var with no default, so each must be passed, even as null. Equality
 * and hashCode cover all fields, so changing one breaks lookup in hashed collections.
 */
data class DiaryNotificationModel(
    var idx: Int?,
    var shop: String?,                  //판매처
    var shopName: String?,              //노출 판매처명
    var orderNo: String?,               //주문번호
    var item: String?,                  //상품명
    var date: String?,
    var isNew: Boolean?,
    var status: String?,                //현재 단계명
    var company: String?,               //현재 배송시 택배사 코드
    var invoice: String?,               //현재 배송시 운송장 번호
    var companyName: String?,           //현재 배송시 택배사 이름
    var productImg: String?,            //현재 배송시 상품 이미지
    var isAutoLogin: Boolean?,          //자동 로그인 여부
    var isComplete: Boolean?,           //배송완료 여부
    var isCancel: Boolean?,             //배송취소 여부
    var nonTracking: Boolean?,          //추적 불가 여부
    var isCoupon: Boolean?,
    var option: String?,
    var productNo: String?,
    var isChecked: Boolean?,
    var iconImgUrl: String?
)
