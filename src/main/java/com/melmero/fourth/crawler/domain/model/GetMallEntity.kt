/*
 * Holds a crawl configuration that Gson fills from JSON. Each property reads the JSON key named in
 * its @SerializedName, and @Expose keeps it in play for a Gson instance built to skip fields
 * without that annotation. The top-level class carries flags, regex and URL strings, a timeout and
 * header lists. It nests four single objects under authP, detailP, delvP and detailAddP and a
 * mainP list, all with the same URL, method, body, header, media-type and HTML-tag fields. Every
 * constructor parameter has a default, so Kotlin emits a no-argument constructor, Gson can
 * instantiate each class, and any key missing from the JSON keeps its default.
 */
package com.melmero.fourth.crawler.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Equality, hashCode and copy cover every constructor property. copy is shallow, so a copied
 * instance shares the same header, mainP, urlReplace, cookieLoginCheckText and cookieExtractors
 * lists and the same nested objects with the original. isAuthInCookie, isNeedInfoInCookie and
 * isNeedAddPage are Strings rather than Booleans, and isNeedAddPage alone defaults to "1" instead
 * of empty, so a config that omits it still reads as "1". timeout falls back to 0L when the key is
 * absent.
 */
data class GetMallEntity(
    @SerializedName("header")
    @Expose
    var header: ArrayList<HeaderEntity> = arrayListOf(),
    @SerializedName("authHeader")
    @Expose
    var authHeader: HeaderEntity = HeaderEntity("", ""),
    @SerializedName("detailJsonPKeySet")
    @Expose
    var detailJsonPKeySet: String = "",
    @SerializedName("delvJsonPKeySet")
    @Expose
    var delvJsonPKeySet: String = "",
    @SerializedName("isLoginValidRegexp")
    @Expose
    var isLoginValidRegexp: String = "",
    @SerializedName("cookieLoginCheckText")
    @Expose
    var cookieLoginCheckText: ArrayList<String> = arrayListOf(),
    @SerializedName("isAuthInCookie")
    @Expose
    var isAuthInCookie: String = "",
    @SerializedName("isNeedInfoInCookie")
    @Expose
    var isNeedInfoInCookie: String = "",
    @SerializedName("isGoodsFlowNeed")
    @Expose
    var isGoodsFlowNeed: Boolean = false,
    @SerializedName("goodsFlowUrl")
    @Expose
    var goodsFlowUrl: String = "",
    @SerializedName("goodsFlowRegexp")
    @Expose
    var goodsFlowRegexp: String = "",
    @SerializedName("mainP")
    @Expose
    var mainP: ArrayList<MainP> = arrayListOf(),
    @SerializedName("isDelvNeed")
    @Expose
    var isDelvNeed: Boolean = false,
    @SerializedName("serviceKey")
    @Expose
    var serviceKey: String = "",
    @SerializedName("authP")
    @Expose
    var authP: AuthP = AuthP(),
    @SerializedName("detailP")
    @Expose
    var detailP: DetailP = DetailP(),
    @SerializedName("detailMoreRegexp")
    @Expose
    var detailMoreRegexp: String = "",
    @SerializedName("detailRegexp")
    @Expose
    var detailRegexp: String = "",
    @SerializedName("detailUrlRegexp")
    @Expose
    var detailUrlRegexp: String = "",
    @SerializedName("delvPosition")
    @Expose
    var delvPosition: String = "",
    @SerializedName("isMainNeed")
    @Expose
    var isMainNeed: Boolean = false,
    @SerializedName("timeout")
    @Expose
    var timeout: Long = 0L,
    @SerializedName("authTokenRegexp")
    @Expose
    var authTokenRegexp: String = "",
    @SerializedName("delvRegexp")
    @Expose
    var delvRegexp: String = "",
    @SerializedName("isHttpLib")
    @Expose
    var isHttpLib: Boolean = false,
    @SerializedName("isHttpLibIOS")
    @Expose
    var isHttpLibIOS: Boolean = false,
    @SerializedName("delvP")
    @Expose
    var delvP: DelvP = DelvP(),
    @SerializedName("detailAddP")
    @Expose
    var detailAddP: DetailAddP = DetailAddP(),
    @SerializedName("isNeedAddPage")
    @Expose
    var isNeedAddPage: String = "1",
    @SerializedName("isNeedLogInfo")
    @Expose
    var isNeedLogInfo: Boolean = false,
    @SerializedName("urlReplace")
    @Expose
    var urlReplace: ArrayList<String> = arrayListOf(),
    @SerializedName("cookieExtractors")
    @Expose
    var cookieExtractors: ArrayList<CookieExtractor> = arrayListOf()
) {
    // mainP is the only nested type with nextPageRegexp, and it arrives as a list, so a config can
    // describe several of these entries. A config without the mainP key yields an empty list
    // rather than null.
    data class MainP(
        @SerializedName("postBody")
        @Expose
        var postBody: String = "",
        @SerializedName("pageMethod")
        @Expose
        var pageMethod: String = "",
        @SerializedName("header")
        @Expose
        var header: ArrayList<HeaderEntity> = arrayListOf(),
        @SerializedName("mediaType")
        @Expose
        var mediaType: String = "",
        @SerializedName("language")
        @Expose
        var language: String = "",
        @SerializedName("endHtmlTag")
        @Expose
        var endHtmlTag: String = "",
        @SerializedName("url")
        @Expose
        var url: String = "",
        @SerializedName("startHtmlTag")
        @Expose
        var startHtmlTag: String = "",
        @SerializedName("nextPageRegexp")
        @Expose
        var nextPageRegexp: String = "",
        @SerializedName("hasReplacedHeader")
        @Expose
        var hasReplacedHeader: Boolean = false
    )

    // AuthP, DetailP, DelvP and DetailAddP declare the same nine fields but are separate types.
    // Gson binds each JSON key to its own class, so one cannot be passed where another is expected
    // without copying field by field. The top-level default AuthP() means a missing authP key
    // gives an instance whose strings are empty, whose header list is empty and whose
    // hasReplacedHeader is false.
    data class AuthP(
        @SerializedName("postBody")
        @Expose
        var postBody: String = "",
        @SerializedName("pageMethod")
        @Expose
        var pageMethod: String = "",
        @SerializedName("header")
        @Expose
        var header: ArrayList<HeaderEntity> = arrayListOf(),
        @SerializedName("mediaType")
        @Expose
        var mediaType: String = "",
        @SerializedName("language")
        @Expose
        var language: String = "",
        @SerializedName("endHtmlTag")
        @Expose
        var endHtmlTag: String = "",
        @SerializedName("url")
        @Expose
        var url: String = "",
        @SerializedName("startHtmlTag")
        @Expose
        var startHtmlTag: String = "",
        @SerializedName("hasReplacedHeader")
        @Expose
        var hasReplacedHeader: Boolean = false
    )

    // Bound from the detailP key. When that key is absent, the top-level default DetailP()
    // supplies an instance with empty strings, an empty header list and hasReplacedHeader false,
    // so callers need not null-check it.
    data class DetailP(
        @SerializedName("postBody")
        @Expose
        var postBody: String = "",
        @SerializedName("pageMethod")
        @Expose
        var pageMethod: String = "",
        @SerializedName("header")
        @Expose
        var header: ArrayList<HeaderEntity> = arrayListOf(),
        @SerializedName("mediaType")
        @Expose
        var mediaType: String = "",
        @SerializedName("language")
        @Expose
        var language: String = "",
        @SerializedName("endHtmlTag")
        @Expose
        var endHtmlTag: String = "",
        @SerializedName("url")
        @Expose
        var url: String = "",
        @SerializedName("startHtmlTag")
        @Expose
        var startHtmlTag: String = "",
        @SerializedName("hasReplacedHeader")
        @Expose
        var hasReplacedHeader: Boolean = false,
    )

    // Bound from the delvP key and defaulted to DelvP() on the top-level class. Each field falls
    // back to an empty value when its key is absent from that object.
    data class DelvP(
        @SerializedName("postBody")
        @Expose
        var postBody: String = "",
        @SerializedName("pageMethod")
        @Expose
        var pageMethod: String = "",
        @SerializedName("header")
        @Expose
        var header: ArrayList<HeaderEntity> = arrayListOf(),
        @SerializedName("mediaType")
        @Expose
        var mediaType: String = "",
        @SerializedName("language")
        @Expose
        var language: String = "",
        @SerializedName("endHtmlTag")
        @Expose
        var endHtmlTag: String = "",
        @SerializedName("url")
        @Expose
        var url: String = "",
        @SerializedName("startHtmlTag")
        @Expose
        var startHtmlTag: String = "",
        @SerializedName("hasReplacedHeader")
        @Expose
        var hasReplacedHeader: Boolean = false,
    )

    // Bound from the detailAddP key. It keeps a header list separate from the top-level header
    // list and from the other nested types, so headers set here apply to this object alone.
    data class DetailAddP(
        @SerializedName("postBody")
        @Expose
        var postBody: String = "",
        @SerializedName("pageMethod")
        @Expose
        var pageMethod: String = "",
        @SerializedName("header")
        @Expose
        var header: ArrayList<HeaderEntity> = arrayListOf(),
        @SerializedName("mediaType")
        @Expose
        var mediaType: String = "",
        @SerializedName("language")
        @Expose
        var language: String = "",
        @SerializedName("endHtmlTag")
        @Expose
        var endHtmlTag: String = "",
        @SerializedName("url")
        @Expose
        var url: String = "",
        @SerializedName("startHtmlTag")
        @Expose
        var startHtmlTag: String = "",
        @SerializedName("hasReplacedHeader")
        @Expose
        var hasReplacedHeader: Boolean = false,
    )

    // Entries of cookieExtractors. Each pairs a regExp string with a headerKey and headerValue,
    // and all three default to empty strings when their keys are missing.
    data class CookieExtractor(
        @SerializedName("regExp")
        @Expose
        var regExp: String = "",
        @SerializedName("headerKey")
        @Expose
        var headerKey: String = "",
        @SerializedName("headerValue")
        @Expose
        var headerValue: String = ""
    )
}
