/*
 * Gson model for three optional string fields mapped to the JSON keys data, shopLoginId and adId,
 * each defaulting to an empty string.
 */
package com.melmero.fourth.crawler.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SetCrawlingEntity (

    @SerializedName("data")
    @Expose
    var data : String? = "" ,

    @SerializedName("shopLoginId")
    @Expose
    var shopLoginId : String? = "" ,

    @SerializedName("adId")
    @Expose
    var adId : String? = ""

)
