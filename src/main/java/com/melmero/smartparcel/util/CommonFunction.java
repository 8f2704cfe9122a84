/*
 * Static helpers for a parcel-tracking app: converting between company names and codes, parsing
 * and formatting dates, reading notification preferences, validating input, and scheduling
 * background work. Per-parcel tracking runs as one-time WorkManager jobs with unique names of the
 * form "<id>_workManager". Alarms are AlarmManager broadcasts identified by request code, and
 * their existence is checked with FLAG_NO_CREATE before they are registered again.
 * resetParcelTrackingAlarmManager reads pending shipments from ParcelDao on a background thread,
 * cancels each parcel's alarm and enqueues its work; bootCompleteAction restores the ping alarm
 * and the battery polling. Several methods share process-wide state on SmartParcel (alarmManager,
 * alarmPendingIntent, isDebugBuild), and isDebug rewrites the debug flag that gates much of the
 * logging here.
 */
package com.melmero.smartparcel.util;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melmero.commonlibrary.common.CommonRxBus;
import com.melmero.commonlibrary.common.CommonRxEvent;
import com.melmero.commonlibrary.http.core.ParcelServiceWrapper;
import com.melmero.commons.resolver.gson.TrackingInfoImplDeserializer;
import com.melmero.commons.resolver.model.ParcelCompany;
import com.melmero.commons.resolver.model.TrackingDetail;
import com.melmero.commons.resolver.model.TrackingInfo;
import com.melmero.commons.resolver.model.impl.TrackingInfoAndroidImpl;
import com.melmero.log.SLog;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.shopping.commons.ShoppingDiaryUtils;
import com.melmero.smartparcel.R;
import com.melmero.smartparcel.SmartParcel;
import com.melmero.smartparcel.halibut.HalibutAlarmReceiver;
import com.melmero.smartparcel.model.CopyInfo;
import com.melmero.smartparcel.parcel.ParcelDao;
import com.melmero.smartparcel.parcel.ShopLookup;
import com.melmero.smartparcel.receiver.BatteryCheckReceiver;
import com.melmero.smartparcel.receiver.BatteryCheckWorker;
import com.melmero.smartparcel.receiver.ParcelAlarmJobService;
import com.melmero.smartparcel.receiver.ParcelAlarmReceiver;
import com.melmero.smartparcel.receiver.PingAlarmReceiver;
import com.melmero.smartparcel.receiver.SendUserWorker;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;

import app.shopping.helpers.ActionLogger;

/**
 * Holds only static members, and the private constructor blocks instances. The DefaultLocale lint
 * suppression covers the many SimpleDateFormat and String.format calls that use the device's
 * default locale.
 */
@SuppressLint("DefaultLocale")
public class CommonFunction {

    static final String TAG = "CommonFunction";

    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
     * first loads this class. what 0 shows the invalid-parcel-number toast, and 2 toasts the
     * String carried in obj (any other obj type would throw ClassCastException). 5 and 7 both
     * publish RefreshData(-1) on CommonRxBus, and any other code is ignored.
     */
    public static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    Toast.makeText(SmartParcel.appContext, SmartParcel.appContext.getString(R.string.invalid_parcelnumber), Toast.LENGTH_SHORT).show();
                    break;

                case 2:
                    Toast.makeText(SmartParcel.appContext, (String) msg.obj, Toast.LENGTH_SHORT).show();
                    break;

