/*
 * Immutable purchase record of nullable order, shipping and shop fields and status flags, with
 * data-class equality and copy.
 */
package com.melmero.commonlibrary.common

data class PurchaseInformation(
    val item: String?,
    val company: String?,
    val invoice: String?,
    val shop: String?,
    val orderNo: String?,
    val orderOption: String?,
    val productNo: String?,
    val purchaseDate: String?,
    val isDirectTracking: Boolean?,
    val isCancel: Boolean?,
    val isCompleted: Boolean?,
    val isCoupon: Boolean?
)
