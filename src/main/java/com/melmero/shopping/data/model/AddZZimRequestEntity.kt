/*
 * Carries the user id, seq and shop code for adding a ZZim entry, and Gson writes the shop code
 * under the JSON key st_shop_code.
 */
package com.melmero.shopping.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AddZZimRequestEntity(
    @Expose
    @SerializedName("userid")
    var userid: String? = "",

    @Expose
    @SerializedName("seq")
    var seq: String ?= "",

    @Expose
    @SerializedName("st_shop_code")
    var st_shopcode : String ?= ""
)
