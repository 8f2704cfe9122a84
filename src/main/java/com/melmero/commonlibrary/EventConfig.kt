/*
 * Serves event flags, image URLs and promotion values from the event config in RemoteConfigUtil
 * through one shared instance. init copies the config and its shoppingDiary, referEvent and
 * emoneyEvent sections into fields, and each getter calls init only when its guard field is null,
 * so values are cached after the first load. Getters check has before reading, so an absent
 * section or key becomes false, an empty string or another default instead of a JSONException.
 */
package com.melmero.commonlibrary

import com.melmero.log.SLog

import org.json.JSONArray
import org.json.JSONObject

class EventConfig {

    private var eventConfig: JSONObject? = null
    private var shoppingDiaryConfig: JSONObject? = null
    private var referConfig: JSONObject? = null
    private var emoneyEvent: JSONObject? = null
    /**
     * Starts false and changes only through setShodaEventUserFromAPI, so isShodaEventUser returns
     * false until that setter is called with true.
     */
    private var eventFromAPI = false

    /**
     * A sub-section field is assigned only when its key is present, so a section missing from a
     * newer config leaves the previously loaded object in place instead of clearing it.
     */
    fun init() {
        eventConfig = RemoteConfigUtil.getInstance().eventConfig
        if (eventConfig?.has("shoppingDiary") == true) {
            shoppingDiaryConfig = eventConfig?.getJSONObject("shoppingDiary")
        }
        if (eventConfig?.has("referEvent") == true) {
            referConfig = eventConfig?.getJSONObject("referEvent")
        }
        if (eventConfig?.has("emoneyEvent") == true) {
            emoneyEvent = eventConfig?.getJSONObject("emoneyEvent")
        }
    }

    // 쇼핑일기 첫 로그인 이벤트 제공 상태
    fun isFirstLoginEvent(): Boolean {
        // Loads only on first use; once eventConfig is non-null, later changes in RemoteConfigUtil
        // are not seen until init is called again.
        if (eventConfig == null) {
            init()
        }
        // has is checked first because org.json getBoolean throws on a missing key; the elvis
        // covers a null section.
        return if (shoppingDiaryConfig?.has("firstLoginEvent") != true) false
        else shoppingDiaryConfig?.getBoolean("firstLoginEvent") ?: false
    }

    // 쿠팡 쇼핑일기 이벤트 제공 상태
    fun isCoupangEvent(): Boolean {
        if (eventConfig == null) {
            init()
        }
        return if (shoppingDiaryConfig?.has("coupangEvent") != true) false
        else shoppingDiaryConfig?.getBoolean("coupangEvent") ?: false
    }

    fun isReferEventUser(): Boolean {
        if (eventConfig == null) {
            init()
        }
        return if (referConfig?.has("friend") != true) false else referConfig?.getBoolean("friend") ?: false
    }

    // 추가적립 이벤트 제공 상태
    fun isEmoneyExtraPointEvent(): Boolean {
        // Guarded by emoneyEvent rather than eventConfig, so when the config lacks an emoneyEvent
        // section, init runs again on every call.
        if (emoneyEvent == null) {
            init()
        }
        return if (emoneyEvent?.has("emoneyExtraPointEvent") != true) false
        else emoneyEvent?.getBoolean("emoneyExtraPointEvent") ?: false
    }

    // 쇼핑일기 이벤트 코드 확인(여러개)
    fun isLoginEvent(code: String): Boolean {
        if (eventConfig == null) {
            init()
        }
        SLog.e("shoppingDiaryConfig : $shoppingDiaryConfig")
        if (shoppingDiaryConfig?.has("loginEvent") != true) return false
        // Linear scan by string equality: for loginEvent ["A","B"] and code "B" the second pass
        // returns true; an empty array returns false.
        val eventCodeArr = shoppingDiaryConfig?.getJSONArray("loginEvent") ?: JSONArray()
        var i = 0
        val size = eventCodeArr.length()
        while (i < size) {
            val eventCode = eventCodeArr.getString(i++)
            SLog.i("eventCode : $eventCode")
            if (code == eventCode) return true
        }
        return false
    }

    // 이벤트 팝업 이미지 (ImageUrl)
    fun eventPopupImgUrl(): String {
        if (eventConfig == null) {
            init()
        }
        return if (shoppingDiaryConfig?.has("eventPopupImg") != true) ""
        else shoppingDiaryConfig?.getString("eventPopupImg") ?: ""
    }

    // 쿠팡 이벤트 이미지 (ImageUrl)
    fun getCoupangEventImgUrl(): String {
        if (eventConfig == null) {
            init()
        }
        return if (shoppingDiaryConfig?.has("coupangEventImg") != true) ""
        else shoppingDiaryConfig?.getString("coupangEventImg") ?: ""
    }

