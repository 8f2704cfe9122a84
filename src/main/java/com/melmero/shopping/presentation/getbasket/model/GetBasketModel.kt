/*
 * Describes one basket source: a code, a logo URL, a type, and its name and text. It is made
 * Parcelable by hand so it can travel in a Bundle or Intent.
 */
package com.melmero.shopping.presentation.getbasket.model

import android.os.Parcel
import android.os.Parcelable

data class GetBasketModel (
    var code : String? = "",
    var logoUrl : String? = "",
    var type : String? = "",
    var getBasketName : String? = "",
    var getBasketText : String? = "",
    var getBasketHeaderText : String? = ""
): Parcelable {

    /**
     * The fields must be written in the same order that createFromParcel reads them back by
     * position. Adding or reordering a field means changing both methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(logoUrl)
        parcel.writeString(type)
        parcel.writeString(getBasketName)
        parcel.writeString(getBasketText)
        parcel.writeString(getBasketHeaderText)
    }

    override fun describeContents(): Int {
        // Zero means no file descriptors are written into the parcel.
        return 0
    }

    class Creator : Parcelable.Creator<GetBasketModel> {
        override fun createFromParcel(parcel: Parcel): GetBasketModel {
            // The six readString calls fill the constructor parameters in declaration order,
            // matching writeToParcel.
            return GetBasketModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GetBasketModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposes CREATOR as a static Java field, which is where Android's Parcelable machinery
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GetBasketModel> = Creator()
    }

}
