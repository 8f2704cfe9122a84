/*
 * Holds a ParcelInfo list and shop code strings, either possibly null.
 */
package com.melmero.smartparcel.presentation.dashboard.model

import com.melmero.smartparcel.parcel.ParcelInfo

data class OnWayAccountData(
    val parcelList: ArrayList<ParcelInfo>?,
    val shopCodeList: ArrayList<String>?
)
