/*
 * Holds one push-notification record for remote sending; isSuccess is "Y" unless the caller sets
 * it.
 */
package com.melmero.commonlibrary.http.pushsend

data class PushSendModel(
    val userId: String,
    val userGb: String,
    val userTel: String,
    val pushType: String,
    val title: String,
    val message: String,
    val isSuccess: String = "Y"
)
