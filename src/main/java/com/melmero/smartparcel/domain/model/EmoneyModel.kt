/*
 * Gson response model with mutable nullable fields that default to null, so parsing works when
 * keys are missing. The emoney amount is kept as a String, not a number.
 */
package com.melmero.smartparcel.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EmoneyModel(
    @SerializedName("result") @Expose var result: String? = null,
    @SerializedName("enrId") @Expose var enrId: String?   = null,
    @SerializedName("emoney") @Expose var emoney: String? = null,
    @SerializedName("error") @Expose var error: String?   = null,
    @SerializedName("message") @Expose var message: String?   = null
)
