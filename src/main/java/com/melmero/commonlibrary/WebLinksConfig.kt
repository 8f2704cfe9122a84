/*
 * Looks up web link strings in the "webLinks" JSON object of the remote configuration. Every
 * accessor first calls init, which asks the RemoteConfigUtil singleton for its API control object
 * and takes "webLinks" from it, then reads one string key from the result. Nothing is cached, so
 * each read sees whatever that object holds at the moment of the call. Callers get the shared
 * instance through getInstance in the companion, and a missing object or key surfaces as a
 * JSONException at the point of use.
 */
package com.melmero.commonlibrary

import org.json.JSONException
import org.json.JSONObject

/**
 * 원격 설정의 webLinks 항목에서 WebLink정보를 가져오는 클래스
 */

class WebLinksConfig {
    val emailLink: String get() {
        // The return inside also leaves getEmailLink itself. getString throws JSONException if
        // emailLink is missing. Every getter below follows this pattern and fails the same way.
        init().also{
            return it.getString("emailLink")
        }
    }

    val emoneyGuideUrl: String get() {
        init().also{
            return it.getString("emoneyGuideUrl")
        }
    }

    /**
     * Written as a function, so Kotlin code calls getEmoneyTermOfUseUrl() while the property above
     * is read as emoneyGuideUrl; Java callers see a getter of the same shape for both.
     */
    fun getEmoneyTermOfUseUrl(): String {
        init().also{
            return it.getString("emoneyTermOfUseUrl")
        }
    }

    /**
     * The annotation only adds a throws clause for Java callers of the getter; the accessors
     * without it throw JSONException just the same.
     */
    @get:Throws(JSONException::class)
    val happytalkUrl: String get() {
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

    val instagramUrl: String get() {
        init().also{
            return it.getString("instagramUrl")
        }
    }

    val parcelRequestCUGuideUrl: String get() {
        init().also{
            return it.getString("parcelRequestCUGuideUrl")
        }
    }

    val parcelRequestCUTermOfUseUrl: String get() {
        init().also{
            return it.getString("parcelRequestCUTermOfUseUrl")
        }
    }

    val parcelRequestHanJinGuideUrl: String get() {
        init().also{
            return it.getString("parcelRequestHanJinGuideUrl")
        }
    }

    val parcelRequestHanJinTermOfUseUrl: String get() {
        init().also{
            return it.getString("parcelRequestHanJinTermOfUseUrl")
        }
    }

    val shoppingDiaryAutoLoginUrl: String get() {
        init().also{
            return it.getString("shoppingDiaryAutoLoginUrl")
        }
    }

    val shoppingDiaryAutoTrackingUrl: String get() {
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

    /**
     * The JSON key is matched exactly as spelled in this string, not as the property is named, so
     * changing one does not change the other.
     */
    val shoppingDiaryNoticeUrl: String get() {
        init().also{
            return it.getString("shoopingDiaryNoticeUrl") // 공지
        }
    }

    val shoppingDiaryPrivacyPolicyUrl: String get() {
        init().also{
            return it.getString("shoppingDiaryPrivacyPolicyUrl")
        }
    }

    val shoppingDiaryTermOfUseUrl: String get() {
        init().also{
            return it.getString("shoppingDiaryTermOfUseUrl")
        }
    }

    val smartParcelAgreePrivacyPolicyUrl: String get() {
        init().also{
            return it.getString("smartParcelAgreePrivacyPolicyUrl")
        }
    }

    val smartParcelFAQ: String get() {
        init().also{
            return it.getString("smartParcelFAQ")
        }
    }

    val smartParcelInformation: String get() {
        init().also{
            return it.getString("smartParcelInformation")
        }
    }

    fun getSmartParcelNoticeUrl(): String {
        init().also{
            return it.getString("smartParcelNoticeUrl")
        }
    }

    val smartParcelPrivacyPolicyUrl: String get() {
        init().also{
            return it.getString("smartParcelPrivacyPolicyUrl")
        }
    }

    val smartParcelServiceTermOfUseUrl: String get() {
        init().also{
            return it.getString("smartParcelServiceTermOfUseUrl")
        }
    }

    val smartParcelTermOfUseUrl: String get() {
        init().also{
            return it.getString("smartParcelTermOfUseUrl")
        }
    }

    /**
     * Despite its name it stores nothing: each call repeats the lookup, and getJSONObject throws
     * JSONException when "webLinks" is absent or is not a JSON object, which then fails whichever
     * accessor called it.
     */
    @Throws(JSONException::class)
    fun init(): JSONObject {
        return RemoteConfigUtil.getInstance().getAPIControl().getJSONObject("webLinks")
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
                // Checking inside the lock means two threads that race on the first call still
                // create only one instance.
                if (mInstance == null) mInstance = WebLinksConfig()
            }
            return mInstance!!
        }
    }
}
