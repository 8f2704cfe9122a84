/*
 * Looks up endpoint URLs in the remote config's API control JSON, fetching the section object on
 * every call and then a string key inside it.
 */
package com.melmero.commonlibrary.api

import com.melmero.commonlibrary.RemoteConfigUtil
import org.json.JSONObject

class ApiConfig {
    companion object {

        fun getAuthWebUrl(): String {
            return getAuthObj().getString("authWebUrl")
        }


        fun getLatestNoticeUrl(): String {
            return getNoticeObj().getString("getLatestNoticeUrl")
        }


        /**
         * org.json's getJSONObject throws JSONException when the "auth" key is missing or not an
         * object.
         */
        private fun getAuthObj(): JSONObject {
            return RemoteConfigUtil.getInstance().getAPIControl().getJSONObject("auth")
        }

        private fun getNoticeObj(): JSONObject {
            return RemoteConfigUtil.getInstance().getAPIControl().getJSONObject("notice")
        }
    }
}
