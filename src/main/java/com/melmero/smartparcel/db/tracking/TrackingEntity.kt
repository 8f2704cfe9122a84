/*
 * Maps one row of the Room table Tracking: shipment details, start and completion dates, and
 * tracking data kept as JSON text.
 */
package com.melmero.smartparcel.db.tracking

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * index stays null until Room generates it on insert, while parcelIndex starts at -1.
 */
@Entity(tableName = "Tracking")
data class TrackingEntity(
        @PrimaryKey(autoGenerate = true) var index: Long? = null,

        var parcelCompany: String? = null,
        var invoice: String? = null,
        var shoppingCompany: String? = null,
        var item: String? = null,
        var address: String? = null,

        var startedDate: String? = null,
        var completedDate: String? = null,

        var trackingJson: String? = null,

        var parcelIndex: Long? = -1
)
