/*
 * Holds four nullable string fields that Gson serializes under the keys phoneNumber, name,
 * identityNumber and operator.
 */
package com.melmero.smartparcel.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Expose matters only if the Gson instance excludes fields without it.
 */
data class AuthIdentityEntity(
    @Expose @SerializedName("phoneNumber") var phoneNumber: String? = "",
    @Expose @SerializedName("name") var name: String? = "",
    @Expose @SerializedName("identityNumber") var identityNumber: String? = "",
    @Expose @SerializedName("operator") var operator: String? = ""
)
