/*
 * Reads a remote-config JSON string whose "data" object holds an enable flag, a shop-code list, a
 * banner flag, a link and HTML. Each accessor reloads the string from RemoteConfigUtil and parses
 * it again. It returns false or an empty string when the config is null or a JSONException occurs,
 * such as for a missing key.
 */
package com.melmero.commonlibrary

import org.json.JSONException
import org.json.JSONObject

class RefConfig {
    private var refConfig: String? = null

    companion object {

        @Volatile
        private var mInstance: RefConfig? = null
        fun getInstance(): RefConfig? {
                synchronized(RefConfig::class.java) {
                    if (mInstance == null) {
                        mInstance = RefConfig()
                    }
                    return mInstance
                }
            }
    }

    fun init() {
        refConfig = RemoteConfigUtil.getInstance().refData
    }

    /**
     * ref 코드를 활성화/비활성화
     */
    fun enableRef(): Boolean {
        init()
        try {
            // A null config leaves dataobj and data null, so the method falls through to false
            // without throwing.
            val dataobj = refConfig?.let { JSONObject(it) }
            val data = dataobj?.getJSONObject("data")
            // getBoolean also accepts the strings "true" and "false"; any other type throws and
            // ends as false.
            if (data != null) return data.getBoolean("enable")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 특정 상점의 ref코드를 활성화/비활셩화
     */
    fun enableShopCode(shopCode: String): Boolean {
        init()
        try{
            val dataobj = refConfig?.let { JSONObject(it) }
            val data = dataobj?.getJSONObject("data")
            if (data != null){
                // A data object with no "shopCode" array throws here, and the catch turns that
                // into false, the same result as no match.
                val jsonArray = data.getJSONArray("shopCode")
                for (i in 0 until jsonArray.length()) {
                    if (jsonArray.getString(i) == shopCode) {
                        return true
                    }
                }
            }
        }catch (e:JSONException){
            e.printStackTrace()
        }
        return false
    }

    /**
     * data객체에 배너 알림을 활성화/비활성화
     * @return 배너 알림 노출 여부
     */
    fun enableBanner(): Boolean {
        init()
        try {
            val dataobj = refConfig?.let { JSONObject(it) }
            val data = dataobj?.getJSONObject("data")
            if (data != null) return data.getBoolean("banner")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * data객체의 url 가져오기
     */
    fun getRefLink(): String {
        init()
        try {
            val dataobj = refConfig?.let { JSONObject(it) }
            val data = dataobj?.getJSONObject("data")
            // getString converts non-string values to text, so the number 5 becomes "5". A missing
            // "url" throws and yields the empty string.
            if (data != null) return data.getString("url") ?: ""
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * data객체의 html코드 가져오기
     */
    fun getHtml(): String {
        init()
        try {
            val dataobj = refConfig?.let { JSONObject(it) }
            val data = dataobj?.getJSONObject("data")
            if (data != null) return data.getString("html") ?: ""
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return ""
    }
}
