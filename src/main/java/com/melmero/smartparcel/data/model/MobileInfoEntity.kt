/*
 * Maps a JSON configuration document onto nested data classes that Gson fills by reflection, with
 * each property bound to its JSON key through SerializedName. The root holds a version string and
 * one Data payload, and Data groups related keys into their own classes, which are declared as
 * siblings inside MobileInfoEntity or nested under Version. Every constructor parameter has a
 * default, so Kotlin generates a no-argument constructor. Gson can use it, which leaves any key
 * missing from the JSON at its declared default. The classes hold no logic, so nothing here
 * depends on call order, and every property is a mutable var.
 */
package com.melmero.smartparcel.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The root carries only the keys "version" and "data", and both default to null. A response
 * without "data" therefore yields an entity whose data is null, and callers must check it before
 * reading any section.
 */
data class MobileInfoEntity(
    @Expose @SerializedName("version") var version: String? = null,
    @Expose @SerializedName("data") var data: Data? = null
) {

    /**
     * The Kotlin property names often differ from the JSON keys, so shopResolver is read from
     * "shop_resolver_version". Renaming a property leaves the wire format alone, but editing a
     * SerializedName string changes which key binds. The list sections are ArrayList<String>, and
     * every section missing from the JSON stays null.
     */
    data class Data(
            @Expose @SerializedName("shop_resolver_version") var shopResolver: ShopResolver? = null,
            @Expose @SerializedName("version") var version: Version? = null,
            @Expose @SerializedName("happy_talk_url") var happyTalkUrl: HappyTalkUrl? = null,
            @Expose @SerializedName("hint_list") var hintList: HintList? = null,
            @Expose @SerializedName("tracking_promotion") var trackingPromotion: TrackingPromotion? = null,
            @Expose @SerializedName("smishing_version") var smishingVersion: String? = null,
            @Expose @SerializedName("payment_version") var paymentVersion: String? = null,
            @Expose @SerializedName("parcel_first_page") var parcelFirstPage: String? = null,
            @Expose @SerializedName("request_cupost_promotion") var requestCupostPromotion: String? = null,
            @Expose @SerializedName("parcel_request_msg") var parcelRequestMsg: ParcelRequestMsg? = null,
            @Expose @SerializedName("shopping_diary") var shoppingDiary: ShoppingDiary? = null,
            @Expose @SerializedName("login") var login: Login? = null,
            @Expose @SerializedName("shopping_tab") var shoppingTab: ArrayList<String>? = null,
            @Expose @SerializedName("tutorial_shoplist") var tutorialShopList: ArrayList<String>? = null,
            @Expose @SerializedName("ta_tab") var taTab: String? = null,
            @Expose @SerializedName("lotte_promotion_url") var lottePromotionUrl: String? = null,
            @Expose @SerializedName("purchase_decision_list") var purchaseDecisionList: ArrayList<String>? = null,
            @Expose @SerializedName("s_mart") var sMart: Smart? = null
    )

    /**
     * Gson matches key names by exact case, so these uppercase keys bind only when the JSON spells
     * them in uppercase. Every value, including the one under "REGDATE", is kept as a raw String
     * and is never parsed here.
     */
    data class ShopResolver(
            @Expose @SerializedName("id") var id: String? = null,
            @Expose @SerializedName("VERSION") var version: String? = null,
            @Expose @SerializedName("SHA1") var sha1: String? = null,
            @Expose @SerializedName("LOCATE") var locate: String? = null,
            @Expose @SerializedName("USES") var uses: String? = null,
            @Expose @SerializedName("REGDATE") var regDate: String? = null
    )

    /**
     * Flags in this class come in three forms: Strings defaulting to "0", nullable Strings, and
     * Booleans defaulting to false. For example, a payload without "IS_SMSCOLLECT" leaves
     * isSmsCollect at "0", but a payload without "IS_ALARM_CLEAR" leaves isAlarmClear null. Code
     * reading these flags must handle each form. tackingTaRatio is an Int that stays 0 when its
     * key is absent. As a data class, its equals and copy cover all of these parameters.
     */
    data class Version(
            @Expose @SerializedName("app_gubun") var appGubun: String? = null,
            @Expose @SerializedName("app_version") var appVersion: String? = null,
            @Expose @SerializedName("app_version_code") var appVersionCode: String? = null,
            @Expose @SerializedName("support_company_version") var supportCompanyVersion: String? = null,
            @Expose @SerializedName("url") var url: String? = null,
            @Expose @SerializedName("support_company_version2") var supportCompanyVersion2: String? = null,
            @Expose @SerializedName("splash_img") var splashImg: String? = null,
            @Expose @SerializedName("new_splash_img") var newSplashImg: String? = null,
            @Expose @SerializedName("notice") var notice: Notice? = null,
            @Expose @SerializedName("notice_url_20151130") var noticeUrl20151130: String? = null,
            @Expose @SerializedName("request_notice_hanjin") var requestNoticeHanjin: String? = null,
            @Expose @SerializedName("request_notice_cupost") var requestNoticeCupost: String? = null,
            @Expose @SerializedName("IS_ABTEST") var isABTest: String? = null,
            @Expose @SerializedName("ABTEST_TARGET") var AbTestTarget: String? = null,
            @Expose @SerializedName("IS_TIMESTAMP") var isTimeStamp: String? = null,
            @Expose @SerializedName("NICEDELIVER_MSG") var niceDeliverMsg: String? = null,
            @Expose @SerializedName("IS_SMSCOLLECT") var isSmsCollect: String = "0",
            @Expose @SerializedName("IS_URL_SMSCOLLECT") var isUrlSmsCollct: String? = null,
            @Expose @SerializedName("IS_USES_GUARD") var isUsesGuard: String = "0",
            @Expose @SerializedName("IS_LOTTE_PROMOTION") var isLottePromotion: String = "0",
            @Expose @SerializedName("IS_HAPPYTOK") var isHappyTalk: String? = null,
            @Expose @SerializedName("IS_HAPPYTALK_NODE_20160404") var isHappyTalkNode20160404: String = "0",
            @Expose @SerializedName("IS_HAPPYTALK_NODE_PRE_LOLLIPOP") var isHappyTalkNodePreLollipop: String = "0",
            @Expose @SerializedName("IS_PARCEL_REQUEST_20160115") var isParcelRequest20160115: String = "0",
            @Expose @SerializedName("IS_PARCEL_REQUEST_HANJIN") var isParcelRequestHanjin: String = "0",
            @Expose @SerializedName("IS_PARCEL_REQUEST_CUPOST") var isParcelRequestCupost: String = "0",
            @Expose @SerializedName("IS_ALARM_CLEAR") var isAlarmClear: String? = null,
            @Expose @SerializedName("IS_RESOLVER_SOURCE") var isResolverSource: Boolean = false,
            @Expose @SerializedName("IS_SHOPPING_CYCLE") var isShoppingCycle: String = "0",
            @Expose @SerializedName("IS_AT_SOLUTIONS_20160401") var isVeltaVio20160401: String = "0",
            @Expose @SerializedName("HALIBUT_URL") var halibutUrl: String? = null,
            @Expose @SerializedName("ta_column") var taColumn: String = "0",
            @Expose @SerializedName("notice_number") var noticeNumber: String? = null,
            @Expose @SerializedName("tracking_ta") var isTrackingTa: Boolean = false,
            @Expose @SerializedName("tracking_ta_ratio") var tackingTaRatio: Int = 0,
            @Expose @SerializedName("ta_open") var isTaOpen: Boolean = false,
            @Expose @SerializedName("IS_TRENDS_AVE") var isTrendsAve: Boolean = false,
            @Expose @SerializedName("IS_NOTI_PREFERENCE") var isNotiPreference: Boolean = false,
            @Expose @SerializedName("polling_interval") var pollingInterval: String? = null,
            @Expose @SerializedName("mopub_position") var mopubPosition: String? = null,
            @Expose @SerializedName("isManualCallHama") var isManualCallHama: Boolean = false,
            @Expose @SerializedName("available_survey") var availableSurvey: Boolean = false,
            @Expose @SerializedName( "shoda_event") var availableShodaEvent: Boolean = false,
            @Expose @SerializedName("available_event") var availableEvent: Boolean = false,
            @Expose @SerializedName("event_data") var eventData: EventData? = null,
            @Expose @SerializedName("isWebHappyTalk") var isWebHappyTalk: Boolean = false
    ) {
        // Outside Version this type is named Version.Notice. It pairs the text under "notice" with
        // a version string of its own.
        data class Notice(
                @Expose @SerializedName("notice") var notice: String? = null,
                @Expose @SerializedName("version") var version: String? = null
        )

        // Within this class the name Data resolves to EventData.Data, not MobileInfoEntity.Data.
        // Code outside must qualify it as Version.EventData.Data to avoid binding the wrong type.
        data class EventData(
                @Expose @SerializedName("userid") var userid: String? = null,
                @Expose @SerializedName("campaign") var campaign: Boolean = false,
                @Expose @SerializedName("data") var data: Data? = null
        ){
            /**
             * The "campaign" key is read here into isCampaign and again one level up into
             * EventData.campaign. These are two independent fields filled from different nesting
             * levels, so one can be true while the other is false.
             */
            data class Data(
                    @Expose @SerializedName("message") var message: String? = null,
                    @Expose @SerializedName("bannerText") var bannerText: String? = null,
                    @Expose @SerializedName("landText") var landText: String? = null,
                    @Expose @SerializedName("landTitle") var landTitle: String? = null,
                    @Expose @SerializedName("landUrl") var landUrl: String? = null,
                    @Expose @SerializedName("surveyUrl") var surveyUrl: String? = null,
                    @Expose @SerializedName("title") var title: String? = null,
                    @Expose @SerializedName("campaign") var isCampaign : Boolean = false
            )
        }
    }

    /**
     * Both values are plain strings that stay null when their keys are absent.
     */
    data class HappyTalkUrl(
            @Expose @SerializedName("site_list_node_20160104") var siteListNode20160104: String? = null,
            @Expose @SerializedName("check_room") var checkRoom: String? = null
    )

    /**
     * The version is held as a String, and nothing in this class compares or parses it.
     */
    data class HintList(
            @Expose @SerializedName("url") var url: String? = null,
            @Expose @SerializedName("version") var version: String? = null
    )

    /**
     * "package" is a hard keyword in Kotlin, so its value is stored in packageStr through
     * SerializedName. AdPosition is an Int that stays 0 when the key is missing, and use stays
     * false.
     */
    data class TrackingPromotion(
            @Expose @SerializedName("AdPosition") var AdPosition: Int = 0,
            @Expose @SerializedName("use") var use: Boolean = false,
            @Expose @SerializedName("img") var img: String? = null,
            @Expose @SerializedName("installurl") var installurl: String? = null,
            @Expose @SerializedName("landing") var landing: String? = null,
            @Expose @SerializedName("package") var packageStr: String? = null,
            @Expose @SerializedName("action") var action: String? = null,
            @Expose @SerializedName("label") var label: String? = null,
            @Expose @SerializedName("version") var version: String? = null,
            @Expose @SerializedName("ua") var ua: String? = null,
            @Expose @SerializedName("nc") var nc: String? = null,
            @Expose @SerializedName("na") var na: String? = null
    )

    /**
     * use defaults to false, so a section that lacks the key reads as false, not null. msg and
     * version stay null when absent.
     */
    data class ParcelRequestMsg(
            @Expose @SerializedName("use") var use: Boolean = false,
            @Expose @SerializedName("msg") var msg: String? = null,
            @Expose @SerializedName("version") var version: String? = null
    )

    /**
     * fileSize is a nullable Long with a default of 0. A missing key keeps 0, while an explicit
     * JSON null sets it to null, so readers may meet either value. scrapCount is kept as a String
     * rather than a number.
     */
    data class ShoppingDiary(
            @Expose @SerializedName("version") var version: String? = null,
            @Expose @SerializedName("url") var url: String? = null,
            @Expose @SerializedName("fileSize") var fileSize: Long? = 0,
            @Expose @SerializedName("sha1") var sha1: String? = null,
            @Expose @SerializedName("scrap_count") var scrapCount: String? = null
    )

    /**
     * This class has the same fields as ShoppingDiary apart from scrapCount. The generated equals
     * checks the class, so a Login never equals a ShoppingDiary even when every value matches.
     */
    data class Login(
            @Expose @SerializedName("version") var version: String? = null,
            @Expose @SerializedName("url") var url: String? = null,
            @Expose @SerializedName("fileSize") var fileSize: Long? = 0,
            @Expose @SerializedName("sha1") var sha1: String? = null
    )

    /**
     * Both Booleans default to false, so a section that leaves out "isOpen" or "useUserAgent"
     * reads as false. url stays null when absent.
     */
    data class Smart(
            @Expose @SerializedName("isOpen") var isOpen: Boolean = false,
            @Expose @SerializedName("url") var url: String? = null,
            @Expose @SerializedName("useUserAgent") var useUserAgent: Boolean = false
    )
}
