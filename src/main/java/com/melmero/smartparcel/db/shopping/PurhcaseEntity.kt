/*
 * Pairs a shop name with its latest tracking state as one Parcelable value.
 */
package com.melmero.smartparcel.db.shopping

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PurhcaseEntity(
        var shop: String? = "",
        var trackingLastState: TrackingLastStatusEntity? = null

) : Parcelable {

}
