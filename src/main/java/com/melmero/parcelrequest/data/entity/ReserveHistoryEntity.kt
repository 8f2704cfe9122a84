/*
 * Holds one saved reservation, with its sender, receiver and product details stored as JSON
 * strings.
 */
package com.melmero.parcelrequest.data.entity

data class ReserveHistoryEntity(
    val index : Int,
    val sendJson: String?,
    val receiveJson: String?,
    val productJson: String?,
    val regDate: Long?,
    val ordNum: String?,
    val level: Int?,
    val sendDataJson: String?,
    val rsvNum: String?
)
