/*
 * Reads values from Firebase Remote Config and turns them into flags, URLs, key strings, JSON
 * sections and per-user membership checks for the app. load should run first: it applies fetch
 * settings, sets defaults from a resource, then fetches and activates, and reports back through
 * RemoteConfigCallback. Every reader goes through getConfigValue, and most parse the string as
 * JSON and catch the exception, print its stack trace and return a fallback such as false, 0,
 * null, "" or an empty JSONObject. Apart from the singleton, the only state kept between calls is
 * a lazily built map from package name to shop label.
 */
package com.melmero.commonlibrary

import android.content.Context
import android.provider.Telephony
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.melmero.log.SLog
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The constructor is private, so callers reach the one shared object through getInstance.
 */
class RemoteConfigUtil private constructor() {

    companion object {
        /* 싱글톤 선언 시작 */
        private val mInstance = RemoteConfigUtil()
        @Synchronized
        fun getInstance(): RemoteConfigUtil {
            return mInstance
        }
    }
    /* 싱글톤 선언 끝 */

    private var shopMap: MutableMap<String, String>? = null
    /**
     * Selects which boolean enableUpdate(status) reads from the "update" JSON object.
     */
    enum class UpdateStatus {
        IMMEDIATE, FLEXIBLE
    }

    /**
     * Labels are kept in the same order as getPackageList, because mapping pairs the two lists by
     * index; adding, removing or reordering an entry in one list without the other shifts every
     * later label to the wrong package.
     */
    private fun getAppName(): ArrayList<String> {
        val nameList = arrayListOf<String>()
        nameList.add("[카카오톡]")
        nameList.add("[g마켓]")
        nameList.add("[옥션]")
        nameList.add("[11번가]")
        nameList.add("[인터파크]")
        nameList.add("[인터파크 도서]")
        nameList.add("[yes24]")
        nameList.add("[현대Hmall]")
        nameList.add("[롯데홈쇼핑]")
        nameList.add("[롯데닷컴]")
        nameList.add("[GS SHOP]")
        nameList.add("[cj몰]")
        nameList.add("[cj오쇼핑]")
        nameList.add("[티몬]")
        nameList.add("[위메프]")
        nameList.add("[쿠팡]")
        nameList.add("[네이버페이]")
        nameList.add("[홈&쇼핑]")
        nameList.add("[신세계/이마트몰]")
        nameList.add("[신세계몰]")
        nameList.add("[알라딘]")
        nameList.add("[교보문고]")
        nameList.add("[ak몰]")
        nameList.add("[g9]")
        nameList.add("[미미박스]")

        return nameList
    }

    /**
     * A fresh list is built on each call, so getWhiteList can append to the returned list without
     * changing what later callers get.
     */
    private fun getPackageList(): ArrayList<String> {
        val packageList = arrayListOf<String>()
        packageList.add("com.kakao.talk")
        packageList.add("com.ebay.kr.gmarket")
        packageList.add("com.ebay.kr.auction")
        packageList.add("com.elevenst")
        packageList.add("com.interpark.shop")
        packageList.add("com.interpark.app")
        packageList.add("com.yes24.commerce")
        packageList.add("com.hmallapp")
        packageList.add("com.omnitel.android.lottewebview")
        packageList.add("com.lotte")
        packageList.add("gsshop.mobile.v2")
        packageList.add("com.cjoshppingphone")
        packageList.add("com.acjmall")
        packageList.add("com.tmon")
        packageList.add("com.wemakeprice")
        packageList.add("com.coupang.mobile")
        packageList.add("com.nhn.android.search")
        packageList.add("com.hnsmall")
        packageList.add("kr.co.ssg")
        packageList.add("com.shinsegae.mobile.froyo")
        packageList.add("kr.co.aladin.third_shop")
        packageList.add("mok.android")
        packageList.add("com.ak.android.akmall")
        packageList.add("com.ebay.kr.g9")
        packageList.add("kr.co.memebox.meme")
        return packageList
    }

