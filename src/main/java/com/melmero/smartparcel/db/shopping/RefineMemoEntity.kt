/*
 * Holds memo text and a purchase string as one Parcelable value, both null by default.
 */
package com.melmero.smartparcel.db.shopping

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RefineMemoEntity(
        var memo: String? = null,
        var purchase: String? = null
) : Parcelable {
}
