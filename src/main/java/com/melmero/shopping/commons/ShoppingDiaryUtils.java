/*
 * Static helpers for the shopping-diary screens. They read and write flags and dates in
 * AppPreferences, format and parse date strings in fixed patterns, translate between category
 * labels, numeric category codes and drawable icons, convert model objects to and from JSON with
 * Gson, and build notification text and dialogs. Category handling passes through mapCategoryName
 * first: categoryNameToCode and getCategoryIconRes both call it before matching, and
 * categoryCodeToName maps a code back to one of its target labels. requestCategory is the
 * asynchronous path: it fills a purchase's category from a web response and hands the purchase
 * back through the caller's Handler. showAgreementDialog stores the user's choice under
 * SHOPPING_DIARY_TERM and then reports it through AgreementCallback. The security getters and
 * setters share preference keys, so each reader returns what its matching writer stored.
 */
package com.melmero.shopping.commons;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.db.PurchaseDao;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.melmero.commonlibrary.CommonFunction;
import com.melmero.commonlibrary.WebLinksConfig;
import com.melmero.commons.shopping.model.ShopDiaryCompany;
import com.melmero.commons.shopping.model.TrackingLastState;
import com.melmero.shopping.R;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.shopping.model.NotificationMessage;
import com.melmero.shopping.model.PurchaseInfo;
import com.melmero.shopping.model.ShopDiaryNotiInfo;
import com.melmero.shopping.ui.ShoppingWebActivity;

import java.io.IOException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import device.DeviceInfoHelper2;

public class ShoppingDiaryUtils {
    /**
     * Tag for the debug output of requestCategory. It is public and not final, so any caller can
     * reassign it.
     */
    public static String logTag = "CommonFunction";

    public static void logEvent(String eventName, String payload) {
        sendLog(eventName, "", payload);
    }

    /**
     * Receives the outcome of showAgreementDialog. agree() runs after the consent flag is stored
     * as true. One of the two cancel methods runs after it is stored as false; which one depends
     * on whether the dialog was opened after the fixed cutoff instant built in
     * showAgreementDialog.
     */
    public interface AgreementCallback {
        void agree();
        void cancelBeforLimitDay();
        void cancelAfterLimitDay();
    }

    public static void sendEvent(final String eventName, final String payload, String s, int count) {
    }

    public static void sendTimedEvent(String category, String action, String label, String s, long elapsed) {
    }

    public static void sendLog(String category, String action, String label) {
    }

    public static void clearNotification(int id) {
    }

    /**
     * Reads the flag written by setSecurityDeviceCheck under the same key, giving false until that
     * setter has run once.
     */
    public static boolean isSecurityDeviceChecked(Context context) {
        AppPreferences sp = new AppPreferences(context);
        return sp.getBoolean("shop_security_device_check", false);
    }

