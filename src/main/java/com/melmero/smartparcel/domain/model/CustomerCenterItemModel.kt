/*
 * Describes one customer-center list entry: title text, icon resource, section flag.
 */
package com.melmero.smartparcel.domain.model

data class CustomerCenterItemModel(
    val title: String,
    val iconRes: Int,
    val isSection: Boolean
)
