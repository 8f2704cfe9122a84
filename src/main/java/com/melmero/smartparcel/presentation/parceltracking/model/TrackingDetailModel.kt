/*
 * Carries one tracking step as nullable fields and is made Parcelable by hand. writeToParcel and
 * createFromParcel must handle the fields in the same order, or every later value is read into the
 * wrong field.
 */
package com.melmero.smartparcel.presentation.parceltracking.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class TrackingDetailModel (

    val time: Date? = null,

    val timeString: String? = null,

    val code: String? = null,

    val kind: String? = null,

    val where: String? = null,       // 현재위치

    val telNo: String? = null,

    val telNo2: String? = null,

    val remark: String? = null,

    val level: Int? = null,            // 배송단계

    val manName: String? = null,     // 배달 기사 이름

    val manPic: String? = null

) : Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in constructor order. time goes through writeSerializable, so a null Date
     * is read back as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(time)
        out.writeString(timeString)
        out.writeString(code)
        out.writeString(kind)
        out.writeString(where)
        out.writeString(telNo)
        out.writeString(telNo2)
        out.writeString(remark)
        // null 여부 플래그(0/1) 뒤에 값 기록
        if (level == null) {
            // Flag 0 means level was null, and no value follows.
            out.writeInt(0)
        } else {
            // Flag 1 is followed by the level itself; for example, level 3 writes 1 and then 3.
            out.writeInt(1)
            out.writeInt(level)
        }
        out.writeString(manName)
        out.writeString(manPic)
    }

    companion object CREATOR : Parcelable.Creator<TrackingDetailModel> {
        /**
         * Reads in writeToParcel's order. The level argument reads the flag first and reads a
         * second int only when the flag is not 0.
         */
        override fun createFromParcel(parcel: Parcel): TrackingDetailModel {
            return TrackingDetailModel(
                parcel.readSerializable() as Date?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TrackingDetailModel?> {
            return arrayOfNulls(size)
        }
    }

}
