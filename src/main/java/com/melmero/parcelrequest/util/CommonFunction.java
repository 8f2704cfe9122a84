/*
 * Static helpers for a parcel-booking client: date formatting, phone-number checks and formatting,
 * company and status code mapping, a file backup of shared preferences, and the HTTP calls that
 * submit and cancel bookings. A booking starts in setSendRequestInfo or setSendRequestInfoCU.
 * These check the input with checkInfoData, build RequestSendUserinfo records and pass their JSON
 * to sendRequestInfos or sendRequestInfosCU, which post it through httpPost2 on an AsyncTask,
 * store accepted orders through the favorite DB adapter and notify handlers. sendCancelRequestInfo
 * follows the same pattern with httpGet. The three AsyncTask methods share the static progress
 * dialog mDlg, and since AsyncTask.execute must run on the main thread, so must they.
 */
package com.melmero.parcelrequest.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.melmero.commonlibrary.R;
import com.melmero.log.SLog;
import com.melmero.parcelrequest.RequestManager;
import com.melmero.parcelrequest.commons.IConstant;
import com.melmero.parcelrequest.domain.model.RequestPastUsedInfo;
import com.melmero.parcelrequest.model.NewRequestResult;
import com.melmero.parcelrequest.model.RequestInputProductInfo;
import com.melmero.parcelrequest.model.RequestInputUserInfo;
import com.melmero.parcelrequest.model.RequestResult;
import com.melmero.parcelrequest.model.RequestSendUserinfo;
import com.melmero.parcelrequest.ui.FragmentPastUsed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.InvalidClassException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.regex.Pattern;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class CommonFunction {

    /**
     * Log tag for the debug-only Log.d calls below; it is public and not final, so other code can
     * change it.
     */
    public static String TAG = "CommonFunction";
    /**
     * Progress dialog shared by sendRequestInfos, sendRequestInfosCU and sendCancelRequestInfo.
     * Only one reference is held, so a request started while another is running overwrites it.
     */
    public static ProgressDialog mDlg;

    /**
     * Allowlist used by the resolveClass override in loadSharedPreferencesFromFile; any class name
     * in the stream that is absent here makes the read fail with InvalidClassException. Number is
     * listed because Integer, Long and Float are serialized with it as their superclass
     * descriptor, which is resolved too.
     */
    private static final Set<String> PREF_FILE_CLASSES = new HashSet<>(Arrays.asList(
            "java.util.HashMap",
            "java.util.HashSet",
            "java.lang.String",
            "java.lang.Number",
            "java.lang.Boolean",
            "java.lang.Float",
            "java.lang.Integer",
            "java.lang.Long"));

    /**
     * URL-encodes str as UTF-8 form data, so "a b&c" becomes "a+b%26c"; if the charset lookup
     * throws, the input is returned unchanged.
     */
    public static String encodingString(String str) {
        try {
            str = URLEncoder.encode(str, "utf-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        return str;
    }

    /**
     * Serializes with a fresh default Gson, which leaves out null fields. The setSendRequest
     * methods and makeRequestPastUsedInfo store this output as the sender and receiver strings of
     * a history row.
     */
    public static String getUserInfoToJson(RequestInputUserInfo userInfo) {
        Gson gson = new GsonBuilder().create();
        return gson.toJson(userInfo);
    }

    /**
     * Same default Gson serialization for one sent record; makeRequestPastUsedInfo keeps its
     * output as the sendData of a history entry.
     */
    public static String getSendDataInfoToJson(RequestSendUserinfo userInfo) {
        Gson gson = new GsonBuilder().create();
        return gson.toJson(userInfo);
    }

    /**
     * Product counterpart of getUserInfoToJson, stored as the product string of a history row.
     */
    public static String getProductInfoToJson(RequestInputProductInfo userInfo) {
        Gson gson = new GsonBuilder().create();
        return gson.toJson(userInfo);
    }

    /**
     * Formats epoch milliseconds as slash-separated year/month/day in the device's default time
     * zone.
     */
    public static String getRequestFromTime(long timeInMillis) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());

        return formatter.format(new Date(timeInMillis));
    }

    /**
     * Same as getRequestFromTime but with hyphens between the fields.
     */
    public static String getPurchaseDateFromTime(long timeInMillis) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        return formatter.format(new Date(timeInMillis));
    }

    /**
     * Adds the 24-hour time to the hyphenated date; returns "" if formatting throws.
     */
    public static String getDateFromTime(long timeInMillis) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            return formatter.format(new Date(timeInMillis));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * date must be a decimal string of epoch milliseconds. Long.parseLong throws
     * NumberFormatException for anything else, including null or "", and nothing here catches it.
     * Year, month and day are printed with Korean unit labels.
     */
    public static String getDateFromTime(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy년 MM월 dd일", Locale.KOREA);

        return format.format(Long.parseLong(date));
    }

    /**
     * Returns 1 for null or empty and 0 otherwise, so the setSendRequest methods can add the
     * results and treat a nonzero total as the number of missing fields. Only emptiness is
     * checked, so a string of spaces counts as present.
     */
    public static int checkInfoData(String data) {

        if (RequestManager.isDebug) {
            Log.d(TAG, "reserve data : " + data);
        }

        if (TextUtils.isEmpty(data)) {
            return 1;
        }

        return 0;
    }

    /**
     * The current moment moved back by day calendar days in the default time zone; a negative day
     * moves it forward instead.
     */
    public static long getOldDate(int day) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, -day);

        return cal.getTimeInMillis();
    }

    /**
     * Parses an eight-digit yyyyMMdd string to local midnight in epoch milliseconds and returns 0
     * when parsing fails. Parsing is lenient, so a month of 13 rolls into the next year instead of
     * failing.
     */
    public static long getDateShortTime(String date) {
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        Date dateTime = null;
        try {
            dateTime = dateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return dateTime != null ? dateTime.getTime() : 0;
    }

    /**
     * Gives the same result as getDateShortTime: local midnight for a yyyyMMdd string, or 0 on a
     * ParseException.
     */
    public static long getDateTime(String date) {
        long time = 0;

        try {
            DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
            Date dateTime = dateFormat.parse(date);
            time = dateTime.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return time;
    }

    /**
     * Maps pay-type codes "1" and "2" to their display labels; any other value, including null,
     * falls through to a message string instead of a label.
     */
    public static String getRequestPayType(String payType) {

        if (TextUtils.equals(payType, "1")) {
            return "선불";
        } else if (TextUtils.equals(payType, "2")) {
            return "착불";
        }
        return "지불방법을 선택하셔야 합니다.";
    }

    /**
     * Returns a mutable Calendar set to now plus day days, so the caller can adjust it further.
     */
    public static Calendar getFutureDate(int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, day);

        return calendar;
    }

    /**
     * Maps Calendar.SUNDAY through Calendar.SATURDAY (1 to 7) to one-character weekday labels; any
     * other value returns "".
     */
    public static String getCalendarDay(int day) {

        String week = "";
        switch (day) {
            case Calendar.SUNDAY:
                week = "일";
                break;
            case Calendar.MONDAY:
                week = "월";
                break;
            case Calendar.TUESDAY:
                week = "화";
                break;
            case Calendar.WEDNESDAY:
                week = "수";
                break;
            case Calendar.THURSDAY:
                week = "목";
                break;

            case Calendar.FRIDAY:
                week = "금";
                break;
            case Calendar.SATURDAY:
                week = "토";
                break;
        }
        return week;
    }

    /**
     * Counts the days from startDate up to, but not including, endDate for which
     * DateUtils.returnBoolean is false on that day's yyyyMMdd string. Each step keeps the time of
     * day, so a start of Monday 09:00 and an end of Wednesday 09:00 checks only Monday and
     * Tuesday. If endDate is not after startDate, the result is 0.
     */
    public static int getHolydayCount(Date startDate, Date endDate) {
        DateUtils mDateUtils = new DateUtils();

        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");

        int count = 0;
        calendar.setTime(startDate);
        Date date = startDate;
        while (endDate.after(date)) {
            String selectDate = sdf.format(date);
            if (!mDateUtils.returnBoolean(selectDate)) {
                count++;
            }
            // Calendar.add handles month and year rollover, so the loop needs no date arithmetic
            // of its own.
            calendar.add(Calendar.DATE, 1);
            date = calendar.getTime();
        }

        return count;
    }

    /**
     * Sends a GET with query appended as the t_ordnum parameter, so url must already end in "?" or
     * "&"; query is not URL-encoded here. Connect and read timeouts are 60 seconds. A
     * ClientProtocolException is swallowed and yields "", while other IOExceptions reach the
     * caller.
     */
    public static String httpGet(String url, String query) throws IOException {
        String result = "";

        String completeUrl;

        completeUrl = url + "t_ordnum=" + query;

        if (RequestManager.isDebug)
            Log.d(TAG, "httpGet url : " + url);

        HttpClient httpClient = new DefaultHttpClient();
        HttpGet request = new HttpGet(completeUrl);
        request.setHeader("Accept-Charset", "utf-8");

        HttpParams params = httpClient.getParams();
        HttpConnectionParams.setConnectionTimeout(params, 60000);
        HttpConnectionParams.setSoTimeout(params, 60000);

        HttpEntity entity;

        try {
            HttpResponse response = httpClient.execute(request);
            entity = response.getEntity();

            // A response without a body leaves result as "", which callers treat as a failed
            // request.
            if (entity != null) {
                result = EntityUtils.toString(entity).trim();
            }

        } catch (ClientProtocolException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Posts jsonValue as a UTF-8 application/json body and returns the trimmed response text.
     * Timeouts and exception handling match httpGet, and the booking tasks turn a propagated
     * IOException into an empty result.
     */
    public static String httpPost2(String url, String jsonValue) throws org.apache.http.ParseException, IOException {
        String result = "";
        HttpClient httpClient = new DefaultHttpClient();
        HttpPost postMethod = new HttpPost(url);
        if (RequestManager.isDebug) {
            Log.d(TAG, "전송할 택배예약 url : " + url);
            Log.d(TAG, "전송할 택배예약 정보 : " + jsonValue);
        }

        postMethod.setHeader("Accept-Charset", "utf-8");
        postMethod.setHeader(new BasicHeader("Content-Type", "application/json"));

        // Without the charset argument, StringEntity encodes as ISO-8859-1, and the Korean names
        // and addresses in the JSON would not survive.
        StringEntity se = new StringEntity(jsonValue, "UTF-8");

        postMethod.setEntity(se);

        HttpParams params = httpClient.getParams();
        HttpConnectionParams.setConnectionTimeout(params, 60000);
        HttpConnectionParams.setSoTimeout(params, 60000);

        HttpResponse responsePOST;
        try {
            responsePOST = httpClient.execute(postMethod);

            if (responsePOST != null) {
                result = EntityUtils.toString(responsePOST.getEntity()).trim();

                if (RequestManager.isDebug) {
                    Log.d(TAG, "http post 전송 Result : " + result);
                }
            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Accepts a mobile prefix from the listed set, optional separators, 3 or 4 digits, optional
     * separators and then 4 digits, with whitespace allowed around the whole number.
     * "010-1234-5678", "010)123 4567" and "01012345678" match. "02-123-4567" does not, because 02
     * is not in this prefix list.
     */
    public static boolean isValidCellPhoneNumber(String number) {
        Pattern pattern = Pattern.compile("^\\s*(010|011|016|017|018|019)(-|\\)|\\s)*(\\d{3,4})(-|\\s)*(\\d{4})\\s*$");
        return pattern.matcher(number).matches();
    }

    /**
     * Same shape, but the prefix is optional and area prefixes are added, so "02-123-4567" and a
     * bare "1234-5678" both match. A leading "(" is not accepted, so "(02)123-4567" fails.
     */
    public static boolean isValidPhoneNumber(String number) {
        Pattern pattern = Pattern.compile("^\\s*(02|031|032|033|041|042|043|051|052|053|054|055|061|062|063|064|070|010|011|016|017|018|019)?(-|\\)|\\s)*(\\d{3,4})(-|\\s)*(\\d{4})\\s*$");
        return pattern.matcher(number).matches();
    }

    /**
     * Inserts hyphens into a string of exactly 10 or 11 digits. The middle group takes 4 digits
     * when it can, so "01012345678" becomes "010-1234-5678" and "0212345678" becomes
     * "021-234-5678". Null or empty input gives "", and anything else, including an already
     * hyphenated number, gives null.
     */
    public static String makePhoneNumber(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return "";
        }

        String regEx = "(\\d{3})(\\d{3,4})(\\d{4})";
        if (!Pattern.matches(regEx, phoneNumber)) {
            return null;
        }

        return phoneNumber.replaceAll(regEx, "$1-$2-$3");
    }

    // Restores the given shared preferences from the serialized map written by saveSharedPreferencesToFile.
    @SuppressWarnings("unchecked")
    public static boolean loadSharedPreferencesFromFile(Context mContext, String prefName) {
        // Reads the same fixed path that saveSharedPreferencesToFile writes, whatever prefName is,
        // so every preference name shares one backup file. Unlike the save method, this does not
        // check that storage is mounted; a missing file lands in the FileNotFoundException branch
        // and returns false.
        String dirPath = IConstant.strSDLocation + "/smartParcel/";
        File file = new File(dirPath + "base_address");
        boolean result = false;
        ObjectInputStream input = null;
        try {
            // This subclass resolves only names in PREF_FILE_CLASSES. Any other class in the
            // stream throws InvalidClassException before it is loaded, which ends in the
            // IOException branch with false.
            input = new ObjectInputStream(new FileInputStream(file)) {
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                    if (!PREF_FILE_CLASSES.contains(desc.getName())) {
                        throw new InvalidClassException(desc.getName(), "Unexpected class in preference file");
                    }
                    return super.resolveClass(desc);
                }
            };
            // clear() only stages the removal. If readObject fails below, commit is never reached
            // and the existing preferences stay as they were; after a successful read, keys absent
            // from the file are dropped.
            SharedPreferences.Editor editor = mContext.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
            editor.clear();

            // The cast is unchecked: a top-level object of an allowed non-Map class, such as a
            // String, throws ClassCastException, which none of the catch blocks handles.
            Map<String, ?> entries = (Map<String, ?>) input.readObject();
            for (Map.Entry<String, ?> entry : entries.entrySet()) {
                Object value = entry.getValue();
                String key = entry.getKey();

                // Only Boolean, Float, Integer, Long and String values are written back; other
                // values, such as string sets, are skipped.
                if (value instanceof Boolean) {
                    editor.putBoolean(key, (Boolean) value);
                } else if (value instanceof Float) {
                    editor.putFloat(key, (Float) value);
                } else if (value instanceof Integer) {
                    editor.putInt(key, (Integer) value);
                } else if (value instanceof Long) {
                    editor.putLong(key, (Long) value);
                } else if (value instanceof String) {
                    editor.putString(key, (String) value);
                }
            }
            // commit writes synchronously on the calling thread. Its return value is ignored, so
            // result becomes true once every entry has been read.
            editor.commit();
            result = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Writes getAll() of the named preferences as one serialized map to the fixed backup file,
     * replacing any earlier copy. Returns false without touching the file when external storage is
     * not mounted, and false on any IOException.
     */
    public static boolean saveSharedPreferencesToFile(Context mContext, String prefName) {
        String dirPath = IConstant.strSDLocation + "/smartParcel/";
        if (!TextUtils.equals(Environment.getExternalStorageState(), Environment.MEDIA_MOUNTED)) {
            return false;
        }

        File file = new File(dirPath + "base_address");
        boolean result = false;
        ObjectOutputStream output = null;
        try {
            // The mkdirs result is ignored; if the directory cannot be made, FileOutputStream
            // throws FileNotFoundException and the method returns false.
            new File(dirPath).mkdirs();
            output = new ObjectOutputStream(new FileOutputStream(file));
            output.writeObject(mContext.getSharedPreferences(prefName, Context.MODE_PRIVATE).getAll());
            result = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally, so the file handle is released even when
            // writeObject throws.
            if (output != null) {
                try {
                    output.flush();
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Posts the booking JSON built by setSendRequestInfo on a background thread and handles the
     * reply on the main thread. handle receives 3000 for an empty reply, a parse error or each
     * rejected order, and 4000 after any parsed reply, even one with rejections. Each accepted and
     * stored order is announced to RequestManager.mHandler as message 6000, carrying a
     * RequestPastUsedInfo with status 0.
     */
    public static void sendRequestInfos(final Context mContext, final String sendJason, final String sendUserInfo, final String receiveInfo, final String productInfo, final long regDate, final Handler handle, final String saveType) {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Each call replaces the shared mDlg, and this task's onPostExecute dismisses
                // whatever mDlg holds at that point.
                mDlg = new ProgressDialog(mContext);
                mDlg.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                mDlg.setCancelable(false);
                mDlg.setOnCancelListener(new DialogInterface.OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface dialog) {
                    }
                });
                mDlg.setMessage("택배예약 전송 중입니다.");
                mDlg.show();
            }

            @Override
            protected String doInBackground(Void... params) {
                String url;
                // Only saveType "2" selects the bgfpost endpoint. setSendRequestInfo always passes
                // "1", so its bookings go to post_reserve_new.
                if (TextUtils.equals(saveType, "2")) {
                    url = IConstant.HOST + "/post_reserve_bgfpost";
                } else {
                    url = IConstant.HOST + "/post_reserve_new";
                }

                String post = "";
                try {
                    post = httpPost2(url, sendJason);
                } catch (IOException e) {
                    mDlg.dismiss();
                }

                return post.trim();
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);

                if (RequestManager.isDebug) {
                    Log.d(TAG, "택배예약 전송 결과값  : " + result);
                }

                if (TextUtils.isEmpty(result)) {
                    sendFaileMessage(mContext, "택배예약 전송 실패");
                    gAnalytics("택배예약", "한진택배 예약", "실패", mContext);
                    mDlg.dismiss();
                    handle.sendEmptyMessage(3000);
                    return;
                }

                try {
                    Gson gson = new GsonBuilder().create();
                    Type collectionType = new TypeToken<List<NewRequestResult>>() {
                    }.getType();
                    // The reply must be a JSON array of NewRequestResult; a JSON object or
                    // malformed text throws, and the catch below shows the generic failure and
                    // sends 3000.
                    List<NewRequestResult> ll = gson.fromJson(result, collectionType);


                    Type collectionType2 = new TypeToken<List<RequestSendUserinfo>>() {
                    }.getType();
                    // The sent records are read back so each accepted order can be paired with the
                    // record that carried its number.
                    List<RequestSendUserinfo> sendUserinfoArrayList = gson.fromJson(sendJason, collectionType2);

                    for (int i = 0; i < ll.size(); i++) {
                        if (TextUtils.equals(ll.get(i).getResult(), "Y")) {
                            String sendUserData = "";
                            String orderNum = "";
                            // Pairing is by order number. If several sent records share the
                            // number, the last one wins; if none matches, orderNum and
                            // sendUserData stay "" and the row is stored with those empty values.
                            for (RequestSendUserinfo data : sendUserinfoArrayList) {
                                if (TextUtils.equals(data.getOrd_NUM(), ll.get(i).getOrd_num())) {
                                    orderNum = data.getOrd_NUM();
                                    sendUserData = gson.toJson(data);
                                }
                            }

                            if (RequestManager.isDebug) {
                                Log.d(TAG, "send Json : " + sendUserData);
                            }

                            // The history message and the success analytics happen only when
                            // insertItem returns true; a failed insert produces neither, and no
                            // 3000 either.
                            if (RequestManager.getInstance().getFavoriteDBAdapter().insertItem(sendUserInfo, receiveInfo, productInfo, regDate, orderNum, 0, sendUserData, "")) {
                                Message message = new Message();
                                message.what = 6000;
                                message.obj = new RequestPastUsedInfo(-1, sendUserInfo, receiveInfo, productInfo, regDate, orderNum, 0, sendUserData, "");
                                RequestManager.mHandler.sendMessage(message);

                                gAnalytics("택배예약", "한진택배 예약", "성공", mContext);

                                FirebaseAnalyticsUtils.Companion.sendEventName(mContext, "성공_한진택배");
                            }
                        } else {
                            mDlg.dismiss();
                            if (TextUtils.equals(ll.get(i).getErrcode(), "101")) {
                                sendFaileMessage(mContext, "집하요청일자가 당일인 경우는 택배예약을 접수할 수 없습니다.");
                                // Setting i to the last index ends the loop after this pass, so
                                // only the first rejection with code 101, 102 or 103 shows a
                                // dialog and later results are not processed. Other error codes
                                // show no dialog and let the loop go on.
                                i = ll.size() - 1;
                            } else if (TextUtils.equals(ll.get(i).getErrcode(), "102")) {
                                sendFaileMessage(mContext, "받는 사람 주소가 입력되지 않았습니다. 확인해주세요.");
                                i = ll.size() - 1;
                            } else if (TextUtils.equals(ll.get(i).getErrcode(), "103")) {
                                sendFaileMessage(mContext, "보내는 사람 주소가 입력되지 않았습니다. 확인해주세요.");
                                i = ll.size() - 1;
                            }
                            handle.sendEmptyMessage(3000);
                            gAnalytics("택배예약", "한진택배 예약", "실패", mContext);
                        }
                    }

                    // Sent after the loop whatever the individual results were, so handle may see
                    // 3000 followed by 4000.
                    handle.sendEmptyMessage(4000);
                } catch (Exception e) {
                    handle.sendEmptyMessage(3000);
                    sendFaileMessage(mContext, "택배예약 전송 실패");
                    gAnalytics("택배예약", "한진택배 예약", "실패", mContext);
                    mDlg.dismiss();
                }

                // Also runs on the paths that already dismissed the dialog; dismissing a dialog
                // that is no longer showing has no effect.
                mDlg.dismiss();
            }
        }.execute();
    }

    /**
     * Variant for the record built by setSendRequestInfoCU. It differs from sendRequestInfos in
     * that an empty reply or a parse error sends nothing to handle, rejected orders send no 3000,
     * results are paired with sent records by position, and rows are stored with status 3.
     */
    public static void sendRequestInfosCU(final Context mContext, final String sendJason, final String sendUserInfo, final String receiveInfo, final String productInfo, final long regDate, final Handler handle, final String saveType) {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                mDlg = new ProgressDialog(mContext);
                mDlg.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                mDlg.setCancelable(false);
                mDlg.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                    }
                });
                mDlg.setMessage("택배예약 전송 중입니다.");
                mDlg.show();
            }

            @Override
            protected String doInBackground(Void... params) {
                String url;
                if (TextUtils.equals(saveType, "2")) {
                    url = IConstant.HOST + "/post_reserve_bgfpost";
                } else {
                    url = IConstant.HOST + "/post_reserve_new";
                }

                String post = "";
                try {
                    post = httpPost2(url, sendJason);
                } catch (IOException e) {
                    // The exception message is logged, and post stays "" so onPostExecute shows
                    // the send failure.
                    SLog.e(e.getMessage());
                    mDlg.dismiss();
                }

                return post.trim();
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);

                SLog.d("택배예약 전송 결과값  : " + result);

                if (TextUtils.isEmpty(result)) {
                    sendFaileMessage(mContext, "택배예약 전송 실패");
                    gAnalytics("택배예약", "CU 편의점택배 예약", "실패", mContext);
                    mDlg.dismiss();
                    return;
                }

                try {
                    Gson gson = new GsonBuilder().create();
                    Type collectionType = new TypeToken<List<NewRequestResult>>() {
                    }.getType();
                    // Same array shape as in sendRequestInfos; anything else throws into the catch
                    // below.
                    List<NewRequestResult> ll = gson.fromJson(result, collectionType);

                    Type collectionType2 = new TypeToken<List<RequestSendUserinfo>>() {
                    }.getType();
                    List<RequestSendUserinfo> sendUserinfoArrayList = gson.fromJson(sendJason, collectionType2);

                    for (int i = 0; i < ll.size(); i++) {
                        if (TextUtils.equals(ll.get(i).getResult(), "Y")) {
                            String sendUserData = "";
                            String orderNum = ll.get(i).getOrd_num();

                            // Result i belongs to sent record i, and the server's order number is
                            // written into that record before it is saved. If the reply has more
                            // entries than were sent, get(i) throws and the generic failure dialog
                            // appears.
                            sendUserinfoArrayList.get(i).setOrd_NUM(orderNum);

                            sendUserData = gson.toJson(sendUserinfoArrayList.get(i));

                            if (RequestManager.isDebug) {
                                Log.d(TAG, "Cu post 택배예약 전송 성공시 리턴된 ordNum : " + orderNum);
                                Log.d(TAG, "send Json : " + sendUserData);
                            }

                            // The stored row gets "" as its last value, while the
                            // RequestPastUsedInfo sent as message 6000 carries orderNum in that
                            // position.
                            if (RequestManager.getInstance().getFavoriteDBAdapter().insertItem(sendUserInfo, receiveInfo, productInfo, regDate, orderNum, 3, sendUserData, "")) {
                                Message message = new Message();
                                message.what = 6000;
                                message.obj = new RequestPastUsedInfo(-1, sendUserInfo, receiveInfo, productInfo, regDate, orderNum, 3, sendUserData, orderNum);
                                RequestManager.mHandler.sendMessage(message);

                                gAnalytics("택배예약", "CU 편의점택배 예약", "성공", mContext);

                                FirebaseAnalyticsUtils.Companion.sendEventName(mContext, "성공_CU편의점택배");
                            }
                        } else {
                            mDlg.dismiss();
                            // Only codes 102 and 103 end the loop with a dialog; other codes only
                            // record the failure and the loop goes on.
                            if (TextUtils.equals(ll.get(i).getErrcode(), "102")) {
                                sendFaileMessage(mContext, "받는 사람 주소가 입력되지 않았습니다. 확인해주세요.");
                                i = ll.size() - 1;
                            } else if (TextUtils.equals(ll.get(i).getErrcode(), "103")) {
                                sendFaileMessage(mContext, "보내는 사람 주소가 입력되지 않았습니다. 확인해주세요.");
                                i = ll.size() - 1;
                            }
                            gAnalytics("택배예약", "CU 편의점택배 예약", "실패", mContext);
                        }
                    }

                    // Sent whenever the reply parsed, including when some or all orders were
                    // rejected.
                    handle.sendEmptyMessage(4000);
                } catch (Exception e) {
                    sendFaileMessage(mContext, "택배예약 전송 실패");
                    gAnalytics("택배예약", "CU 편의점택배 예약", "실패", mContext);
                    mDlg.dismiss();
                }

                mDlg.dismiss();
            }
        }.execute();
    }

    /**
     * Shows msg with a single button whose null listener just closes the dialog. The call returns
     * at once, so callers carry on while it is shown, and mContext must be a context that can
     * display a dialog, such as an Activity.
     */
    public static void sendFaileMessage(Context mContext, String msg) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext)
                .setMessage(msg)
                .setPositiveButton("확인", null);

        dialog.show();
    }

    /**
     * Asks the server to cancel order orderNum and updates the local history. type "2" selects the
     * bgfpost cancel endpoint and its analytics label, and any other type uses get_reserve_cancel.
     * The remaining arguments are not sent; they only rebuild the RequestPastUsedInfo posted as
     * message 6000 with status 1.
     */
    public static void sendCancelRequestInfo(final Context mContext, final String sendInfo, final String receiveInfo, final String productInfo, final long regDate, final String orderNum, final String sendData, final String type, final String rsvNum) {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                mDlg = new ProgressDialog(mContext);
                mDlg.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                mDlg.setCancelable(false);
                mDlg.setOnCancelListener(new DialogInterface.OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface dialog) {
                    }
                });
                mDlg.setMessage("택배예약 취소 요청 중입니다.");
                mDlg.show();
            }

            @Override
            protected String doInBackground(Void... params) {

                String url;
                if (TextUtils.equals("2", type)) {
                    // The trailing "?" is required because httpGet appends "t_ordnum=" directly
                    // after url.
                    url = IConstant.HOST + "/get_reserve_cancel_bgfpost?";
                } else {
                    url = IConstant.HOST + "/get_reserve_cancel?";
                }


                String result = "";
                try {
                    result = httpGet(url, orderNum);
                } catch (IOException e) {
                    // The IOException leaves result as "".
                    e.printStackTrace();
                    // The failure message is shown in onPostExecute for the empty result.
                    if (mDlg != null) {
                        mDlg.dismiss();
                    }
                }

                return result;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                // Dismissed first, so every branch below runs with the spinner gone and the later
                // dismiss in the catch has no effect.
                mDlg.dismiss();

                if (RequestManager.isDebug) {
                    Log.d(TAG, "택배예약 취소 전송 결과값  : " + result);
                }

                String eventName;
                if (TextUtils.equals("2", type)) {
                    eventName = "CU 편의점택배 예약취소";
                } else {
                    eventName = "한진택배 예약취소";
                }

                if (TextUtils.isEmpty(result)) {
                    sendFaileMessage(mContext, "택배예약 취소 요청이 실패 되었습니다.");
                    gAnalytics("택배예약", eventName, "실패", mContext);
                    return;
                }

                try {
                    Gson gson = new GsonBuilder().create();
                    // The cancel reply is a single JSON object, not the array returned by the
                    // booking calls.
                    RequestResult requestResult = gson.fromJson(result, RequestResult.class);

                    if (TextUtils.equals(requestResult.getResult(), "Y")) {
                        // Status 1 is the code getStatusMsg shows as the customer-cancel label;
                        // the completion dialog appears only when this update reports success.
                        if (RequestManager.getInstance().getFavoriteDBAdapter().updateItem(orderNum, 1)) {
                            new AlertDialog.Builder(mContext)
                                    .setMessage("예약 취소가 완료되었습니다.")
                                    .setPositiveButton("닫기", null)
                                    .show();

                            gAnalytics("택배예약", eventName, "성공", mContext);
                        }
                    } else {
                        // When the server does not answer "Y", the user still sees a dialog saying
                        // the cancellation was requested, and the failure goes only to analytics.
                        new AlertDialog.Builder(mContext)
                                .setTitle("취소 신청되었습니다.")
                                .setMessage("혹시 택배기사님의 연락이 오면 예약을 취소하였다고 말씀해주시기 바랍니다.")
                                .setPositiveButton("확인", null)
                                .show();
                        gAnalytics("택배예약", eventName, "실패", mContext);
                    }

                    // Runs for both server answers, so the local row ends at status 1 even without
                    // a "Y"; on the "Y" path updateItem is called a second time. The message and
                    // the list refresh follow only when this call returns true.
                    if (RequestManager.getInstance().getFavoriteDBAdapter().updateItem(orderNum, 1)) {
                        Message message = new Message();
                        message.what = 6000;
                        message.obj = new RequestPastUsedInfo(-1, sendInfo, receiveInfo, productInfo, regDate, orderNum, 1, sendData, rsvNum);
                        RequestManager.mHandler.sendMessage(message);
                        FragmentPastUsed.makeRequestPastUsedListItem(mContext);
                    }
                } catch (Exception e) {
                    if (RequestManager.isDebug) {
                        Log.d(TAG, "택배예약 취소 오류내용 : " + e.getStackTrace());
                    }
                    sendFaileMessage(mContext, "택배예약 취소 요청이 실패 되었습니다.");
                    gAnalytics("택배예약", eventName, "실패", mContext);
                    mDlg.dismiss();
                }
            }
        }.execute();
    }

    /**
     * Reads the stored company type from the app preference store, 0 when unset; setRequestCompany
     * writes the same key.
     */
    public static int getRequestCompany() {
        return RequestManager.getInstance().getPref().getValue("PREF_REQUEST_COMPANY_TYPE", 0);
    }

    public static void setRequestCompany(int set) {
        RequestManager.getInstance().getPref().put("PREF_REQUEST_COMPANY_TYPE", set);
    }

    /**
     * Ten digits: month, day, hour on the 12-hour clock, minute and second. With this pattern
     * 15:05:09 and 03:05:09 on the same day give the same value.
     */
    public static String getCuOrderNum(long setDate) {
        SimpleDateFormat format = new SimpleDateFormat("MMddhhmmss", Locale.getDefault());
        String value = format.format(new Date(setDate));
        return value.replace(" ", "");
    }

    /**
     * Looks up the product-type label by index in the product string array; a type outside the
     * array throws ArrayIndexOutOfBoundsException. setSendRequestInfoCU checks the returned label
     * with checkInfoData.
     */
    public static String getProductTypeString(Context mContext, int type) {
        Resources res = mContext.getResources();
        String[] productNameList = res.getStringArray(com.melmero.parcelrequest.R.array.product);
        return productNameList[type];
    }

    public static void gAnalytics(String category, String action, String lable, Context mContext) {
    }

    /**
     * Returns name then phone for company code 1 or 2; any other code returns an array holding two
     * nulls.
     */
    public static String[] getRequestCompanyInfos(int code) {
        String[] infos = new String[2];

        switch (code) {
            case 1:
                infos[0] = "한진";
                infos[1] = "1588-0011";
                break;
            case 2:
                infos[0] = "CU 편의점";
                infos[1] = "1577-1287";
                break;
        }

        return infos;
    }

    /**
     * Status codes written by this class: 1 by sendCancelRequestInfo and 3 by sendRequestInfosCU.
     * 0, written by sendRequestInfos, and any unknown code fall to the default label.
     */
    public static String getStatusMsg(int status) {
        switch (status) {
            case 1:
                return "고객취소";

            case 3:
                return "예약완료";

            case 4:
                return "배송";

            default:
                return "예약접수";
        }
    }

    /**
     * Inverse of convertParcelCode: "46" gives "2" and "05" gives "1". Any other value, including
     * null, is returned unchanged, so applying both methods in turn leaves a code as it was.
     */
    public static String convertRequestCompanyCode(String ordT) {
        if (TextUtils.equals(ordT, "46")) {
            return "2";
        } else if (TextUtils.equals(ordT, "05")) {
            return "1";
        } else {
            return ordT;
        }
    }

    /**
     * Maps "1" to "05" and "2" to "46"; other values pass through unchanged.
     */
    public static String convertParcelCode(String code) {
        if (TextUtils.equals(code, "1")) {
            return "05";
        } else if (TextUtils.equals(code, "2")) {
            return "46";
        } else {
            return code;
        }
    }

    /**
     * Accepts both forms of each company code, so "1" and "05" give the same logo. Returns -1 when
     * the code matches neither company, and callers must check for it before using the value as a
     * resource id.
     */
    public static int getCompanyLogoImageResource(String code) {
        int resId = -1;
        if(TextUtils.equals(code, "1") || TextUtils.equals(code, "05")) {
            resId = R.drawable.ic_logo_hanjin;
        } else if(TextUtils.equals(code, "2") || TextUtils.equals(code, "46")) {
            resId = R.drawable.ic_logo_cu;
        }
        return resId;
    }

    /**
     * Reads the body of addr as text in charset encode, only when the status is HTTP 200, with
     * 10-second connect and read timeouts. Each line gets '\n', so "\r\n" endings become "\n" and
     * a final newline is always present. Any exception is printed and whatever was read is kept,
     * so a failure returns "" or a partial body.
     */
    public static String DownloadHtml_Old(String addr, String encode) {

        StringBuilder html = new StringBuilder();

        try {
            URL url = new URL(addr);

            HttpURLConnection conn = (HttpURLConnection) url.openConnection();

            if (conn != null) {
                try {
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    conn.setUseCaches(true);

                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {

                        BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream(), encode));

                        try {
                            for (; ; ) {
                                String line = br.readLine();

                                if (line == null) {
                                    break;
                                }

                                html.append(line + '\n');
                            }
                        } finally {
                            br.close();
                        }
                    }
                } finally {
                    conn.disconnect();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        String returnData = "";
        try {
            // The whole body is then URL-decoded as UTF-8, so "+" and "%20" become spaces. A "%"
            // not followed by two hex digits throws IllegalArgumentException, which is not caught
            // here.
            returnData = URLDecoder.decode(html.toString(), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return returnData;
    }

    public static boolean isHanjinAddr(String addr) throws InterruptedException, ExecutionException {
        boolean isHanjin = false;

        return isHanjin;
    }

    /**
     * Checks one booking and, when every field is present, hands its JSON to sendRequestInfosCU.
     * Seventeen checkInfoData calls cover sender and receiver zip, addresses, name and both
     * phones, plus product label, count, price, pay type and product name. Any nonzero total shows
     * the missing-field dialog instead of sending.
     */
    public static void setSendRequestInfoCU(final Context mContext, RequestInputUserInfo send, RequestInputUserInfo receive, RequestInputProductInfo currentProductInfo, Handler handler) {
        int addrResult = 0;

        long setDate = System.currentTimeMillis();
        // The record's date field is today's yyyyMMdd from getPIC_YMD.
        String pic_YMD = getPIC_YMD(setDate);

        addrResult += checkInfoData(send.getUserZipcode());
        addrResult += checkInfoData(send.getSendAddr());
        addrResult += checkInfoData(send.getUserAddr2());
        addrResult += checkInfoData(send.getUserName());
        addrResult += checkInfoData(send.getUserPhone2());
        addrResult += checkInfoData(send.getUserPhone1());
        addrResult += checkInfoData(receive.getUserZipcode());
        addrResult += checkInfoData(receive.getSendAddr());
        addrResult += checkInfoData(receive.getUserAddr2());
        addrResult += checkInfoData(receive.getUserName());
        addrResult += checkInfoData(receive.getUserPhone2());
        addrResult += checkInfoData(receive.getUserPhone1());

        String productTypeString = getProductTypeString(mContext, currentProductInfo.getProductType());
        addrResult += checkInfoData(productTypeString);

        String productCount = currentProductInfo.getProductInCount();
        // A count of "0" is raised to "1" before the check, so it passes and is sent as "1".
        if (TextUtils.equals("0", productCount)) {
            productCount = "1";
        }
        addrResult += checkInfoData(productCount);
        addrResult += checkInfoData(currentProductInfo.getProductPrice());
        addrResult += checkInfoData(send.getPayType());
        addrResult += checkInfoData(currentProductInfo.getProductName());

        // Without a registered number in RequestManager.mPhoneNumber, the request is refused even
        // when every field is present.
        String initNumber = RequestManager.mPhoneNumber;

        // The full address is preferred, with the base address as the fallback.
        String sendAddr = send.getAddrFull();
        if (TextUtils.isEmpty(sendAddr)) {
            sendAddr = send.getSendAddr();
        }

        String receiveAddr = receive.getAddrFull();
        if (TextUtils.isEmpty(receiveAddr)) {
            receiveAddr = receive.getSendAddr();
        }

        // The receiver phone prefers getUserPhone2 and falls back to getUserPhone1;
        // setSendRequestInfo uses the opposite order.
        String receivePhone = receive.getUserPhone2();
        if (TextUtils.isEmpty(receivePhone)) {
            receivePhone = receive.getUserPhone1();
        }

        // Hyphens are stripped, so "010-1234-5678" is sent as "01012345678".
        String pSENDER_TEL = send.getUserPhone2().replace("-", "");
        String pRECEIVER_TEL = receivePhone.replace("-", "");

        if (addrResult == 0) {
            if (TextUtils.isEmpty(initNumber)) {
                sendFaileMessage(mContext, "스마트택배 등록번호가 없습니다. 스마트택배를 재실행하여 주세요.");
                return;
            }

            List<RequestSendUserinfo> requestSendUserinfos = new ArrayList<>();

            RequestSendUserinfo userinfo = new RequestSendUserinfo(
                    "1",
                    "91",
                    "",
                    pic_YMD,
                    send.getUserZipcode(),
                    send.getSendAddr(),
                    send.getUserAddr2(),
                    send.getUserName(),
                    pSENDER_TEL,
                    receive.getUserZipcode(),
                    receive.getSendAddr(),
                    receive.getUserAddr2(),
                    receive.getUserName(),
                    pRECEIVER_TEL,
                    productTypeString,
                    productCount,
                    currentProductInfo.getProductPrice(),
                    send.getPayType(),
                    currentProductInfo.getProductName(),
                    "0",
                    initNumber, sendAddr, receiveAddr, "2");

            // The single record is sent as a one-element JSON array, the shape sendRequestInfosCU
            // parses back.
            requestSendUserinfos.add(userinfo);

            // The history row stores the JSON of the input objects, not the record that was
            // posted.
            String sendJsonData = getUserInfoToJson(send);
            String receiveJsonData = getUserInfoToJson(receive);
            String productInfoJsonData = getProductInfoToJson(currentProductInfo);
            long regDate = System.currentTimeMillis();

            Gson gson = new GsonBuilder().create();
            String sendJson = gson.toJson(requestSendUserinfos);

            SLog.d("전송할 택배예약 전송 정보 CU post : " + sendJson);

            // saveType "2" routes the post to post_reserve_bgfpost.
            sendRequestInfosCU(mContext, sendJson, sendJsonData, receiveJsonData, productInfoJsonData, regDate, handler, "2");
        } else {
            sendFaileMessage(mContext, "입력하신 택배예약 정보중 필수 입력항목이 누락 된 경우가 있을 수 있습니다. 택배예약 정보를 다시 입력해 주세요.");
        }
    }

    /**
     * Checks a booking and sends dlvEa records through sendRequestInfos that differ only in their
     * message key. SaveType must be non-empty and is copied into every record. The check covers
     * sender and receiver zip, addresses, name and both phones, plus the product name.
     */
    public static void setSendRequestInfo(final Context mContext, RequestInputUserInfo send, RequestInputUserInfo receive, RequestInputProductInfo currentProductInfo, String SaveType, Handler handler, int dlvEa) {

        int addrResult = 0;

        addrResult += checkInfoData(SaveType);
        addrResult += checkInfoData(send.getUserZipcode());
        addrResult += checkInfoData(send.getSendAddr());
        addrResult += checkInfoData(send.getUserAddr2());
        addrResult += checkInfoData(send.getUserName());
        addrResult += checkInfoData(send.getUserPhone1());
        addrResult += checkInfoData(send.getUserPhone2());
        // The getEsName values of sender and receiver are sent but not checked, so they may be
        // empty.
        String sendEsName = send.getEsName();

        addrResult += checkInfoData(receive.getUserZipcode());
        addrResult += checkInfoData(receive.getSendAddr());
        addrResult += checkInfoData(receive.getUserAddr2());
        addrResult += checkInfoData(receive.getUserName());
        addrResult += checkInfoData(receive.getUserPhone1());
        addrResult += checkInfoData(receive.getUserPhone2());
        String receiveName = receive.getEsName();

        String sendAddr = send.getAddrFull();
        if (TextUtils.isEmpty(sendAddr)) {
            sendAddr = send.getSendAddr();
        }

        String receiveAddr = receive.getAddrFull();
        if (TextUtils.isEmpty(receiveAddr)) {
            receiveAddr = receive.getSendAddr();
        }

        String receivePhone = receive.getUserPhone1();
        if (TextUtils.isEmpty(receivePhone)) {
            receivePhone = receive.getUserPhone2();
        }

        String productEtc = currentProductInfo.getProductEtc();
        String productName = currentProductInfo.getProductName();
        addrResult += checkInfoData(productName);
        // checkInfoData("1") always adds 0.
        addrResult += checkInfoData("1");

        String initNumber = RequestManager.mPhoneNumber;

        String sendPhone1 = send.getUserPhone1().replace("-", "");
        String pSENDER_TEL = send.getUserPhone2().replace("-", "");
        String pRECEIVER_TEL = receivePhone.replace("-", "");
        String receivePhone2 = receive.getUserPhone2().replace("-", "");

        if (addrResult == 0) {
            if (TextUtils.isEmpty(initNumber)) {
                sendFaileMessage(mContext, "스마트택배 등록번호가 없습니다. 스마트택배를 재실행하여 주세요.");
                return;
            }

            List<RequestSendUserinfo> requestSendUserinfos = new ArrayList<RequestSendUserinfo>();

            // A dlvEa of 0 or less still sends a request, with the empty JSON array "[]".
            for (int i = 0; i < dlvEa; i++) {
                // The key is "st", then the last four characters of the registered number, the
                // current milliseconds and the loop index. With number "01012345678", milliseconds
                // 123456 and i = 0, the key is "st56781234560". The index keeps keys distinct when
                // iterations run within the same millisecond; a registered number shorter than
                // four characters makes substring throw.
                String pMSGKEY = "st" + initNumber.substring(initNumber.length() - 4) + System.currentTimeMillis() + i;

                RequestSendUserinfo userInfo =
                        new RequestSendUserinfo("PARCELAPP",
                                pMSGKEY,
                                "",
                                "S",
                                "YOUR_CUSTOMER_CODE",
                                SaveType,
                                send.getUserZipcode(),
                                send.getSendAddr(),
                                send.getUserAddr2(),
                                send.getUserName(),
                                sendPhone1,
                                pSENDER_TEL,
                                sendEsName,
                                receive.getUserZipcode(),
                                receive.getSendAddr(),
                                receive.getUserAddr2(),
                                receive.getUserName(),
                                pRECEIVER_TEL,
                                receivePhone2,
                                receiveName,
                                productEtc,
                                productName,
                                "1",
                                "PP",
                                "A",
                                initNumber, sendAddr, receiveAddr, "1");

                requestSendUserinfos.add(userInfo);
            }

            String sendJsonData = getUserInfoToJson(send);
            String receiveJsonData = getUserInfoToJson(receive);
            String productInfoJsonData = getProductInfoToJson(currentProductInfo);
            long regDate = System.currentTimeMillis();

            Gson gson = new GsonBuilder().create();
            String sendJson = gson.toJson(requestSendUserinfos);

            if (RequestManager.isDebug)
                Log.d(TAG, "전송할 택배예약 전송 정보 : " + sendJson);

            // saveType is fixed to "1", so sendRequestInfos always posts to post_reserve_new; the
            // SaveType argument only travels inside each record.
            sendRequestInfos(mContext, sendJson, sendJsonData, receiveJsonData, productInfoJsonData, regDate, handler, "1");

        } else {
            sendFaileMessage(mContext, "입력하신 택배예약 정보중 필수 입력항목이 누락 된 경우가 있을 수 있습니다. 택배예약 정보를 다시 입력해 주세요.");
        }
    }

    /**
     * Formats setDate as eight digits, year, month and day, in the default time zone; returns ""
     * if formatting throws.
     */
    public static String getPIC_YMD(long setDate) {
        String value = "";
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
            value = format.format(new Date(setDate));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Rebuilds sender, receiver and product input objects from a posted record, serializes them as
     * the history strings and wraps them in a RequestPastUsedInfo. The result has id -1 and the
     * current time as its registration date. getSnd_AD1 and getRcv_AD1 each fill two consecutive
     * constructor arguments.
     */
    public static RequestPastUsedInfo makeRequestPastUsedInfo(RequestSendUserinfo requestSendUserinfo, String company) {

        RequestInputUserInfo send = new RequestInputUserInfo(
                -1,
                requestSendUserinfo.getSnd_NAM(),
                requestSendUserinfo.getSnd_ZIP(),
                requestSendUserinfo.getSnd_AD1(),
                requestSendUserinfo.getSnd_AD1(),
                requestSendUserinfo.getSnd_AD2(),
                requestSendUserinfo.getSnd_TEL(),
                requestSendUserinfo.getSnd_HPH(),
                "",
                requestSendUserinfo.getSnd_FUL(),
                requestSendUserinfo.getPay_GBN(),
                requestSendUserinfo.getCompany());

        RequestInputUserInfo receive = new RequestInputUserInfo(
                -1,
                requestSendUserinfo.getRcv_NAM(),
                requestSendUserinfo.getRcv_ZIP(),
                requestSendUserinfo.getRcv_AD1(),
                requestSendUserinfo.getRcv_AD1(),
                requestSendUserinfo.getRcv_AD2(),
                requestSendUserinfo.getRcv_TEL(),
                requestSendUserinfo.getRcv_HPH(),
                "",
                requestSendUserinfo.getRcv_FUL(),
                "",
                requestSendUserinfo.getCompany());

        RequestInputProductInfo productInfo = new RequestInputProductInfo(
                requestSendUserinfo.getGod_NAM(),
                "",
                requestSendUserinfo.getBox_QTY(),
                requestSendUserinfo.getDlv_MSG(),
                0,
                0,
                "",
                "");

        String sendInfo = getUserInfoToJson(send);
        String receiveInfo = getUserInfoToJson(receive);
        String productInfoJson = getProductInfoToJson(productInfo);
        long regDate = System.currentTimeMillis();
        String orderNum = requestSendUserinfo.getOrd_NUM();
        // type is 1 only when company is "1"; every other value, including "2", gives 0. parseInt
        // therefore only ever sees "1" and cannot throw.
        int type = TextUtils.equals(company, "1") ? Integer.parseInt(company) : 0;

        // The original record is also kept whole as sendData, next to the rebuilt pieces.
        String sendData = getSendDataInfoToJson(requestSendUserinfo);

        return new RequestPastUsedInfo(
                -1,
                sendInfo, receiveInfo, productInfoJson,
                regDate,
                orderNum,
                type,
                sendData, "");
    }
}
