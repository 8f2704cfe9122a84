/*
 * Carries a user sync history response, which Gson maps from the JSON keys result, userId, enrId,
 * error and message.
 */
package com.melmero.smartparcel.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key missing from the JSON stays null. The field: target
 * puts the annotations on the backing fields that Gson reads.
 */
data class SendUserSyncHistoryModel(
    @field:Expose
    @field:SerializedName("result")
    var result: String? = null,   // 결과

    @field:Expose
    @field:SerializedName("userId")
    var userId: Long? = null,     // user id

    @field:Expose
    @field:SerializedName("enrId")
    var enrId: String? = null,    // 등록 id

    @field:Expose
    @field:SerializedName("error")
    var error: String? = null,

    @field:Expose
    @field:SerializedName("message")
    var message: String? = null
)
