/*
 * Carries a what code with an optional purchase, its status and an index.
 */
package com.melmero.smartparcel.db.purchase

data class MessageEntity (
    val what: Int,
    val purchaseEntity: PurchaseEntity?,
    val index: Long,
    val purchaseEntityStatus: PurchaseEntityStatus?
)
