/*
 * Holds one parcel's invoice, user and company code for Gson, with new and delete flags as
 * nullable strings.
 */
package com.melmero.smartparcel.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RecentDeletionEntity(
    @Expose @SerializedName("invoice") val invoice: String?,
    @Expose @SerializedName("userId") val userId: String?,
    @Expose @SerializedName("comCode") val parcelCompany: String?,
    @Expose @SerializedName("isNew") val isNew: String? = null,
    @Expose @SerializedName("delYn") val isDelete: String? = null,
    val userGb: String = "S"
)
