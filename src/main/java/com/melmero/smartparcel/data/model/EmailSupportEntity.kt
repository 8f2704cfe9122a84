/*
 * Holds a support inquiry's user ID, email, text and image URL list; no parameter has a default,
 * so every value must be given at construction.
 */
package com.melmero.smartparcel.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EmailSupportEntity(
    @SerializedName("userId")
    @Expose
    var userId: String,

    @SerializedName("userEmail")
    @Expose
    val userEmail: String,

    @SerializedName("inquiryContent")
    @Expose
    val inquiryContent: String,

    @SerializedName("inquiryImageUrls")
    @Expose
    val inquiryImageUrls: ArrayList<String>
)
