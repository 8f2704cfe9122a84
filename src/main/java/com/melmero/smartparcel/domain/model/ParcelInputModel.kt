/*
 * Bundles an index, two flags, optional purchase info and two strings so they can pass between
 * Android components in a Parcel. The reading constructor must consume fields in the same order
 * that writeToParcel writes them.
 */
package com.melmero.smartparcel.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.melmero.shopping.model.PurchaseInfo

data class ParcelInputModel(
    val index: Int,
    val isTracking: Boolean,
    val isDirectTracking: Boolean,
    val purchaseInfo: PurchaseInfo?,
    val requestDate: String,
    val shippingCompleted: String
) : Parcelable {
    /**
     * Any nonzero int reads back as true. The two strings are asserted non-null, which holds
     * because their non-null properties are always written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readParcelable(ParcelInputModel::class.java.classLoader),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(index)
        // Booleans are stored as ints, e.g. true is written as 1.
        parcel.writeInt(if (isTracking) 1 else 0)
        parcel.writeInt(if (isDirectTracking) 1 else 0)
        parcel.writeParcelable(purchaseInfo, flags)
        parcel.writeString(requestDate)
        parcel.writeString(shippingCompleted)
    }

    override fun describeContents(): Int = 0

    /**
     * Android finds this factory by the name CREATOR when it rebuilds instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ParcelInputModel> {
        override fun createFromParcel(parcel: Parcel): ParcelInputModel {
            return ParcelInputModel(parcel)
        }

        override fun newArray(size: Int): Array<ParcelInputModel?> {
            return arrayOfNulls(size)
        }
    }
}
