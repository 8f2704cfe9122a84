/*
 * Describes for Gson the JSON reply to a reservation cancel, where @SerializedName ties JSON keys
 * such as errCode and errMessage to differently spelled Kotlin properties.
 */
package com.melmero.parcelrequest.data.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CancelReserveEntity(
    @SerializedName("result")
    @Expose
    var result: String? = "",

    @SerializedName("orderNum")
    @Expose
    var ordNum: String? = "",

    @SerializedName("errCode")
    @Expose
    var errcode: String? = "",

    @SerializedName("errMessage")
    @Expose
    var errMsg: String? = ""
) {

    /**
     * Nested record for one order and reservation pair: status is numeric and defaults to 0, while
     * the text fields default to empty strings.
     */
    data class Data(
        @SerializedName("ordNo")
        @Expose
        var ordNo: String? = "",

        @SerializedName("rsvNo")
        @Expose
        var rsvNo: String? = "",

        @SerializedName("status")
        @Expose
        var status: Int? = 0,

        @SerializedName("statusMsg")
        @Expose
        var statusMsg: String? = ""
    )

}
