/*
 * Holds three lists together: product entries, sender entries and receiver entries.
 */
package com.melmero.parcelrequest.domain.model

import java.util.ArrayList

/**
 * Sender and receiver lists share one element type.
 */
data class ReserveRecentModel (
    val productInfo: ArrayList<InputProductInfoModel>,
    val sendUserInfo: ArrayList<InputUserInfoModel>,
    val receiveUserInfo: ArrayList<InputUserInfoModel>
)
