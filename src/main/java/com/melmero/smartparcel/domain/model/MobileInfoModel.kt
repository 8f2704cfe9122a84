/*
 * Describes the JSON payload of a mobile configuration response so that Gson can turn it into
 * Kotlin objects: a top-level version string plus a Data object, where each field holds either one
 * nested block or a plain value. Each property carries @SerializedName, which fixes the exact,
 * case-sensitive JSON key it is read from and written to. It also carries @Expose, so it is kept
 * even when Gson is built to skip unannotated fields. Every constructor parameter has a default,
 * so a no-argument constructor exists and keys missing from the JSON keep those defaults. The
 * classes hold no logic, only the parsed values as mutable vars.
 */
package com.melmero.smartparcel.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Root object. Its version comes from the top-level "version" key and is separate from the nested
 * Version block under data; both are null when missing. As a data class, its equals, hashCode,
 * toString and copy are built from these two properties, so two parsed responses compare equal
 * only when every nested block also matches.
 */
data class MobileInfoModel(

        @SerializedName("version")
        @Expose
        var version: String? = null,

        @SerializedName("data")
        @Expose
        var data: Data? = null

) {
    /**
     * Groups each section of the payload under its own key. Nested blocks use the classes declared
     * below, several entries are bare strings, and three are string lists; any of them is null
     * when the key is missing or set to JSON null. The lists are typed ArrayList, so Gson fills
     * them with a mutable list and callers can change them in place.
     */
    data class Data(
            @SerializedName("shop_resolver_version")
            @Expose
            var shopResolver: ShopResolver? = null,

            @SerializedName("version")
            @Expose
            var version: Version? = null,
            @SerializedName("happy_talk_url")
            @Expose
            var happyTalkUrl: HappyTalkUrl? = null,
            @SerializedName("hint_list")
            @Expose
            var hintList: HintList? = null,
            @SerializedName("tracking_promotion")
            @Expose
            var trackingPromotion: TrackingPromotion? = null,
            @SerializedName("smishing_version")
            @Expose
            var smishingVersion: String? = null,
            @SerializedName("payment_version")
            @Expose
            var paymentVersion: String? = null,
            @SerializedName("parcel_first_page")
            @Expose
            var parcelFirstPage: String? = null,
            @SerializedName("request_cupost_promotion")
            @Expose
            var requestCupostPromotion: String? = null,
            @SerializedName("parcel_request_msg")
            @Expose
            var parcelRequestMsg: ParcelRequestMsg? = null,
            @SerializedName("shopping_diary")
            @Expose
            var shoppingDiary: ShoppingDiary? = null,


            @SerializedName("login")
            @Expose
            var login: Login? = null,

            @SerializedName("shopping_tab")
            @Expose
            var shoppingTab: ArrayList<String>? = null,
            @SerializedName("tutorial_shoplist")
            @Expose
            var tutorialShopList: ArrayList<String>? = null,
            @SerializedName("ta_tab")
            @Expose
            var taTab: String? = null,
            @SerializedName("lotte_promotion_url")
            @Expose
            var lottePromotionUrl: String? = null,
            @SerializedName("purchase_decision_list")
            @Expose
            var purchaseDecisionList: ArrayList<String>? = null,
            @SerializedName("s_mart")
            @Expose
            var sMart: Smart? = null
    )


    /**
     * Apart from id, its keys are upper case, and Gson matches names exactly, so a payload sending
     * "version" or "sha1" in lower case would leave these properties null. Every value, REGDATE
     * and SHA1 included, stays a raw string with no parsing or checking here.
     */
    data class ShopResolver(
            @SerializedName("id")
            @Expose
            var id: String? = null,
            @SerializedName("VERSION")
            @Expose
            var version: String? = null,

            @SerializedName("SHA1")
            @Expose
            var sha1: String? = null,
            @SerializedName("LOCATE")
            @Expose
            var lopcate: String? = null,
            @SerializedName("USES")
            @Expose
            var uses: String? = null,
            @SerializedName("REGDATE")
            @Expose
            var regDate: String? = null
    )

    /**
     * Holds three kinds of flag. Some are strings that default to "0" when the key is absent
     * (isSmsCollect, isUsesGuard, taColumn and others), some are nullable strings with no default,
     * and some are Booleans, or the Int tackingTaRatio, that default to false or 0. Nothing here
     * converts the string flags to Boolean, so callers must compare them as text. The keys mix
     * upper, lower and camel case, and each is matched exactly. notice holds the nested Notice
     * block and eventData the nested EventData block.
     */
    data class Version(
            @SerializedName("app_gubun")
            @Expose
            var appGubun: String? = null,
            @SerializedName("app_version")
            @Expose
            var appVersion: String? = null,
            @SerializedName("app_version_code")
            @Expose
            var appVersionCode: String? = null,
            @SerializedName("support_company_version")
            @Expose
            var supportCompanyVersion: String? = null,
            @SerializedName("url")
            @Expose
            var url: String? = null,


            @SerializedName("support_company_version2")
            @Expose
            var supportCompanyVersion2: String? = null,
            /**
             * 스플레시 이미지 파일 명
             */
            @SerializedName("splash_img")
            @Expose
            var splashImg: String? = null,
            @SerializedName("new_splash_img")
            @Expose
            var newSplashImg: String? = null,
            @SerializedName("notice")
            @Expose
            var notice: Notice? = null,
            @SerializedName("notice_url_20151130")
            @Expose
            var noticeUrl20151130: String? = null,
            @SerializedName("request_notice_hanjin")
            @Expose
            var requestNoticeHanjin: String? = null,
            @SerializedName("request_notice_cupost")
            @Expose
            var requestNoticeCupost: String? = null,
            @SerializedName("IS_ABTEST")
            @Expose
            var isABTest: String? = null,
            @SerializedName("ABTEST_TARGET")
            @Expose
            var AbTestTarget: String? = null,
            @SerializedName("IS_TIMESTAMP")
            @Expose
            var isTimeStamp: String? = null,
            @SerializedName("NICEDELIVER_MSG")
            @Expose
            var niceDeliverMsg: String? = null,
            @SerializedName("IS_SMSCOLLECT")
            @Expose
            var isSmsCollect: String = "0",

            @SerializedName("IS_URL_SMSCOLLECT")
            @Expose
            var isUrlSmsCollct: String? = null,
            @SerializedName("IS_USES_GUARD")
            @Expose
            var isUsesGuard: String = "0",
            /**
             * 롯데 프로모션
             */
            @SerializedName("IS_LOTTE_PROMOTION")
            @Expose
            var isLottePromotion: String = "0",
            @SerializedName("IS_HAPPYTOK")
            @Expose
            var isHappyTalk: String? = null,
            @SerializedName("IS_HAPPYTALK_NODE_20160404")
            @Expose
            var isHappyTalkNode20160404: String = "0",

            @SerializedName("IS_HAPPYTALK_NODE_PRE_LOLLIPOP")
            @Expose
            var isHappyTalkNodePreLollipop: String = "0",
            @SerializedName("IS_PARCEL_REQUEST_20160115")
            @Expose
            var isParcelRequest20160115: String = "0",
            @SerializedName("IS_PARCEL_REQUEST_HANJIN")
            @Expose
            var isParcelRequestHanjin: String = "0",
            @SerializedName("IS_PARCEL_REQUEST_CUPOST")
            @Expose
            var isParcelRequestCupost: String = "0",
            @SerializedName("IS_ALARM_CLEAR")
            @Expose
            var isAlarmClear: String? = null,
            @SerializedName("IS_RESOLVER_SOURCE")
            @Expose
            var isResolverSource: Boolean = false,
            /**
             * 쇼핑 사이클 서비스 제공
             */
            @SerializedName("IS_SHOPPING_CYCLE")
            @Expose
            var isShoppingCycle: String = "0",
            @SerializedName("IS_AT_SOLUTIONS_20160401")
            @Expose
            var isVeltaVio20160401: String = "0",
            @SerializedName("HALIBUT_URL")
            @Expose
            var halibutUrl: String? = null,

            @SerializedName("ta_column")
            @Expose
            var taColumn: String = "0",
            @SerializedName("notice_number")
            @Expose
            var noticeNumber: String? = null,

            @SerializedName("tracking_ta")
            @Expose
            var isTrackingTa: Boolean = false,

            @SerializedName("tracking_ta_ratio")
            @Expose
            var tackingTaRatio: Int = 0,

            @SerializedName("ta_open")
            @Expose
            var isTaOpen: Boolean = false,

            @SerializedName("IS_TRENDS_AVE")
            @Expose
            var isTrendsAve: Boolean = false,

            @SerializedName("IS_NOTI_PREFERENCE")
            @Expose
            var isNotiPreference: Boolean = false,

            @SerializedName("polling_interval")
            @Expose
            var pollingInterval: String? = null,


            @SerializedName("mopub_position")
            @Expose
            var mopubPosition: String? = null,


            @SerializedName("isManualCallHama")
            @Expose
            var isManualCallHama: Boolean = false,

            @SerializedName("available_survey")
            @Expose
            var availableSurvey: Boolean = false,

            @SerializedName("shoda_event")
            @Expose
            var availableShodaEvent: Boolean = false,

            @SerializedName("available_event")
            @Expose
            var availableEvent: Boolean = false,

            @SerializedName("event_data")
            @Expose
            var eventData: EventData? = null,

            @SerializedName("isWebHappyTalk")
            @Expose
            var isWebHappyTalk: Boolean = false

    ) {

        // Its data property is typed Data, which inside this class resolves to the nested
        // EventData.Data declared below, not to the outer MobileInfoModel.Data. Renaming or moving
        // either class changes which one Gson builds here. campaign defaults to false. The inner
        // Data also reads a "campaign" key into isCampaign, so the same key appears at two levels
        // with separate values.
        data class EventData(

                @SerializedName("userid")
                @Expose
                var userid: String? = null,

                @SerializedName("campaign")
                @Expose
                var campaign: Boolean = false,

                @SerializedName("data")
                @Expose
                var data: Data? = null) {

            /**
             * Every text field stays null when its key is absent, so a caller showing title,
             * bannerText or the URLs must handle null. isCampaign is read from "campaign" even
             * though the property name differs; Gson follows the annotation, so renaming the
             * property does not change the key it reads.
             */
            data class Data(

                    @SerializedName("message")
                    @Expose
                    var message: String? = null,

                    @SerializedName("bannerText")
                    @Expose
                    var bannerText: String? = null,

                    @SerializedName("landText")
                    @Expose
                    var landText: String? = null,

                    @SerializedName("landTitle")
                    @Expose
                    var landTitle: String? = null,

                    @SerializedName("landUrl")
                    @Expose
                    var landUrl: String? = null,

                    @SerializedName("surveyUrl")
                    @Expose
                    var surveyUrl: String? = null,

                    @SerializedName("title")
                    @Expose
                    var title: String? = null,

                    @SerializedName("campaign")
                    @Expose
                    var isCampaign: Boolean = false


            )

        }


        // Holds the notice text and its version string, read from the "notice" and "version" keys
        // inside the Version block's notice object; both are null when absent.
        data class Notice(

                @SerializedName("notice")
                @Expose
                var notice: String? = null,

                @SerializedName("version")
                @Expose
                var version: String? = null
        )
    }

    /******************************* HappyTalk Url   */
    data class HappyTalkUrl(
            @SerializedName("site_list_node_20160104")
            @Expose
            var siteListNode20160104: String? = null,

            @SerializedName("check_room")
            @Expose
            var checkRoom: String? = null
    )

    /********************************* SHOPPING HINT LIST  */
    data class HintList(
            @SerializedName("url")
            @Expose
            var url: String? = null,
            @SerializedName("version")
            @Expose
            var version: String? = null
    )


    data class TrackingPromotion(

            @SerializedName("AdPosition")
            @Expose
            var AdPosition: Int = 0,

            @SerializedName("use")
            @Expose
            var use: Boolean = false,

            @SerializedName("img")
            @Expose
            var img: String? = null,

            @SerializedName("installurl")
            @Expose
            var installurl: String? = null,

            @SerializedName("landing")
            @Expose
            var landing: String? = null,

            @SerializedName("package")
            @Expose
            var packageStr: String? = null,

            @SerializedName("action")
            @Expose
            var action: String? = null,

            @SerializedName("label")
            @Expose
            var label: String? = null,

            @SerializedName("version")
            @Expose
            var version: String? = null,

            @SerializedName("ua")
            @Expose
            var ua: String? = null,

            @SerializedName("nc")
            @Expose
            var nc: String? = null,

            @SerializedName("na")
            @Expose
            var na: String? = null
    )

    /**
     * use defaults to false when its key is absent, even if msg is present; msg and version are
     * null when absent.
     */
    data class ParcelRequestMsg(
            @SerializedName("use")
            @Expose
            var use: Boolean = false,
            @SerializedName("msg")
            @Expose
            var msg: String? = null,
            @SerializedName("version")
            @Expose
            var version: String? = null
    )

    /**
     * fileSize is a nullable Long with a default of 0. A missing key therefore gives 0, while an
     * explicit JSON null gives null, and callers reading it must handle both cases. scrapCount is
     * kept as a string, not a number.
     */
    data class ShoppingDiary(
            @SerializedName("version")
            @Expose
            var version: String? = null,
            @SerializedName("url")
            @Expose
            var url: String? = null,
            @SerializedName("fileSize")
            @Expose
            var fileSize: Long? = 0,
            @SerializedName("sha1")
            @Expose
            var sha1: String? = null,
            @SerializedName("scrap_count")
            @Expose
            var scrapCount: String? = null
    )


    /**
     * Has the same url, version, fileSize and sha1 fields as ShoppingDiary, without scrapCount,
     * and follows the same fileSize rule: 0 when the key is missing and null when it is JSON null.
     * The two are separate types, so one cannot be assigned where the other is expected even
     * though their shared fields match.
     */
    data class Login(
            @SerializedName("version")
            @Expose
            var version: String? = null,
            @SerializedName("url")
            @Expose
            var url: String? = null,
            @SerializedName("fileSize")
            @Expose
            var fileSize: Long? = 0,
            @SerializedName("sha1")
            @Expose
            var sha1: String? = null
    )

    /**
     * Read from the "s_mart" key of Data. When that block is missing, Data.sMart stays null. When
     * the block is present but empty, the result is an object with isOpen and useUserAgent both
     * false and url null.
     */
    data class Smart(

            @SerializedName("isOpen")
            @Expose
            var isOpen: Boolean = false,

            @SerializedName("url")
            @Expose
            var url: String? = null,

            @SerializedName("useUserAgent")
            @Expose
            var useUserAgent: Boolean = false
    )


}
