/*
 * Holds a versioned list of FAQ entries read by Gson from JSON, mapping the keys version and data
 * onto the outer class and each array element onto Faq.
 */
package com.melmero.smartparcel.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class FaqInfoModel(
        @Expose
        @SerializedName("version")
        var version: String? = null,
        @Expose
        @SerializedName("data")
        var data: ArrayList<Faq>? = null
) {
    /**
     * One element of the data array; any key missing from the JSON leaves its field null.
     */
    data class Faq(
            @Expose
            @SerializedName("title")
            var title: String? = null,
            @Expose
            @SerializedName("caption")
            var caption: String? = null,
            @Expose
            @SerializedName("thumbnail")
            var thumbnail: String? = null,
            @Expose
            @SerializedName("landing")
            var landing: String? = null
    )
}
