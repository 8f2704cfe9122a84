/*
 * Immutable holder of three non-null strings: a message, its date and its type.
 */
package com.melmero.smartparcel.presentation.parceltracking.model

data class RelativeMsgModel(
    val msg: String,
    val date: String,
    val type: String
) {

}
