package com.melmero.smartparcel.presentation.input.model

/**
 * 화면 초기화 모델
 */
class InitViewData(
    val regDate: String = "",
    val originParcelName: String = "",
    val shopDiaryCompany: String = "",
    val originInvoice: String = "",
    val originParcelCode: String = "",
    val originParcelCompanyName: String = "",
    val isUnipass: Boolean = false,
    val originMemo: String = "",
    val isReceive: Boolean = true,
)
