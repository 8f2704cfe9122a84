/*
 * Carries a tracking result, invoice number, times, description and recipient as one Parcelable
 * value.
 */
package com.melmero.smartparcel.db.shopping

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TrackingLastStatusEntity(
    var result: String? = null,
    var invoiceNumber: String? = null,
    var time: String? = null,
    var description: String? = null,
    var complete: String? = "N",
    var level: Int = 1,
    var timeString: String? = null,
    var recipient: String? = null
) : Parcelable {
}
