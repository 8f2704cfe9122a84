/*
 * Exposes fields of the shopping-event JSON from RemoteConfigUtil through one shared instance
 * obtained from getInstance. Every getter first calls init, which fetches the string only while
 * the cached copy is null. It then builds a new JSONObject and walks a fixed path: data for the
 * flags and event date, or data.eventData, optionally followed by popupData, morePageData or
 * eventPageData. Getters taking isNightMode read the key prefixed with dark when it is true and
 * the plain key otherwise. A missing key or wrong type surfaces as JSONException from org.json.
 */
package com.melmero.commonlibrary

import org.json.JSONException
import org.json.JSONObject

class ShoppingEventConfig {

    fun enableEvent(): Boolean {
        init()
        return JSONObject(shoppingEventConfig).getJSONObject("data").getBoolean("enableEvent")
    }

    /**
     * Returns data.eventDate exactly as stored; nothing here parses or validates the date.
     */
    fun getEventDate(): String {
        init()
        return JSONObject(shoppingEventConfig).getJSONObject("data").getString("eventDate")
    }

    @Throws(JSONException::class)
    fun getFinishApplyEvent(): Boolean {
        init()
        return JSONObject(shoppingEventConfig).getJSONObject("data").getBoolean("finishApplyEvent")
    }

    /**
     * Reads data.enablePrizeAPI, a sibling flag of enableEvent in the same data object.
     */
    fun enablePrizeAPI(): Boolean {
        init()
        return JSONObject(shoppingEventConfig).getJSONObject("data").getBoolean("enablePrizeAPI")
    }

    /**
     * Reads data.showPopup; the popup text itself sits deeper, under data.eventData.popupData, and
     * is read by getPopupText.
     */
    fun showPopup(): Boolean {
        init()
        return JSONObject(shoppingEventConfig).getJSONObject("data").getBoolean("showPopup")
    }

    /**
     * Picks darkPopupText when isNightMode is true and popupText otherwise, so for a given mode
     * only that one key has to exist in popupData.
     */
    @Throws(JSONException::class)
    fun getPopupText(isNightMode: Boolean): String {
        init()
        val popupData = JSONObject(shoppingEventConfig).getJSONObject("data").getJSONObject("eventData").getJSONObject("popupData")
        return if (isNightMode) {
            popupData.getString("darkPopupText")
        } else {
            popupData.getString("popupText")
        }
    }

    /**
     * Unlike the text getters, the image keys sit directly in data.eventData rather than in a
     * nested page object; the stored string is returned as is.
     */
    fun getPointImage(isNightMode: Boolean): String {
        init()
        val eventData: JSONObject = JSONObject(shoppingEventConfig).getJSONObject("data").getJSONObject("eventData")
        return if (isNightMode) {
            eventData.getString("darkPointImg")
        } else {
            eventData.getString("pointImg")
        }
    }

    /**
     * Also reads straight from data.eventData. The color comes back as the stored string, and
     * converting it is left to the caller.
     */
    fun getBackgroundColor(isNightMode: Boolean): String {
        init()
        val eventData: JSONObject = JSONObject(shoppingEventConfig).getJSONObject("data").getJSONObject("eventData")
        return if (isNightMode) {
            eventData.getString("darkBackgroundColor")
        } else {
            eventData.getString("backgroundColor")
        }
    }

    /**
     * Every morePageData getter has the same shape: parse, descend to data.eventData.morePageData,
     * then choose the dark key for night mode. This one reads the title pair.
     */
    @Throws(JSONException::class)
    fun getMorePageTextTitle(isNightMode: Boolean): String {
        init()
        val morePageData = JSONObject(shoppingEventConfig).getJSONObject("data").getJSONObject("eventData").getJSONObject("morePageData")
        return if (isNightMode) {
            morePageData.getString("darkMorePageTextTitle")
        } else {
            morePageData.getString("morePageTextTitle")
        }
    }

    /**
     * Content counterpart of getMorePageTextTitle, reading morePageTextContent or
     * darkMorePageTextContent.
     */
    @Throws(JSONException::class)
    fun getMorePageTextContent(isNightMode: Boolean): String {
        init()
        val morePageData = JSONObject(shoppingEventConfig).getJSONObject("data").getJSONObject("eventData").getJSONObject("morePageData")
        return if (isNightMode) {
            morePageData.getString("darkMorePageTextContent")
        } else {
            morePageData.getString("morePageTextContent")
        }
    }