    /**
     * 쇼핑앱매핑정보
     * */
    private fun mapping(): MutableMap<String, String> {
        SLog.e("++mapping++")
        val mMap: MutableMap<String, String>
        // The map is built only when shopMap is null or empty; shopMap points at the same map
        // object before it is filled, so later calls reuse it.
        if (shopMap.isNullOrEmpty()) {
            mMap = mutableMapOf()
            shopMap = mMap
            val packageList = getPackageList()
            val appName = getAppName()
            // A package listed twice would keep only the label from its later position.
            for (i in 0 until packageList.size) {
                mMap[packageList[i]] = appName[i]
            }
        } else {
            mMap = shopMap!!
        }

        return mMap
    }

    /**
     * Reads data.enablePartners from the ad_control_center JSON; a missing key or unparsable value
     * yields false.
     */
    fun enableCoupangPartners(): Boolean {
        val defata = getConfigValue("ad_control_center")
        try {
            val data = JSONObject(defata)
            SLog.d("enableCoupangPartners : $data")
            return data.getJSONObject("data").getBoolean("enablePartners")

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Returns true only when code exactly equals one of the strings in parcelCodes; any exception
     * while parsing is caught and gives false.
     */
    fun enableCrawler(code: String): Boolean {
        val data = getConfigValue("parcel_crawler")
        try {
            val codes = JSONObject(data).getJSONArray("parcelCodes")
            val size = codes.length()

                for (i in 0 until size) {
                    val listedCode = codes.getString(i)
                    SLog.i("code : $listedCode")
                    if (listedCode == code)
                        return true
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * OTA 플래그 판정
     * 기본 값은 false
     * @return true : 사용가능, false : 사용불가
     * */
    fun enableUpdate(): Boolean {
        // Reads the top-level enable_update flag from app_data, a different key from the "update"
        // object used by the overload that takes an UpdateStatus.
        val updateConfig = getConfigValue("app_data")
        try {
            val update = JSONObject(updateConfig)
            return update.getBoolean("enable_update")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * pollingConfig is shared with pollingHour and isBlockPolling; this reads only its wakeUpDoze
     * flag.
     */
    fun enableWakeupDozeMode(): Boolean {
        val data = getConfigValue("pollingConfig")
        try {
            return JSONObject(data).getBoolean("wakeUpDoze")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Hands back the whole api_control object, or an empty object when parsing fails, so callers
     * get an object instead of an exception.
     */
    fun getAPIControl(): JSONObject {
        val data = getConfigValue("api_control")
        try {
            return JSONObject(data)
        } catch (e: Exception) {
            e.printStackTrace()
            return JSONObject()
        }
    }

    /**
     * Scans the encryptKey array for the first entry whose code is "accessKey" and returns its
     * key; returns null when nothing matches or the value does not parse as an array of objects.
     */
    fun getAccessKey(): String? {
        val data = getConfigValue("encryptKey")
        try {
            val apiKey = JSONArray(data)
            for (i in 0..apiKey.length()) {
                val code = apiKey.get(i) as JSONObject
                if (code.getString("code") == "accessKey")
                    return code.getString("key")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Keywords are added in array order; because the list is filled as it goes, a JSONException
     * partway through returns the items added before the failure.
     */
    fun getAdExceptKeyword(): ArrayList<String> {
        val defata = getConfigValue("ad_control_center")
        val exceptKeyWord = arrayListOf<String>()
        try {
            val data = JSONObject(defata)
            val list = data.getJSONObject("data").getJSONArray("exceptKeyword")
            val listCount = list.length()
            for (i in 0 until listCount) {
                val item = list.get(i) as String
                exceptKeyWord.add(item)
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return exceptKeyWord
    }

    /**
     * Falls back to "" when ad_control_center or its data.url entry is missing.
     */
    val adUrl: String get() {
        val defata = getConfigValue("ad_control_center")
        try {
            val data = JSONObject(defata)
            return data.getJSONObject("data").getString("url")

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * org.json's getInt accepts a number or a numeric string; anything else, or a missing key,
     * gives 0.
     */
    val adWeight: Int get() {
        val defata = getConfigValue("ad_control_center")
        try {
            val data = JSONObject(defata)
            return data.getJSONObject("data").getInt("weight")

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * Unlike adUrl, a failure here returns a fixed built-in image address, so callers always get
     * something to load.
     */
    val bannerUrl: String get() {
        val defata = getConfigValue("ad_control_center")
        try {
            val data = JSONObject(defata)
            return data.getJSONObject("data").getString("bannerUrl")

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return "https://static.example/images/inapp_ad_coupang_banner.png"
    }

    /**
     * Returns the whole category_api_config object, or an empty one when the value does not parse.
     */
    val categoryApiConfig: JSONObject get() {
        val data = getConfigValue("category_api_config")
        return try {
            JSONObject(data)
        } catch (e: Exception) {
            e.printStackTrace()
            JSONObject()
        }
    }

    /**
     * Returns the entire chameleon object; getChameleonConfig reads the same key but only its
     * "config" member.
     */
    fun getChameleon(): JSONObject {
        val data = getConfigValue("chameleon")
        try {
            return JSONObject(data)
        } catch (e: Exception) {
            e.printStackTrace()
            return JSONObject()
        }
    }

    /**
     * An empty object comes back both when chameleon does not parse and when it lacks a "config"
     * object.
     */
    fun getChameleonConfig(): JSONObject {
        val data = getConfigValue("chameleon")
        try {
            return JSONObject(data).getJSONObject("config")
        } catch (e: Exception) {
            e.printStackTrace()
            return JSONObject()
        }
    }

    /**
     * Returns only the nested data object of combinePopup.
     */
    val combinePopup: JSONObject get() {
        val data = getConfigValue("combinePopup")
        return try {
            JSONObject(data).getJSONObject("data")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            JSONObject()
        }
    }

    /**
     * RemoteConfig 값 불러오기
     * @param key : 값을 받을 key
     * @return : RemoteConfig 값 문자열
     * */
    fun getConfigValue(key: String): String {
        // For a key absent from both fetched values and defaults, Remote Config returns an empty
        // string, which the JSON constructors in the readers reject, sending them to their
        // fallback.
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        return remoteConfig.getString(key)
    }

    /**
     * Same scan of the encryptKey array as getAccessKey, looking for the entry coded "defaultKey".
     */
    fun getDefaultKey(): String? {
        val data = getConfigValue("encryptKey")
        try {
            val apiKey = JSONArray(data)
            for (i in 0..apiKey.length()) {
                val code = apiKey.get(i) as JSONObject
                if (code.getString("code") == "defaultKey")
                    return code.getString("key")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Matches shopCode against each entry's code in the shared encryptKey array, so a code such as
     * "accessKey" or "secretKey" would also return that entry's key.
     */
    fun getEncryptKey(shopCode: String): String? {
        val encKey = getConfigValue("encryptKey")
        try {
            val apiKey = JSONArray(encKey)
            for (i in 0..apiKey.length()) {
                val code = apiKey.get(i) as JSONObject
                if (shopCode == code.getString("code"))
                    return code.getString("key")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    val eventConfig: JSONObject get() {
        // The raw string is logged before parsing, so a malformed value can still be seen in the
        // log.
        val data = getConfigValue("event")
        SLog.e("eventConfig : $data")

        return try {
            JSONObject(data)
        } catch (e: Exception) {
            e.printStackTrace()
            JSONObject()
        }
    }

    /**
     * Returns the parsed fcmConfig object, or an empty one when parsing fails.
     */
    fun getFCMConfig(): JSONObject {
        val fcmConfig = getConfigValue("fcmConfig")
        try {
            return JSONObject(fcmConfig)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        return JSONObject()
    }

    /**
     * Returns the raw string with no parsing; the try only surrounds the Remote Config read.
     */
    val hangru: String get() {
        var hangru = ""
        try {
            hangru = getConfigValue("hangru")
            SLog.e("hangru : $hangru")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return hangru
    }

    /**
     * Reads s_mart.open.lowVersionUrl, returning null when any level is missing.
     */
    val lowVersionUrl: String? get() {
        val data = getConfigValue("s_mart")
        try {
            return JSONObject(data).getJSONObject("open").getString("lowVersionUrl")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Raw open_status string, logged and returned without parsing.
     */
    val openStatus: String get() {
        var status = ""
        try {
            status = getConfigValue("open_status")
            SLog.e("openStatus : $status")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return status
    }

    /**
     * Returns parcelCompanyList as an object, or an empty object when it does not parse.
     */
    fun getParcelCompanies(): JSONObject {
        val data = getConfigValue("parcelCompanyList")
        try {
            return JSONObject(data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return JSONObject()
    }

    /**
     * A missing pollingHour or non-numeric value gives 4.
     */
    val pollingHour: Int get() {
        val data = getConfigValue("pollingConfig")
        try {
            return JSONObject(data).getInt("pollingHour")
        } catch (e: Exception) {
            e.printStackTrace()
            return 4
        }
    }

    /**
     * Raw popup string, returned as stored.
     */
    val popupNotice: String get() {
        var popup = ""
        try {
            popup = getConfigValue("popup")
            SLog.e("popup : $popup")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return popup
    }

    /**
     * Returns the raw ref value directly, without the logging or try used by the other raw
     * readers.
     */
    val refData: String get() {
        return getConfigValue("ref")
    }

    val requestConfig: JSONObject get() {
        // Reads the parcelRequest key even though the log line below labels it eventConfig.
        val data = getConfigValue("parcelRequest")
        SLog.e("eventConfig : $data")

        return try {
            JSONObject(data)
        } catch (e: Exception) {
            e.printStackTrace()
            JSONObject()
        }
    }

    /**
     * Same encryptKey scan as getAccessKey, looking for the entry coded "secretKey".
     */
    fun getSecretKey(): String? {
        val data = getConfigValue("encryptKey")
        try {
            val apiKey = JSONArray(data)
            for (i in 0..apiKey.length()) {
                val code = apiKey.get(i) as JSONObject
                if (code.getString("code") == "secretKey")
                    return code.getString("key")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Raw value of shoda_promotion_select, logged under the label promotion.
     */
    val shodaPromotion: String get() {
        var promotion = ""
        try {
            promotion = getConfigValue("shoda_promotion_select")
            SLog.e("promotion : $promotion")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return promotion
    }

    /**
     * Raw shop_category string with no parsing.
     */
    fun getShopCategory(): String {
        var data = ""
        try {
            data = getConfigValue("shop_category")
            SLog.e("data : $data")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return data
    }

    /**
     * Returns the label for a known package and "" for any other package, so callers can tell them
     * apart without a null check.
     */
    fun getShopName(packageName: String): String? {
        SLog.e("++getShopName++")
        val mMap = mapping()
        return if (mMap.containsKey(packageName)) {
            mMap[packageName]
        } else {
            ""
        }
    }

    /**
     * Raw shopping_event string with no parsing.
     */
    fun getShoppingEvent(): String {
        var data = ""
        try {
            data = getConfigValue("shopping_event")
            SLog.e("data : $data")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return data
    }

    /**
     * Raw shops string with no parsing.
     */
    fun getShops(): String {
        var shops = ""
        try {
            shops = getConfigValue("shops")
            SLog.e("shops : $shops")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return shops
    }

    /**
     * Returns the basketData member of s_mart, or an empty object when s_mart or that member is
     * missing.
     */
    val smartBasketData: JSONObject get() {
        val data = getConfigValue("s_mart")
        try {
            return JSONObject(data).getJSONObject("basketData")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return JSONObject()
    }

    /**
     * Reads open.isOpen, a separate flag from open.switch, which getSwitch checks.
     */
    val smartOpen: Boolean get() {
        val data = getConfigValue("s_mart")
        try {
            return JSONObject(data).getJSONObject("open").getBoolean("isOpen")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Reads s_mart.open.url, or null when it cannot be read.
     */
    val smartURL: String? get() {
        val data = getConfigValue("s_mart")
        try {
            return JSONObject(data).getJSONObject("open").getString("url")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * 스마트장바구니 오픈 버전 정보
     * @return Version Code
     * */
    fun getSmartVersion(): Long? {
        // Falls back to -1L rather than null, and getSwitch treats -1 as no version configured.
        val data = getConfigValue("s_mart")
        try {
            return JSONObject(data).getJSONObject("open").getLong("version")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return -1L
    }

    val snsLogins: String get() {
        var sns = ""
        try {
            sns = getConfigValue("sns_login")
            SLog.e("snsLogin : $sns")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return sns
    }

    val splashData: String get() {
        var data = ""
        try {
            data = getConfigValue("splash")
            SLog.e("splash : $data")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return data
    }

    /**
     * Gives true only when open.switch is true, a version is configured and the app's version code
     * is at least that version; for example with version 120, an app at 125 gets true and one at
     * 118 gets false. With switch false, or when parsing fails, the result is false.
     */
    fun getSwitch(context: Context): Boolean {
        val data = getConfigValue("s_mart")
        SLog.e("smartData : $data")
        try {
            val jsonData = JSONObject(data)
            val openData = jsonData.getJSONObject("open")
            SLog.e("openData : $openData")
            if (openData.getBoolean("switch")) {
                val smartOpenVersion = getSmartVersion() ?: -1L
                SLog.e("smartOpenVersion : $smartOpenVersion")
                if (smartOpenVersion == -1L)
                    return false

                val versionCode = CommonFunction.getVersionCode(context) ?: -1L
                SLog.e("versionCode : $versionCode")
                if (versionCode >= smartOpenVersion)
                    return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * The entry coded "vector" holds its value under "vectorKey" as an int, unlike the string
     * "key" of the other entries; 0 is returned when it is not found.
     */
    fun getVector(): Int {
        val encKey = getConfigValue("encryptKey")
        try {
            val apiKey = JSONArray(encKey)
            for (i in 0..apiKey.length()) {
                val code = apiKey.get(i) as JSONObject
                if (code.getString("code") == "vector")
                    return code.getInt("vectorKey")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    val versionSelect: String get() {
        var data = ""
        try {
            data = getConfigValue("version_select")
            SLog.e("versionSelect : $data")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return data
    }

    /**
     * Starts from the 25 built-in packages, appends each string in white_list.list, then adds the
     * default SMS app's package; duplicates are kept. If white_list does not parse, the built-ins
     * are kept and the SMS package is still added.
     */
    fun getWhiteList(context: Context): ArrayList<String> {
        SLog.e("++getWhiteList++")
        val whiteList = getPackageList()
        val configValue = getConfigValue("white_list")
        try {
            val jsonArray = JSONObject(configValue).getJSONArray("list")
            val length = jsonArray.length()
            for (i in 0 until length) {
                whiteList.add(jsonArray.getString(i))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        try {
            // This can be null when no default SMS app is set, which the check below skips.
            val defaultSms = Telephony.Sms.getDefaultSmsPackage(context)
            if (defaultSms != null)
                whiteList.add(defaultSms)
        } catch (e: java.lang.RuntimeException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return whiteList
    }

    /**
     * blockUser is an array of objects, each mapping a user id to an array of timing strings; for
     * example with [{"u1":["03","09"]}], user u1 with timing "09" gives true. A null timing
     * matches no listed string, so it gives false.
     */
    fun isBlockPolling(userId: String, timing: String?): Boolean {
        val data = getConfigValue("pollingConfig")
        try {
            val j = JSONObject(data)
            val array = j.getJSONArray("blockUser")
            val size = array.length()
            for (i in 0 until size) {
                val obj = array.getJSONObject(i)
                if (obj.has(userId)) {
                    val timers = obj.getJSONArray(userId)
                    val timerCount = timers.length()
                    for (i in 0 until timerCount) {
                        if (timing == timers.getString(i))
                            return true
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    /**
     * An empty id gives false before the config is read; otherwise the result is true only when an
     * entry in dbConvert.userID equals userID, and false when none matches or parsing fails.
     */
    fun isDbConvertUser(userID: String): Boolean {
        if (userID.isEmpty())
            return false
        val data = getConfigValue("dbConvert")
        return try {
            val j = JSONObject(data)
            val dbConvertUsers = j.getJSONArray("userID")
            val size = dbConvertUsers.length()
            for (i in 0..size) {
                val pu = dbConvertUsers.get(i) as String
                if (pu == userID) {
                    return true
                }
            }
            false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 중복 처리 사용자인지 판정
     * @param userId 사용자 Id
     * @return 결과값
     *
     * */
    fun isDistinctUser(userId: String): Boolean {
        // Same membership test as isDbConvertUser against distinct.userID, but without the
        // empty-id guard.
        val data = getConfigValue("distinct")
        return try {
            val j = JSONObject(data)
            val distinctUsers = j.getJSONArray("userID")
            val size = distinctUsers.length()
            for (i in 0..size) {
                val pu = distinctUsers.get(i) as String
                if (pu == userId) {
                    return true
                }
            }
            false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 첫 ZIP 트래킹 기능 사용 여부
     * @return 사용여부, 기본값은 false
     * */
    fun isFirstZipTracking(): Boolean {
        // Reads data.firstZipTracking from the "list" key; a missing flag gives false through
        // has() without an exception.
        val data = getConfigValue("list")
        try {
            val jobj = JSONObject(data).getJSONObject("data")
            return if (jobj.has("firstZipTracking"))
                jobj.getBoolean("firstZipTracking")
            else
                false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * forceEnableShopUser 목록에 포함된 사용자인지 판정
     * @param userId 사용자 id
     * */
    fun isForceEnableShopUser(userId: String?): Boolean {
        // A null or empty id gives false before reading "report", which isReportUser also reads
        // but from its "user" array.
        if (userId.isNullOrEmpty())
            return false
        SLog.i("userId : $userId")
        val data = getConfigValue("report")
        try {
            val array = JSONObject(data).getJSONArray("forceEnableShopUser")
            val size = array.length()
            for (i in 0 until size) {
                val user = array.getString(i)
                SLog.i("user : $user")
                if (userId == user)
                    return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Membership test against reConvert.userID, giving false on no match or any parse failure.
     */
    fun isReConvertUser(userId: String): Boolean {
        val data = getConfigValue("reConvert")
        return try {
            val j = JSONObject(data)
            val reConvertUsers = j.getJSONArray("userID")
            val size = reConvertUsers.length()
            for (i in 0..size) {
                val pu = reConvertUsers.get(i) as String
                if (pu == userId) {
                    return true
                }
            }
            false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 리포트 대상 사용자 여부
     * @param userId 사용자 id
     * @return 이용 여부
     * @return true : 이용, false : 이용 못함
     * */
    fun isReportUser(userId: String?): Boolean {
        // A null or empty id is rejected before the "report" config is read; a match needs exact
        // equality with an entry in its "user" array.
        if (userId.isNullOrEmpty())
            return false
        SLog.i("userId : $userId")
        val data = getConfigValue("report")
        try {
            val array = JSONObject(data).getJSONArray("user")
            val size = array.length()
            for (i in 0 until size) {
                val user = array.getString(i)
                SLog.i("user : $user")
                if (userId == user)
                    return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * resourceID is passed to setDefaultsAsync as an XML defaults resource. The fetch waits for
     * the defaults to finish, so values read afterwards fall back to them when a key was not
     * fetched. The callback runs on both success and failure.
     */
    fun load(resourceID: Int, callback: RemoteConfigCallback) {
        SLog.e("++RemoteConfigUtil load++")
        val remoteConfig = FirebaseRemoteConfig.getInstance()

        // A 1-second minimum interval lets nearly every load fetch fresh values instead of using a
        // cached copy.
        val minimumFetchInterval = 1L
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(minimumFetchInterval)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(resourceID).addOnCompleteListener {
            remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
                if (task.isSuccessful) remoteConfig.activate()

                // Logs every key known to the active config, including defaults, after the fetch
                // completes.
                SLog.d("RC Keys", FirebaseRemoteConfig.getInstance().all.keys.toString())
                task.exception?.printStackTrace()
                callback.onFinished(task.isSuccessful, "it.isSuccessful : ${task.isSuccessful}")
            }
        }
    }

    /**
     * Reads the "update" object and returns its immediate or flexible flag according to status;
     * false when the value does not parse or the flag is missing.
     */
    fun enableUpdate(status: UpdateStatus): Boolean {
        val updateConfig = getConfigValue("update")
        try {
            val update = JSONObject(updateConfig)
            if (status == UpdateStatus.IMMEDIATE)
                return update.getBoolean("immediate")
            else if (status == UpdateStatus.FLEXIBLE)
                return update.getBoolean("flexible")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return false
    }


    /**
     * Implemented by callers of load; onFinished receives whether the fetch succeeded and a short
     * message describing it.
     */
    interface RemoteConfigCallback {
        fun onFinished(successful: Boolean, msg: String)
    }
}
