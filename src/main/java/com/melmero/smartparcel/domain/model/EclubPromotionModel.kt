/*
 * Describes one promotion event as Gson maps it from JSON. It holds identity and action fields,
 * display text, light and dark image URLs, an emoney amount and timestamps, plus a nested list of
 * promotions read from firstLinkPromotions.
 */
package com.melmero.smartparcel.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor; eventKey
 * defaults to -1 and every other property defaults to null. modDt/regDt and modDate/regDate are
 * separate JSON keys held in separate fields.
 */
data class EclubPromotionModel(
    @Expose
    @SerializedName("eventKey")
    var eventKey: Int = -1,
    @Expose
    @SerializedName("eventSeq")
    var eventSeq: Int? = null,
    @Expose
    @SerializedName("eventAction")
    var eventAction: String? = null,
    @Expose
    @SerializedName("eventParam")
    var eventParam: String? = null,
    @Expose
    @SerializedName("title")
    var title: String? = null,
    @Expose
    @SerializedName("description")
    var description: String? = null,
    @Expose
    @SerializedName("enrEventKey")
    var enrEventKey: String? = null,
    @Expose
    @SerializedName("shopCode")
    var shopCode: String? = null,
    @Expose
    @SerializedName("firstLinkPromotions")
    var promotions: ArrayList<Promotions>? = null,
    @Expose
    @SerializedName("imgUrl")
    val imgUrl: String? = null,
    @Expose
    @SerializedName("darkImgUrl")
    val darkImgUrl: String? = null,
    @Expose
    @SerializedName("shodaEventYn")
    var shodaEventYn: String? = null,
    @Expose
    @SerializedName("eventEmoney")
    var eventEmoney: Int? = null,
    @Expose
    @SerializedName("modDt")
    var modDt: String? = null,
    @Expose
    @SerializedName("regDt")
    var regDt: String? = null,
    @Expose
    @SerializedName("modDate")
    var modDate: String? = null,
    @Expose
    @SerializedName("regDate")
    var regDate: String? = null,
) {
    /**
     * One entry of the firstLinkPromotions array; point is kept as a String and is not parsed to a
     * number.
     */
    data class Promotions(
        @Expose
        @SerializedName("title")
        var title: String? = null,
        @Expose
        @SerializedName("point")
        var point: String? = null,
        @Expose
        @SerializedName("description")
        var description: String? = null,
    )
}
