/*
 * Pairs a stored parcel entity with its tracking info, which may be null.
 */
package com.melmero.smartparcel.domain.model

import com.melmero.commons.resolver.model.TrackingInfo
import com.melmero.smartparcel.db.parcel.ParcelEntity

data class TrackingStatus (
    val entity: ParcelEntity,
    val trackingInfo: TrackingInfo?
)
