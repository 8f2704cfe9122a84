package com.melmero.smartparcel.presentation.input.model

/**
 * data class
 */
data class ClipboardData(
    val company: String,
    val companyName: String,
    val invoice: String,
    val estimate: String,
    val isInternational: Boolean
)
