/*
 * A purchase callback that ignores every PurchaseInfo it receives.
 */
package com.melmero.smartparcel.ui

import com.melmero.shopping.model.PurchaseInfo

object NoOpPurchaseListener : (PurchaseInfo) -> Unit {
    override fun invoke(info: PurchaseInfo) = Unit
}
