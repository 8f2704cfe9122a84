/*
 * Looks up a price and a description for each code in a remote-config JSONObject keyed by code.
 * Unlike the string-based configs, the object is fetched only while the cached field is null.
 * After the first non-null fetch, this instance no longer sees later remote changes.
 */
package com.melmero.commonlibrary

import org.json.JSONObject

class RequestConfig {
    private var requestConfig: JSONObject? = null

    companion object {

        @Volatile
        private var mInstance: RequestConfig? = null
        fun getInstance(): RequestConfig? {
                synchronized(RequestConfig::class.java) {
                    if (mInstance == null) {
                        mInstance = RequestConfig()
                    }
                    return mInstance
                }
            }
    }


    fun init() {
        requestConfig = RemoteConfigUtil.getInstance().requestConfig
    }

    fun getPrice(code: String):String {

        // If init still leaves the field null, the let block is skipped and the default below is
        // returned.
        if (requestConfig == null) init()
        requestConfig?.let {
            if (it.has(code)) {
                val codeJson = it.getJSONObject(code)
                return if (codeJson != null && codeJson.has("price")) {
                    // Every miss falls back to the same fixed price text: no config, no entry for
                    // the code, or no "price" key.
                    codeJson.getString("price") ?: "5,000원"
                } else {
                    "5,000원"
                }
            } else {
                return "5,000원"
            }
        }
        return "5,000원"
    }


    fun getDescription(code: String):String {

        if (requestConfig == null) init()
        requestConfig?.let {
            if (it.has(code)) {
                val codeJson = it.getJSONObject(code)
                return if (codeJson != null && codeJson.has("description")) {
                    codeJson.getString("description") ?: ""
                } else {
                    ""
                }
            } else {
                return ""
            }
        }
        return ""
    }

}
