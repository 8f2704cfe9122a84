/*
 * Provides stateless static helpers for the app. They cover density unit conversion, Korean
 * mobile-number checks and hyphenation, date parsing and formatting with SimpleDateFormat, price
 * parsing and formatting, JSON path extraction, SHA-1 hex digests, a quiet-hours push check and
 * font loading. Persistent values live in two private SharedPreferences files keyed by the
 * constants below, and most getters fall back to an empty string or false when the context is null
 * or the key is absent. getDeviceID stores its first result so later calls reuse it, while getAdid
 * only reuses an ADID that is already stored. Many helpers catch their own failures and return an
 * empty string, null or a default value, so callers must check for those values instead of
 * catching exceptions.
 */
package com.melmero.commonlibrary

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Typeface
import android.media.MediaDrm
import android.media.UnsupportedSchemeException
import android.os.Build
import android.preference.PreferenceManager
import android.text.TextUtils
import android.text.style.TypefaceSpan
import android.util.Base64
import android.util.DisplayMetrics
import androidx.core.content.res.ResourcesCompat
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.melmero.commonlibrary.preference.ShoppingDiaryPreference
import com.melmero.commonlibrary.presentation.font.PretendardTypefaceSpan
import com.melmero.log.SLog
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.UUID
import java.util.regex.Pattern
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Holds no instance state; every member lives in the companion object, so call sites use
 * CommonFunction.name directly.
 */
