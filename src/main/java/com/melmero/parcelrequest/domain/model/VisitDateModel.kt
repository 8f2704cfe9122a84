/*
 * Visit date choice with display text and value, plus mutable isChecked and isShimmer flags.
 */
package com.melmero.parcelrequest.domain.model

data class VisitDateModel(
    val enable: Boolean?,
    val visitDateText: String?,
    val visitDateValue: String?,
    var isChecked: Boolean = false,
    var isShimmer: Boolean = false)
