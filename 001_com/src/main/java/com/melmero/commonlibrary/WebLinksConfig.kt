package com.melmero.commonlibrary

import org.json.JSONException
import org.json.JSONObject

/**
 * 원격 설정의 webLinks 항목에서 WebLink정보를 가져오는 클래스
 */

class WebLinksConfig {
    fun getEmailLink(): String {
        // The return inside also leaves getEmailLink itself. getString throws JSONException if
        // emailLink is missing. Every getter below follows this pattern and fails the same way.
        init().also{
            return it.getString("emailLink")
        }
    }

    fun getEmoneyGuideUrl(): String {
        init().also{
            return it.getString("emoneyGuideUrl")
        }
    }

    fun getEmoneyTermOfUseUrl(): String {
        init().also{
            return it.getString("emoneyTermOfUseUrl")
        }
    }

    @Throws(JSONException::class)
    fun getHappytalkUrl(): String {
        init().also{
            return it.getString("happytalkUrl")
        }
    }

    @Throws(JSONException::class)
    fun getInstagramDeepLink(): String {
        init().also{
            return it.getString("instagramDeepLink")
        }
    }

    fun getInstagramUrl(): String {
        init().also{
            return it.getString("instagramUrl")
        }
    }

    fun getParcelRequestCUGuideUrl(): String {
        init().also{
            return it.getString("parcelRequestCUGuideUrl")
        }
    }

    fun getParcelRequestCUTermOfUseUrl(): String {
        init().also{
            return it.getString("parcelRequestCUTermOfUseUrl")
        }
    }

    fun getParcelRequestHanJinGuideUrl(): String {
        init().also{
            return it.getString("parcelRequestHanJinGuideUrl")
        }
    }

    fun getParcelRequestHanJinTermOfUseUrl(): String {
        init().also{
            return it.getString("parcelRequestHanJinTermOfUseUrl")
        }
    }

    fun getShoppingDiaryAutoLoginUrl(): String {
        init().also{
            return it.getString("shoppingDiaryAutoLoginUrl")
        }
    }

    fun getShoppingDiaryAutoTrackingUrl(): String {
        init().also{
            return it.getString("shoppingDiaryAutoTrackingUrl")
        }
    }

    fun getShoppingDiaryLoginFailInformationUrl(): String {
        init().also{
            return it.getString("shoppingDiaryLoginFailInformationUrl") // 로그인 실패시 안내 링크
        }
    }

    fun getShoppingDiaryLoginTermOfUseUrl(): String {
        init().also{
            return it.getString("shoppingDiaryLoginTermOfUseUrl")
        }
    }

    fun getShoppingDiaryNoticeUrl(): String {
        init().also{
            return it.getString("shoopingDiaryNoticeUrl") // 공지
        }
    }

    fun getShoppingDiaryPrivacyPolicyUrl(): String {
        init().also{
            return it.getString("shoppingDiaryPrivacyPolicyUrl")
        }
    }

    fun getShoppingDiaryTermOfUseUrl(): String {
        init().also{
            return it.getString("shoppingDiaryTermOfUseUrl")
        }
    }

    fun getSmartParcelAgreePrivacyPolicyUrl(): String {
        init().also{
            return it.getString("smartParcelAgreePrivacyPolicyUrl")
        }
    }

    fun getSmartParcelFAQ(): String {
        init().also{
            return it.getString("smartParcelFAQ")
        }
    }

    fun getSmartParcelInformation(): String {
        init().also{
            return it.getString("smartParcelInformation")
        }
    }

    fun getSmartParcelNoticeUrl(): String {
        init().also{
            return it.getString("smartParcelNoticeUrl")
        }
    }

    fun getSmartParcelPrivacyPolicyUrl(): String {
        init().also{
            return it.getString("smartParcelPrivacyPolicyUrl")
        }
    }

    fun getSmartParcelServiceTermOfUseUrl(): String {
        init().also{
            return it.getString("smartParcelServiceTermOfUseUrl")
        }
    }

    fun getSmartParcelTermOfUseUrl(): String {
        init().also{
            return it.getString("smartParcelTermOfUseUrl")
        }
    }

    @Throws(JSONException::class)
    fun init(): JSONObject {
        return RemoteConfigUtil.getInstance().apiControl.getJSONObject("webLinks")
    }

    companion object {
        @Volatile
        private var mInstance: WebLinksConfig? = null

        /**
         * Locks on every call. Once set, the instance is never cleared, so the non-null assertion
         * below always holds. The class keeps no state of its own.
         */
        fun getInstance(): WebLinksConfig {
            synchronized(WebLinksConfig::class.java) {
                if (mInstance == null) mInstance = WebLinksConfig()
            }
            return mInstance!!
        }
    }
}