    /**
     * Parses a year-month string and formats it back before appending the day unchanged. For
     * example "2020-3" with day "05" parses leniently and comes out as "2020-03-05". The day is
     * not checked, so "99" gives "2020-03-99". Returns null when the month part cannot be parsed.
     */
    public static String appendDayToMonth(String date, String day) {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
        Date format = null;
        try {
            format = dateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // parse either returns a Date or throws, so null here means the ParseException branch ran.
        if (format == null) {
            return null;
        } else {
            return dateFormat.format(format) + "-" + day;
        }
    }


    /**
     * Looks only at the Wi-Fi network, not at whichever network is active. A device that is online
     * through mobile data therefore gets false. Returns true only when the Wi-Fi network is both
     * available and connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        if (activeNetworkInfo != null) {
            if (activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnected()) {
                //wifi available
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }

    }

    public static String getPhoneNumber(Context context) {
        return CommonFunction.Companion.getPhoneNo(context);
    }

    /**
     * Uses the device's default time zone, so the same millis can fall on a different calendar day
     * on a device set to another zone.
     */
    public static String formatDateMillis(long millis){
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
    }

    /**
     * The aa field inserts the default locale's AM/PM marker before a 12-hour hour with no leading
     * zero. For example 15:07:09 prints as "3:07:09", preceded by the PM marker.
     */
    public static String formatDisplayDateTime(long millis){
        return new SimpleDateFormat("yyyy.MM.dd aa h:mm:ss", Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Reads the value written by setSecurityStatus, or an empty string if it was never set.
     * getSecurityStatusCached reads the same key in the same way.
     */
    public static String getSecurityStatus(Context context){
        AppPreferences sp = new AppPreferences(context);
        return sp.getString("shop_security_status", "");
    }

    /**
     * 24-hour timestamp in the default time zone. getErrorShopDiaryNotiInfo uses it as the
     * notification's order date, and parseDateTime reads this same pattern back.
     */
    public static String getCurrentDateTime(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    /**
     * Collapses category labels of one naming scheme onto the target labels that
     * categoryNameToCode and getCategoryIconRes match on. Several inputs share a target (five of
     * them give 가전디지털), so the mapping cannot be reversed. 식품 and 자동차용품 map to themselves. Any
     * label not listed, including null, comes back unchanged; no target label is also a source
     * key, so applying the method twice gives the same result as once.
     */
    public static String mapCategoryName(String category){
        if(TextUtils.equals(category, "패션,잡화")){
            return "패션의류/잡화";
        }
        if(TextUtils.equals(category, "유아,완구")){
            return "출산/유아동";
        }
        if(TextUtils.equals(category, "생활,취미")){
            return "완구/취미";
        }
        if(TextUtils.equals(category, "스포츠")){
            return "스포츠/레저";
        }
        if(TextUtils.equals(category, "가구")){
            return "홈인테리어";
        }
        if(TextUtils.equals(category, "식품")){
            return "식품";
        }
        if(TextUtils.equals(category, "화장품")){
            return "뷰티";
        }
        if(TextUtils.equals(category, "컴퓨터")){
            return "가전디지털";
        }
        if(TextUtils.equals(category, "영상,디카")){
            return "가전디지털";
        }
        if(TextUtils.equals(category, "부품")){
            return "가전디지털";
        }
        if(TextUtils.equals(category, "디지털")){
            return "가전디지털";
        }
        if(TextUtils.equals(category, "주방가전")){
            return "주방용품";
        }
        if(TextUtils.equals(category, "생활가전")){
            return "가전디지털";
        }
        if(TextUtils.equals(category, "계절가전")){
            return "가전디지털";
        }
        if(TextUtils.equals(category, "자동차용품")){
            return "자동차용품";
        }
        if(TextUtils.equals(category, "액세서리")){
            return "뷰티";
        }
        if(TextUtils.equals(category, "마트")){
            return "생활용품";
        }
        if(TextUtils.equals(category, "문구,사무")){
            return "문구/오피스";
        }

        if(TextUtils.equals(category, "도서")){
            return "도서/음반/DVD";
        }

        if(TextUtils.equals(category, "음반,기타")){
            return "도서/음반/DVD";
        }
        if(TextUtils.equals(category, "미분류")){
            return category;
        }
        return category;
    }

    /**
     * Calendar.add carries across month and year boundaries while keeping the time of day. For
     * example, five days back from the 3rd lands on the 29th or earlier of the previous month. A
     * negative argument moves the result into the future.
     */
    public static long daysAgoMillis(int days){
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -days);
        return cal.getTimeInMillis();
    }

    /**
     * Calendar.add clamps the day when the target month is shorter. For example, one month back
     * from the 31st of a month whose previous month has 30 days gives the 30th.
     */
    public static long monthsAgoMillis(int months){
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, -months);
        return cal.getTimeInMillis();
    }

    /**
     * Uses the current clock minus five days, formatted in the default time zone, as a yyyy-MM-dd
     * look-back boundary.
     */
    public static String fiveDaysAgoDate() {
        return formatDateMillis(daysAgoMillis(5));
    }

    public static String monthsAgoDate(int months) {
        return formatDateMillis(monthsAgoMillis(months));
    }

    // Days between today (midnight) and the given yyyy-MM-dd date, as a D-day label
    public static String getDDayText(String date) {
        // Null or empty input returns an empty string without parsing, as does any exception
        // caught below.
        if (!TextUtils.isEmpty(date)) {
            try {
                // today is cut to midnight so the subtraction counts whole days; the parsed target
                // is also midnight of its own day.
                Calendar today = Calendar.getInstance();
                today.set(Calendar.HOUR_OF_DAY, 0);
                today.set(Calendar.MINUTE, 0);
                today.set(Calendar.SECOND, 0);
                today.set(Calendar.MILLISECOND, 0);
                Date target = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date);
                // The millisecond gap is integer-divided by one day, so a future target gives a
                // negative count. Three days ahead gives -3, and the label reads "D-3일" because %d
                // prints the minus sign itself; three days ago gives "D+3일". In a time zone with
                // clock changes, a gap that spans a shift is an hour off a whole day, and the
                // division can truncate it by one.
                int days = Long.valueOf((today.getTime().getTime() - target.getTime()) / DateUtils.DAY_IN_MILLIS).intValue();
                if (days < 0) {
                    return String.format("D%d일", days);
                } else if (days == 0) {
                    return "D-Day";
                } else {
                    return String.format("D+%d일", days);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }


    /**
     * Stores today's date as the join date when isUsed is true. Otherwise it removes the key, so
     * getSecurityJoinDate falls back to an empty string. saveSecurityJoinDate writes the same key
     * from a caller-given date.
     */
    public static void updateSecurityJoinDate(Context context, boolean isUsed){
        AppPreferences sp = new AppPreferences(context);
        if(isUsed) {
            sp.putString("SHOP_SECURITY_JOIN_DATE", getTodayDate());
        } else {
            sp.remove("SHOP_SECURITY_JOIN_DATE");

        }
    }

    public static String getSecurityJoinDate(Context context){
        AppPreferences sp = new AppPreferences(context);
        return sp.getString("SHOP_SECURITY_JOIN_DATE", "");
    }

    public static String getSecurityStatusCached(Context context) {
        AppPreferences sp = new AppPreferences(context);
        return sp.getString("shop_security_status", "");
    }

    /**
     * Shows a notice only when the company is non-null and flagged as under construction, and
     * returns whether it did, so callers can stop their own flow on true. The positive button's
     * listener is empty; the dialog still closes because AlertDialog buttons dismiss it by
     * default. Outside touches are disabled, but the back key can still close it.
     */
    public static boolean showConstructionDialog(Context context, ShopDiaryCompany company){

        if(company != null && company.isConstruct()){
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

            alertDialog.setMessage("해당 쇼핑몰은 현재 공사중입니다");

            alertDialog.setPositiveButton("확인", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) { }
            });

            Dialog alertDialog_show = alertDialog.create();
            alertDialog_show.setCanceledOnTouchOutside(false);
            alertDialog_show.show();
            return true;
        }
        return false;
    }

    /**
     * Opens a mail composer addressed to the shop_mail string resource. The subject carries the
     * app version. The body template fills its five %s placeholders in order: version, device
     * model, Android release, carrier name from TelephonyManager, and the serial number from
     * DeviceInfoHelper2. startActivity is called directly, so some installed app must handle
     * ACTION_SEND or it throws ActivityNotFoundException.
     */
    public static void sendInquiryEmail(Context context){
        TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
        Intent intent = new Intent(Intent.ACTION_SEND);
        String version = getAppVersionName(context);
        String title = "[쇼핑다이어리 문의사항] ver "+ version;
        String content = String.format("\n\n\n\n\n\n\n\n\n" +
                "-------------------\n" +
                "\n" +
                "[스마트택배 꿀팁!]" + "\n" +
                "첫째! 항상 최신 버전 유지하기!"+"\n"+
                "둘째! 기기 변경후 앱 재설치 전에 꼭! 백업/복원 이용하기!"+"\n"+
                "셋째! 연결된 쇼핑몰의 계정 정보는 항상 최신화 하기!"+"\n"+
                "\n" +
                "-------------------\n" +
                "\n" +
                "ⓘ 주의 : 아래 내용은 지우지 마세요! " + "\n" +
                "※ 정확한 문제점 파악 및 신속한 답변을 드리기 위해 꼭 필요한 정보입니다." + "\n" +
                "\n" +
                "[스마트택배 설치환경 정보]" + "\n" +
                "① 스마트택배 버전 : %s" + "\n" +
                "② 기기 모델명 : %s" + "\n" +
                "③ 운영체제 : Android" + "\n" +
                "④ 운영체제 버전 : %s" + "\n" +
                "⑤ 통신사 : %s" + "\n" +
                "⑥ 스마트택배 시리얼번호 : %s" + "\n" +
                "\n" +
                "-------------------\n" +
                "\n" +
                "10년이 넘도록 스마트택배를 운영할 수 있었던 것은, 모두 고객님 덕분입니다. \n" +
                "진심으로 감사드립니다." + "\n",
                version, Build.MODEL, Build.VERSION.RELEASE, telephonyManager.getNetworkOperatorName(),
                DeviceInfoHelper2.getSerialNumber(context));
        intent.setType("plain/text");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, content);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{context.getString(R.string.shop_mail)});

        context.startActivity(intent);
    }

