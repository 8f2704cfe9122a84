/*
 * Holds a Gson-mapped response of an HTTP status, a message and a nested request description.
 * Every field is nullable and defaults to null, so any key missing from the JSON stays null.
 */
package com.melmero.smartparcel.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melmero.fourth.crawler.domain.model.HeaderEntity

data class ParcelCrawlingData(
    @Expose
    @SerializedName("httpStatus")
    var httpStatus: Int? = null,

    @Expose
    @SerializedName("message")
    var message: String? = null,

    @Expose
    @SerializedName("data")
    var data: Data? = null,

) {

    /**
     * Describes one request as plain strings: the URL, the HTTP method, an optional post body,
     * split start and end texts, language, media type and a list of header entries.
     */
    data class Data(
        @Expose
        @SerializedName("serviceKey")
        var serviceKey: String? = null,

        @Expose
        @SerializedName("url")
        var url: String? = null,

        @Expose
        @SerializedName("httpMethod")
        var httpMethod: String? = null,

        @Expose
        @SerializedName("postBody")
        var postBody: String? = null,

        @Expose
        @SerializedName("splitStartText")
        var splitStartText: String? = null,

        @Expose
        @SerializedName("splitEndText")
        var splitEndText: String? = null,

        @Expose
        @SerializedName("language")
        var language: String? = null,

        @Expose
        @SerializedName("mediaType")
        var mediaType: String? = null,

        @Expose
        @SerializedName("headerList")
        var headerList: ArrayList<HeaderEntity>? = null,

    )

}
