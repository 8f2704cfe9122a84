/*
 * Holds a mission-list response that Gson maps from JSON, with the key availableGetPoint filling
 * totalPoint and tnkAdList filling data, alongside result, error and message. The field
 * tnkAdTypeCode has no Gson annotations and is a var, so it can be set after construction.
 */
package com.melmero.smartparcel.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EclubMissionListModel(
    @Expose
    @SerializedName("result")
    val result: String? = "",
    @Expose
    @SerializedName("availableGetPoint")
    val totalPoint: Int? = null,
    @Expose
    @SerializedName("tnkAdList")
    val data: ArrayList<EmoneyMissionDetail>? = null,
    @Expose
    @SerializedName("error")
    val error: String? = null,
    @Expose
    @SerializedName("message")
    val message: String? = null,
    var tnkAdTypeCode: TnkAdTypeCodeModel
)
