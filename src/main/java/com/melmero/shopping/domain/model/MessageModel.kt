/*
 * Bundles an integer what code and a Long index with an optional PurchaseInfo and an optional
 * status.
 */
package com.melmero.shopping.domain.model

import com.melmero.shopping.model.PurchaseInfo
import com.melmero.shopping.model.PurchaseInfoDataStatus

data class MessageModel(
    val what: Int,
    val purchaseInfo : PurchaseInfo?,
    val index: Long,
    val purchaseInfoStatus: PurchaseInfoDataStatus?
)
