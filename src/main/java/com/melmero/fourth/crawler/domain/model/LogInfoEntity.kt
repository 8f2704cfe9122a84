/*
 * Log entry of url and message, serialised by Gson under those names, both empty by default.
 */
package com.melmero.fourth.crawler.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LogInfoEntity(
    @Expose @SerializedName("url")
    var url: String = "",

    @Expose @SerializedName("message")
    var message: String = ""
)
