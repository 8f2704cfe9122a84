/*
 * Holds one user's app and shop login record and turns it into a JSON string with org.json,
 * writing each list field as a JSON array of strings.
 */
package com.melmero.shopping.chameleon.model

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

data class UserInfoMasterData @JvmOverloads constructor(

    var userId: String?,
    var shopCode: ArrayList<String>?,
    var shopLoginId: ArrayList<String>?,
    var enuriUserId: String? = null,
    var os: String?,
    var osVersion: String?,
    var appVersion: String?,
    var useYn: String? = "Y",
    var regTim: ArrayList<String>?,
    var lastLoginTim: ArrayList<String>?
) {
    /** Json 형태로 변환 처리 */
    fun toJson(): String {
        var jsonObject = JSONObject()
        try {
            // In org.json, putting a null value removes the key, so null fields and null lists are
            // left out of the output.
            jsonObject.put("userId", userId)
            jsonObject.put("shopCode", shopCode?.let { JSONArray(it) })
            jsonObject.put("shopLoginId", shopLoginId?.let { JSONArray(it) })
            jsonObject.put("os", os)
            jsonObject.put("osVersion", osVersion)
            jsonObject.put("appVersion", appVersion)
            jsonObject.put("useYn", useYn)
            jsonObject.put("regTim", regTim?.let { JSONArray(it) })
            jsonObject.put("lastLoginTim", lastLoginTim?.let { JSONArray(it) })
            enuriUserId?.let { jsonObject.put("enuriUserId", it) }
        } catch (e: JSONException) {
            // On failure the partly filled object is still returned as a string.
            e.printStackTrace()
        }
        return jsonObject.toString()
    }
}
