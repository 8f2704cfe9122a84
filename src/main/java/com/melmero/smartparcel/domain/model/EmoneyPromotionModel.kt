/*
 * Gson-mapped payload holding a user id and a list of promotion entries; Expose marks each field
 * for both serialization and deserialization when Gson is set to require that annotation.
 */
package com.melmero.smartparcel.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EmoneyPromotionModel(

    @SerializedName("userId")
    @Expose
    var userId: String? = null,

    @SerializedName("data")
    @Expose
    var data: ArrayList<Promotion> = arrayListOf()
) {
    /**
     * One promotion entry, with eventKey defaulting to -1; eventSeq has no default, so code that
     * builds an entry directly must pass it.
     */
    data class Promotion(

        @SerializedName("eventKey")
        @Expose
        var eventKey: Int = -1,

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
}