    // 쇼핑일기 리스트 이벤트 이미지 (ImageUrl)
    fun listEventImgUrl(): String {
        if (eventConfig == null) {
            init()
        }
        return if (shoppingDiaryConfig?.has("shoppingDiaryListEventImg") != true) ""
        else shoppingDiaryConfig?.getString("shoppingDiaryListEventImg") ?: ""
    }

    // 빈 카드뷰 이벤트 이미지 (ImageUrl)
    fun emptyEventImgUrl(): String {
        if (eventConfig == null) {
            init()
        }
        return if (shoppingDiaryConfig?.has("shoppingDiaryEmptyEventImg") != true) ""
        else shoppingDiaryConfig?.getString("shoppingDiaryEmptyEventImg") ?: ""
    }

    // 추가적립 이벤트 이미지 (ImageUrl)
    fun getEmoneyExtraEventImg(): String {
        if (emoneyEvent == null) {
            init()
        }
        return if (emoneyEvent?.has("emoneyExtraPointEventImg") != true) ""
        else emoneyEvent?.getString("emoneyExtraPointEventImg") ?: ""
    }

    // 추가적립 웹 URL
    fun getEmoneyExtraWebUrl(): String {
        if (emoneyEvent == null) {
            init()
        }
        // Defaults to "%s" instead of empty, so String.format on the result with one argument
        // yields just that argument.
        return if (emoneyEvent?.has("emoneyExtraWebUrl") != true) "%s"
        else emoneyEvent?.getString("emoneyExtraWebUrl") ?: "%s"
    }

    // 말풍선 문구
    fun getEmoneyBubble(): String {
        // Guarded by eventConfig although the value comes from emoneyEvent, which stays null when
        // that section is absent, giving an empty string.
        if (eventConfig == null) {
            init()
        }
        return if (emoneyEvent?.has("bubbleText") != true) ""
        else emoneyEvent?.getString("bubbleText") ?: ""
    }

    // 쇼핑일기 첫 로그인 이벤트 제공 상태
    fun isShodaEventUser(): Boolean {
        if (eventConfig == null) {
            init()
        }
        // Elvis binds tighter than &&, so the else branch is (firstLoginEvent ?: false) &&
        // eventFromAPI; firstLoginEvent true with eventFromAPI false gives false, and both must be
        // true.
        return if (shoppingDiaryConfig?.has("firstLoginEvent") != true) false
        else shoppingDiaryConfig?.getBoolean("firstLoginEvent") ?: false
                && eventFromAPI
    }

    fun setShodaEventUserFromAPI(shodaEventUserFromAPI: Boolean) {
        eventFromAPI = shodaEventUserFromAPI
    }

    fun referEventImgUrl(): String {
        if (eventConfig == null) {
            init()
        }
        return if (referConfig?.has("imgUrl") != true) ""
        else referConfig?.getString("imgUrl") ?: ""
    }

    fun getPromotionWebUrl(): String {
        if (emoneyEvent == null) {
            init()
        }
        // Returns a URL only when promotion exists, holds enable set to true, and has
        // promotionViewUrl; otherwise an empty string.
        if (emoneyEvent?.has("promotion") != true) {
            return ""
        } else {
            // emoneyEvent is a mutable property and cannot be smart-cast, hence the elvis;
            // getJSONObject still throws if promotion is not an object.
            val promotion = emoneyEvent?.getJSONObject("promotion") ?: return ""
            if (!promotion.has("enable")) return ""
            return if (promotion.getBoolean("enable") && promotion.has("promotionViewUrl")) promotion.getString("promotionViewUrl") else ""
        }
    }

    fun getPromotionPopupImg(): String {
        if (emoneyEvent == null) {
            init()
        }
        return if (emoneyEvent?.has("promotion") != true) ""
        else {
            val promotion = emoneyEvent?.getJSONObject("promotion") ?: return ""
            if (!promotion.has("enable")) return ""
            // Same gating as getPromotionWebUrl, returning promotionPopupUrl.
            if (promotion.getBoolean("enable") && promotion.has("promotionPopupUrl")) promotion.getString(
                "promotionPopupUrl"
            ) else ""
        }
    }

    fun getPromotionShop(): String {
        if (emoneyEvent == null) {
            init()
        }
        return if (emoneyEvent?.has("promotion") != true) ""
        else {
            val promotion = emoneyEvent?.getJSONObject("promotion") ?: return ""
            if (!promotion.has("enable")) return ""
            // Same gating again, returning shopCode.
            return if (promotion.getBoolean("enable") && promotion.has("shopCode")) promotion.getString("shopCode") else ""
        }
    }

    companion object {
        @Volatile
        private var mInstance: EventConfig? = null

        //Single instance of EventConfig
        fun getInstance(): EventConfig {
            // Takes the lock on every call instead of checking first as the other config classes
            // do; the instance is created once and reused.
            synchronized(EventConfig::class.java) {
                if (mInstance == null) {
                    mInstance = EventConfig()
                }
                return mInstance!!
            }
        }
    }
}
