/*
 * Gathers userId, userRGB, phone, comCode and invoice into one Gson-mapped object; each defaults
 * to an empty string, so unset fields serialize as "" rather than being dropped as null.
 */
package com.melmero.smartparcel.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeleteInvoiceEntity(
    @SerializedName("userId")
    @Expose
    var userId: String? = "",

    @SerializedName("userRGB")
    @Expose
    var userRGB: String? = "",

    @SerializedName("phone")
    @Expose
    var phone: String? = "",

    @SerializedName("comCode")
    @Expose
    var comCode: String? = "",

    @SerializedName("invoice")
    @Expose
    var invoice: String? = ""
)
