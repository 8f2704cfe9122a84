package com.melmero.smartparcel.presentation.input.model

import com.melmero.shopping.model.PurchaseInfo

/**
 * data class / 임시 입력 데이터 모델
 */
data class TempInputData(
    var shoppingCompany: String = "",
    var company: String = "",
    var invoice: String = "",
    var parcelName: String = "",
    var originSippingCompleted: String = "N",
    var requestDate: String = "",
    var purchaseInfo: PurchaseInfo? = null,
)
