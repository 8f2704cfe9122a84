/*
 * Gson-mapped reservation reply holding the result, the order number (JSON key orderNum, property
 * ordNum), an error message and an error code, all as nullable strings.
 */
package com.melmero.parcelrequest.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReserveResponseModel(
    @Expose
    @SerializedName("result")
    val result: String? = "",
    @Expose
    @SerializedName("orderNum")
    val ordNum: String? = "",
    @Expose
    @SerializedName("errMessage")
    val errorMessage: String? = "",
    @Expose
    @SerializedName("errCode")
    val errCode: String? = ""
) {
}
