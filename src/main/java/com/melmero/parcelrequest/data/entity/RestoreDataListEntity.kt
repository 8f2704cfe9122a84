/*
 * Gson model holding the order-number list read from the orderNumbers key.
 */
package com.melmero.parcelrequest.data.entity

import com.google.gson.annotations.SerializedName

data class RestoreDataListEntity(
    @field:SerializedName("orderNumbers")
    val orderNumbers: ArrayList<String>?
)
