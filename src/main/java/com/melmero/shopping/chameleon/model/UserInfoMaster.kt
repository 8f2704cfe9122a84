/*
 * Wraps a list of UserInfoMasterData under the key "data", annotated for Gson, and toJson builds
 * the same shape by hand with org.json.
 */
package com.melmero.shopping.chameleon.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melmero.log.SLog
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

data class UserInfoMaster (

    @Expose
    @SerializedName("data")
    var data: MutableList<UserInfoMasterData>? = mutableListOf()
) {
    fun toJson(): String {
        var jsonObject = JSONObject()
        var jsonArray = JSONArray()
        try {
            // data must be non-null here; an empty list skips the loop and gives {"data":[]}.
            for (i in 0..data!!.size - 1) {
                // Each element's toJson() returns a String, parsed back so the array holds objects.
                jsonArray.put(JSONObject(data!![i].toJson()))
            }

            jsonObject.put("data", jsonArray)

        } catch (e: JSONException) {
            // If any element's string fails to parse, "data" is never put, so the method returns
            // "{}".
            SLog.e(e.message)
        }
        return jsonObject.toString()
    }
}
