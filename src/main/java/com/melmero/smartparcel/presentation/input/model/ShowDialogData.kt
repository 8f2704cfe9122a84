package com.melmero.smartparcel.presentation.input.model

/**
 * data class / 다이얼로그 표시 데이터 모델
 */
data class ShowDialogData(
    val index: Long?,
    val invoice: String,
    val parcelCompany: String,
    val isNew: String
)
