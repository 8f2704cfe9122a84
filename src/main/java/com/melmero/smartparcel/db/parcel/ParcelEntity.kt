/*
 * Declares the Room entity for table "Parcel", where each property becomes a column. New objects
 * start from the defaults and get their key from the database on insert.
 */
package com.melmero.smartparcel.db.parcel

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A new object leaves index null, so with autoGenerate Room assigns the key on insert. Most string
 * columns default to empty, but parcelCompleted defaults to "N". level defaults to 1.
 */
@Entity(tableName = "Parcel")
data class ParcelEntity(
    @PrimaryKey(autoGenerate = true)
    var index: Long? = null,
    var parcelDate: String? = "",
    var parcelName: String? = "",
    var parcelCompany: String? = "",
    var invoice: String? = "",
    var isNew: Boolean = false,
    var parcelStatus: String? = "",
    var estimateDate: String? = "",
    var parcelCompleted: String? = "N",
    var parcelCompletedDate: String? = "",
    var shoppingCompany: String? = "",
    var product: String? = "",
    var orderNo: String? = "",
    var productNo: String? = "",
    var option: String? = "",
    var statusChangeDate: String? = "",
    var level: Int? = 1,
    var isTracking: Boolean? = false,
    var msgBody: String? = "",
    var isReceive: Boolean? = true,
    var successAddInvoice: Boolean? = false,
    var isUnipass: Boolean? = false,
    var memo: String? = "",
    var pegDate: String? = "",
    var isAddGoods: Boolean? = false,
    var deleteDate: String? = "",
    var isChangedName: Boolean? = false,
    var isDirectTracking: Boolean? = false
)