                case 5:
                case 7:
                    CommonRxBus.INSTANCE.publish(new CommonRxEvent.RefreshData(-1));
                    break;
            }
        }
    };

    /**
     * Patterns tried in this order by getSuitableDate. Each expects input with spaces and newlines
     * already removed, which is why date and time run together (ddHH). DateFormat.parse(String)
     * succeeds once the pattern is satisfied and ignores any trailing text, so order matters: text
     * shaped like yyyy-MM-ddHH:mm:ss matches the first entry and its seconds are dropped. The
     * instances use the default locale and time zone and are shared by every call.
     */
    private static DateFormat[] dfs = new DateFormat[]{new SimpleDateFormat("yyyy-MM-ddHH:mm"), new SimpleDateFormat(
            "yyyy.MM.ddHH:mm"), new SimpleDateFormat("yyyy-MM-ddHH:mm:ss"), new SimpleDateFormat(
            "yy/MM/ddHH:mm"), new SimpleDateFormat("yyyyMMddHH:mm"), new SimpleDateFormat(
            "yyyy-MM-ddahh:mm:ss"), new SimpleDateFormat("yyyy-MM-ddah:mm:ss"), new SimpleDateFormat(
            "yyyy-MM-ddah\uc2dcmm\ubd84"), new SimpleDateFormat("yyyy-MM-ddahh\uc2dcmm\ubd84"),
            new SimpleDateFormat("yyyy/MM/ddHH:mm"), new SimpleDateFormat("yyyy-MM-dd--:--"), new SimpleDateFormat(
            "yyyy-MM-dd"), new SimpleDateFormat("yyyy/MM/dd")};

    private CommonFunction() {
    }

    /**
     * Fetches a URL and returns its body decoded with the given charset name, one line at a time.
     * An empty string means either a non-200 response or a failure before anything was read.
     */
    public static String DownloadHtml_Old(String addr, String encoding) {
        StringBuilder html = new StringBuilder();
        SLog.d("DownloadHtml_Old : " + addr);
        try {
            URL url = new URL(addr);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            if (conn != null) {
                // Connect and read each time out after 5000 ms; a timeout throws and lands in the
                // catch below.
                conn.setConnectTimeout(5000);
                conn.setReadTimeout(5000);
                conn.setUseCaches(true);
                // Only a 200 response has its body read; any other status returns "" after
                // disconnecting.
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream(), encoding));
                    for (; ; ) {
                        String line = br.readLine();
                        if (line == null)
                            break;

                        // readLine strips line terminators, so each line gets "\n" back. The
                        // result therefore always ends with a newline, and CRLF input comes out as
                        // LF.
                        html.append(line + "\n");
                    }
                    br.close();
                }
                conn.disconnect();
            }

        } catch (Exception e) {

            // Any exception, including a bad URL or an unknown charset, is printed and the text
            // gathered so far is returned.
            e.printStackTrace();
        }

        return html.toString();
    }

    /**
     * Masks each byte to 0..255 and writes it as two lowercase hex digits, padding values below
     * 0x10 with a leading zero. For example, bytes 0x0A and 0xFF give "0aff". The output is always
     * twice as long as the input.
     */
    public static String asHex(byte buf[]) {
        StringBuffer strbuf = new StringBuffer(buf.length * 2);
        int i;
        for (i = 0; i < buf.length; i++) {
            if (((int) buf[i] & 0xff) < 0x10)
                strbuf.append("0");

            strbuf.append(Long.toString((int) buf[i] & 0xff, 16));
        }
        return strbuf.toString();
    }

    /**
     * Copies each listed database file from the app's database directory into its files directory
     * under a temporary name. The boolean result is described at the return below.
     */
    public static boolean backupLocalDBFile(Context ctx) {
        // Each CopyInfo pairs a source name in the database directory with a destination name in
        // the files directory.
        List<CopyInfo> infos = new ArrayList<>();
        infos.add(new CopyInfo("ParcelList.db", "ParcelList_temp.db"));
        infos.add(new CopyInfo("trackinginfo", ".trackinginfo_temp.db"));
        infos.add(new CopyInfo(".message", ".message_temp.db"));
        infos.add(new CopyInfo("trends", ".trends_temp.db"));
        infos.add(new CopyInfo(".praise", ".praise_temp.db"));
        infos.add(new CopyInfo(".address", ".address_temp.db"));
        infos.add(new CopyInfo(".product", ".product_temp.db"));
        infos.add(new CopyInfo(".purchase", ".purchase_temp.db"));
        infos.add(new CopyInfo(".faddress", ".faddress_temp.db"));
        infos.add(new CopyInfo(".shopcycledb", ".shopcycledb_temp.db"));
        infos.add(new CopyInfo("._1", "._1_temp.db"));
        infos.add(new CopyInfo(".alarmdatabase", ".alarmdatabase_temp.db"));
        infos.add(new CopyInfo(".accountdate", ".accountdate_temp.db"));


        File newDir = ctx.getFilesDir();
        // 복사할 파일이 없으면 디렉터리 생성 결과가 반환된다
        boolean result = newDir.mkdirs();

        // The database directory is found as the parent of ParcelList.db's path. This works
        // whether or not that file exists, so every source resolves in the same directory.
        File currentDb = ctx.getDatabasePath("ParcelList.db");
        File currentDir = new File(currentDb.getParent());

        for (CopyInfo info : infos) {
            File f = new File(currentDir, info.getSource());
            // An existing destination file is overwritten, because FileOutputStream truncates it.
            File backupDb = new File(newDir.getAbsolutePath() + File.separator + info.getDest());

            // Missing sources are skipped and leave result unchanged.
            if (f.exists()) {
                try {

                    // result is reset for every existing source and set to true only after a full
                    // copy. The returned value therefore reflects only the last existing source;
                    // an earlier failed copy is hidden by a later success.
                    result = false;
                    FileInputStream fis = null;
                    FileOutputStream fos = null;

                    try {
                        fis = new FileInputStream(f);
                        fos = new FileOutputStream(backupDb);

                        byte[] buffer = new byte[4096];

                        int nRead = 0;

                        // Copies in 4 KiB chunks until read reports end of stream with -1.
                        while ((nRead = fis.read(buffer)) != -1) {
                            fos.write(buffer, 0, nRead);
                        }
                        result = true;

                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            if (fis != null)
                                fis.close();

                            if (fos != null)
                                fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // If no source existed, this is still the mkdirs result. mkdirs returns false when the
        // directory is already present.
        return result;
    }

    /**
     * Runs three steps in order: the ping alarm (without forcing re-registration), the battery
     * polling alarm and work, then the shopping diary's boot hook. Per-parcel tracking work is not
     * rescheduled here.
     */
    public static void bootCompleteAction(Context ctx) {
        SLog.e("++bootCompleteAction++");
        setOnSendPingAlarm(ctx);
        setPolling(ctx);
        ShoppingDiaryManager.getInstance().onBootCompleted(ctx);
    }

    /**
     * Returns true when parcelDate is the same instant as otherDate or later. Neither argument may
     * be null, since both are dereferenced.
     */
    public static boolean checkRecentlyDate(Date parcelDate, Date otherDate) {

        if (SmartParcel.isDebugBuild) {
            Log.d(TAG, "parcel Date : " + parcelDate.toLocaleString());
            Log.d(TAG, "compare Date : " + otherDate.toLocaleString());
        }

        boolean result;

        if (parcelDate.compareTo(otherDate) >= 0) {
            result = true;
        } else {
            result = false;
        }

        if (SmartParcel.isDebugBuild) {
            Log.d(TAG, "2주가 지난 항목인가?? : " + result);
        }

        return result;
    }

    /**
     * Recursively deletes every file under dir but keeps the directories themselves. A null dir
     * returns at once. For a path that is not a directory, listFiles gives null, and the resulting
     * exception is caught and printed. Failed deletes are ignored.
     */
    public static void clearApplicationCache(java.io.File dir) {
        if (dir == null)
            return;
        java.io.File[] children = dir.listFiles();
        try {
            for (int i = 0; i < children.length; i++)
                if (children[i].isDirectory())
                    clearApplicationCache(children[i]);
                else children[i].delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the display name for a parcel company code. A null or empty lookup result is
     * normalized to "", so callers never receive null.
     */
    public static String convertCodetoParcelCompanyName(Context ctx, String code) {

        String strCompany = ParcelServiceWrapper.getStrName(ctx, code);
        SLog.d("code : " + code + "    strCompany : " + strCompany);
        if (TextUtils.isEmpty(strCompany)) {

            strCompany = "";
        }
        return strCompany;
    }

    /**
     * Unlike the parcel variant, the shop lookup result is returned as is, without normalizing
     * empty results.
     */
    public static String convertCodetoShoppingCompanyName(String code) {

        String strShoppingCompany = ShopLookup.getShopName(code);
        SLog.d("code : " + code + "    strShoppingCompany : " + strShoppingCompany);
        return strShoppingCompany;
    }

    /**
     * Normalizes free-text company input in two steps. First, each company's sub-name aliases are
     * compared (alias trimmed, input not trimmed), and a match replaces the text with that
     * company's canonical name. Second, convertParcelCompanytoCode maps the name to a code. The
     * scan continues after a match and compares later aliases against the replaced name, so if one
     * canonical name is an alias of a later company, that later company wins.
     */
    public static String convertCompany(Context ctx, String strCompany) {

        SLog.d("-------------------------------------------");
        SLog.d(strCompany);
        List<ParcelCompany> parcelCompanies = ParcelServiceWrapper.getParcelCompanies(ctx);
        for (ParcelCompany parcelCompany : parcelCompanies) {
            List<String> list = parcelCompany.getSubNames();
            String[] strAliases = list.toArray(new String[parcelCompany.getSubNames().size()]);

            for (int i = 0; i < strAliases.length; i++) {
                if (TextUtils.equals(strCompany, strAliases[i].trim())) {
                    strCompany = parcelCompany.getName();
                }
            }
        }
        if (SmartParcel.isDebugBuild) {
            Log.e("convertCompany", "1 : " + strCompany);
        }

        strCompany = convertParcelCompanytoCode(ctx, strCompany);

        if (SmartParcel.isDebugBuild) {
            Log.e("convertCompany", "2 : " + strCompany);
        }

        return strCompany;
    }

    // 택배사 문자열을 code로 변환
    public static String convertParcelCompanytoCode(Context ctx, String strCompany) {
        // Returns the wrapper's code unchanged, with no normalization of empty or missing results.
        String code = ParcelServiceWrapper.getStrCode(ctx, strCompany);
        SLog.d("strCompany : " + strCompany + "    code : " + code);
        return code;
    }

    // 쇼핑몰 문자열을 code로 변환
    public static String convertShoppingCompanytoCode(String strShoppingCompany) {

        String code = ShopLookup.findCodeByName(strShoppingCompany);
        SLog.d("strShoppingCompany : " + strShoppingCompany + "    code : " + code);
        return code;
    }

    public static int convertDpToPixels(Context ctx, int dp) {
        // Scales by display density and truncates toward zero: 10 dp at density 2.75 gives 27.5,
        // which becomes 27.
        return (int) (dp * ctx.getResources().getDisplayMetrics().density);
    }

    /**
     * Cancels ParcelAlarmReceiver alarms for every request code from 0 to getNextIdx() - 1. This
     * also covers ids whose rows are gone, because setOffAlarm uses the parcel id as its request
     * code. When nextIdx is 0, nothing is cancelled.
     */
    public static void disableAllAlarmManager(Context ctx) {

        ParcelDao dao = new ParcelDao(ctx);
        if (!dao.isOpen()) {
            dao.open();
        }

        int nextIdx = dao.getNextIdx();
        for (int index = 0; index < nextIdx; index++) {

            try {
                // Pauses 1 ms between cancellations. An interruption is printed and the loop
                // continues.
                Thread.sleep(1);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            CommonFunction.setOffAlarm(ctx, index);
        }

        dao.close();
    }

    /**
     * Cancels the broadcast alarm built from the action "com.melmero.smartparcel.alarm" with
     * request code 0, and stores both the AlarmManager and that PendingIntent in SmartParcel
     * statics. PendingIntents match by Intent.filterEquals, so this action-based intent does not
     * cancel the component-based per-parcel alarms that setOffAlarm handles.
     */
    public static void disabledAlarmManager(Context ctx) {

        SmartParcel.alarmManager = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        Intent mIntent = new Intent("com.melmero.smartparcel.alarm");
        // From API 31 on, a PendingIntent must declare mutability, so FLAG_IMMUTABLE is passed;
        // older releases get 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            SmartParcel.alarmPendingIntent = PendingIntent.getBroadcast(ctx, 0, mIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            SmartParcel.alarmPendingIntent = PendingIntent.getBroadcast(ctx, 0, mIntent, 0);
        }

        try {
            SmartParcel.alarmManager.cancel(SmartParcel.alarmPendingIntent);
        } catch (Exception e) {
            Log.e(TAG, "AlarmManager update was not canceled. " + e.toString());
            e.printStackTrace();
        }

        if (SmartParcel.isDebugBuild) {
            Log.e(TAG, "알람이 해제되었습니다.");
        }
    }

    /**
     * Returns true when the platform's list of enabled notification-listener packages contains the
     * literal package string below; null entries are skipped.
     */
    public static boolean enableNotificationListener(Context ctx) {
        Set<String> names = NotificationManagerCompat.getEnabledListenerPackages(ctx);
        for (String name : names) {
            if (name == null) {
                continue;
            }

            SLog.e("packageName : " + name);

            if (TextUtils.equals(name, "com.melmero.smartparcel")) {
                return true;
            }
        }

        return false;
    }

    /**
     * Parses a JSON array of strings into a list. If the text is not a valid array, the list is
     * empty. If an element fails midway, the items read before it are kept. The exception is
     * printed, not thrown.
     */
    public static ArrayList<String> enablePurchaseDecision(String packages) {
        ArrayList<String> packageList = new ArrayList<String>();
        try {
            JSONArray jArray = new JSONArray(packages);

            for (int i = 0; i < jArray.length(); i++) {
                packageList.add(jArray.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return packageList;
    }

    /**
     * Empty input gives "0.0". Otherwise the text is parsed as a double and grouped with commas,
     * and the fraction is rounded away using DecimalFormat's default HALF_EVEN. For example,
     * "1234567" gives "1,234,567", "1234.6" gives "1,235" and "2.5" gives "2". Non-numeric text
     * throws NumberFormatException, and null throws at isEmpty.
     */
    public static String formatNumber(String number) {

        if (number.isEmpty())
            return "0.0";

        DecimalFormat description = new DecimalFormat("#,###");
        String formattedStringPrice = description.format(Double.parseDouble(number));

        return formattedStringPrice == null ? "00" : formattedStringPrice;
    }

    public static void gAnalytics(SmartParcel.TrackerType trackerType, String category, String action, String label,
                                  Context ctx) {

    }

    public static void gAnalytics(String category, String action, String label, Context ctx) {

    }

    public static void gAnalyticsSendView(String screenName, Context ctx) {

    }

    /**
     * Returns a fixed value; ctx is not read.
     */
    public static int getApplicationCode(Context ctx) {
        return 813;
    }


    /**
     * Returns the installed package's versionName, or "" if the package lookup fails.
     */
    public static String getApplicationVersion(Context ctx) {
        String appVersion = "";
        PackageInfo info;

        try {
            info = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            appVersion = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();
        }

        return appVersion;
    }

    // 현재 날짜를 얻는다
    public static String getCurrentDate() {

        // Formats now as yyyy/MM/dd in the default time zone, the same form getTimetoDateString
        // produces.
        long now = System.currentTimeMillis();
        Date date = new Date(now);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        return sdf.format(date);
    }

    // 현재의 날짜와 시간을 문자열로 취득
    public static String getCurrentDateTime() {
        // Uses a 24-hour clock with seconds, in the default time zone.
        Date now = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        return sdf.format(now);
    }

    /**
     * Maps Calendar.DAY_OF_WEEK from whichDay (1 for Sunday through 7 for Saturday) to a Korean
     * day name. Any other value gives "".
     */
    @SuppressWarnings("unused")
    public static String getDayOfWeek(Date date) {

        String strDayOfWeek;

        switch (whichDay(date)) {

            case 1:
                strDayOfWeek = "일요일";
                break;

            case 2:
                strDayOfWeek = "월요일";
                break;

            case 3:
                strDayOfWeek = "화요일";
                break;

            case 4:
                strDayOfWeek = "수요일";
                break;

            case 5:
                strDayOfWeek = "목요일";
                break;

            case 6:
                strDayOfWeek = "금요일";
                break;

            case 7:
                strDayOfWeek = "토요일";
                break;

            default:
                strDayOfWeek = "";
                break;
        }
        return strDayOfWeek;
    }

    /**
     * Day of the month, 1 to 31, in the default time zone.
     */
    public static int getDate(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Parses paymentDate as yyyyMMdd, adds limitDate days (a negative value goes back), and
     * formats the result in the same pattern. Calendar.add carries across month and year ends.
     * Unparseable input returns "" because the ParseException is swallowed.
     */
    public static String getLimitPurchaseDate(String paymentDate, int limitDate) {

        String limitPurchaseDate = "";

        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        try {
            Date date = dateFormat.parse(paymentDate);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            c.add(Calendar.DATE, limitDate);
            dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
            String c2 = dateFormat.format(new Date(c.getTimeInMillis()));
            limitPurchaseDate = c2;

        } catch (ParseException e) {

        }

        return limitPurchaseDate;
    }

    /**
     * Maps the package name of a notification's source app to a display label by exact match. Any
     * package not listed, including null, gives the default "SMS/MMS".
     */
    public static String getNotiAccessPackageName(String packageName) {
        String result = "SMS/MMS";
        if (TextUtils.equals(packageName, "com.kakao.talk")) {
            result = "카카오톡";
        } else if (TextUtils.equals(packageName, "com.ebay.kr.gmarket")) {
            result = "지마켓";
        } else if (TextUtils.equals(packageName, "com.ebay.kr.auction")) {
            result = "옥션";
        } else if (TextUtils.equals(packageName, "com.elevenst")) {
            result = "11번가";
        } else if (TextUtils.equals(packageName, "com.interpark.shop")) {
            result = "인터파크";
        } else if (TextUtils.equals(packageName, "com.interpark.app")) {
            result = "인터파크 도서";
        } else if (TextUtils.equals(packageName, "com.yes24.commerce")) {
            result = "YES24";
        } else if (TextUtils.equals(packageName, "com.hmallapp")) {
            result = "현대 홈쇼핑";
        } else if (TextUtils.equals(packageName, "com.omnitel.android.lottewebview")) {
            result = "롯데 홈쇼핑";
        } else if (TextUtils.equals(packageName, "com.lotte")) {
            result = "롯데닷컴";
        } else if (TextUtils.equals(packageName, "gsshop.mobile.v2")) {
            result = "GS 홈쇼핑";
        } else if (TextUtils.equals(packageName, "com.cjoshppingphone")) {
            result = "CJ 몰";
        } else if (TextUtils.equals(packageName, "com.acjmall")) {
            result = "CJ O쇼핑";
        } else if (TextUtils.equals(packageName, "com.tmon")) {
            result = "TMON";
        } else if (TextUtils.equals(packageName, "com.wemakeprice")) {
            result = "위메프";
        } else if (TextUtils.equals(packageName, "com.coupang.mobile")) {
            result = "쿠팡";
        } else if (TextUtils.equals(packageName, "com.nhn.android.search")) {
            result = "네이버";
        } else if (TextUtils.equals(packageName, "com.hnsmall")) {
            result = "홈앤쇼핑";
        } else if (TextUtils.equals(packageName, "kr.co.ssg")) {
            result = "SSG.COM";
        } else if (TextUtils.equals(packageName, "com.shinsegae.mobile.froyo")) {
            result = "신세계 몰";
        } else if (TextUtils.equals(packageName, "kr.co.aladin.third_shop")) {
            result = "알라딘";
        } else if (TextUtils.equals(packageName, "mok.android")) {
            result = "교보문고";
        } else if (TextUtils.equals(packageName, "com.ak.android.akmall")) {
            result = "AK 몰";
        } else if (TextUtils.equals(packageName, "com.ebay.kr.g9")) {
            result = "G9";
        } else if (TextUtils.equals(packageName, "kr.co.memebox.meme")) {
            result = "미미박스";
        }

        return result;
    }

    /**
     * Turns getNotifyType's 0..4 into Notification DEFAULT_* flags. Whatever the type, the result
     * is forced to DEFAULT_LIGHTS when push is not allowed.
     */
    public static int getNotificationDefaults(Context ctx) {

        int defaultTone;

        switch (getNotifyType(ctx)) {
            case 0: //all
                defaultTone = Notification.DEFAULT_ALL;
                break;
            case 1: //sound
                defaultTone = Notification.DEFAULT_SOUND;
                break;
            case 2: //vibrate
                defaultTone = Notification.DEFAULT_VIBRATE;
                break;
            case 3: //light
                defaultTone = Notification.DEFAULT_LIGHTS;
                break;
            case 4: //none
            default:
                defaultTone = -1;
                break;
        }

        if (!com.melmero.commonlibrary.CommonFunction.Companion.isPushNotifiable(ctx)) {
            defaultTone = Notification.DEFAULT_LIGHTS;
        }

        return defaultTone;
    }

    /**
     * Reads the stored alert type in two passes. The first pass recognizes English keywords; the
     * second checks the localized resource strings and overwrites the type only on a match. So a
     * stored "Vibrate" that matches no resource string still yields 2. Unrecognized values give 0.
     * A match on the "none" resource returns 4 at once and skips the push check. Every other
     * result becomes 3 when push is not allowed.
     */
    public static int getNotifyType(Context ctx) {
        int notifyType;

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);

        // 0: All, 1: Sound, 2: Vibrate, 3: Lights, 4: None
        String notifyPref = prefs.getString("preferences_alerts_type", ctx.getString(R.string.noti_all));
        SLog.d("prefs.getString(\"preferences_alerts_type\", ctx.getString(R.string.noti_all) : " + notifyPref);

        if (TextUtils.equals(notifyPref, "All")) {
            notifyType = 0;
        } else if (TextUtils.equals(notifyPref, "Sound")) {
            notifyType = 1;
        } else if (TextUtils.equals(notifyPref, "Vibrate")) {
            notifyType = 2;
        } else if (TextUtils.equals(notifyPref, "Lights")) {
            notifyType = 3;
        } else {
            notifyType = 0;
        }

        if (TextUtils.equals(notifyPref, ctx.getString(R.string.noti_all))) {
            notifyType = 0;
        } else if (TextUtils.equals(notifyPref, ctx.getString(R.string.noti_sound))) {
            notifyType = 1;
        } else if (TextUtils.equals(notifyPref, ctx.getString(R.string.noti_vibrate))) {
            notifyType = 2;
        } else if (TextUtils.equals(notifyPref, ctx.getString(R.string.noti_light))) {
            notifyType = 3;
        } else if (TextUtils.equals(notifyPref, ctx.getString(R.string.noti_none))) {
            return 4;
        }

        if (!com.melmero.commonlibrary.CommonFunction.Companion.isPushNotifiable(ctx)) {
            //라이트만 켜지도록
            notifyType = 3;
        }


        return notifyType;
    }

    /**
     * Returns now minus the given number of days as epoch milliseconds, keeping the current time
     * of day; a negative argument moves forward.
     */
    public static long getOldDate(int day) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -day);
        return cal.getTimeInMillis();
    }

    public static String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * On the first call, while the stored value is 0, picks a random time on today's date: hour
     * 0-23, minute 0-59 and second 0-59, with milliseconds taken from now. That instant is
     * persisted. Later calls return the same stored instant unchanged.
     */
    public static long getPingAlarmTime(Context context) {
        MyPreference prefs = MyPreference.getInstance(context);
        long settingTime = prefs.getValue("TIME_PING_ALARM", 0L);
        if (settingTime == 0) {
            int hour = (int) (Math.random() * 24);
            int minute = (int) (Math.random() * 60);
            int second = (int) (Math.random() * 60);
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.HOUR_OF_DAY, hour);
            cal.set(Calendar.MINUTE, minute);
            cal.set(Calendar.SECOND, second);
            settingTime = cal.getTimeInMillis();
            prefs.put("TIME_PING_ALARM", settingTime);
        }
        return settingTime;
    }

    public static String getPrePurchaseDate() {
        // Five days before now, formatted as yyyy/MM/dd.
        return getTimetoDateString(getOldDate(5));
    }

    /**
     * @param file
     * @return SHA1 String
     * @description 파라미터로 전달된 파일의 SHA1 체크섬 값을 return
     */
    public static String getSHA1FromFileContent(String file) {
        // Reads the file in 64 KiB chunks until read returns -1, feeding only positive counts to
        // the digest. asHex turns the 20-byte SHA-1 into 40 hex characters. Any exception, such as
        // a missing file, returns null, and the stream is closed in finally.
        InputStream fis = null;
        String sha1;
        try {
            MessageDigest complete = MessageDigest.getInstance("SHA-1");
            byte[] buffer = new byte[64 * 1024];
            int numRead = 0;

            fis = new FileInputStream(file);
            while (numRead != -1) {
                numRead = fis.read(buffer);
                if (numRead > 0)
                    complete.update(buffer, 0, numRead);
            }

            sha1 = asHex(complete.digest());
            return sha1;
        } catch (Exception e) {
            return null;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Null or empty input returns the current time. Otherwise every space and newline is removed,
     * the text is trimmed, and the dfs patterns are tried in order; the first successful parse
     * wins. Each failure resets result to now, so text no pattern accepts also yields the current
     * time. For example, text shaped like "yyyy.MM.dd HH:mm" becomes yyyy.MM.ddHH:mm, fails the
     * first pattern at the dot, and matches the second.
     */
    public static Date getSuitableDate(String date) {

        if (TextUtils.isEmpty(date))
            return new Date();

        Date result = null;
        try {
            date = date.replace(" ", "");
            date = date.replace("\n", "");
            date = date.trim();

        } catch (Exception e) {
            e.printStackTrace();
            result = new Date();

        }

        for (DateFormat df : dfs) {

            try {
                result = df.parse(date);
                break;
            } catch (ParseException e) {
                result = new Date();
            } catch (NullPointerException e) {
                result = new Date();
            } catch (Exception e) {
                result = new Date();
            }

        }

        return result;
    }

    public static String getTimetoDateString(long timestamp) {
        // Formats epoch milliseconds as yyyy/MM/dd in the default time zone.
        Date now = new Date(timestamp);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        return sdf.format(now);
    }

    public static String getTimetoDateTimeString(long timestamp) {
        Date now = new Date(timestamp);
        // Formats with a 24-hour clock in the default time zone, the same form
        // getTimetoLongFromString parses back.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(now);
    }

    public static String getTimetoDateTimeString(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the default time zone into epoch milliseconds. A
     * ParseException is printed and -1 is returned.
     */
    public static long getTimetoLongFromString(String sendDate) {
        SimpleDateFormat transFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date to = null;
        long time = -1;
        try {
            to = transFormat.parse(sendDate);
            time = to.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return time;
    }

    /**
     * Builds a Gson with TrackingInfoImplDeserializer for TrackingInfoAndroidImpl and
     * StringDeserializer for every String field, then parses result as that implementation. Gson
     * returns null for null or empty JSON text.
     */
    public static TrackingInfo getTrackingInfofromJson(String result) {

        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson gson = gsonBuilder.registerTypeAdapter(TrackingInfoAndroidImpl.class, new TrackingInfoImplDeserializer()).registerTypeAdapter(String.class, new StringDeserializer())
                .setPrettyPrinting()
                .create();

        return gson.fromJson(result, TrackingInfoAndroidImpl.class);
    }

    /**
     * Parses the same way as the one-argument overload. In debug builds it then logs the sender,
     * receiver, item, invoice and address, plus each tracking detail with its time formatted by
     * getTrackingTimetoDateTime.
     */
    public static TrackingInfo getTrackingInfofromJson(String result, String trackerSource) {

        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson gson = gsonBuilder.registerTypeAdapter(TrackingInfoAndroidImpl.class, new TrackingInfoImplDeserializer()).registerTypeAdapter(String.class, new StringDeserializer())
                .setPrettyPrinting()
                .create();

        TrackingInfo info = gson.fromJson(result, TrackingInfoAndroidImpl.class);

        if (SmartParcel.isDebugBuild) {
            Log.d("", "생성한 데이터!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
            Log.e("", "-------------------------------------------------------");
            Log.e("", "-------------------------------------------------------");
            Log.e("", "-------------------------------------------------------");

            Log.d("", "보내는 분 : --" + info.getSenderName() + "--");
            Log.d("", "받으시는 분 : --" + info.getReceiverName() + "--");
            Log.d("", "품목 : --" + info.getItemName() + "--");
            Log.d("", "송장번호 : --" + info.getInvoiceNo() + "--");
            Log.d("", "주소 : --" + info.getReceiverAddr() + "--");

            Log.e("", "-------------------------------------------------------");
            Log.e("", "-------------------------------------------------------");
            Log.e("", "-------------------------------------------------------");

            List<TrackingDetail> list = info.getTrackingDetails();
            for (int j = 0; j < list.size(); j++) {

                Log.d("", "시간 : " + getTrackingTimetoDateTime(list.get(j).getTime()));
                Log.d("", "현재위치 : " + list.get(j).getWhere());
                Log.d("", "배송상태 : " + list.get(j).getKind());
                Log.d("", "전화번호1 : " + list.get(j).getTelno());
                Log.d("", "전화번호2 : " + list.get(j).getTelno2());
                Log.e("", "-------------------------------------------------------");
            }
        }
        return info;
    }

    /**
     * Serializes with a default Gson that has no registered adapters, so the reflective fields of
     * info's runtime class are written compactly. The JSON is printed to stdout in debug builds.
     */
    public static String getTrackingInfotoJson(TrackingInfo info) {

        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson gson = gsonBuilder.create();
        String jsonString = gson.toJson(info);
        if (SmartParcel.isDebugBuild) {
            System.out.println(jsonString);
        }

        return jsonString;
    }

    /**
     * Maps status codes 1 to 6 to labels; 3 and 4 share the same label. 0 and any unknown code
     * give "".
     */
    public static String getTrackingStatusName(int status) {

        String result;
        switch (status) {
            case 0:
                result = "";
                break;

            case 1:
                result = "배송준비";
                break;

            case 2:
                result = "집화완료";
                break;

            case 3:
                result = "배송중";
                break;

            case 4:
                result = "배송중";
                break;

            case 5:
                result = "배송출발";
                break;

            case 6:
                result = "배송완료";
                break;

            default:
                result = "";
                break;
        }

        return result;
    }

    public static String getTrackingTimetoDateTime(Date date) {
        // Puts a newline between date and time so the value shows on two lines.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd\nHH:mm:ss");
        return sdf.format(date);
    }

    /**
     * Returns the legacy int versionCode, or 0 if the package lookup fails.
     */
    public static int getVersionCode(Context ctx) {
        PackageInfo info;
        int versionCode = 0;

        try {
            info = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionCode;
    }

    /**
     * Reads "debug_check_preference" from the default preferences and writes the result into
     * SmartParcel.isDebugBuild. Calling it therefore switches on or off the debug logging
     * everywhere that flag is checked.
     */
    public static boolean isDebug(Context context) {
        boolean debug;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs.getBoolean("debug_check_preference", false)) {
            debug = true;
            SmartParcel.isDebugBuild = true;
        } else {
            debug = false;
            SmartParcel.isDebugBuild = false;
        }

        return debug;
    }

    public static boolean isParcelListOption(Context ctx) {

        // Reads from the separate "parcelalarm" preferences file, not the default one; the flag
        // defaults to false.
        SharedPreferences pref = ctx.getSharedPreferences("parcelalarm", Context.MODE_PRIVATE);
        return pref.getBoolean("PARCEL_LIST_OPTION", false);
    }

    /**
     * Starts from the wrapper's per-company tracking flag, looked up by name. Invoice "123123123"
     * forces false. Company code "08" forces true, and because it is checked last it wins even for
     * that invoice.
     */
    public static boolean isTracking(Context ctx, String parcelCompanyName, String companyCode, String invoiceNo) {

        boolean isTracking = ParcelServiceWrapper.isTracking(ctx, parcelCompanyName);

        if (TextUtils.equals("123123123", invoiceNo)) {
            isTracking = false;
        }

        if (TextUtils.equals(companyCode, "08")) {
            isTracking = true;
        }
        return isTracking;
    }

    /**
     * Accepts only 10 or 11 characters that start with "01" and are all digits; anything starting
     * with "010" must be exactly 11. For example, 11 digits beginning 010 pass, 10 digits
     * beginning 011 pass, and 10 digits beginning 010 fail. Whitespace-only input fails the trim
     * check; text with inner or surrounding spaces fails the digit check.
     */
    public static boolean isValidPhoneNumber(String input) {

        if (TextUtils.isEmpty(input)) {
            return false;
        }

        if (TextUtils.isEmpty(input.trim())) {
            return false;
        }

        if (input.length() != 10 && input.length() != 11) {
            if (SmartParcel.isDebugBuild) {
                Log.e("", "phoneNo.length() != 10 || phoneNo.length() != 11");
            }
            return false;
        }

        if (!input.startsWith("01")) {
            if (SmartParcel.isDebugBuild) {
                Log.e("", "!phoneNo.startsWith(\"01\")");
            }
            return false;
        }

        if (input.startsWith("010")) {
            if (input.length() != 11) {
                if (SmartParcel.isDebugBuild) {
                    Log.e("", "phoneNo.startsWith(\"010\") && phoneNo.length() != 11");
                }
                return false;
            }
        }

        if (!CommonFunction.isNumeric(input)) {

            if (SmartParcel.isDebugBuild) {
                Log.e("", "!isNumeric(phoneNo)");
            }
            return false;
        }

        return true;
    }

    public static boolean isNumeric(String str) {
        // TextUtils.isDigitsOnly returns true for an empty string, so "" counts as numeric here.
        return TextUtils.isDigitsOnly(str);
    }

    public static String makeWebURL(Context ctx, String code, String invoice) {
        // The wrapper's tracking URL template is filled with the invoice through String.format.
        // Format arguments beyond the template's specifiers are ignored, so a template without one
        // returns unchanged.
        String host = ParcelServiceWrapper.getWebTrackingUrl(ctx, code);
        return String.format(host, invoice);
    }

    /**
     * Does its database work on a new thread so the caller is not blocked. When isClear is true,
     * every per-parcel alarm is cancelled first. Exceptions thrown inside run are not caught by
     * the surrounding try, which only guards creating and starting the thread.
     */
    public static void resetParcelTrackingAlarmManager(Context ctx, boolean isClear) {

        try {
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {

                    if (isClear)
                        disableAllAlarmManager(ctx);

                    ParcelDao dao = new ParcelDao(ctx);
                    if (!dao.isOpen()) {
                        dao.open();
                    }

                    // Each row supplies column 0 as the parcel id, 2 as the company, 3 as the
                    // invoice and 4 as the date. A null cursor ends the thread early.
                    Cursor cursor = dao.selectPendingShipping();
                    if (cursor == null) {
                        return;
                    }

                    int dataCount = cursor.getCount();

                    if (SmartParcel.isDebugBuild) {
                        Log.d(TAG, "---------------bootCompleteAction-------------------");
                        Log.d(TAG, "" + dataCount);
                        Log.d(TAG, "----------------------------------");
                    }

                    // With no pending shipments, only the action-based alarm is cancelled; no work
                    // is enqueued.
                    if (dataCount == 0) {
                        CommonFunction.disabledAlarmManager(ctx);
                    } else {

                        while (cursor.moveToNext()) {
                            int idx = cursor.getInt(0);
                            String strParcelCompany = cursor.getString(2);
                            String strParcelNumber = cursor.getString(3);
                            String strParcelDate = cursor.getString(4);

                            if (SmartParcel.isDebugBuild) {
                                Log.d(TAG, "id : " + idx);
                                Log.d(TAG, "strParcelCompany : " + strParcelCompany);
                                Log.d(TAG, "strParcelNumber : " + strParcelNumber);
                            }

                            // Each row's AlarmManager alarm is cancelled before its work is
                            // enqueued. The period of 10 * 60 = 600 s becomes an initial delay of
                            // 600 s in setOnWorkManager (590 + 10). Under the KEEP policy, work
                            // already pending under that id is left as is.
                            CommonFunction.setOffAlarm(ctx, idx);
                            if (!TextUtils.isEmpty(strParcelCompany) && !TextUtils.isEmpty(strParcelNumber)) {
                                CommonFunction.setOnWorkManager(ctx, idx, strParcelCompany, strParcelNumber,
                                        strParcelDate, true, 10 * 60, false, "");
                            } else {
                                // Rows missing a company or invoice have their unique work
                                // cancelled, using the same "%d_workManager" name that
                                // setOnWorkManager enqueues under.
                                WorkManager.getInstance().cancelUniqueWork(String.format("%d_workManager", idx));
                            }
                        }
                    }

                    cursor.close();
                    dao.close();
                }
            });

            t.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sendAppsFlyerAuthComplte(Context ctx) {

    }

    /**
     * Rewrites stored English keywords ("All", "Sound", "Vibrate", "Lights") as the matching
     * localized resource strings so getNotifyType's resource pass recognizes them. Any other value
     * is left untouched. commit writes synchronously.
     */
    public static void setDefaultNotiSound(Context ctx) {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);

        String notifyPref = prefs.getString("preferences_alerts_type", ctx.getString(R.string.noti_all));

        if (TextUtils.equals(notifyPref, "All")) {
            //0
            prefs.edit().putString("preferences_alerts_type", ctx.getString(R.string.noti_all)).commit();
        } else if (TextUtils.equals(notifyPref, "Sound")) {
            //1
            prefs.edit().putString("preferences_alerts_type", ctx.getString(R.string.noti_sound)).commit();
        } else if (TextUtils.equals(notifyPref, "Vibrate")) {
            //2
            prefs.edit().putString("preferences_alerts_type", ctx.getString(R.string.noti_vibrate)).commit();
        } else if (TextUtils.equals(notifyPref, "Lights")) {
            //3
            prefs.edit().putString("preferences_alerts_type", ctx.getString(R.string.noti_light)).commit();
        }

    }


    /**
     * @param pos   name 로 저장된 레코드 그룹에 따라 중복되지 않는 값을 넘겨야 한다.
     *              name 로 저장된 레코드 ID로 해도 된다.
     */
    public static void setOffAlarm(Context ctx, int pos) {

        // Fetches the AlarmManager lazily into the shared SmartParcel field when no earlier call
        // has set it.
        if (SmartParcel.alarmManager == null) {
            SmartParcel.alarmManager = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        }

        int requestCode = pos;
        // The alarm is identified by this component intent together with request code pos.
        // getBroadcast without FLAG_NO_CREATE creates the PendingIntent if it is absent, so the
        // cancel calls below always have a target.
        Intent intent = new Intent(ctx, ParcelAlarmReceiver.class);
        PendingIntent sender;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            sender = PendingIntent.getBroadcast(ctx, requestCode, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            sender = PendingIntent.getBroadcast(ctx, requestCode, intent, 0);
        }

        SmartParcel.alarmManager.cancel(sender);
        // Cancelling the PendingIntent itself, not just the alarm, means later FLAG_NO_CREATE
        // lookups for this request code return null.
        sender.cancel();
        ActionLogger.getInstance().log(ctx, "setOffAlarm : 알람 매니저 모든 알람 삭제");

        if (SmartParcel.isDebugBuild) {
            Log.d(TAG, pos + "    알람이 해제되었습니다.");
        }
    }

    /**
     * Sets the halibut report's alarm (HalibutAlarmReceiver, request code 2147483646, which SplashActivity cancels)
     * at the time halibut.Utils stored; without forceSet an alarm already set stays.
     */
    public static void setOnHalibutAlarm(Context context, boolean forceSet) {
        // The FLAG_NO_CREATE probe returns non-null only when an equal PendingIntent already
        // exists. The ping alarm uses the same request code, but a different receiver component.
        // Intents are compared with filterEquals, which includes the component, so the two alarms
        // do not collide.
        Intent intent = new Intent(context, HalibutAlarmReceiver.class);
        if (!forceSet && PendingIntent.getBroadcast(context, 2147483646, intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE) != null)
            return;
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent sender = PendingIntent.getBroadcast(context, 2147483646, intent, PendingIntent.FLAG_IMMUTABLE);
        // Any earlier alarm is cancelled before setting. The RTC type does not wake the device;
        // the alarm is delivered when the device is next awake.
        alarmManager.cancel(sender);
        alarmManager.set(AlarmManager.RTC, MyPreference.getInstance(context).getValue("TIME_HALIBUT_ALARM", 0L), sender);
    }

    public static void setOnSendPingAlarm(Context context) {
        // Uses screenOn = false, so an alarm that is already registered is kept.
        setOnSendPingAlarm(context, false);
    }

    /**
     * Checks for an existing ping alarm through FLAG_NO_CREATE on the application context. It then
     * enqueues the daily SendUserWorker under KEEP, which leaves any existing periodic work and
     * its schedule untouched. That happens before the early return, so both paths ensure the
     * worker is enqueued. The alarm itself is set again only when none exists or screenOn is true.
     */
    public static void setOnSendPingAlarm(Context context, boolean screenOn) {
        ActionLogger.getInstance().log(context, "++setOnSendPingAlarm++");
        boolean alarmUp;

        Intent intent = new Intent(context, PingAlarmReceiver.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            alarmUp = (PendingIntent.getBroadcast(context.getApplicationContext(), 2147483646, intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE) != null);
        } else {
            alarmUp = (PendingIntent.getBroadcast(context.getApplicationContext(), 2147483646, intent, PendingIntent.FLAG_NO_CREATE) != null);
        }

        SLog.e("setOnSendPingAlarm alarmUp : " + alarmUp);
        SLog.e("setOnSendPingAlarm forceSet : " + screenOn);


        WorkManager workManager = WorkManager.getInstance(context);
        PeriodicWorkRequest request =
                new PeriodicWorkRequest.Builder(SendUserWorker.class, 24, TimeUnit.HOURS)
                        .build();

        workManager.enqueueUniquePeriodicWork("SendUserWorker", ExistingPeriodicWorkPolicy.KEEP, request);

        if (screenOn == false && alarmUp)
            return;

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        long setOnAlarmTime = CommonFunction.getPingAlarmTime(context);
        ActionLogger.getInstance().log(context, "setOnSendPingAlarm setOnAlarm : " + ShoppingDiaryUtils.formatDisplayDateTime(setOnAlarmTime) + "//" + "알람이 등록되었습니다.");
        SLog.e("setOnSendPingAlarm setOnAlarm : " + ShoppingDiaryUtils.formatDisplayDateTime(setOnAlarmTime) + "//" + "알람이 등록되었습니다.");
        // Any existing alarm is cancelled first, then one exact allow-while-idle RTC alarm is set
        // for the stored ping time.
        PendingIntent sender = PendingIntent.getBroadcast(context, 2147483646, intent, PendingIntent.FLAG_IMMUTABLE);
        alarmManager.cancel(sender);
        try {
            // setExactAndAllowWhileIdle can throw a SecurityException on newer platform releases
            // when exact alarms are not permitted. The catch prints it, and at that point the
            // previous alarm has already been cancelled.
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC, setOnAlarmTime, sender);
            ActionLogger.getInstance().log(context, CommonFunction.getTimetoDateTimeString(setOnAlarmTime) + " 알람이 등록되었습니다.");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Manages two request codes for BatteryCheckReceiver. An alarm found under 28672557 is
     * cancelled. 28672558 is checked for an existing registration, and the repeating alarm is set
     * under it only when none is found. The hourly BatteryCheckWorker is enqueued on every call,
     * before that check.
     */
    public static void setPolling(Context ctx) {
        SLog.d("++setPolling++");

        AlarmManager alarmManager = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);

        Intent intent = new Intent(ctx, BatteryCheckReceiver.class);

        boolean alreadyPendingIntent;
        PendingIntent sender;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            sender = PendingIntent.getBroadcast(ctx, 28672557, intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        } else {
            sender = PendingIntent.getBroadcast(ctx, 28672557, intent, PendingIntent.FLAG_NO_CREATE);
        }

        alreadyPendingIntent = (null != sender);
        SLog.e("alreadyPendingIntent : " + alreadyPendingIntent);

        // Only the AlarmManager entry under 28672557 is cancelled; no new alarm is set under that
        // code.
        if (alreadyPendingIntent) {
            alarmManager.cancel(sender);
        }

        PendingIntent senderAlarm;
        boolean alreadyScheduled;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            senderAlarm = PendingIntent.getBroadcast(ctx, 28672558, intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        } else {
            senderAlarm = PendingIntent.getBroadcast(ctx, 28672558, intent, PendingIntent.FLAG_NO_CREATE);
        }

        alreadyScheduled = (null != senderAlarm);
        SLog.e("alreadyScheduled : " + alreadyScheduled);
        SLog.d("BatteryCheckWork regist");
        WorkManager workManager = WorkManager.getInstance(ctx);
        // A 60-minute periodic BatteryCheckWorker is enqueued under KEEP, so an existing schedule
        // is left unchanged.
        PeriodicWorkRequest request =
                new PeriodicWorkRequest.Builder(BatteryCheckWorker.class, 60, TimeUnit.MINUTES)
                        .build();

        workManager.enqueueUniquePeriodicWork("BatteryCheckWork", ExistingPeriodicWorkPolicy.KEEP, request);

        // If a PendingIntent under 28672558 exists, the repeating alarm is treated as registered
        // and left alone.
        if (alreadyScheduled) {
            SLog.d("Alarm already exists. Skipping re-registration.");
            return;
        }
        Random r = new Random();
        int randomAddFrom = 0;
        int randomAddMax = 21;
        // The bound works out to nextInt(21), giving 0 to 20 extra minutes, so the interval falls
        // between 60 and 80 minutes. For example, 7 gives 7 * 60000 + 3600000 = 4,020,000 ms.
        int randomAddNumber = r.nextInt((randomAddMax - randomAddFrom) + randomAddFrom);
        int alarmDuration = randomAddNumber * 60 * 1000 + 60 * 60 * 1000;

        SLog.e("alreadyPendingIntent : " + alarmDuration);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            senderAlarm = PendingIntent.getBroadcast(ctx, 28672558, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            senderAlarm = PendingIntent.getBroadcast(ctx, 28672558, intent, 0);
        }
        // The repeating alarm is inexact and uses RTC, so the system may batch deliveries and does
        // not wake the device for them.
        alarmManager.setInexactRepeating(AlarmManager.RTC,
                5 * 1000, alarmDuration, senderAlarm);

    }

    /**
     * Enqueues one network-constrained, one-time ParcelAlarmJobService run for a parcel under its
     * unique "<id>_workManager" name. The parcel's fields, plus period after any
     * millisecond-to-second conversion, go in as input data.
     */
    private static void setOnWorkManager(Context ctx, int pos, String strParcelCompany, String strParcelNumber, String strParcelDate, boolean isCompleteShipping,
                                         long period, boolean isNew, String insertAction) {
        // Values of 10000 or more are taken as milliseconds and converted to seconds, so 10000
        // becomes 10 and 600000 becomes 600. Smaller values are already seconds.
        if (period >= 10000)
            period = period / 1000;
        int waitingTimeSeconds = 10;
        int waitSeconds = (int) period;
        if (waitSeconds > waitingTimeSeconds)
            waitSeconds -= waitingTimeSeconds;
        // Subtracting 10 and adding it back keeps the delay equal to period whenever period
        // exceeds 10: 600 gives 590 + 10 = 600. For period 5, waitSeconds stays 5 and the delay is
        // 15. For period 0, the delay is forced to 1.
        int delaySeconds = waitSeconds + waitingTimeSeconds;
        if (waitSeconds == 0)
            delaySeconds = 1;
        // The job starts only once a network connection is available, which can push it past the
        // initial delay.
        Constraints creteria = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        Data input_Data = new Data.Builder()
                .putInt("id", pos)
                .putString("parcelcompany", strParcelCompany)
                .putString("invoice", strParcelNumber)
                .putLong("interval", period)
                .putBoolean("isnew", isNew)
                .putString("insertAction", insertAction)
                .putString("parcelDate", strParcelDate)
                .build();


        // Under ExistingWorkPolicy.KEEP, a new request is dropped while unfinished work with this
        // name exists. resetParcelTrackingAlarmManager cancels work using the same name format.
        String workManagerKey = String.format("%d_workManager", pos);
        OneTimeWorkRequest progressWork = new OneTimeWorkRequest.Builder(ParcelAlarmJobService.class)
                .setInitialDelay(delaySeconds, TimeUnit.SECONDS)
                .setConstraints(creteria)
                .setInputData(input_Data)
                .build();

        WorkManager.getInstance()
                .beginUniqueWork(workManagerKey, ExistingWorkPolicy.KEEP, progressWork)
                .enqueue();
        ActionLogger.getInstance().log(ctx, "setOnWorkManager : " + pos + "//" + strParcelCompany + "//" + strParcelNumber + "//" + waitSeconds + "//" + delaySeconds + "//" + "알람이 등록되었습니다.\n이미 등록된 알람이 있으면 무시 됩니다.");
        SLog.e(pos + "//" + strParcelCompany + "//" + strParcelNumber + "//" + waitSeconds + "//" + delaySeconds + "//" + "알람이 등록되었습니다.");
    }

    /**
     * Returns Calendar.DAY_OF_WEEK in the default time zone: 1 for Sunday through 7 for Saturday.
     */
    public static int whichDay(Date date) {

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        return cal.get(Calendar.DAY_OF_WEEK);
    }
}
