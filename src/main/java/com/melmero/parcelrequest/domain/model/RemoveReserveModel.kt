/*
 * Holds a result, error name and error code, each defaulting to empty.
 */
package com.melmero.parcelrequest.domain.model

data class RemoveReserveModel(
    var result: String? = "",
    var errname: String? = "",
    var errcode: String? = ""
)
