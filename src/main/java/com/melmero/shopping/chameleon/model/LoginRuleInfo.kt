/*
 * Holds a shop's login, purchase and basket rules as Gson reads them from JSON, with each property
 * filled from the key in its @SerializedName. Several text fields carry JSON arrays, which the
 * methods at the end turn into string lists when called.
 */
package com.melmero.shopping.chameleon.model

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor that Gson can call; absent
 * keys then leave enableClear false and both timeouts at -1. Some keys differ from the property
 * names: logInChkRule fills loginChkRule, loginSuccessMsg fills suceessMsg, and loginFailedMsg
 * fills failMsg.
 */
data class LoginRuleInfo(
        @Expose
        @SerializedName("version")
        var version: String? = null,
        @Expose
        @SerializedName("shopCode")
        var shopCode: String? = null,
        @Expose
        @SerializedName("enableClear")
        var enableClear: Boolean? = false,
        @Expose
        @SerializedName("purchaseConfirm")
        var purchaseConfirm: String? = null,
        @Expose
        @SerializedName("loginRule")
        var loginRule: String? = null,
        @Expose
        @SerializedName("purchaseInfoUrl")
        var purchaseInfoUrl: String? = null,
        @Expose
        @SerializedName("snsLoginUrl")
        var snsLoginUrl: String? = null,
        @Expose
        @SerializedName("userAgent")
        var userAgent: String? = null,
        @Expose
        @SerializedName("logInChkRule")
        var loginChkRule: String? = null,
        @Expose
        @SerializedName("loginUrl")
        var loginUrl: String? = null,
        @Expose
        @SerializedName("secondaryLoginRule")
        var secondaryLoginRule: String? = null,
        @Expose
        @SerializedName("timeOutInterval")
        var timeOutInterval: Int? = -1,
        @Expose
        @SerializedName("timeOutProgress")
        var timeOutProgress: Int? = -1,
        @Expose
        @SerializedName("loginSuccessMsg")
        private var suceessMsg: String? = null,
        @Expose
        @SerializedName("loginFailedMsg")
        private var failMsg: String? = null,
        @Expose
        @SerializedName("addBasket")
        var addBasket: String? = null,
        @Expose
        @SerializedName("basketSuccessMsg")
        var basketSuccessMsg: String? = null,
        @Expose
        @SerializedName("basketFailedMsg")
        var basketFailedMsg: String? = null,
        @Expose
        @SerializedName("basketURL")
        var basketURL: String? = null,
        @Expose
        @SerializedName("checkUrl")
        var checkUrl: String? = null

) {
    // The message and URL fields hold JSON string arrays; these parse them, giving null when the field is unset.
    fun faileMsgList():List<String>? {
        // Each call builds a new Gson and an anonymous TypeToken subclass, which keeps the
        // List<String> element type that erasure would otherwise lose.
        val type = object : TypeToken<List<String>>(){}.type
        // For example, ["a","b"] gives a two-item list, while a bare word such as done makes Gson
        // throw JsonSyntaxException rather than return null.
        return Gson().fromJson(failMsg, type)
    }

    fun successMsgList():List<String>? {
        val type = object : TypeToken<List<String>>(){}.type
        return Gson().fromJson(suceessMsg, type)
    }

    // The basket message fields are public, unlike the private login message fields, so callers
    // can also read their raw JSON text.
    fun basketSuccessList():List<String>? {
        val type = object : TypeToken<List<String>>(){}.type
        return Gson().fromJson(basketSuccessMsg, type)
    }

    fun basketFailedList():List<String>? {
        val type = object : TypeToken<List<String>>(){}.type
        return Gson().fromJson(basketFailedMsg, type)
    }

    fun checkUrlList():List<String>? {
        val type = object : TypeToken<List<String>>(){}.type
        return Gson().fromJson(checkUrl, type)
    }
}
