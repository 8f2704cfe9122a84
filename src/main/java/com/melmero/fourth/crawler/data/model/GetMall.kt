/*
 * Holds a configuration object that Gson fills from JSON. The outer GetMall carries shared
 * headers, flags, regular-expression strings, URLs and cookie rules, and nests request
 * descriptions under mainP, authP, detailP, delvP and detailAddP. Every constructor parameter in
 * every class here has a default, so Kotlin generates a no-argument constructor that Gson calls.
 * As a result, any key absent from the JSON keeps its Kotlin default rather than being left null.
 * The types only store values; nothing here reads, validates or orders them.
 */
package com.melmero.fourth.crawler.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All properties are var and the list ones are ArrayList, so a loaded config can be edited in
 * place. copy() is shallow: a copy shares those lists and nested objects with its source. Six
 * flags (isGoodsFlowNeed, isDelvNeed, isMainNeed, isHttpLib, isHttpLibIOS, isLogNeed) are Boolean
 * and default to false. isAuthInCookie, isNeedInfoInCookie and isNeedAddPage are String;
 * isNeedAddPage defaults to "1" and the other two to empty. authHeader starts as a Header built
 * from two empty strings.
 */
data class GetMall(
    @Expose
    @SerializedName("header")
    var header:  ArrayList<Header> = arrayListOf(),
    @Expose
    @SerializedName("authHeader")
    var authHeader:  Header = Header("", ""),
    @Expose
    @SerializedName("detailJsonPKeySet")
    var detailJsonPKeySet: String = "",
    @Expose
    @SerializedName("delvJsonPKeySet")
    var delvJsonPKeySet: String = "",
    @Expose
    @SerializedName("isLoginValidRegexp")
    var isLoginValidRegexp: String = "",
    @Expose
    @SerializedName("cookieLoginCheckText")
    var cookieLoginCheckText: ArrayList<String> = arrayListOf(),
    @Expose
    @SerializedName("isAuthInCookie")
    var isAuthInCookie: String = "",
    @Expose
    @SerializedName("isNeedInfoInCookie")
    var isNeedInfoInCookie: String = "",
    @Expose
    @SerializedName("isGoodsFlowNeed")
    var isGoodsFlowNeed: Boolean = false,
    @Expose
    @SerializedName("goodsFlowUrl")
    var goodsFlowUrl: String = "",
    @Expose
    @SerializedName("goodsFlowRegexp")
    var goodsFlowRegexp: String = "",
    @Expose
    @SerializedName("mainP")
    var mainP:  ArrayList<MainP> = arrayListOf(),
    @Expose
    @SerializedName("isDelvNeed")
    var isDelvNeed: Boolean = false,
    @Expose
    @SerializedName("serviceKey")
    var serviceKey: String = "",
    @Expose
    @SerializedName("authP")
    var authP:  AuthP = AuthP(),
    @Expose
    @SerializedName("detailP")
    var detailP:  DetailP = DetailP(),
    @Expose
    @SerializedName("detailMoreRegexp")
    var detailMoreRegexp: String = "",
    @Expose
    @SerializedName("detailRegexp")
    var detailRegexp: String = "",
    @Expose
    @SerializedName("detailUrlRegexp")
    var detailUrlRegexp: String = "",
    @Expose
    @SerializedName("delvPosition")
    var delvPosition: String = "",
    @Expose
    @SerializedName("isMainNeed")
    var isMainNeed: Boolean = false,
    @Expose
    @SerializedName("timeout")
    var timeout: Long = 0L,
    @Expose
    @SerializedName("authTokenRegexp")
    var authTokenRegexp: String = "",
    @Expose
    @SerializedName("delvRegexp")
    var delvRegexp: String = "",
    @Expose
    @SerializedName("isHttpLib")
    var isHttpLib: Boolean = false,
    @Expose
    @SerializedName("isHttpLibIOS")
    var isHttpLibIOS: Boolean = false,
    @Expose
    @SerializedName("delvP")
    var delvP:  DelvP = DelvP(),
    @Expose
    @SerializedName("detailAddP")
    var detailAddP:  DetailAddP = DetailAddP(),
    @Expose
    @SerializedName("isNeedAddPage")
    var isNeedAddPage: String = "1",
    @Expose
    @SerializedName("isLogNeed")
    var isLogNeed: Boolean = false,
    @Expose
    @SerializedName("urlReplace")
    var urlReplace: ArrayList<String> = arrayListOf(),
    @Expose
    @SerializedName("cookieExtractors")
    var cookieExtractors: ArrayList<CookieExtractor> = arrayListOf()
) {
    // mainP is a list on GetMall, so the JSON may supply zero or more of these entries. MainP has
    // the same fields as the other request types plus nextPageRegexp. Because it is a separate
    // class, a MainP never equals an AuthP or any other request type, even when every value
    // matches.
    data class MainP(
        @Expose
        @SerializedName("postBody")
        var postBody: String = "",
        @Expose
        @SerializedName("pageMethod")
        var pageMethod: String = "",
        @Expose
        @SerializedName("header")
        var header: ArrayList<Header> = arrayListOf(),
        @Expose
        @SerializedName("mediaType")
        var mediaType: String = "",
        @Expose
        @SerializedName("language")
        var language: String = "",
        @Expose
        @SerializedName("endHtmlTag")
        var endHtmlTag: String = "",
        @Expose
        @SerializedName("url")
        var url: String = "",
        @Expose
        @SerializedName("startHtmlTag")
        var startHtmlTag: String = "",
        @Expose
        @SerializedName("nextPageRegexp")
        var nextPageRegexp: String = "",
        @Expose
        @SerializedName("hasReplacedHeader")
        var hasReplacedHeader: Boolean = false
    )

    // AuthP, DetailP, DelvP and DetailAddP declare the same nine fields. On GetMall each is a
    // single object, not a list. When its key is absent, it defaults to an instance with empty
    // strings, an empty header list and hasReplacedHeader false.
    data class AuthP(
        @Expose
        @SerializedName("postBody")
        var postBody: String = "",
        @Expose
        @SerializedName("pageMethod")
        var pageMethod: String = "",
        @Expose
        @SerializedName("header")
        var header: ArrayList<Header> = arrayListOf(),
        @Expose
        @SerializedName("mediaType")
        var mediaType: String = "",
        @Expose
        @SerializedName("language")
        var language: String = "",
        @Expose
        @SerializedName("endHtmlTag")
        var endHtmlTag: String = "",
        @Expose
        @SerializedName("url")
        var url: String = "",
        @Expose
        @SerializedName("startHtmlTag")
        var startHtmlTag: String = "",
        @Expose
        @SerializedName("hasReplacedHeader")
        var hasReplacedHeader: Boolean = false
    )

    // As a data class, DetailP bases equals and hashCode on all nine current values, including the
    // contents of the header list. Editing any field after the object is stored in a hashed
    // collection therefore changes its hash.
    data class DetailP(
        @Expose
        @SerializedName("postBody")
        var postBody: String = "",
        @Expose
        @SerializedName("pageMethod")
        var pageMethod: String = "",
        @Expose
        @SerializedName("header")
        var header: ArrayList<Header> = arrayListOf(),
        @Expose
        @SerializedName("mediaType")
        var mediaType: String = "",
        @Expose
        @SerializedName("language")
        var language: String = "",
        @Expose
        @SerializedName("endHtmlTag")
        var endHtmlTag: String = "",
        @Expose
        @SerializedName("url")
        var url: String = "",
        @Expose
        @SerializedName("startHtmlTag")
        var startHtmlTag: String = "",
        @Expose
        @SerializedName("hasReplacedHeader")
        var hasReplacedHeader: Boolean = false
    )

    // Gson matches each DelvP property to the key named in its SerializedName annotation. Renaming
    // a Kotlin property here leaves the JSON key unchanged, while editing the annotation string
    // changes which key is read.
    data class DelvP(
        @Expose
        @SerializedName("postBody")
        var postBody: String = "",
        @Expose
        @SerializedName("pageMethod")
        var pageMethod: String = "",
        @Expose
        @SerializedName("header")
        var header: ArrayList<Header> = arrayListOf(),
        @Expose
        @SerializedName("mediaType")
        var mediaType: String = "",
        @Expose
        @SerializedName("language")
        var language: String = "",
        @Expose
        @SerializedName("endHtmlTag")
        var endHtmlTag: String = "",
        @Expose
        @SerializedName("url")
        var url: String = "",
        @Expose
        @SerializedName("startHtmlTag")
        var startHtmlTag: String = "",
        @Expose
        @SerializedName("hasReplacedHeader")
        var hasReplacedHeader: Boolean = false
    )

    // Expose only affects Gson when it is built to exclude unannotated fields. Every property in
    // these classes carries it, so serialized output is the same either way, but a new property
    // added without it would be skipped under that setting.
    data class DetailAddP(
        @Expose
        @SerializedName("postBody")
        var postBody: String = "",
        @Expose
        @SerializedName("pageMethod")
        var pageMethod: String = "",
        @Expose
        @SerializedName("header")
        var header: ArrayList<Header> = arrayListOf(),
        @Expose
        @SerializedName("mediaType")
        var mediaType: String = "",
        @Expose
        @SerializedName("language")
        var language: String = "",
        @Expose
        @SerializedName("endHtmlTag")
        var endHtmlTag: String = "",
        @Expose
        @SerializedName("url")
        var url: String = "",
        @Expose
        @SerializedName("startHtmlTag")
        var startHtmlTag: String = "",
        @Expose
        @SerializedName("hasReplacedHeader")
        var hasReplacedHeader: Boolean = false
    )

    // Each CookieExtractor pairs a regExp string with a headerKey and a headerValue, all
    // defaulting to empty. Since every field has a default, an entry whose JSON omits some keys
    // still deserializes, with those fields left empty. cookieExtractors on GetMall defaults to an
    // empty list.
    data class CookieExtractor(
        @Expose
        @SerializedName("regExp")
        var regExp: String = "",
        @Expose
        @SerializedName("headerKey")
        var headerKey: String = "",
        @Expose
        @SerializedName("headerValue")
        var headerValue: String = ""

    )
}
