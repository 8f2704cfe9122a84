/*
 * Holds one promotion record whose fields Gson matches to JSON keys of the same names.
 * PromotionAdapter reads imgUrl for the image, and enableEvent, eventKey, eventAction and
 * eventParam when handling taps.
 */
package com.melmero.smartparcel.presentation.emoney.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PromotionEntity(
    @SerializedName("eventKey")
    @Expose
    var eventKey: Int  = -1,

    @SerializedName("eventSeq")
    @Expose
    var eventSeq: Int?,

    @SerializedName("eventAction")
    @Expose
    var eventAction: String? = null,

    @SerializedName("enableEvent")
    @Expose
    var enableEvent: String? = null,

    @SerializedName("imgUrl")
    @Expose
    var imgUrl: String? = null,

    @SerializedName("eventParam")
    @Expose
    var eventParam: String? = null
)