class CommonFunction {
    companion object{
        /**
         * Main preferences file. Every key below except SHODA_USER_ID is read and written here, so
         * renaming it would leave values already stored on devices unreachable.
         */
        private const val preferenceName = "parcelalarm"
        /**
         * Second preferences file; in this class only getShopDiaryPreference, getShopsId and
         * setShopsId use it.
         */
        private const val shopDiaryPrefererceName = "com.melmero.shopping"
        private const val PHONE_NO = "PHONE_NO"
        private const val DEVICE_ID = "DEVICE_ID"
        private const val ISSHOWNFIRSTNOTIDIALOG = "isShownFirstNotiDialog"
        private const val INAPP_RESULT = "INAPP_RESULT"
        private const val USER_ID = "USER_ID"
        private const val SHODA_USER_ID = "SHODA_USER_ID"
        private const val EANBLE_INSTALL_BACKUP = "EANBLE_INSTALL_BACKUP"
        private const val HANGROO_CUSTOMER_ID = "HANGROO_CUSTOMER_ID"
        private const val HANGROO_LOGIN_ID = "HANGROO_LOGIN_ID"


        /**
         * Returns null when context is null, so callers must null-check before reading or editing.
         */
        fun getPreference(context: Context?): SharedPreferences? {
            return context?.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
        }


        fun getShopDiaryPreference(context: Context?): SharedPreferences? {
            return context?.getSharedPreferences(shopDiaryPrefererceName, Context.MODE_PRIVATE)
        }

        /**
         * DP => PX 계산
         */
        fun convertDpToPixel(dp: Double, context: Context): Int {
            val mDensity = context.resources.displayMetrics.densityDpi.toFloat()
            // densityDpi / 160 is the scale factor relative to the 160 dpi baseline. For example,
            // 10 dp at 480 dpi gives 10 * 3.0 = 30 px. The cast truncates rather than rounds, so
            // 10 dp at 420 dpi gives 26, not 26.25.
            return (dp * (mDensity / 160f)).toInt()
        }

        /**
         * 해당 월을 구한다
         */
        @Throws(ParseException::class)
        fun getMonth(dateStr: String):String{
            val formatter = SimpleDateFormat("yyyy-MM-dd")
            // Throws ParseException for text that does not start with a yyyy-MM-dd date; the
            // result is the two-digit month, such as "07".
            val dateDe = formatter.parse(dateStr)
            val formatter2 = SimpleDateFormat("MM")
            return formatter2.format(dateDe)
        }

        /**
         * 화면 DPI를 구한다
         */
        fun getDpi(context: Context): Int {
            return context.resources.displayMetrics.densityDpi
        }

        fun getHeightPixel(): Int {
            val metrics = DisplayMetrics()
            // Copies the system-wide metrics rather than an activity's, so the height comes from
            // Resources.getSystem() and needs no Context.
            metrics.setTo(Resources.getSystem().displayMetrics)
            return metrics.heightPixels
        }

        /**
         * 로고 width 결정 방법
         * (실제 화면 가로 px - padding dp의 px 환산값) / divSalt
         */
        fun makeLogoWidthSize(context: Context, padding: Int, divSalt: Double): Int {
            val dm = context.resources.displayMetrics
            // Example: on a screen 1080 px wide, padding of 20 dp at 420 dpi converts to 52 px,
            // and (1080 - 52) / 2.0 gives 514.
            return ((dm.widthPixels - convertDpToPixel(padding.toDouble(), context)) / divSalt).toInt()
        }

        /**
         * 핸드폰 번호에 하이픈 추가.
         */
        fun formatPhoneNumber(number: String): String {
            var formatNumber = number
            // Lengths of 3 or less come back unchanged. Lengths 4 to 7 split after the third
            // digit, so "0212345" becomes "021-2345". Lengths 8 to 11 split 3-4-rest, so
            // "01012345678" becomes "010-1234-5678". Longer strings are returned as given, and
            // existing hyphens are not stripped first.
            if (formatNumber.length > 3) {
                if (formatNumber.length > 7) {
                    if (formatNumber.length <= 11) {
                        val first = formatNumber.substring(0, 3)
                        val middle = formatNumber.substring(3, 7)
                        val last = formatNumber.substring(7)

                        formatNumber = "$first-$middle-$last"
                    }
                } else {
                    val first = formatNumber.substring(0, 3)
                    val middle = formatNumber.substring(3)

                    formatNumber = "$first-$middle"
                }
            }

            return formatNumber
        }

        /**
         * 현재 국가 기준의 국내 전화번호 형식으로 변환
         */
        fun formattingPhoneNumber(phoneNumber: String): String {
            val util = PhoneNumberUtil.getInstance()
            return try {
                // Numbers without a country code are parsed with the default locale's country as
                // the region, so the same input can format differently on devices set to other
                // countries. Any parse failure yields an empty string.
                util.format(util.parse(phoneNumber, Locale.getDefault().country), PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

        /**
         * 날짜를 지정된 포맷의 문자열로 변환
         */
        fun getFomattedDate(date: Date?, format:String): String {
            return try {
                val formatter = SimpleDateFormat(format)
                // A null date or an invalid pattern throws inside the try and yields an empty
                // string.
                formatter.format(date)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

        /**
         * 문자열을 지정된 포맷으로 파싱하여 Date로 반환
         */
        fun getFomattedDate(strDate:String?, format:String):Date {
            val formatter = SimpleDateFormat(format)
            // Unlike the Date-to-String overload, this one catches nothing: an unparsable string
            // throws ParseException to the caller.
            return formatter.parse(strDate)
        }

        /**
         * 하이픈을 제외한 휴대폰 번호 형식인지 판별한다.
         */
        fun isValidPhoneNumber(strPhoneNumber: String?): Boolean {
            // Accepts 10 or 11 digits starting with "01", except that numbers starting with "010"
            // must have 11. So "0111234567" passes while "0101234567" fails. The trim check
            // rejects strings made only of whitespace or control characters.
            return if (strPhoneNumber == null || strPhoneNumber.isEmpty()) {
                false
            } else if (TextUtils.isEmpty(strPhoneNumber.trim { it <= ' ' })) {
                false
            } else if (strPhoneNumber.length != 10 && strPhoneNumber.length != 11) {
                false
            } else if (!strPhoneNumber.startsWith("01")) {
                false
            } else if (strPhoneNumber.startsWith("010") && strPhoneNumber.length != 11) {
                false
            } else TextUtils.isDigitsOnly(strPhoneNumber)
        }

        /**
         * 하이픈 없는 전화번호에 하이픈을 추가한다
         */
        fun makePhoneNumber(phoneNumber: String?): String {
            if (phoneNumber.isNullOrEmpty()) {
                return ""
            }

            // The pattern must match the whole string (3 digits, then 3 or 4, then 4), so only 10-
            // or 11-digit strings change. With 11 digits the middle group takes 4, and with 10 it
            // takes 3, so "0111234567" becomes "011-123-4567". Anything else, including hyphenated
            // input, is returned unchanged.
            return if (Pattern.matches("(\\d{3})(\\d{3,4})(\\d{4})", phoneNumber)) {
                phoneNumber.replace(Regex("(\\d{3})(\\d{3,4})(\\d{4})"), "$1-$2-$3")
            } else {
                phoneNumber
            }
        }

        /**
         * 앱 버전명을 구한다
         */
        fun getVersionName(context: Context): String {
            return try {
                val pInfo =
                    context.packageManager.getPackageInfo(context.packageName, 0)
                // versionName can be null in the package info, so it is mapped to an empty string,
                // as is any lookup failure.
                pInfo.versionName ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }

        }

        fun getVersionCode(context: Context): Long? {
            return try {
                val pInfo =
                    context.packageManager.getPackageInfo(context.packageName, 0)
                // longVersionCode exists only from API 28 and also carries the major version bits;
                // older releases expose only the int versionCode. A failure returns -1 rather than
                // null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    pInfo.longVersionCode
                } else {
                    pInfo.versionCode.toLong()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                -1
            }

        }

        /**
         * 스택트레이스를 프린트한다.
         */
        private fun printStackTrace(e: Throwable): String {

            val errors = StringWriter()
            val pw = PrintWriter(errors)
            // The marker lines bracket the trace so it can be found in the combined log. The same
            // text is logged through SLog.e and returned so callers such as getAdid can pass it
            // on.
            pw.append("++SmartParcel Exception Printer++")
            e.printStackTrace(pw)
            pw.append("--SmartParcel Exception Printer--")

            SLog.e(errors.toString())

            return errors.toString()
        }

        fun getUserId(context: Context?): String {

            val prefs = context?.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)

            // Returns an empty string both when context is null and when no id was saved; callers
            // cannot tell these cases apart.
            return prefs?.getString(USER_ID, "") ?: ""

        }

        fun setUserId(context: Context?, userId: String) {

            // apply writes to disk asynchronously, but the in-memory value updates at once, so a
            // following getUserId already sees it.
            context?.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)?.edit()?.putString(
                USER_ID, userId)?.apply()
        }

        fun getShopsId(context: Context?): String {

            val prefs = context?.getSharedPreferences(shopDiaryPrefererceName, Context.MODE_PRIVATE)

            // Reads from the second preferences file, so this id is independent of the keys kept
            // in the main file.
            return prefs?.getString(SHODA_USER_ID, "") ?: ""

        }

        fun setShopsId(context: Context?, shopsId: String) {

            context?.getSharedPreferences(shopDiaryPrefererceName, Context.MODE_PRIVATE)?.edit()?.putString(
                SHODA_USER_ID, shopsId)?.apply()
        }

        fun getPhoneNo(context: Context?): String {

            val prefs = context?.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)

            return prefs?.getString(PHONE_NO, "") ?: ""
        }

        fun setPhoneNo(context: Context?, phoneNo: String) {

            context?.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)?.edit()?.putString(
                PHONE_NO, phoneNo)?.apply()
        }

        fun getHangrooCustomerId(context: Context?): String? {

            val prefs = context?.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)

            // Unlike getUserId, this returns null when context is null, while a missing key gives
            // an empty string.
            return prefs?.getString(HANGROO_CUSTOMER_ID, "")
        }
        fun setHangrooCustomerId(context: Context?, customerId: String) {
            context?.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)?.edit()?.putString(
                HANGROO_CUSTOMER_ID, customerId)?.apply()

        }
        fun clearHangrooCustomerId(context: Context?) {
            // Stores an empty string instead of removing the key, so afterwards
            // getHangrooCustomerId returns "" just as if nothing had been saved.
            context?.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)?.edit()?.putString(
                HANGROO_CUSTOMER_ID, "")?.apply()

        }

        fun getHangrooLoginId(context: Context?): String? {

            val prefs = context?.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)

            return prefs?.getString(HANGROO_LOGIN_ID, "")
        }
        fun setHangrooLoginId(context: Context?, customerId: String) {
            // The value is stored under HANGROO_LOGIN_ID, which getHangrooLoginId reads back.
            context?.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)?.edit()?.putString(
                HANGROO_LOGIN_ID, customerId)?.apply()

        }

        // 단말 ID를 생성한다
        fun getDeviceID(context: Context?): String {

            // A null context returns an empty id and stores nothing.
            if (context == null) return ""

            // 저장 되어있는 값을 가져온다
            val prefs = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
            val id = prefs.getString(DEVICE_ID, "")

            // A stored id skips generation, so the first completed call fixes the id for as long
            // as the preferences file keeps it.
            if (!id.isNullOrEmpty()) return id

            var identifier = ""

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                // The device id is read from MediaDrm only on API 29 and later; the UUID built
                // from these two constants selects the scheme passed to MediaDrm.
                val WIDEVINE_UUID = UUID(-0x121074568629b532L, -0x5c37d8232ae2de13L)
                var wvDrm: MediaDrm? = null

                try {
                    wvDrm = MediaDrm(WIDEVINE_UUID)
                    val widevineId = wvDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)
                    identifier =
                        Base64.encodeToString(widevineId, Base64.DEFAULT)
                    // Base64.DEFAULT ends the text with a newline, which trim removes before the
                    // value is stored.
                    identifier = identifier.trim()
                } catch (e: UnsupportedSchemeException) {
                    e.printStackTrace()
                    identifier = UUID.randomUUID().toString()
                } finally {
                    // Releases the MediaDrm object whether or not reading succeeded; wvDrm stays
                    // null if the constructor threw.
                    wvDrm?.close()
                }

            } else {
                // Below API 29 the id is random, so it lasts only as long as the stored preference
                // value.
                identifier = UUID.randomUUID().toString()
            }

            // Persisting here is what makes later calls return the same value instead of
            // generating a new one.
            setDeviceId(context, identifier)

            return identifier
        }

        /**
         * 단말 ID를 저장한다
         */
        fun setDeviceId(context: Context?, deviceId: String) {

            context?.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)?.edit()?.putString(
                DEVICE_ID, deviceId)?.apply()
        }

        /**
         * 첫번째 진입시 알림 권한 받는 팝업 노출 여부
         */
        fun isShownFirstNotificationPermissionDialog(context: Context): Boolean {
            val preff = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
            // Only the setter below writes this flag, and it always writes true; nothing in this
            // class resets it.
            return preff?.getBoolean(ISSHOWNFIRSTNOTIDIALOG, false) ?: false
        }
        fun setShownFirstNotificationPermissionDialog(context: Context) {
            context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)?.edit()?.putBoolean(
                ISSHOWNFIRSTNOTIDIALOG, true)?.apply()

        }

        fun isInAppBillingUser(context: Context): Boolean {

            val pref = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)

            // Defaults to false, so a device that never stored INAPP_RESULT is treated as not an
            // in-app billing user.
            return pref.getBoolean(INAPP_RESULT, false)

        }

        /**
         * 정규식으로 숫자인지 판별한다
         * @param str
         * @return [Boolean]
         */
        fun isNumeric(str: String): Boolean {
            return if (TextUtils.isEmpty(str)) {
                false
            } else {
                // \\d+ must match the whole string, so signs, decimals, spaces and commas make the
                // result false. For example, "123" is true, while "-1" and "1,000" are false.
                if (str.matches(Regex("\\d+"))) true else false
            }

        }

        /**
         * 가격정보에서 숫자만 분리해서 반환하는 함수
         * 10,000원 -> 10000으로 반환!!
         */
        fun getPrice(infoPrice: String, isOpiton: Boolean, isDelivery: Boolean): Int {
            var price = 0

            infoPrice.let {
                var itemPrice = it
                // Only commas and the currency character are stripped; any other text, such as a
                // unit, stays and later fails the digit check.
                itemPrice = itemPrice.replace(",", "").replace("원", "")

                var checkStart = false
                var start = 0
                var end = itemPrice.length - 1
                // Trims by hand: start advances past leading characters at or below a space, then
                // end retreats past trailing ones. For " 10000 " (length 7), start becomes 1 and
                // end becomes 5, leaving "10000".
                while (start <= end) {
                    val startIndex = if (checkStart) end else start
                    val atStart = itemPrice[startIndex].toInt() <= ' '.toInt()
                    if (!checkStart) {
                        if (atStart) start++ else checkStart = true
                    } else {
                        if (atStart) end-- else break
                    }
                }

                try {
                    val clearText = itemPrice.subSequence(start, end + 1).toString()
                    // Option and delivery prices always yield 0. An empty string passes
                    // isDigitsOnly but toInt throws on it, as it does for values beyond Int range
                    // such as "3000000000"; both exceptions are swallowed, leaving 0.
                    if (TextUtils.isDigitsOnly(clearText) && !isOpiton && !isDelivery) {
                        price = clearText.toInt()
                    }
                } catch (e: Exception) {
                }

            }

            return price

        }


        /**
         * 5일 이전 날짜를 구해서
         * "2019-11-24" 형식으로 반환
         */
        fun getPrePurchaseDate(): String{
            // Goes back 5 days from now while keeping the current time of day, then formats the
            // result as yyyy-MM-dd.
            val date = getOldDate(5)
            return getPurchaseDateFromTime(date)
        }

        /**
         * month 개월 이전 날짜를 구해서
         * "2019-11-24" 형식으로 반환
         */
        fun getPrePurchaseDateMonth(month: Int): String {
            // Calendar.add clamps the day when the target month is shorter, so one month before
            // the 31st lands on the 30th when the earlier month has 30 days.
            val date = getOldMonth(month)
            return getPurchaseDateFromTime(date)
        }

        /**
         * long 형식의 값을 주면
         * "2019-11-24" 형식으로 반환
         */
        fun getPurchaseDateFromTime(time: Long): String {
            // Uses the device time zone, so the same instant can give a different calendar day on
            // devices set to other zones.
            val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            return formatter.format(Date(time))
        }

        fun getOldDate(limitDay:Int): Long {

            val cal = Calendar.getInstance()
            // A negative add moves back whole days but keeps the hour, minute and second; limitDay
            // 0 returns now.
            cal.add(Calendar.DAY_OF_MONTH, -limitDay)

            return cal.timeInMillis
        }

        private fun getOldMonth(limitMonth: Int): Long {

            val cal = Calendar.getInstance()
            cal.add(Calendar.MONTH, -limitMonth)

            return cal.timeInMillis
        }

        /**
         * 아래 형식들 중 파싱 가능한 첫 번째 형식으로 날짜를 구한다
         * 모든 형식이 실패하면 Date(0)을 반환한다
         */
        fun getSuitableDate(strParam: String?): Date? {
            if (strParam == null || strParam.isEmpty()) {
                // Null or empty input yields the current time, not Date(0), so a missing input
                // looks like a real date to callers.
                return Date()
            }

            var date: Date? = null

            val dateFormat = listOf(SimpleDateFormat(
                "yyyy-MM-ddHH:mm"), SimpleDateFormat(
                "yyyy.MM.ddHH:mm"), SimpleDateFormat(
                "yyyy-MM-ddHH:mm:ss"), SimpleDateFormat(
                "yy/MM/ddHH:mm"), SimpleDateFormat(
                "yyyyMMddHH:mm"), SimpleDateFormat(
                "yyyy-MM-ddahh:mm:ss"), SimpleDateFormat(
                "yyyy-MM-ddah:mm:ss"), SimpleDateFormat(
                "yyyy-MM-ddah시mm분"), SimpleDateFormat(
                "yyyy-MM-ddahh시mm분"), SimpleDateFormat(
                "yyyy/MM/ddHH:mm"), SimpleDateFormat(
                "yyyy-MM-dd--:--"), SimpleDateFormat(
                "yyyy-MM-dd"), SimpleDateFormat(
                "yyyy/MM/dd"))

            // Spaces and newlines are removed first, which is why the patterns have no separator
            // between date and time; a date followed by " 13:05" matches yyyy-MM-ddHH:mm once the
            // space is gone.
            val converted = strParam.replace(" ", "").replace("\n", "").trim()

            for (format in dateFormat) {
                try {
                    // Order decides the result: the first pattern that parses wins.
                    // DateFormat.parse(String) accepts a match on just the leading part of the
                    // text, so input that includes seconds is taken by yyyy-MM-ddHH:mm first and
                    // its seconds are dropped.
                    date = format.parse(converted)
                    break
                } catch (e: Exception) {
                    // Each failure resets date to Date(0), so if every pattern fails the epoch is
                    // returned rather than null.
                    date = Date(0)
                    continue
                }

            }

            return date

        }

        /** Hides the soft keyboard of the window that the token names. */
        fun hideKeyboard(context: Context, windowToken: android.os.IBinder?) {
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? android.view.inputmethod.InputMethodManager)
                ?.hideSoftInputFromWindow(windowToken, 0)
        }

        /**
         * 날짜를 구해서
         * 요일을 "금" 에 한개글자로 반환
         */
        fun getCalendarDayOfWeek(strParam:String?, format:String) : String {

            var result = ""

            if(strParam.isNullOrEmpty()) {
                return result
            }

            try {

                val formatter = SimpleDateFormat(format, Locale.getDefault())
                val calendar = Calendar.getInstance()
                // A null parse result returns the empty string right away, and a ParseException
                // goes to the catch below, which also leaves the result empty.
                calendar.time = formatter.parse(strParam) ?: return result

                result = when (calendar.get(Calendar.DAY_OF_WEEK)) {
                    Calendar.MONDAY -> "월"
                    Calendar.TUESDAY -> "화"
                    Calendar.WEDNESDAY -> "수"
                    Calendar.THURSDAY -> "목"
                    Calendar.FRIDAY -> "금"
                    Calendar.SATURDAY -> "토"
                    Calendar.SUNDAY -> "일"
                    else -> ""
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

            return result
        }

        fun getCurrentDate(format: String): String {
            val date = Date()
            // Uses the default locale and time zone, so text fields such as month names follow the
            // device settings.
            val formatter = SimpleDateFormat(format)
            return formatter.format(date)
        }

        /**
         * long 형식의 값을 주면
         * 지정한 형식으로 반환
         */
        fun getTimetoDateString(time: Long, format: String): String {
            val formatter = SimpleDateFormat(format)
            return formatter.format(Date(time))
        }

        /**
         * 15일 전 날짜("yyyy/MM/dd")와 문자열로 비교한다
         */
        fun isValidDate(deleteDate: String, isBefore: Boolean = false): Boolean {
            val limitDate = getTimetoDateString(getOldDate(15), "yyyy/MM/dd")
            // Compares strings, not dates, so deleteDate must use the same zero-padded yyyy/MM/dd
            // form. For example, a date 20 days back sorts below the limit and gives true only
            // when isBefore is set. A deleteDate exactly 15 days back equals the limit and returns
            // false in both modes.
            return if (isBefore) deleteDate < limitDate else deleteDate > limitDate
        }

        fun convertDateToLong(dateStr: String?): String{
            val dateFormat = "yyyy-MM-dd HH:mm:ss"
            val formatter = SimpleDateFormat(dateFormat)
            return try {
                val date = formatter.parse(dateStr)
                // Returns epoch milliseconds as decimal text, interpreting the input in the device
                // time zone; only ParseException is caught.
                date.time.toString()
            } catch (e: ParseException) {
                e.printStackTrace()
                ""
            }
        }

        fun convertDate(conTime: String): String {
            try {
                val date = Date()
                // Reverses convertDateToLong; non-numeric or overflowing text throws
                // NumberFormatException and yields an empty string.
                date.time = conTime.toLong()
                val formatter = SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" )
                return formatter.format(date)
            } catch (e : Exception) {
                e.printStackTrace()
                return ""
            }
        }

        /**
         * URL의 마지막 "/" 이후 부분을 파일명으로 반환
         */
        fun getFileName(url: String): String? {
            val index = url.lastIndexOf("/")
            if (index < 0) {
                return null
            }
            // The substring begins at the last slash, which the replace then removes. So
            // "a/b/c.png" gives "c.png", a trailing slash gives an empty string, and a string with
            // no slash returns null above.
            return url.substring(index).replace(Regex("/"), "")
        }


        /**
         * 태그 경로를 따라 JSON을 파싱하여 마지막 태그의 값을 String 리스트로 반환
         */
        fun dynamicJsonParsing(json: String, tagList: ArrayList<String>): List<String> {
            val strings = ArrayList<String>()

            // Throws if json is not valid or its top level is not an object; the check for an
            // empty tag list comes after parsing.
            val jsonObject = JsonParser().parse(json).asJsonObject
            val eles = ArrayList<JsonElement>()
            if (tagList.size == 0) {
                return strings
            }
            var s = 0
            val e = tagList.size - 1
            // Every tag except the last is a path step, and the last names the leaf read from each
            // collected object. For example, tags a, b, c collect the value of a, then the b of
            // each, then read c from every object found. A list with a single tag skips this loop,
            // leaves eles empty and returns an empty list.
            while (s < e) {
                // Elements of the previous level are removed after each step, so a later step
                // scans only the elements gathered by the step before it.
                if (s > 0) {
                    // 순회 중 추가되는 요소는 이번 단계에서 처리하지 않는다
                    val count = eles.size
                    for (i in 0 until eles.size) {
                        val ele = eles[i]
                        // Arrays at the current level are flattened into the next level without
                        // being matched against the tag.
                        if (ele.isJsonArray) {
                            for (element in ele.asJsonArray) {
                                eles.add(element)
                            }
                        } else if (ele.isJsonObject) {
                            // A tag whose value is a primitive or JSON null drops that branch,
                            // because only objects and array elements are carried forward.
                            if (ele.asJsonObject.get(tagList[s]) != null && ele.asJsonObject.get(tagList[s]).isJsonObject) {
                                eles.add(ele.asJsonObject.getAsJsonObject(tagList[s]))
                            } else if (ele.asJsonObject.get(tagList[s]) != null && ele.asJsonObject.get(tagList[s]).isJsonArray) {
                                val jsonArray = ele.asJsonObject.get(tagList[s]).asJsonArray
                                for (element in jsonArray) {
                                    eles.add(element)
                                }
                            }
                        }
                    }
                    // count was taken before anything was appended, so clearing the first count
                    // entries leaves exactly what this step added.
                    eles.subList(0, count).clear()
                } else {
                    // Only the first step reads the root object; later steps work from eles.
                    for (o in jsonObject.entrySet()) {
                        if (o.key == tagList[s]) {
                            if (o.value.isJsonArray) {
                                for (element in o.value.asJsonArray) {
                                    eles.add(element)
                                }
                            } else if (o.value.isJsonObject) {
                                eles.add(o.value.asJsonObject)
                            }
                        }
                    }
                }
                s++
            }
            for (ele in eles) {
                // Entries that are not objects at the last level, such as primitives from a
                // flattened array, are skipped.
                if (!ele.isJsonObject) continue
                val element =
                    ele.asJsonObject.get(tagList[tagList.size - 1])
                if (element != null) {
                    // asString needs a primitive: a leaf that is an object throws here, and an
                    // array works only when it holds exactly one element.
                    strings.add(element.asString)
                }

            }

            return strings
        }


        /**
         * 37000 -> 37,000 변환
         *
         * @param price
         */
        fun getFormattedPrice(price: Int): String {
            val moneyFormat = "###,###"
            // The pattern groups by thousands with no decimals, so -1234 becomes "-1,234" and 0
            // becomes "0".
            val decimalFormat = DecimalFormat(moneyFormat)
            return decimalFormat.format(price)
        }

        /**
         * SHA-1 Compute
         *
         * @param array : copy response body in a ByteArray
         * @return sha-1 hashing
         */
        fun getSha1FromStream(array: ByteArray?): String {

            val digester = MessageDigest.getInstance("SHA-1")

            // Hashes the whole array in a single update; asHex turns the 20-byte digest into 40
            // lowercase hex characters.
            digester.update(array, 0, array?.size ?: 0)

            return asHex(digester.digest())
        }

        /**
         * SHA-1 Compute
         *
         * @param response : Response Body(ResponseBody)
         * @return sha-1 hashing
         */
        @Throws(IOException::class, NoSuchAlgorithmException::class)
        fun getSha1FromFileContent(response : Response<ResponseBody>): String {
            val digester = MessageDigest.getInstance("SHA-1")

            val data = ByteArray(65536) // maxLength

            response.body()?.byteStream()?.let {
                var nRead = 0
                // Reads in 64 KiB chunks until read returns -1 and feeds only the bytes actually
                // read; a read of zero bytes just loops again. With no body, the result is the
                // digest of empty input.
                while (nRead != -1) {
                    // read data buffer
                    nRead = it.read(data)
                    if (nRead > 0) {
                        digester.update(data, 0, nRead)
                    }
                }
            }

            return asHex(digester.digest());
        }


        fun asHex(buf: ByteArray): String {
            val strbuf = StringBuffer(buf.size * 2)
            var i = 0
            while (i < buf.size) {
                // Masking with 0xff turns the signed byte into 0..255, and values below 16 get a
                // leading zero so every byte gives two digits; for example, 0x0a becomes "0a" and
                // -1 becomes "ff".
                if (buf[i].toInt() and 0xff < 0x10)
                    strbuf.append("0")
                strbuf.append(java.lang.Long.toString((buf[i].toInt() and 0xff).toLong(), 16))
                i++
            }
            return strbuf.toString()
        }

        fun isPushNotifiable(ctx: Context): Boolean {

            val current = Calendar.getInstance()

            val startPlus = Calendar.getInstance()
            val endPlus = Calendar.getInstance()

            // When the switch in the default preferences is off or absent, notifications are
            // always allowed and the quiet window is ignored.
            if(!PreferenceManager.getDefaultSharedPreferences(ctx)
                    .getBoolean("push_noti_preference", false)) {
                return true
            }

            val preference = ctx.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
            val startTime = preference.getString("STARTTIME", "23:00")
            // Times are HH:mm strings, and the defaults describe a 23:00 to 07:00 quiet window. A
            // value without a colon or with non-numeric parts throws when it is split and parsed
            // below.
            val endTime = preference.getString("ENDTIME", "07:00")

            SLog.e("", "startTime : " + startTime)
            SLog.e("", "endTime : " + endTime)


            startTime?.let { sTime ->

                endTime?.let { eTime ->

                    if((sTime.isEmpty()) || (eTime.isEmpty()) ){
                        return true
                    }

                    val startArray = sTime.split(":")
                    val endArray = eTime.split(":")

                    // Both calendars start at the current moment and only their hour and minute
                    // change, so each boundary falls on today.
                    startPlus.set(Calendar.HOUR_OF_DAY, startArray[0].toInt())
                    startPlus.set(Calendar.MINUTE, startArray[1].toInt())

                    endPlus.set(Calendar.HOUR_OF_DAY, endArray[0].toInt())
                    endPlus.set(Calendar.MINUTE, endArray[1].toInt())

                    // 시작과 종료 확인
                    if (startPlus.timeInMillis == endPlus.timeInMillis) {
                        // Returns false, blocking the push, when both calendars hold the same
                        // instant.
                        return false
                    }

                    // A start later than the end means the window crosses midnight. With 23:00 to
                    // 07:00 at 23:30, the start is before now, so the end moves to tomorrow 07:00
                    // and now is inside. At 01:00 or 12:00 the start moves to yesterday 23:00;
                    // 01:00 then falls inside, while 12:00 is after 07:00 and is allowed.
                    if (startPlus.after(endPlus)) {
                        if (startPlus.before(current)) {
                            endPlus.add(Calendar.DAY_OF_MONTH, 1)
                        } else {
                            startPlus.add(Calendar.DAY_OF_MONTH, -1)
                        }
                    }

                    // Both boundaries are exclusive, so at exactly the start or end time the push
                    // is allowed.
                    if (current.after(startPlus) && current.before(endPlus)) {
                        return false
                    }

                }
            }

            return true

        }

        /**
         * 80자를 넘는 값을 CI로 반환한다
         */
        fun getCI(ci: String, di: String): String {
            // Values of 80 characters or fewer are never returned, and ci wins when both qualify.
            return if (ci.length > 80) {
                ci
            } else if (di.length > 80) {
                di
            } else {
                ""
            }

        }


        fun checkPollingTime(lastCheckTime: String, currentTime: String): Boolean {
            val dateFormat = "yyyy-MM-dd HH"
            val formatter = SimpleDateFormat(dateFormat)
            val lastDate = formatter.parse(lastCheckTime)
            val currentDate = formatter.parse(currentTime)
            // testDate is only logged and does not affect the result.
            val testDate = Date()

            SLog.e("lastDate : " + lastDate)
            SLog.e("currentDate : " + currentDate)
            SLog.e("testDate : " + testDate)

            // Both times are truncated to the hour, so the difference is a whole number of hours
            // expressed in minutes. For example, hour 10 and hour 13 of the same day give 180,
            // which passes when pollingHour is 3 or less. Unparsable input throws ParseException
            // to the caller.
            val min = (currentDate.time - lastDate.time) / 60000
            SLog.e("min : " + min)
            val pollingMin = RemoteConfigUtil.getInstance().pollingHour * 60
            SLog.e("pollingMin : " + pollingMin)
            return min >= pollingMin
        }

        /**
         * 0~9 난수를 weight로 나눈 몫이 0이면(난수 < weight) 쿠팡 광고를 노출한다
         */
        fun isCoupangAd(weight: Int) : Boolean {

            // Returning early on zero also keeps the division below from dividing by zero.
            if(weight == 0) {
                return false
            }

            val random = Random().nextInt(10)
            SLog.e("random : " + random)
            SLog.e("weight : " + weight)

            // random lies in 0..9, so for a positive weight the quotient is 0 exactly when random
            // < weight. Weight 3 gives true for 0, 1 and 2 (about 30 percent), and a weight of 10
            // or more always gives true.
            return when (random / weight) {
                0 -> {
                    true
                }
                else -> {
                    false
                }
            }
        }


        fun getLastDate(date: Date?, plusMonth: Int) : String{
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar.add(Calendar.MONTH, plusMonth)
            // After adding the months, the day is set to that month's actual maximum; a January
            // date plus 1 gives February 28 or 29, depending on the year. Because add clamps
            // first, a large start day never spills into the next month.
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.getActualMaximum(Calendar.DATE))
            return simpleDateFormat.format(calendar.time)
        }

        fun getMonthFirstDate(strDate:String?): String? {
            val formatter = SimpleDateFormat("yyyy-MM")
            val formatter2 = SimpleDateFormat("yyyy-MM-01")

            var date : Date? = null

            try {
                // Only the yyyy-MM prefix is parsed, so a trailing day in yyyy-MM-dd input is
                // ignored. In the output pattern, 01 is not a pattern letter and is copied
                // literally as the day.
                date = formatter.parse(strDate)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            if(date == null) {
                return null
            }

            val calendar = Calendar.getInstance()
            calendar.time = date

            return formatter2.format(calendar.time)
        }


        fun convertDate(date: String?, fromFmt: String?, toFmt: String?, locale: Locale?):String {

            if (date.isNullOrEmpty()) {
                return ""
            }

            var format = SimpleDateFormat(fromFmt)
            var dateFrom : Date? = null

            try {
                // fromFmt is parsed with the default locale, while toFmt uses the given one.
                dateFrom = format.parse(date)
            } catch (e: ParseException) {

                var dateTo : Date? = null
                // If the text does not fit fromFmt, it is tried against toFmt and, when that
                // parses, reformatted with it, so already-converted input comes back normalized;
                // otherwise the result is empty.
                format = SimpleDateFormat(toFmt, locale)
                try {
                    dateTo = format.parse(date)
                    return format.format(dateTo)
                } catch (e1: ParseException) {
                    return ""
                }

            }

            format = SimpleDateFormat(toFmt, locale)

            return format.format(dateFrom)

        }

        fun convertDate(originDate: String, originFomat: String, convertFormat: String): String {
            return try {
                val date = SimpleDateFormat(originFomat).parse(originDate)
                // Output uses Locale.KOREAN, so pattern letters such as EEE or a produce Korean
                // text; any failure, including an unparsable date, returns an empty string.
                SimpleDateFormat(convertFormat, Locale.KOREAN).format(date) ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

        /**
         * 입력 날짜(yyyy-MM-dd 또는 yyyy-MM)에 plus 개월을 더한 달의
         * 마지막 날짜를 yyyy-MM-dd 형식으로 반환
         */
        fun getLastDate(strDate: String?, plus: Int) : String? {

            val simpleDateFormat1 = SimpleDateFormat("yyyy-MM-dd")
            val simpleDateFormat2 = SimpleDateFormat("yyyy-MM")

            var date : Date? = null

            if(TextUtils.isEmpty(strDate)) {
                date = Date()
            } else {
                try {
                    date = simpleDateFormat1.parse(strDate)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }

                // strDate is non-null here because TextUtils.isEmpty is true for null. A
                // 7-character yyyy-MM input fails the full pattern above and is parsed again here,
                // landing on the first day of the month.
                if(strDate!!.length == 7) {
                    try {
                        date = simpleDateFormat2.parse(strDate)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }
            }

            if(date == null) {
                return null
            }

            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar.add(Calendar.MONTH, plus)
            // Setting the day to the actual maximum of the shifted month gives its last day, so
            // plus 0 returns the last day of the input's own month.
            calendar.set(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.getActualMaximum(Calendar.DATE)
            )

            return simpleDateFormat1.format(calendar.time)

        }

        fun shownInstallBackupPopup(context: Context?): Boolean {
            val preff = context?.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
            // Returns false until setShownInstallBackupPopup stores true; nothing in this class
            // clears the flag.
            return preff?.getBoolean(EANBLE_INSTALL_BACKUP, false) ?: false
        }
        fun setShownInstallBackupPopup(context: Context) {
            context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE).edit().putBoolean(
                EANBLE_INSTALL_BACKUP, true).apply()
        }

        fun getFontBold(context: Context) : Typeface {
            // Loads from the assets folder, so the name must match the asset file exactly, and
            // createFromAsset throws when the file is missing.
            return Typeface.createFromAsset(context.assets, "pretendard_bold.otf")
        }

        fun getFontSemibold(context: Context) : Typeface {
            return Typeface.createFromAsset(context.assets, "pretendard_semibold.otf")
        }

        fun getFontNomal(context: Context) : Typeface {
            return Typeface.createFromAsset(context.assets, "pretendard_nomal.otf")
        }

        fun getFontSemiboldSpan(context: Context) : TypefaceSpan? {
            // Uses the font resource rather than the asset file, and returns null instead of a
            // span when getFont yields null.
            val typeface = ResourcesCompat.getFont(context, R.font.pretendard_semibold) ?: return null
            return PretendardTypefaceSpan(typeface)
        }

        fun getFontNomalSpan(context: Context) : TypefaceSpan?  {
            val typeface = ResourcesCompat.getFont(context, R.font.pretendard_nomal) ?: return null
            return PretendardTypefaceSpan(typeface)
        }

        /**
         * 저장된 ADID가 없으면 광고 ID를 조회하여 전달한다
         */
        @SuppressLint("CheckResult")
        fun getAdid(context: Context, addLog: (String) -> Unit, userId: (String) -> Unit) {

            addLog("++getAdid++")
            val clientId = ShoppingDiaryPreference(context).getValue("ADID", "")

            // A stored ADID is delivered synchronously on the calling thread and ends the call.
            if(!clientId.isNullOrEmpty()) {
                addLog("saved adid : $clientId")
                userId(clientId)
                return
            }

            val handler = Observable.just(clientId)
            // The lookup runs on the io scheduler because getAdvertisingIdInfo blocks and may not
            // run on the main thread. Both callbacks therefore fire on a background thread, so
            // callers must switch threads before touching views. The returned Disposable is
            // dropped, which is why CheckResult is suppressed.
            handler.subscribeOn(Schedulers.io())
                .subscribe({
                    if(it.isNullOrEmpty()) {
                        val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
                        // The id found here goes to the callback but is not stored by this method,
                        // so the next call repeats the lookup unless the caller saves it.
                        userId(adInfo.id ?: "")
                    } else {
                        userId(it)
                    }
                }, {
                    // Errors, such as Play services being unavailable, reach addLog as the marked
                    // stack trace, and userId still receives an empty string, so the caller gets
                    // an answer either way.
                    addLog(printStackTrace(it))
                    userId("")
                }, {

                })

        }

    }
}
