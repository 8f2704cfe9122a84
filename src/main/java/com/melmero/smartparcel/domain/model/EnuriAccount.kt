/*
 * Holds an account's enrId, nickname and registration time and makes it Parcelable by hand:
 * writeToParcel writes the three strings and Creator reads them back in the same order, so both
 * sides must change together.
 */
package com.melmero.smartparcel.domain.model

import android.os.Parcel
import android.os.Parcelable

data class EnuriAccount(
    val enrId: String?,
    val nickName: String?,
    val regTime: String?,
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable mechanism looks
         * up by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EnuriAccount> = Creator()
    }

    class Creator : Parcelable.Creator<EnuriAccount> {
        override fun createFromParcel(parcel: Parcel): EnuriAccount {
            return EnuriAccount(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<EnuriAccount?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeString accepts null, so nullable fields round-trip as null.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(enrId)
        out.writeString(nickName)
        out.writeString(regTime)
    }
}
