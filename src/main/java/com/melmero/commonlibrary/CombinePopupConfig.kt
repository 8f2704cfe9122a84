/*
 * Lazily created shared instance that returns the eventData and noticeData objects of the
 * combine-popup config from RemoteConfigUtil, re-reading it through init on every call. A null
 * config gives null, while a missing key throws JSONException.
 */
package com.melmero.commonlibrary

import org.json.JSONObject

class CombinePopupConfig {

    private var popupConfig: JSONObject? = null

    fun init() {
        popupConfig = RemoteConfigUtil.getInstance().combinePopup
    }

    fun getEventData(): JSONObject? {
        init()
        return popupConfig?.getJSONObject("eventData")
    }

    fun getNoticeData(): JSONObject? {
        init()
        return popupConfig?.getJSONObject("noticeData")
    }

    companion object {
        @Volatile
        private var mInstance: CombinePopupConfig? = null

        //Single instance of CombinePopupConfig
        fun getInstance(): CombinePopupConfig = mInstance ?: synchronized(CombinePopupConfig::class.java) {
            mInstance ?: CombinePopupConfig().also { mInstance = it }
        }
    }

}
