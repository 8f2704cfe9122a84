/*
 * Reads the auth URL, socket-auth flag and latest-notice URL from the auth and notice sections of
 * the API-control JSON in RemoteConfigUtil, looking them up anew on every call. A missing section
 * or key throws org.json's JSONException.
 */
package com.melmero.commonlibrary

import org.json.JSONObject

class ApiConfig {
    companion object {
        private fun getAuthObj(): JSONObject {
            return RemoteConfigUtil.getInstance().getAPIControl().getJSONObject("auth");
        }

        private fun getNoticeObj(): JSONObject {
            return RemoteConfigUtil.getInstance().getAPIControl().getJSONObject("notice");
        }

        fun getAuthWebUrl(): String {
            return getAuthObj().getString("authWebUrl")
        }

        fun getLatestNoticeUrl(): String {
            return getNoticeObj().getString("getLatestNoticeUrl")
        }

        fun isSocketAuth(): Boolean {
            return getAuthObj().getBoolean("socketAuth")
        }
    }
}
