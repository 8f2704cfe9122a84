/*
 * Holds one user sync history record as read from JSON by Gson. Every property is nullable and
 * defaults to null, so keys missing from the JSON stay null.
 */
package com.melmero.smartparcel.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserSyncHistoryModel (

    @Expose
    @SerializedName("result")
    var result: String? = null,

    @Expose
    @SerializedName("userId")
    var userId: Long? = null,

    @Expose
    @SerializedName("enrId")
    var enrId: String? = null,

    @Expose
    @SerializedName("enrName")
    var enrName: String? = null,

    @Expose
    @SerializedName("activeYn")
    var activeYn: String? = null,

    @Expose
    @SerializedName("regTime")
    var regTime: String? = null,

    @Expose
    @SerializedName("cancelTime")
    var cancelTime: String? = null,

    @Expose
    @SerializedName("error")
    var error: String? = null,

    @Expose
    @SerializedName("message")
    var message: String? = null
)
