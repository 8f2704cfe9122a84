/*
 * Gson-mapped holder for a title, message, image URL and tab index. Every parameter has a default,
 * so keys missing from the JSON leave null strings and tab 0.
 */
package com.melmero.smartparcel.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RedirectInfo(
    @SerializedName("title")
    @Expose
    var title: String? = null,

    @SerializedName("message")
    @Expose
    var message: String? = null,

    @SerializedName("imageUrl")
    @Expose
    var imageUrl: String? = null,

    @SerializedName("tab")
    @Expose
    var tab: Int = 0
)
