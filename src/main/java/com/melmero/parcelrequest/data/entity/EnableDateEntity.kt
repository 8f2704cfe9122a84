/*
 * Maps one date's reservable flag and reason from JSON.
 */
package com.melmero.parcelrequest.data.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * comment has no default, so no no-arg constructor exists; with Gson, absent keys become null, not
 * the listed defaults.
 */
data class EnableDateEntity(
    @SerializedName("date")
    @Expose
    val date: String? = "",

    @SerializedName("reason")
    @Expose
    val comment: String?,

    @SerializedName("reservable")
    @Expose
    val enable: Boolean? = false,
)
