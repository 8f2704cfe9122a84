package com.melmero.smartparcel.presentation.input.model

import com.melmero.shopping.model.PurchaseInfo

/**
 * data class / 배송조회 화면 표시 데이터 모델
 */
data class ShowTrackingViewData(
    val index: Long,
    val company: String?,
    val shopDiaryCompany: String?,
    val invoice: String,
    val shippingCompleted: String?,
    val parcelName: String?,
    val purchaseInfo: PurchaseInfo?,
    val regDate: String?,
    val visitDate: String?
)
