/*
 * Holds prompt, model and provider as a Gson-serialized body, each under its own JSON name and
 * defaulting to empty.
 */
package com.melmero.commonlibrary.http.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AiEntity(
    @Expose
    @SerializedName("prompt")
    var prompt: String? = "",
    @Expose
    @SerializedName("model")
    var model: String? = "",
    @Expose
    @SerializedName("provider")
    var provider: String? = "",
)
