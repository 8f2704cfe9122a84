/*
 * Holds four user fields and turns them into a JSON object string whose keys match the property
 * names.
 */
package com.melmero.shopping.chameleon.model

import org.json.JSONException
import org.json.JSONObject

data class CertUserInfo(
    var tier: String,
    var key: String,
    var user_id : String,
    var user_phone: String
) {
    fun toJson(): String{
        val jObject = JSONObject()
        try {
            jObject.put("tier",tier)
            jObject.put("key",key)
            jObject.put("user_id",user_id)
            jObject.put("user_phone",user_phone)
        }catch (e:JSONException){
            e.printStackTrace()
        }
        return jObject.toString()
    }
}
