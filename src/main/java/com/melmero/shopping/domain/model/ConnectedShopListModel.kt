/*
 * Holds one connected-shop record for Gson. Each field is tied to its JSON key by @SerializedName,
 * so loginId, regDate and regTime are read from shopLoginId, regDt and regTim. The os field
 * defaults to "Android" when the object is built from Kotlin.
 */
package com.melmero.shopping.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ConnectedShopListModel(
    @Expose @SerializedName("userId")
    val userId :String?
    ,@Expose @SerializedName("shopCode")
    val shopCode: String?
    ,@Expose @SerializedName("shopLoginId")
    val loginId: String?
    ,@Expose
    @SerializedName("enuriUserId")
    val enuriUserId: String?
    ,@Expose
    @SerializedName("os")
    val os: String = "Android"
    ,@Expose
    @SerializedName("osVersion")
    val osVersion: String?
    ,@Expose @SerializedName("lastLoginTim")
    val lastLoginTim: String?
    ,@Expose
    @SerializedName("useYn")
    val useYn: String?
    ,@Expose
    @SerializedName("regDt")
    val regDate: String?
    ,@Expose
    @SerializedName("regTim")
    val regTime: String?
)
