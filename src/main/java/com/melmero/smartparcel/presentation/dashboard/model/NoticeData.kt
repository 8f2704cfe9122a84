/*
 * Pairs a notice title with its number no.
 */
package com.melmero.smartparcel.presentation.dashboard.model

data class NoticeData(
    val title: String,
    val no: Int
)
