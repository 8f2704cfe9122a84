/*
 * Carries four nullable string fields that Gson maps to JSON keys of the same names; each starts
 * as an empty string unless set.
 */
package com.melmero.shopping.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdateTermEntity (
    @SerializedName("shopCode")
    @Expose
    var shopCode: String?="",

    @SerializedName("shopLoginId")
    @Expose
    var shopLoginId: String?="",

    @SerializedName("customerUid")
    @Expose
    var customerUid: String?="",

    @SerializedName("agreeYn")
    @Expose
    var agreeYn: String?=""

)
