/*
 * Gson model of a notice reply: a result and message, plus the notice's number, title and creation
 * date. All are nullable and stay null when absent.
 */
package com.melmero.smartparcel.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NoticeEntity(
        @Expose @SerializedName("result") var result: String? = null,
        @Expose @SerializedName("message") var message: String? = null,
        @Expose @SerializedName("createdDate") var createdDate: String? = null,
        @Expose @SerializedName("noticeNo") var noticeNo: Int? = null, //(공지번호)
        @Expose @SerializedName("noticeTitle") var noticeTitle: String? = null //(공지제목)
)
