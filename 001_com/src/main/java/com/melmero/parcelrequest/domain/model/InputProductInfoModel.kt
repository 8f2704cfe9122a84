package com.melmero.parcelrequest.domain.model

import android.os.Parcelable
import android.os.Parcel
import com.google.gson.Gson

/**
 * With no SerializedName, JSON keys must equal these property names. Absent keys become null.
 */
data class InputProductInfoModel(
    val productName: String?,
    val productPrice: String?,
    val productCount: String?,
    val productEtc: String?,
    val companyType: Int?,
    val productType: Int?,
    val productInCount: String?,
    val productWeight: String?
) : Parcelable {
    // Parcelled as its JSON (the build has no parcelize compiler plugin).
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(Gson().toJson(this))

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InputProductInfoModel> {
        override fun createFromParcel(parcel: Parcel): InputProductInfoModel = Gson().fromJson(parcel.readString(), InputProductInfoModel::class.java)

        override fun newArray(size: Int): Array<InputProductInfoModel?> = arrayOfNulls(size)
    }
}
