/*
 * Immutable value for one drawer entry: a title, an icon resource id, a section flag and a new
 * flag.
 */
package com.melmero.smartparcel.domain.model

data class DrawerItemModel(
    val title: String,
    val iconRes: Int,
    val isSection: Boolean,
    val isNew: Boolean
)
