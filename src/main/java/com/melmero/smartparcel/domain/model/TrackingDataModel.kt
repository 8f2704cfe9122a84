/*
 * Carries one tracked parcel's details between Android components through a Parcel. writeToParcel
 * and CREATOR.createFromParcel move the fields in one fixed order, because a Parcel keeps no field
 * names. A field added, removed or reordered in one of them must change in the other in the same
 * way. The nullable idx is written with a presence flag, and both booleans are written as ints.
 */
package com.melmero.smartparcel.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.melmero.shopping.model.PurchaseInfo

data class TrackingDataModel (
    var idx: Int?,
    var parcelName: String? = null,
    var parcelCompany: String? = null,
    var shoppingCompany: String? = null,
    var parcelProduct: String? = null,
    var parcelNumber: String? = null,
    var shippingComplete: String? = null,
    var productNum: String? = null,
    var orderNum: String? = null,
    var purchaseInfo: PurchaseInfo? = null,

    var parcelDate: String? = null,
    val completeDate: String? = null,

    var requestVisitDate: String? = null,
    var pegDate: String? = null,
    var isUnipass: Boolean = false,

    var isDirectTracking: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // presence flag followed by the value; a lone 0 marks a null idx
        val idx = this.idx
        if (idx == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(idx)
        }
        // These strings go in declaration order. Each readString in createFromParcel takes its
        // value only by its position.
        parcel.writeString(parcelName)
        parcel.writeString(parcelCompany)
        parcel.writeString(shoppingCompany)
        parcel.writeString(parcelProduct)
        parcel.writeString(parcelNumber)
        parcel.writeString(shippingComplete)
        parcel.writeString(productNum)
        parcel.writeString(orderNum)
        // purchaseInfo is nested as its own Parcelable. It is read back with this class's class
        // loader.
        parcel.writeParcelable(purchaseInfo, flags)
        parcel.writeString(parcelDate)
        parcel.writeString(completeDate)
        parcel.writeString(requestVisitDate)
        parcel.writeString(pegDate)
        // Booleans are stored as 1 or 0. The reader treats any nonzero int as true.
        parcel.writeInt(if (isUnipass) 1 else 0)
        parcel.writeInt(if (isDirectTracking) 1 else 0)
    }

    /**
     * A result of 0 declares that no file descriptors are carried.
     */
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<TrackingDataModel> {
        /**
         * For idx 5 the parcel holds 1 then 5, so the flag read is nonzero and the second read
         * returns 5. For a null idx only 0 is stored, and no second int is consumed.
         */
        override fun createFromParcel(parcel: Parcel) = TrackingDataModel(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(TrackingDataModel::class.java.classLoader),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        /**
         * This returns an array of the requested size in which every slot is null.
         */
        override fun newArray(size: Int) = arrayOfNulls<TrackingDataModel>(size)
    }
}
