/*
 * Room row in table refavorite for a parcel request from senduser to receiveuser.
 */
package com.melmero.smartparcel.db.request

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Columns default to empty strings or zero, yet still accept null.
 */
@Entity(tableName = "refavorite")
data class ParcelRequestEntity (
    @PrimaryKey(autoGenerate = true)
    var idx: Int? = 0,

    var senduser: String? = "",
    var receiveuser: String? = "",
    var product: String? = "",
    var date: Long? = 0,
    var ordnum: String? = "",
    var level: Int? = 0,
    var send_data: String? = "",
    var rsvnum: String? = ""
)
