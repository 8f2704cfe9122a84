/*
 * File-private no-op callback that accepts a PurchaseInfo and ignores it.
 */
package com.melmero.smartparcel.presentation.parceltracking

import com.melmero.shopping.model.PurchaseInfo

private val purchaseInfoListener: (PurchaseInfo) -> Unit = { }
