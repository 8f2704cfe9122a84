/*
 * Exposes the category API config from RemoteConfigUtil through one lazily created shared
 * instance, and every getter calls init to re-read it, so results follow the current remote copy.
 * A null config gives false or an empty string. A missing data object or key throws JSONException,
 * except in getDictionaryRegexp, which prints the trace and returns empty.
 */
package com.melmero.commonlibrary

import org.json.JSONException
import org.json.JSONObject

class CategoryConfig {

    private var categoryConfig: JSONObject? = null

    fun init() {
        categoryConfig = RemoteConfigUtil.getInstance().categoryApiConfig
    }

    private fun getData(): JSONObject? {
        init()
        return categoryConfig?.getJSONObject("data")
    }

    fun enableCategoryApi(): Boolean {
        init()
        // enable sits at the top level of the config, not inside data.
        return categoryConfig?.getBoolean("enable") ?: false
    }

    fun getModel(): String {
        init()
        return getData()?.getString("model")?:""
    }

    fun getDictionaryRegexp(): String {
        init()
        return try {
            getData()?.getString("dictionaryRegexp")?:""
        } catch (ex: JSONException) {
            ex.printStackTrace()
            ""
        }
    }

    fun getUrl(): String {
        init()
        return getData()?.getString("url")?:""
    }

    fun getProvider(): String {
        init()
        return getData()?.getString("provider")?:""
    }

    fun getPrompt(): String {
        init()
        return getData()?.getString("prompt")?:""
    }

    fun getRegexp(): String {
        init()
        return getData()?.getString("answerRegexp")?:""
    }


    companion object {
        @Volatile
        private var mInstance: CategoryConfig? = null

        //Single instance of CategoryConfig
        fun getInstance(): CategoryConfig = mInstance ?: synchronized(CategoryConfig::class.java) {
            // The second null check inside the lock keeps two racing threads from each creating an
            // instance.
            mInstance ?: CategoryConfig().also { mInstance = it }
        }
    }

}
