/*
 * Holds one user's id, platform and version fields and renders them as a flat JSON object string.
 */
package com.melmero.shopping.chameleon.model

import org.json.JSONException
import org.json.JSONObject

data class UserInfoData @JvmOverloads constructor(var userId: String?,
                        var os: String?,
                        var osVersion: String?,
                        var appVersion: String?,
                        var enuriUserId: String? = null
) {
    fun toJson(): String {
        val json = JSONObject()
        try {
            // org.json drops a key whose put value is null, so null fields are omitted, not
            // written as null.
            json.put("userId", userId)
            json.put("os", os)
            json.put("osVersion", osVersion)
            json.put("appVersion", appVersion)
            if (enuriUserId != null) {
                json.put("enuriUserId", enuriUserId)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return json.toString()
    }
}
