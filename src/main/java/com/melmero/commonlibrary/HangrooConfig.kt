/*
 * Answers whether a shop code appears in the "shopCode" array of a JSON string from remote config,
 * using one process-wide instance.
 */
package com.melmero.commonlibrary

import org.json.JSONException
import org.json.JSONObject

class HangrooConfig {
    private var hangruConfig: String? = null

    fun init() {
        hangruConfig = RemoteConfigUtil.getInstance().hangru
    }

    companion object {

        @Volatile
        private var mInstance: HangrooConfig? = null
        fun getInstance(): HangrooConfig? {
                synchronized(HangrooConfig::class.java) {
                    if (mInstance == null) {
                        mInstance = HangrooConfig()
                    }
                    return mInstance
                }
            }
    }

    /**
     * shopCode 목록에 해당 상점코드가 포함되어 있는지 체크함
     */
    fun isCheckAccount(shopCode: String): Boolean {
        // This stays false unless an exact, case-sensitive match is found, and the catches below
        // also return false for a missing config, malformed JSON or a missing array.
        var isCheck = false
        // The value is re-read before every check, so the latest value held by RemoteConfigUtil is
        // used rather than one cached earlier.
        init()
        try {
            val hangruJsonObject = JSONObject(hangruConfig)
            val jsonArray = hangruJsonObject.getJSONArray("shopCode")
            for (i in 0 until jsonArray.length()) {
                if (jsonArray.getString(i) == shopCode) {
                    isCheck = true
                    break
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isCheck
    }
}
