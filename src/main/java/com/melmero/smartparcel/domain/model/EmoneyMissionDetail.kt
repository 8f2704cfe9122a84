/*
 * Gson model for one mission entry that also implements Parcelable by hand, so it can be passed
 * between Android components. writeToParcel and CREATOR.createFromParcel must keep the same field
 * order. Each nullable Int is stored as a presence flag, followed by its value only when it is
 * present. Strings go through writeString and readString, which carry null themselves.
 */
package com.melmero.smartparcel.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EmoneyMissionDetail(
    @Expose @SerializedName("appId") val tnkAdId: Int?,
    @Expose @SerializedName("adType") val adType: Int?,
    @Expose @SerializedName("adTitle") val title: String?,
    @Expose @SerializedName("adDescription") val description: String?,
    @Expose @SerializedName("adGuide") val guide: String?,
    @Expose @SerializedName("adPoint") val point: Int?,
    @Expose @SerializedName("thumbnail") val thumbnail: String?,
    @Expose @SerializedName("imageUrl") val imageUrl: String?,
    @Expose @SerializedName("ageLimit") val ageLimit: String?,
    @Expose @SerializedName("adTypeCode") val typeCode: Int?,
    @Expose @SerializedName("adSequence") val adSeq: Int = -1
) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in constructor order. For example, tnkAdId = 7 writes 1 then 7, while a null
     * tnkAdId writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (tnkAdId == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(tnkAdId)
        }

        if (adType == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(adType)
        }
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(guide)


        if (point == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(point)
        }

        parcel.writeString(thumbnail)
        parcel.writeString(imageUrl)
        parcel.writeString(ageLimit)


        if (typeCode == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(typeCode)
        }
        // adSeq is non-null, so it is written as a plain int with no flag. When it is omitted in
        // Kotlin code it defaults to -1.
        parcel.writeInt(adSeq)
    }

    companion object CREATOR : Parcelable.Creator<EmoneyMissionDetail> {
        override fun createFromParcel(parcel: Parcel): EmoneyMissionDetail {
            // Arguments are evaluated in order, so each flag read decides whether the next int is
            // read. A flag of 0 yields null and consumes nothing more.
            return EmoneyMissionDetail(
                if (parcel.readInt() == 0) {
                    null
                } else parcel.readInt(),
                if (parcel.readInt() == 0) {
                    null
                } else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else parcel.readInt(),
                parcel.readInt()
            )
        }

        /**
         * Lets the Parcelable framework allocate typed arrays, with every slot starting as null.
         */
        override fun newArray(size: Int): Array<EmoneyMissionDetail?> {
            return arrayOfNulls(size)
        }
    }
}
