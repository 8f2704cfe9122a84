/*
 * Groups user, order, item and category values into one JSON object, and @SerializedName keeps
 * each key the same as its property name.
 */
package com.melmero.shopping.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable string with an empty default, itemNum included, so an instance can be
 * built with only some fields.
 */
data class CategoryEntity(
    @Expose
    @SerializedName("userId")
    var userId: String?  = "",

    @Expose
    @SerializedName("orderNo")
    var orderNo: String? = "",

    @Expose
    @SerializedName("itemCode")
    var itemCode: String?= "",

    @Expose
    @SerializedName("itemNum")
    var itemNum : String ?= "",

    @Expose
    @SerializedName("orderOption")
    var orderOption: String? = "",

    @Expose
    @SerializedName("category")
    var category: String? =  ""
)
