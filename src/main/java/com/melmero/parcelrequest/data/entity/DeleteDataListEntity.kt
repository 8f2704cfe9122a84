/*
 * Wraps order numbers under the JSON key orderNumbers for Gson.
 */
package com.melmero.parcelrequest.data.entity

import com.google.gson.annotations.SerializedName

data class DeleteDataListEntity(
    @SerializedName("orderNumbers")
    val orderNumbers: ArrayList<String>?
)