    /**
     * Cookies are stored under the given name followed by "cookie", so clearCookie(ctx, "shop")
     * works on the key "shopcookie". The value is blanked rather than removed, and it is written
     * only when it currently holds text.
     */
    public static void clearCookie(Context context, String cookieName) {
        AppPreferences sp = new AppPreferences(context);
        String cookie = sp.getString(cookieName + "cookie", "");
        if (!TextUtils.isEmpty(cookie)) {
            sp.putString(cookieName + "cookie", "");
        }
    }

    /**
     * Returns the manifest versionName for the app's own package. If the lookup throws
     * NameNotFoundException it returns the empty string set above.
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo( context.getPackageName(), 0 );
            versionName = pi.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * getDayOfMonth, getMonth and getYear each parse a yyyy-MM-dd string and format one field with
     * leading zeros: "2020-03-05" gives "05", "03" and "2020", and each returns null when parsing
     * fails. Parsing is lenient, so "2020-02-30" rolls into March and this method returns "01".
     * DateFormat.parse ignores text after the date, so a full "yyyy-MM-dd HH:mm:ss" string also
     * works.
     */
    public static String getDayOfMonth(String date) {
        DateFormat dateFormatSrc = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat dateFormatDst = new SimpleDateFormat("dd");

        Date format = null;
        try {
            format = dateFormatSrc.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (format == null) {
            return null;
        } else {
            return dateFormatDst.format(format);
        }
    }

    /**
     * Same parse and reformat as getDayOfMonth, returning the two-digit month or null.
     */
    public static String getMonth(String date) {
        DateFormat dateFormatSrc = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat dateFormatDst = new SimpleDateFormat("MM");
        Date format = null;
        try {
            format = dateFormatSrc.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (format == null) {
            return null;
        } else {
            return dateFormatDst.format(format);
        }
    }

    /**
     * Same parse and reformat as getDayOfMonth, returning the four-digit year or null.
     */
    public static String getYear(String date) {
        DateFormat dateFormatSrc = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat dateFormatDst = new SimpleDateFormat("yyyy");
        Date format = null;
        try {
            format = dateFormatSrc.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (format == null) {
            return null;
        } else {
            return dateFormatDst.format(format);
        }
    }

    /**
     * In the output pattern the digits 01 are not pattern letters, so they print as fixed text and
     * every result ends in "-01". For example "2020-03" gives "2020-03-01". The Calendar round
     * trip leaves the parsed date unchanged. Returns null when the month cannot be parsed.
     */
    public static String getFirstDayOfMonth(String month) {
        DateFormat dateFormatSrc = new SimpleDateFormat("yyyy-MM");
        DateFormat dateFormatDst = new SimpleDateFormat("yyyy-MM-01");
        Date format = null;
        try {
            format = dateFormatSrc.parse(month);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (format == null) {
            return null;
        } else {
            Calendar cal = Calendar.getInstance();
            cal.setTime(format);

            return dateFormatDst.format(cal.getTime());
        }
    }

    /**
     * Same yyyy-MM-dd format as formatDateMillis, applied to the current time.
     * updateSecurityJoinDate stores this value as the join date.
     */
    public static String getTodayDate(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    public static String formatDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * Only the first test compares the mapped name; every later test compares the raw input. An
     * input that is already a target label, such as 뷰티, matches directly, while a source label
     * such as 화장품 matches nothing and stays on the unknown icon. Because those later tests see the
     * raw name, 주방가전, 생활가전 and 계절가전 get their own icons, even though mapCategoryName would send
     * them to other labels.
     */
    public static int getCategoryIconRes(String category){
        String mapped = mapCategoryName(category);
        int res = com.melmero.commonlibrary.R.drawable.ic_category_unknown_212121;

        if(TextUtils.equals(mapped, "패션의류/잡화")){
            res = com.melmero.commonlibrary.R.drawable.ic_category_apparel_212121;
        } else if(TextUtils.equals(category, "뷰티")){
            res = com.melmero.commonlibrary.R.drawable.ic_category_beauty_212121;
        } else if(TextUtils.equals(category, "출산/유아동")){
            res = com.melmero.commonlibrary.R.drawable.ic_category_baby_212121;
        } else if(TextUtils.equals(category, "식품")){
            res = com.melmero.commonlibrary.R.drawable.ic_category_food_212121;
        } else if(TextUtils.equals(category, "주방용품")){
            res = com.melmero.commonlibrary.R.drawable.ic_category_kitchenware_212121;
        } else if(TextUtils.equals(category, "생활용품")){
            res = com.melmero.commonlibrary.R.drawable.ic_category_household_goods_212121;
        } else if(TextUtils.equals(category, "홈인테리어")){
            res = com.melmero.commonlibrary.R.drawable.ic_category_interior_212121;
        } else if(TextUtils.equals(category, "가전디지털")){
            res = com.melmero.commonlibrary.R.drawable.ic_category_electronics_212121;
        } else if(TextUtils.equals(category, "스포츠/레저")){
            res = com.melmero.commonlibrary.R.drawable.ic_category_sports_212121;
        } else if(TextUtils.equals(category, "자동차용품")){
            res = com.melmero.commonlibrary.R.drawable.ic_category_car_212121;
        } else if(TextUtils.equals(category, "도서/음반/DVD")){
            res = com.melmero.commonlibrary.R.drawable.ic_category_book_212121;
        } else if(TextUtils.equals(category, "주방가전")){
            res = com.melmero.commonlibrary.R.drawable.ic_category_kitchen_212121;
        } else if(TextUtils.equals(category, "생활가전")){
            res = com.melmero.commonlibrary.R.drawable.ic_category_appliance_212121;
        } else if(TextUtils.equals(category, "계절가전")){
            res = com.melmero.commonlibrary.R.drawable.ic_category_season_212121;
        } else if(TextUtils.equals(category, "자동차용품")){
            res = com.melmero.commonlibrary.R.drawable.ic_category_car_212121;
        } else if(TextUtils.equals(category, "도서/음반/DVD")){
            res = com.melmero.commonlibrary.R.drawable.ic_category_book_212121;
        } else if(TextUtils.equals(category, "완구/취미")){
            res = com.melmero.commonlibrary.R.drawable.ic_category_hobby_212121;
        } else if(TextUtils.equals(category, "문구/오피스")){
            res = com.melmero.commonlibrary.R.drawable.ic_category_office_212121;
        } else if(TextUtils.equals(category, "반려동물용품")){
            res = com.melmero.commonlibrary.R.drawable.ic_category_pet_212121;
        } else if(TextUtils.equals(category, "헬스/건강식품")){
            res = com.melmero.commonlibrary.R.drawable.ic_category_health_212121;
        } else if(TextUtils.equals(category, "여행/티켓")){
            res = com.melmero.commonlibrary.R.drawable.ic_category_travel_212121;
        } else if(TextUtils.equals(category, "공구/DIY")){
            res = com.melmero.commonlibrary.R.drawable.ic_category_tools_212121;
        } else if(TextUtils.equals(category, "미분류")){
            res = com.melmero.commonlibrary.R.drawable.ic_category_unknown_212121;
        }

        // A name with no icon of its own takes the icon of the name it maps to.
        if (res == com.melmero.commonlibrary.R.drawable.ic_category_unknown_212121 && !TextUtils.equals(mapped, category)) {
            return getCategoryIconRes(mapped);
        }
        return res;
    }

    /**
     * The cast truncates toward zero: 10 dp at density 1.5 gives 15 px, but 3 dp at density 2.625
     * gives 7 (from 7.875).
     */
    public static int dpToPx(Context context, int dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale);
    }

    /**
     * Scales by densityDpi / 160 and truncates, taking a fractional input. For example 2.5 at 480
     * dpi is 2.5 × 3 = 7.5, which becomes 7.
     */
    public static int scaleByDensityDpi(double px, Context context) {
        return (int) (px * (context.getResources().getDisplayMetrics().densityDpi / 160f));

    }

    /**
     * Writes the same key as updateSecurityJoinDate, but from the given date in yyyy-MM-dd form,
     * so getSecurityJoinDate reads either writer's value.
     */
    public static void saveSecurityJoinDate(Context context, Date date) {
        AppPreferences sp = new AppPreferences(context);
        sp.putString("SHOP_SECURITY_JOIN_DATE", ShoppingDiaryUtils.formatDate(date));
    }

    /**
     * These setters write the keys read by isSecurityUsed, getSecurityStatus and
     * isSecurityDeviceCheck. Each call creates a new AppPreferences wrapper for the context, so no
     * wrapper is held between calls.
     */
    public static void setSecurityUsed(Context context, boolean isUsed) {
        AppPreferences sp = new AppPreferences(context);
        sp.putBoolean("shop_security_used", isUsed);
    }

    public static void setSecurityStatus(Context context, String status) {
        AppPreferences sp = new AppPreferences(context);
        sp.putString("shop_security_status", status);
    }

    public static void setSecurityDeviceCheck(Context context, boolean checked) {
        AppPreferences sp = new AppPreferences(context);
        sp.putBoolean("shop_security_device_check", checked);
    }

    public static boolean isSecurityUsed(Context context) {
        AppPreferences sp = new AppPreferences(context);
        return sp.getBoolean("shop_security_used", false);

    }

    /**
     * True when either flag is set; the argument must be non-null because both flags are read from
     * it.
     */
    public static boolean isCancelledOrCoupon(PurchaseInfo purchaseInfo) {
        return purchaseInfo.isCancel() || purchaseInfo.isCoupon();
    }

    /**
     * Returns the advertising ID cached under ADID when one is stored. Otherwise it asks Play
     * services and caches the answer. getAdvertisingIdInfo blocks and throws IllegalStateException
     * on the main thread; the catch-all below turns that, like every other failure, into an empty
     * result.
     */
    public static String getAdvertisingId(final Context context){
        AppPreferences sp = new AppPreferences(context);
        String adid = sp.getString("ADID","");
        if(!TextUtils.isEmpty(adid)) {
            return adid;

        }
        AdvertisingIdClient.Info adInfo = null;
        try {
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Nothing is cached on failure, so the next call asks Play services again.
        if(adInfo == null) return "";

        sp.putString("ADID", adInfo.getId());
        return adInfo.getId();
    }

    /**
     * Returns the manifest versionCode, with 0 meaning the package lookup failed.
     */
    public static int getVersionCode(Context context) {
        int v = 0;
        try {
            v = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return v;
    }

    public static void trackAction(String category, String action, int value, int count) {
    }

    public static void trackScreen(String category, String action, String label, int value) {
    }

    public static void trackSimple(String category, String action, int value) {
        trackAction(category, action, value, 1);
    }

    public static void trackName(String name) {
    }

    /**
     * Reads the pattern written by getCurrentDateTime, parsing with the Korean locale and the
     * default time zone. Returns null when a ParseException is thrown, so callers must check the
     * result before using it.
     */
    public static Date parseDateTime(String dt) {
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA);
        Date date = null;
        try {
            date = (Date)formatter.parse(dt);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    /**
     * Rounds up to a whole number before grouping thousands. "12345.1" becomes "12,346", and
     * "-1.5" becomes "-1" because ceil moves toward positive infinity. The explicit grouping
     * separator keeps the comma regardless of the default locale's symbol. Text that is not a
     * number comes back as given, but a null argument makes parseDouble throw
     * NullPointerException, which this catch does not handle.
     */
    public static String formatPrice(String number) {
        DecimalFormat decimalFormat = new DecimalFormat("#,##0");
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setGroupingSeparator(',');
        decimalFormat.setGroupingSize(3);
        decimalFormat.setDecimalFormatSymbols(symbols);
        try {
            return decimalFormat.format(Math.ceil(Double.parseDouble(number)));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return number;
        }
    }

    /**
     * Copies the map's values into a new raw ArrayList in the map's own iteration order. Adding to
     * or removing from the list leaves the map untouched.
     */
    public static List valuesToList(Map map) {
        List arrayList = new ArrayList();
        Iterator iterator = map.values().iterator();

        while(iterator.hasNext()) {
            arrayList.add(iterator.next());
        }

        return arrayList;
    }

    /**
     * Each parse and toJson helper in this class builds a new Gson. The pretty-printing option
     * only shapes output, so it has no effect on parsing. Gson.fromJson returns null for a null or
     * empty string and throws JsonSyntaxException for malformed JSON.
     */
    public static ShopDiaryCompany parseShopDiaryCompany(String jsonString) {

        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        return gson.fromJson(jsonString, ShopDiaryCompany.class);
    }

    public static String shopDiaryCompanyToJson(ShopDiaryCompany shopDiaryCompany) {

        Gson gson = new GsonBuilder().create();
        return gson.toJson(shopDiaryCompany);
    }

    public static TrackingLastState parseTrackingLastState(String jsonString) {

        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        return gson.fromJson(jsonString, TrackingLastState.class);
    }

    public static String trackingLastStateToJson(TrackingLastState trackingLastState) {

        Gson gson = new GsonBuilder().create();
        return gson.toJson(trackingLastState);
    }

    /**
     * A default Gson leaves null fields out of the JSON, so after a round trip through
     * parsePurchaseInfo those fields are null again.
     */
    public static String purchaseInfoToJson(PurchaseInfo purchaseInfo) {

        Gson gson = new GsonBuilder().create();
        return gson.toJson(purchaseInfo);
    }

    public static PurchaseInfo parsePurchaseInfo(String jsonString) {

        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        return gson.fromJson(jsonString, PurchaseInfo.class);
    }

    /**
     * Removes everything from " Build/" up to the closing parenthesis of the first parenthesised
     * group. For example "A/1 (Linux; Android 10; XYZ Build/ABC; wv) B/2" becomes "A/1 (Linux;
     * Android 10; XYZ) B/2". String.replace removes every occurrence of that text in the string.
     * The input comes back unchanged when it has no "(", no ")" after it, or no " Build/" inside
     * the group.
     */
    public static String stripBuildInfo(String userAgent){
        int index = userAgent.indexOf("(");
        if(index > -1){
            String s = userAgent.substring(index+1);
            int subIndex = s.indexOf(")");
            if(subIndex > -1){
                String buildInfo = s.substring(0, subIndex);
                int buildIndex = buildInfo.indexOf(" Build/");
                if(buildIndex > -1){
                    String bit = buildInfo.substring(buildIndex);
                    return userAgent.replace(bit, "");
                }
            }
        }

        return userAgent;
    }

    public static String shopDiaryNotiInfoToJson(ShopDiaryNotiInfo shopDiaryNotiInfo) {

        Gson gson = new GsonBuilder().create();
        return gson.toJson(shopDiaryNotiInfo);
    }

    public static ShopDiaryNotiInfo parseShopDiaryNotiInfo(String jsonString) {

        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        return gson.fromJson(jsonString, ShopDiaryNotiInfo.class);
    }

    /**
     * Copies a purchase into a notification record with the given status and the current time as
     * its order date. Auto-login is looked up by shop in the account table and is true only when
     * checkAutoLogin returns 1. The literal true and "" arguments fill constructor slots whose
     * meaning is defined by ShopDiaryNotiInfo.
     */
    public static ShopDiaryNotiInfo getErrorShopDiaryNotiInfo(PurchaseInfo purchaseInfo, String status) {

        boolean isAutoLogin = ShoppingDiaryManager.getAccountDBAdapter().checkAutoLogin(purchaseInfo.getShop()) == 1;
        String orderDate = ShoppingDiaryUtils.getCurrentDateTime();
        ShopDiaryNotiInfo notiInfo = new ShopDiaryNotiInfo(purchaseInfo.getShop(), purchaseInfo.getShopName(),
                purchaseInfo.getOrderNo(), purchaseInfo.getItem(), orderDate, true, status,
                purchaseInfo.getCompany(), purchaseInfo.getInvoice(), purchaseInfo.getCompanyName(),
                purchaseInfo.getProductImg(), isAutoLogin, purchaseInfo.isComplete(), purchaseInfo.isCancel(),
                purchaseInfo.isNonTracking(), purchaseInfo.isCoupon(), purchaseInfo.getOrderOption(),
                purchaseInfo.getProductNum(), "");

        return notiInfo;
    }

    /**
     * The title is the shop name followed by a suffix chosen by status; an unknown status leaves
     * only the shop name. The message checks auto-login before status, so a shop without
     * auto-login gets the login prompt even when the status is FAIL or LOGIN_ERROR.
     */
    public static NotificationMessage buildNotificationMessage(ShopDiaryNotiInfo shopDiaryNotiInfo) {

        String status = shopDiaryNotiInfo.getStatus();

        String title = "";
        title += shopDiaryNotiInfo.getShopName();
        if (TextUtils.equals("BEFORE_TRACKING", status)) {
            title += " 구매 상품이 발송예정입니다.";
        } else if (TextUtils.equals("TRACKING", status)) {
            title += " 구매 상품이 발송되었습니다.";
        } else if (TextUtils.equals("SUCCESS", status)) {
            title += " 구매 상품이 등록되었습니다.";
        } else if (TextUtils.equals("UPDATE", status)) {
            title += " 구매 상품 배송정보가 추가되었습니다.";
        } else if (TextUtils.equals("ORDER_PAYMENT", status)) {
            // ORDER_PAYMENT, FAIL and LOGIN_ERROR all append the same suffix; they differ only in
            // the message chosen below.
            title += " 구매상품이 검색되었습니다.";
        } else if (TextUtils.equals("FAIL", status)) {
            title += " 구매상품이 검색되었습니다.";
        } else if (TextUtils.equals("LOGIN_ERROR", status)) {
            title += " 구매상품이 검색되었습니다.";
        }

        String message;
        if (!shopDiaryNotiInfo.isAutoLogin()) {
            message = "로그인하시면 상품/운송장을 자동으로\n등록할 수 있습니다.";
        } else if (TextUtils.equals("FAIL", status)) {
            message = "서버 접속이 원활하지 않습니다.\n잠시 후 다시 시도하세요.";
        } else if (TextUtils.equals("LOGIN_ERROR", status)) {
            message = "로그인 과정에서 에러가 발생하였습니다.\n다시 로그인 하세요.";
        } else {
            message = "상품명 : " + shopDiaryNotiInfo.getItem();
        }

        // An order number and product number that are both "-100" replace the title and message
        // with the login-error text, whatever the status. Because this check runs last, it
        // overrides both choices above. getOrderNo must be non-null here.
        if(shopDiaryNotiInfo.getOrderNo().equals("-100") && shopDiaryNotiInfo.getProductNo().equals("-100")){
            title = "로그인 오류가 발생하였습니다.";
            message = "아이디 및 비밀번호를 확인해주세요";
        }

        return new NotificationMessage(title, message);
    }

    /**
     * Builds the consent text, shows the dialog, and only then styles the message view.
     * findViewById on android.R.id.message returns the view only after show() has built the
     * layout, so the span work must stay after show(). The string passed to setMessage is the same
     * message string, so offsets that indexOf finds in message match positions in the TextView's
     * text.
     */
    public static void showAgreementDialog(final Context context, AgreementCallback callback){
        Date now = new Date();

        Calendar change = Calendar.getInstance();
        // Fixed cutoff instant. Calendar months are zero-based, so the month argument is one less
        // than the calendar month number. MILLISECOND is cleared separately because this set call
        // leaves the milliseconds from getInstance() in place.
        change.set(2016, 9, 31, 0, 0 ,0);
        change.set(Calendar.MILLISECOND, 0);
        Date changeDate = change.getTime();

        String agreementDateNotice = "개인정보 처리방침이 시행되는 10월 30일까지 동의하지 않으시면 더 이상 '쇼핑몰 불러오기'기능을 이용할 수 없습니다." + "\r\n" + "\r\n";
        String agreementGuide = context.getString(com.melmero.commonlibrary.R.string.title_agree_shop_diary_add)+"\r\n";
        String body = "\r\n";
        String goToTermOfUse = "이용약관(링크)";
        String goToPrivacyPolicy = "개인정보 처리방침(링크)";
        String spacer = "\r\n";
        String ender = "\r\n";
        String message = agreementGuide + body + goToTermOfUse + spacer + goToPrivacyPolicy + spacer + body;
        // The deadline notice is added only while the current time is before the cutoff.
        if(now.before(changeDate)){
            message += agreementDateNotice;
        }

        message += context.getString(com.melmero.commonlibrary.R.string.msg_agree_shop_diary_add);
        message += ender;
        final AppPreferences sharedPreference = new AppPreferences(context);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setMessage(message);
        // now and changeDate are captured when the dialog opens. A dialog left open across the
        // cutoff still picks the cancel variant that matches its opening time.
        alertDialog.setPositiveButton("동의", (dialog, which) -> onAgreeClicked(sharedPreference, callback, dialog, which));
        alertDialog.setNegativeButton("취소", (dialog, which) -> onCancelClicked(sharedPreference, now, changeDate, callback, dialog, which));
        Dialog termDialog = alertDialog.create();
        termDialog.setCanceledOnTouchOutside(false);
        // A back-key cancel goes through onCancelDialog, which records refusal just as the
        // negative button does. Outside touches were disabled above, so they never reach it.
        termDialog.setOnCancelListener(dialog -> onCancelDialog(sharedPreference, now, changeDate, callback, dialog));

        termDialog.show();

        Typeface font = CommonFunction.Companion.getFontNomal(context);

        TextView textView = (TextView) termDialog.findViewById(android.R.id.message);
        textView.setTypeface(font);
        textView.setTextSize(16);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // The cast holds because setMovementMethod with a non-null method makes the TextView store
        // its text as a Spannable. Moving this line above the setMovementMethod call would break
        // the cast.
        Spannable spans = (Spannable) textView.getText();

        // The link label must stay inside message. If it were missing, indexOf would return -1 and
        // setSpan would throw IndexOutOfBoundsException.
        int start = message.indexOf(goToTermOfUse);
        int end = message.indexOf(goToTermOfUse) + goToTermOfUse.length();

        // Taps on this span are handled only because LinkMovementMethod was set above. The span
        // opens ShoppingWebActivity with the terms URL from WebLinksConfig and a title extra.
        spans.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                String url = WebLinksConfig.Companion.getInstance().getShoppingDiaryTermOfUseUrl();
                Intent intent = new Intent(context, ShoppingWebActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", "이용약관");
                context.startActivity(intent);
            }
        }, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        spans.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spans.setSpan(new ForegroundColorSpan(Color.parseColor("#0599cc")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The privacy-policy label gets the same three spans as the terms label, with its range
        // located by its own indexOf.
        start = message.indexOf(goToPrivacyPolicy);
        end = message.indexOf(goToPrivacyPolicy) + goToPrivacyPolicy.length();
        spans.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                String url = WebLinksConfig.Companion.getInstance().getShoppingDiaryPrivacyPolicyUrl();
                Intent intent = new Intent(context, ShoppingWebActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", "개인정보 처리방침");
                context.startActivity(intent);
            }
        }, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        spans.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spans.setSpan(new ForegroundColorSpan(Color.parseColor("#0599cc")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // button1 and button2 are the positive and negative buttons. Each is checked for null on
        // its own, so a missing one does not stop the font change on the other.
        TextView btnOk = (TextView) termDialog.findViewById(android.R.id.button1);
        TextView btnClose = (TextView) termDialog.findViewById(android.R.id.button2);
        if (btnOk != null) {
            btnOk.setTypeface(font);
        }
        if (btnClose != null) {
            btnClose.setTypeface(font);
        }
    }

    /**
     * The flag is written before the callback runs, so code inside agree() already sees
     * SHOPPING_DIARY_TERM as true. With a null callback, the flag is still stored.
     */
    private static void onAgreeClicked(AppPreferences sharedPreference, AgreementCallback callback, final DialogInterface dialog, int which) {
        sharedPreference.putBoolean("SHOPPING_DIARY_TERM", true);
        if(callback != null){
            callback.agree();
        }
    }

    /**
     * Stores refusal, then picks a callback by comparing the opening time with the cutoff. A time
     * after the cutoff gives cancelAfterLimitDay; any other time, including exactly the cutoff,
     * gives cancelBeforLimitDay.
     */
    private static void onCancelClicked(AppPreferences sharedPreference, Date now, Date changeDate, AgreementCallback callback, final DialogInterface dialog, int which) {
        sharedPreference.putBoolean("SHOPPING_DIARY_TERM", false);
        if(now.after(changeDate)){
            if(callback != null){
                callback.cancelAfterLimitDay();
            }
        } else {
            if(callback != null){
                callback.cancelBeforLimitDay();
            }

        }
    }

    /**
     * Same effect as onCancelClicked, for a dialog closed with the back key instead of the
     * negative button.
     */
    private static void onCancelDialog(AppPreferences sharedPreference, Date now, Date changeDate, AgreementCallback callback, final DialogInterface dialog) {
        sharedPreference.putBoolean("SHOPPING_DIARY_TERM", false);
        if(now.after(changeDate)){
            if(callback != null){
                callback.cancelAfterLimitDay();
            }
        } else {
            if(callback != null){
                callback.cancelBeforLimitDay();
            }
        }
    }

    /**
     * Sends the item name as the data parameter of an asynchronous GET. Every outcome ends by
     * posting the same purchase object, with its category set, to the handler as what =
     * Handler_result_category. On success the category is the returned name; an HTTP failure, an
     * empty body or malformed JSON all give 미분류. The purchase is changed inside the response
     * callback, so its category is settled only once the message arrives.
     */
    public static void requestCategory(final PurchaseInfo purchaseInfo, final Handler handler){
        AsyncHttpClient httpClient = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("data", purchaseInfo.getItem());

        if (ShoppingDiaryManager.isDebug) {
            Log.d(logTag, "getCategoryApi param : " + params.toString());
        }
        httpClient.get("http://category-api.example/predict", params, new TextHttpResponseHandler() {
            @Override
            public void onProgress(long bytesWritten, long totalSize) {
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (ShoppingDiaryManager.isDebug) {
                    Log.d(logTag, "category api onFailure!!!");
                    Log.e(logTag, "category api response : " + responseString);
                }
                purchaseInfo.setCategory("미분류");
                Message msg = new Message();
                msg.what = Handler_result_category;
                msg.obj = purchaseInfo;
                handler.sendMessage(msg);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                if (ShoppingDiaryManager.isDebug) {
                    Log.d(logTag, "category api onSuccess!!!");
                    Log.e(logTag, "category api response : " + responseString);
                }
                if(!TextUtils.isEmpty(responseString)){
                    try {
                        JSONObject rootObj = new JSONObject(responseString);
                        // getString throws JSONException when code or name is missing, which lands
                        // in the 미분류 branch below. code is only logged. name is stored as
                        // returned, without passing through mapCategoryName.
                        final String code = rootObj.getString("code");
                        final String name = rootObj.getString("name");
                        if (ShoppingDiaryManager.isDebug) {
                            Log.d(logTag, "category api result code: " + code);
                            Log.d(logTag, "category api result name: " + name);
                        }
                        purchaseInfo.setCategory(name);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        purchaseInfo.setCategory("미분류");
                    }
                } else {
                    purchaseInfo.setCategory("미분류");
                }
                Message msg = new Message();
                msg.what = Handler_result_category;
                msg.obj = purchaseInfo;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Normalises through mapCategoryName first, so a source label such as 컴퓨터 reaches "03" and
     * 주방가전 reaches "06". Anything unmatched, including null, gives "999". Codes are strings that
     * keep their leading zeros, such as "08" for 뷰티.
     */
    public static String categoryNameToCode(String category){
        String result = "999";
        category = mapCategoryName(category);
        if(TextUtils.equals(category, "패션의류/잡화")){
            result = "14";
        } else if(TextUtils.equals(category, "뷰티")){
            result = "08";
        } else if(TextUtils.equals(category, "출산/유아동")){
            result = "10";
        } else if(TextUtils.equals(category, "식품")){
            result = "15";
        } else if(TextUtils.equals(category, "주방용품")){
            result = "06";
        } else if(TextUtils.equals(category, "생활용품")){
            result = "23";
        } else if(TextUtils.equals(category, "홈인테리어")){
            result = "12";
        } else if(TextUtils.equals(category, "가전디지털")){
            result = "03";
        } else if(TextUtils.equals(category, "스포츠/레저")){
            result = "09";
        } else if(TextUtils.equals(category, "자동차용품")){
            result = "21";
        } else if(TextUtils.equals(category, "도서/음반/DVD")){
            result = "93";
        } else if(TextUtils.equals(category, "완구/취미")){
            result = "16";
        } else if(TextUtils.equals(category, "문구/오피스")){
            result = "18";
        } else if(TextUtils.equals(category, "반려동물용품")){
            result = "31";
        } else if(TextUtils.equals(category, "헬스/건강식품")){
            result = "17";
        } else if(TextUtils.equals(category, "여행/티켓")){
            result = "94";
        } else if(TextUtils.equals(category, "공구/DIY")){
            result = "25";
        } else if(TextUtils.equals(category, "미분류")){
            result = "999";
        }
        return result;
    }

    /**
     * Reverses categoryNameToCode over the target labels: each code that method can return maps
     * back to its label here, so name to code to name is stable for those labels. An unknown code
     * gives 미분류; that includes a code stripped of its leading zero, such as "8".
     */
    public static String categoryCodeToName(String category){
        String result = "미분류";
        if(TextUtils.equals(category, "14")){
            result = "패션의류/잡화";
        } else if(TextUtils.equals(category, "08")){
            result = "뷰티";
        } else if(TextUtils.equals(category, "10")){
            result = "출산/유아동";
        } else if(TextUtils.equals(category, "15")){
            result = "식품";
        } else if(TextUtils.equals(category, "06")){
            result = "주방용품";
        } else if(TextUtils.equals(category, "23")){
            result = "생활용품";
        } else if(TextUtils.equals(category, "12")){
            result = "홈인테리어";
        } else if(TextUtils.equals(category, "03")){
            result = "가전디지털";
        } else if(TextUtils.equals(category, "09")){
            result = "스포츠/레저";
        } else if(TextUtils.equals(category, "21")){
            result = "자동차용품";
        } else if(TextUtils.equals(category, "93")){
            result = "도서/음반/DVD";
        } else if(TextUtils.equals(category, "16")){
            result = "완구/취미";
        } else if(TextUtils.equals(category, "18")){
            result = "문구/오피스";
        } else if(TextUtils.equals(category, "31")){
            result = "반려동물용품";
        } else if(TextUtils.equals(category, "17")){
            result = "헬스/건강식품";
        } else if(TextUtils.equals(category, "94")){
            result = "여행/티켓";
        } else if(TextUtils.equals(category, "25")){
            result = "공구/DIY";
        } else if(TextUtils.equals(category, "999")){
            result = "미분류";
        }
        return result;
    }

    /**
     * Value of Message.what for requestCategory results. It is private, so a receiving Handler has
     * to compare against the literal 5010.
     */
    private static final int Handler_result_category = 5010;

    /**
     * Looks up the company by code in the manager's shared map. Returns an empty string when the
     * map is null or has no entry for the code, and otherwise returns whatever getName gives.
     */
    public static String getCompanyNameByCode(final String code) {

        Map<String, ShopDiaryCompany> shopDiaryCompanyMap = ShoppingDiaryManager.getInstance().getShopDiaryCompanyMap();
        if(shopDiaryCompanyMap == null) {
            return "";
        }

        ShopDiaryCompany company = shopDiaryCompanyMap.get(code);
        if(company == null){
            return "";
        }

        return company.getName();
    }

    /**
     * Returns what the purchase DAO's findPurchaseDateByIdx gives for the id, or an empty string
     * when ShoppingDiaryManager has no DAO.
     */
    public static String getCompanyNameById(final Long id){
        PurchaseDao purchaseDao = ShoppingDiaryManager.getPurchaseDBAdapter();
        if(purchaseDao == null){
            return "";
        }
        return purchaseDao.findPurchaseDateByIdx(id);

    }

    public static void trackLogEvent(String eventKey, String level0, String level1, String level2, int i){
    }

    public static void trackEvent(String eventKey, String level0, String level1, int i, String amount, int i2, int count) {
    }

    /**
     * The GET_SIGNATURES flag only adds data to the result. Presence is decided by whether
     * getPackageInfo throws NameNotFoundException.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
        }
        return packageInfo != null;
    }
}
