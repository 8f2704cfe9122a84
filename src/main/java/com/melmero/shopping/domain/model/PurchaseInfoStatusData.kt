/*
 * Pairs a required PurchaseInfoDataStatus with a Long index as one value.
 */
package com.melmero.shopping.domain.model

import com.melmero.shopping.model.PurchaseInfoDataStatus

data class PurchaseInfoStatusData(
    val status: PurchaseInfoDataStatus,
    val index: Long
)
