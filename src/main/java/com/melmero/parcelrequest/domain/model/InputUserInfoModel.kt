/*
 * Carries one user's delivery and contact details so Android can pass them between components
 * inside a Parcel. writeToParcel flattens the fields in declaration order, and the CREATOR
 * companion rebuilds an instance by reading them back in that same order. Any added, removed or
 * reordered field must change both sides together.
 */
package com.melmero.parcelrequest.domain.model

import android.os.Parcel
import android.os.Parcelable

data class InputUserInfoModel (
    val idx: Int,
    val userName: String?,
    val userZipcode: String?,
    val sendAddr: String?,
    val userAddr1: String?,
    val userAddr2: String?,
    val userPhone1: String?,
    val userPhone2: String?,
    val esName: String?,

    val addrFull: String?,
    val payType: String?,
    val company: String?,
    var isSection: String?

): Parcelable {

    /**
     * Writes idx as an Int, then each nullable String in constructor order; writeString accepts
     * null, so absent values round-trip as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(idx)
        parcel.writeString(userName)
        parcel.writeString(userZipcode)
        parcel.writeString(sendAddr)
        parcel.writeString(userAddr1)
        parcel.writeString(userAddr2)
        parcel.writeString(userPhone1)
        parcel.writeString(userPhone2)
        parcel.writeString(esName)
        parcel.writeString(addrFull)
        parcel.writeString(payType)
        parcel.writeString(company)
        parcel.writeString(isSection)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR for the Parcelable machinery to find it. Each readString
     * fills the parameter at the matching position in writeToParcel.
     */
    companion object CREATOR : Parcelable.Creator<InputUserInfoModel> {
        override fun createFromParcel(parcel: Parcel): InputUserInfoModel {
            return InputUserInfoModel(
                (parcel.readInt()),
                (parcel.readString()),
                (parcel.readString()),
                (parcel.readString()),
                (parcel.readString()),
                (parcel.readString()),
                (parcel.readString()),
                (parcel.readString()),
                (parcel.readString()),
                (parcel.readString()),
                (parcel.readString()),
                (parcel.readString()),
                (parcel.readString())
            )
        }

        override fun newArray(size: Int): Array<InputUserInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
