/*
 * Holds a crawl result as a Gson-mapped tree: main page text, order detail pages that each carry
 * delivery pages, extra order pages, and a log of url and message pairs. Every field has @Expose
 * and a fixed @SerializedName key, so the JSON keys survive property renames and a Gson that skips
 * unexposed fields.
 */
package com.melmero.fourth.crawler.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Defaults are empty strings, empty lists and a fresh log, so an instance built with no arguments
 * has no null fields.
 */
data class SetMallEntity(
    @Expose
    @SerializedName("mainPage")
    var mainPage: String? = "",

    @Expose
    @SerializedName("orderDetail")
    var orderDetail: ArrayList<OrderDetailEntity>? = arrayListOf(),

    @Expose
    @SerializedName("orderDetailAdd")
    var orderDetailAdd: ArrayList<CrawlingBodyEntity>? = arrayListOf(),

    @Expose
    @SerializedName("log")
    var log: LogEntity? = LogEntity()

) {

    data class LogBodyEntity(
        @Expose
        @SerializedName("url")
        var url: String? = "",

        @Expose
        @SerializedName("message")
        var message: String? = ""
    )

    data class OrderDetailEntity(
        @Expose
        @SerializedName("url")
        var url: String? = "",

        @Expose
        @SerializedName("html")
        var html: String? = "",

        @Expose
        @SerializedName("delv")
        var delv : ArrayList<CrawlingBodyEntity>? = arrayListOf()
    )

    /**
     * Unlike the other string defaults, html starts as null, and Gson leaves null fields out
     * unless serializeNulls is set.
     */
    data class CrawlingBodyEntity(
        @Expose
        @SerializedName("url")
        var url: String? = "",

        @Expose
        @SerializedName("html")
        var html: String? = null
    )

    /**
     * The get and set mall logs are single entries, while each of the other keys holds a list of
     * entries.
     */
    data class LogEntity (
        @Expose
        @SerializedName("getMallLog")
        var getMallLog: LogBodyEntity? = LogBodyEntity(),

        @Expose
        @SerializedName("setMallLog")
        var setMallLog: LogBodyEntity? = LogBodyEntity(),

        @Expose
        @SerializedName("auth")
        var auth : ArrayList<LogBodyEntity>? = arrayListOf(),

        @Expose
        @SerializedName("mainPage")
        var mainPage : ArrayList<LogBodyEntity>? = arrayListOf(),

        @Expose
        @SerializedName("orderDetail")
        var orderDetail : ArrayList<LogBodyEntity>? = arrayListOf(),

        @Expose
        @SerializedName("orderDetailAdd")
        var orderDetailAdd : ArrayList<LogBodyEntity>? = arrayListOf(),

        @Expose
        @SerializedName("delv")
        var delv : ArrayList<LogBodyEntity>? = arrayListOf()
    ) {
    }
}
