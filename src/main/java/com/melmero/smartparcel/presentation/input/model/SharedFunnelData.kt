package com.melmero.smartparcel.presentation.input.model

/**
 * data class / 공유 유입 데이터 모델
 */
data class SharedFunnelData(
    val invoice: String,
    val companyName: String,
    val parcelName: String,
    val estimate: String
)
