/*
 * Request body for a shop support request, with two nullable Int and two nullable String fields
 * that Gson writes under matching JSON keys.
 */
package com.melmero.shopping.data.research

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ShopRequestEntity(
    @SerializedName("userId")
    @Expose
    var userId: Int?=0,

    @SerializedName("mallName")
    @Expose
    var mallName: String?="",

    @SerializedName("mallHomepageUrl")
    @Expose
    var mallHomepageUrl: String?="",

    @SerializedName("mallUseCountType")
    @Expose
    var mallUseCountType: Int?=0
)
