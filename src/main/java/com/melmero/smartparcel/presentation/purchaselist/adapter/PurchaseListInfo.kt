/*
 * Wraps a purchase with the row kind a list adapter uses to choose its layout.
 */
package com.melmero.smartparcel.presentation.purchaselist.adapter

import com.melmero.shopping.model.PurchaseInfo

data class PurchaseListInfo(
    val viewType: ViewType,
    val info: PurchaseInfo
) {
    enum class ViewType {
        TITLE, CONTENT, SHIMMER
    }
}
