/*
 * Gson-mapped request to replace a parcel's carrier code and invoice number, sending the original
 * pair alongside the new pair plus an item name.
 */
package com.melmero.smartparcel.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Property custom is written under the JSON key "isCustom" and defaults to "N"; userRGB defaults
 * to "S" and the rest to empty strings.
 */
data class UpdateInvoiceEntity(
    //회원ID
    @SerializedName("userId")
    @Expose
    var userId: String? = "",
    @SerializedName("userRGB")
    @Expose
    var userRGB: String? = "S",
    //전화번호
    @SerializedName("phone")
    @Expose
    var phone: String? = "",
    //원래택배사CD
    @SerializedName("oriComCode")
    @Expose
    var oriComCode: String? = "",
    //원래송장번호
    @SerializedName("oriInvoice")
    @Expose
    var oriInvoice: String? = "",
    //변경할택배사CD
    @SerializedName("updateComCode")
    @Expose
    var updateComCode: String? = "",
    //변경할송장번호
    @SerializedName("updateInvoice")
    @Expose
    var updateInvoice: String? = "",
    //사용자입력코드여부
    @SerializedName("isCustom")
    @Expose
    var custom: String? = "N",
    @SerializedName("itemName")
    @Expose
    var itemName: String? = ""
)
