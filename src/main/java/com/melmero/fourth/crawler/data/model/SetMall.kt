/*
 * Gson model for a nested JSON payload: a main page string, OrderDetail entries that each carry
 * their own delv list of CrawlingBody, a separate orderDetailAdd list, and a Log. Every parameter
 * has a default, so Kotlin emits a no-arg constructor and Gson keeps these defaults for keys
 * missing from the JSON; an explicit JSON null still replaces them, which the nullable types
 * allow.
 */
package com.melmero.fourth.crawler.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SetMall (

    @SerializedName("mainPage")
    @Expose
    var mainPage : String? = "",

    @SerializedName("orderDetail")
    @Expose
    var orderDetail : ArrayList<OrderDetail>? = arrayListOf(),

    @SerializedName("orderDetailAdd")
    @Expose
    var orderDetailAdd : ArrayList<CrawlingBody>? = arrayListOf(),

    @SerializedName("log")
    @Expose
    var log: Log? = Log()

){
    data class OrderDetail (

        @SerializedName("url")
        @Expose
        var url : String? = "",

        @SerializedName("html")
        @Expose
        var html : String? = "",

        @SerializedName("delv")
        @Expose
        var delv : ArrayList<CrawlingBody>? = arrayListOf()

    )

    /**
     * Unlike the other string fields here, html defaults to null rather than empty, so with Gson's
     * default settings an unset html is left out when serialized.
     */
    data class CrawlingBody(

        @SerializedName("url")
        @Expose
        var url : String? = "",

        @SerializedName("html")
        @Expose
        var html : String? = null
        )

    data class LogBody(

        @SerializedName("url")
        @Expose
        var url : String? = "",

        @SerializedName("message")
        @Expose
        var message : String? = ""
    )

    /**
     * Holds a single LogBody for getMallLog and setMallLog and a list for each other section,
     * named after the fields of SetMall and OrderDetail.
     */
    data class Log(

        @SerializedName("getMallLog")
        @Expose
        var getMallLog: LogBody? = LogBody(),

        @SerializedName("setMallLog")
        @Expose
        var setMallLog: LogBody? = LogBody(),

        @SerializedName("auth")
        @Expose
        var auth: ArrayList<LogBody>? = arrayListOf(),

        @SerializedName("mainPage")
        @Expose
        var mainPage: ArrayList<LogBody>? = arrayListOf(),

        @SerializedName("orderDetail")
        @Expose
        var orderDetail: ArrayList<LogBody>? = arrayListOf(),

        @SerializedName("orderDetailAdd")
        @Expose
        var orderDetailAdd: ArrayList<LogBody>? = arrayListOf(),

        @SerializedName("delv")
        @Expose
        var delv: ArrayList<LogBody>? = arrayListOf()
    )
}