    /**
     * Reads morePagePrizeTextTitle, or its dark variant, from the same morePageData object.
     */
    @Throws(JSONException::class)
    fun getMorePagePrizeTextTitle(isNightMode: Boolean): String {
        init()
        val morePageData = JSONObject(shoppingEventConfig).getJSONObject("data").getJSONObject("eventData").getJSONObject("morePageData")
        return if (isNightMode) {
            morePageData.getString("darkMorePagePrizeTextTitle")
        } else {
            morePageData.getString("morePagePrizeTextTitle")
        }
    }

    /**
     * Body text paired with getMorePagePrizeTextTitle, using the same path and night-mode rule.
     */
    @Throws(JSONException::class)
    fun getMorePagePrizeTextContent(isNightMode: Boolean): String {
        init()
        val morePageData = JSONObject(shoppingEventConfig).getJSONObject("data").getJSONObject("eventData").getJSONObject("morePageData")
        return if (isNightMode) {
            morePageData.getString("darkMorePagePrizeTextContent")
        } else {
            morePageData.getString("morePagePrizeTextContent")
        }
    }

    /**
     * The method name says Finish but the JSON keys say FinishApply: morePageFinishApplyTextTitle
     * and darkMorePageFinishApplyTextTitle.
     */
    @Throws(JSONException::class)
    fun getMorePageFinishTextTitle(isNightMode: Boolean): String {
        init()
        val morePageData = JSONObject(shoppingEventConfig).getJSONObject("data").getJSONObject("eventData").getJSONObject("morePageData")
        return if (isNightMode) {
            morePageData.getString("darkMorePageFinishApplyTextTitle")
        } else {
            morePageData.getString("morePageFinishApplyTextTitle")
        }
    }

    /**
     * Uses the same FinishApply key naming as the title getter, here for the content text.
     */
    @Throws(JSONException::class)
    fun getMorePageFinishTextContent(isNightMode: Boolean): String {
        init()
        val morePageData = JSONObject(shoppingEventConfig).getJSONObject("data").getJSONObject("eventData").getJSONObject("morePageData")
        return if (isNightMode) {
            morePageData.getString("darkMorePageFinishApplyTextContent")
        } else {
            morePageData.getString("morePageFinishApplyTextContent")
        }
    }

    /**
     * The eventPageData getters below all descend to data.eventData.eventPageData; this one reads
     * the banner title pair.
     */
    fun getEventPageBannerTitle(isNightMode: Boolean): String {
        init()
        val eventPageData = JSONObject(shoppingEventConfig).getJSONObject("data").getJSONObject("eventData").getJSONObject("eventPageData")
        return if (isNightMode) {
            eventPageData.getString("darkEventPageBannerTitle")
        } else {
            eventPageData.getString("eventPageBannerTitle")
        }
    }

    /**
     * Reads the banner body text; the key names match the method name with the eventPage prefix.
     */
    fun getEventPageBannerContent(isNightMode: Boolean): String {
        init()
        val eventPageData = JSONObject(shoppingEventConfig).getJSONObject("data").getJSONObject("eventData").getJSONObject("eventPageData")
        return if (isNightMode) {
            eventPageData.getString("darkEventPageBannerContent")
        } else {
            eventPageData.getString("eventPageBannerContent")
        }
    }

    /**
     * Reads eventPageBannerBottomText or darkEventPageBannerBottomText.
     */
    fun getEventPageBannerBottomText(isNightMode: Boolean): String {
        init()
        val eventPageData = JSONObject(shoppingEventConfig).getJSONObject("data").getJSONObject("eventData").getJSONObject("eventPageData")
        return if (isNightMode) {
            eventPageData.getString("darkEventPageBannerBottomText")
        } else {
            eventPageData.getString("eventPageBannerBottomText")
        }
    }

