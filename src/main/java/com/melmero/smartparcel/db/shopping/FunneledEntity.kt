/*
 * Packs a memo, a company entry, an order number and a stage into one Parcelable value, all
 * nullable.
 */
package com.melmero.smartparcel.db.shopping

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FunneledEntity(
        var refineMemo: RefineMemoEntity? = null,
        var shopDiaryCompany: ShopDiaryCompanyEntity? = null,
        var orderNumber: String? = null,
        var status: FunneledEntity.Status? = null
) : Parcelable {
    /**
     * The holder's status is nullable, so a value may also carry no stage at all.
     */
    enum class Status{
        ORDER_PAYMENT,
        BEFORE_TRACKING,
        TRACKING
    }
}
