/*
 * Carries a notification's title and message, with the HTML text optional at construction.
 */
package com.melmero.commonlibrary.notification.model

data class CommonNotificationModel(
    val title: String,
    val message : String,
    val htmlMessage : String = "",
)