    /**
     * Method names say Description while the keys say Content, so this returns eventPageContentTop
     * or darkEventPageContentTop.
     */
    fun getEventPageDescriptionTop(isNightMode: Boolean): String {
        init()
        val eventPageData = JSONObject(shoppingEventConfig).getJSONObject("data").getJSONObject("eventData").getJSONObject("eventPageData")
        return if (isNightMode) {
            eventPageData.getString("darkEventPageContentTop")
        } else {
            eventPageData.getString("eventPageContentTop")
        }
    }

    /**
     * Mission in the method name maps to Trigger in the key: eventPageContentTriggerTop, or its
     * dark variant.
     */
    fun getEventPageDescriptionMissionTop(isNightMode: Boolean): String {
        init()
        val eventPageData = JSONObject(shoppingEventConfig).getJSONObject("data").getJSONObject("eventData").getJSONObject("eventPageData")
        return if (isNightMode) {
            eventPageData.getString("darkEventPageContentTriggerTop")
        } else {
            eventPageData.getString("eventPageContentTriggerTop")
        }
    }

    /**
     * Reads key eventPageContentTriggerBottom or darkEventPageContentTriggerBottom.
     */
    fun getEventPageDescriptionMissionBottom(isNightMode: Boolean): String {
        init()
        val eventPageData = JSONObject(shoppingEventConfig).getJSONObject("data").getJSONObject("eventData").getJSONObject("eventPageData")
        return if (isNightMode) {
            eventPageData.getString("darkEventPageContentTriggerBottom")
        } else {
            eventPageData.getString("eventPageContentTriggerBottom")
        }
    }

    /**
     * Reads eventPageContentBottom or darkEventPageContentBottom, whose keys have no Trigger or
     * Prize segment.
     */
    fun getEventPageDescriptionBottom(isNightMode: Boolean): String {
        init()
        val eventPageData = JSONObject(shoppingEventConfig).getJSONObject("data").getJSONObject("eventData").getJSONObject("eventPageData")
        return if (isNightMode) {
            eventPageData.getString("darkEventPageContentBottom")
        } else {
            eventPageData.getString("eventPageContentBottom")
        }
    }

    /**
     * Despite Top in the method name, the keys have no Top suffix: eventPageContentNotPrize and
     * darkEventPageContentNotPrize.
     */
    fun getEventPageDescriptionNotPrizeTop(isNightMode: Boolean): String {
        init()
        val eventPageData = JSONObject(shoppingEventConfig).getJSONObject("data").getJSONObject("eventData").getJSONObject("eventPageData")
        return if (isNightMode) {
            eventPageData.getString("darkEventPageContentNotPrize")
        } else {
            eventPageData.getString("eventPageContentNotPrize")
        }
    }

    /**
     * Reads key eventPageContentPrizeTop or its dark variant.
     */
    fun getEventPageDescriptionPrizeTop(isNightMode: Boolean): String {
        init()
        val eventPageData = JSONObject(shoppingEventConfig).getJSONObject("data").getJSONObject("eventData").getJSONObject("eventPageData")
        return if (isNightMode) {
            eventPageData.getString("darkEventPageContentPrizeTop")
        } else {
            eventPageData.getString("eventPageContentPrizeTop")
        }
    }

    /**
     * Reads key eventPageContentPrizeBottom or darkEventPageContentPrizeBottom.
     */
    fun getEventPageDescriptionPrizeBottom(isNightMode: Boolean): String {
        init()
        val eventPageData = JSONObject(shoppingEventConfig).getJSONObject("data").getJSONObject("eventData").getJSONObject("eventPageData")
        return if (isNightMode) {
            eventPageData.getString("darkEventPageContentPrizeBottom")
        } else {
            eventPageData.getString("eventPageContentPrizeBottom")
        }
    }

    /**
     * From here the getters read the eventPageBottom keys. This one returns eventPageBottomContent
     * itself, not one of its Top or Bottom parts.
     */
    fun getEventPageBottomContent(isNightMode: Boolean): String {
        init()
        val eventPageData = JSONObject(shoppingEventConfig).getJSONObject("data").getJSONObject("eventData").getJSONObject("eventPageData")
        return if (isNightMode) {
            eventPageData.getString("darkEventPageBottomContent")
        } else {
            eventPageData.getString("eventPageBottomContent")
        }
    }

