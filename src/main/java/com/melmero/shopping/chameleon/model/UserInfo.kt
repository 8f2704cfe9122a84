/*
 * Wraps a list of UserInfoData and serializes it as {"data":[...]} through org.json.
 */
package com.melmero.shopping.chameleon.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melmero.log.SLog
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

data class UserInfo(
        @Expose
        @SerializedName("data")
        var data: List<UserInfoData>? = ArrayList()
) {
    fun toJson(): String {
        val json = JSONObject()
        val dataArray = JSONArray()
        try {
            // A null data list produces an empty array.
            for (i in 0 until (data?.size ?: 0)) {
                // Each element's toJson returns a String, so entries are quoted JSON text, not
                // nested objects.
                dataArray.put(data!![i].toJson())
            }
            json.put("data", dataArray)
        } catch (e: JSONException) {
            // Errors are only logged; the partly built object is still returned.
            SLog.e(e.message)
        }
        return json.toString()
    }
}