    /**
     * The method name drops Content: the key is eventPageBottomContentTop, or
     * darkEventPageBottomContentTop.
     */
    fun getEventPageBottomTop(isNightMode: Boolean): String {
        init()
        val eventPageData = JSONObject(shoppingEventConfig).getJSONObject("data").getJSONObject("eventData").getJSONObject("eventPageData")
        return if (isNightMode) {
            eventPageData.getString("darkEventPageBottomContentTop")
        } else {
            eventPageData.getString("eventPageBottomContentTop")
        }
    }

    /**
     * Mission again maps to Trigger: eventPageBottomContentTriggerTop or its dark variant.
     */
    fun getEventPageBottomMissionTop(isNightMode: Boolean): String {
        init()
        val eventPageData = JSONObject(shoppingEventConfig).getJSONObject("data").getJSONObject("eventData").getJSONObject("eventPageData")
        return if (isNightMode) {
            eventPageData.getString("darkEventPageBottomContentTriggerTop")
        } else {
            eventPageData.getString("eventPageBottomContentTriggerTop")
        }
    }

    /**
     * Reads eventPageBottomContentTriggerBottom or its dark variant.
     */
    fun getEventPageBottomMissionBottom(isNightMode: Boolean): String {
        init()
        val eventPageData = JSONObject(shoppingEventConfig).getJSONObject("data").getJSONObject("eventData").getJSONObject("eventPageData")
        return if (isNightMode) {
            eventPageData.getString("darkEventPageBottomContentTriggerBottom")
        } else {
            eventPageData.getString("eventPageBottomContentTriggerBottom")
        }
    }

    /**
     * Returns eventPageBottomContentBottom, a different key from the one read by
     * getEventPageBottomContent.
     */
    fun getEventPageBottomContentBottom(isNightMode: Boolean): String {
        init()
        val eventPageData = JSONObject(shoppingEventConfig).getJSONObject("data").getJSONObject("eventData").getJSONObject("eventPageData")
        return if (isNightMode) {
            eventPageData.getString("darkEventPageBottomContentBottom")
        } else {
            eventPageData.getString("eventPageBottomContentBottom")
        }
    }

    /**
     * Reads key eventPageBottomContentPrizeTop or darkEventPageBottomContentPrizeTop.
     */
    fun getEventPageBottomPrizeTop(isNightMode: Boolean): String {
        init()
        val eventPageData = JSONObject(shoppingEventConfig).getJSONObject("data").getJSONObject("eventData").getJSONObject("eventPageData")
        return if (isNightMode) {
            eventPageData.getString("darkEventPageBottomContentPrizeTop")
        } else {
            eventPageData.getString("eventPageBottomContentPrizeTop")
        }
    }

    /**
     * This getter takes no isNightMode parameter: a single eventPageBottomContentPrizeLink key
     * serves both modes.
     */
    fun getEventPrizeLink(): String {
        init()
        val eventPageData = JSONObject(shoppingEventConfig).getJSONObject("data").getJSONObject("eventData").getJSONObject("eventPageData")
        return eventPageData.getString("eventPageBottomContentPrizeLink")
    }

    /**
     * Holds the raw JSON string from RemoteConfigUtil. init fills it lazily and nothing here
     * clears it, so every getter parses the same cached text.
     */
    private var shoppingEventConfig: String? = null

    fun init() {
        // Once a non-null value is cached, it is kept for the life of the instance and later
        // Remote Config changes are not seen; a null result is retried on the next getter call.
        if (shoppingEventConfig != null) {
            return
        }
        shoppingEventConfig = RemoteConfigUtil.getInstance().getShoppingEvent()
    }

    companion object {
        @Volatile
        private var mInstance: ShoppingEventConfig? = null

        /**
         * Declared to return a nullable type, although the lock block always assigns an instance
         * before returning it; callers must still handle null at compile time.
         */
        fun getInstance(): ShoppingEventConfig? {
            // Locking on the class object on every call means at most one instance is ever
            // created, even when threads race.
            synchronized(ShoppingEventConfig::class.java) {
                if (mInstance == null) {
                    mInstance =
                        ShoppingEventConfig()
                }
                return mInstance
            }
        }
    }
}
