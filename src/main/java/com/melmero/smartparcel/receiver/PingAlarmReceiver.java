/*
 * Handles a recurring ping broadcast by reporting the user's shop accounts, profile fields and app
 * state to remote services, sending analytics events, and recording when the next ping is due. A
 * date stamp in MyPreference limits the reporting to once per calendar day; a repeat broadcast on
 * the same day only reschedules. onReceive stores the Context in a field that syncShopData,
 * registerUserInfo and postUserShopData read, so those must only run after it is set. syncShopData
 * gathers sex, age and auto-login shop codes, then waits for an asynchronous user ID lookup before
 * postUserShopData sends them.
 */
package com.melmero.smartparcel.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.melmero.commonlibrary.http.UserApiRepository;
import com.melmero.commonlibrary.usecase.UserApiUseCase;
import com.melmero.log.SLog;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.shopping.chameleon.model.UserInfo;
import com.melmero.shopping.chameleon.model.UserInfoData;
import com.melmero.shopping.chameleon.utils.ChameleonApiHelper;
import com.melmero.shopping.commons.AppPreferences;
import com.melmero.shopping.commons.ShoppingDiaryUtils;
import com.melmero.shopping.data.ShoppingDiaryInformationRepository;
import com.melmero.shopping.domain.usecase.ShoppingDiaryInformationUseCase;
import com.melmero.smartparcel.SmartParcel;
import com.melmero.smartparcel.ui.EmptyActivity;
import com.melmero.smartparcel.util.CommonFunction;
import com.melmero.smartparcel.util.InAppBillingHelper;
import com.melmero.smartparcel.util.MyPreference;
import com.melmero.smartparcel.util.TAPreference;

import app.db.AccountDBAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Calendar;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import app.shopping.helpers.ActionLogger;

public class PingAlarmReceiver extends BroadcastReceiver {

    String logTag = PingAlarmReceiver.class.getSimpleName();

    /**
     * Set on each onReceive and read by the helpers and by the later async callback, so a newer
     * broadcast replaces it for any callback still pending.
     */
    private Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        SLog.e("++PingAlarmReceiver++");

        this.context = context;

        ActionLogger.getInstance().log(context, "++PingAlarmReceiver++");


        boolean isSamsung = false;
        // getPackageInfo throws NameNotFoundException when the package is absent, so isSamsung is
        // only set to true when that system package is installed.
        try {

            context.getPackageManager()
                    .getPackageInfo("com.samsung.android.sm",
                            PackageManager.GET_META_DATA);
            isSamsung = true;

        } catch (PackageManager.NameNotFoundException e) {
            // The package does not exist.
        }

        if (isSamsung) {
            // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's Context is not an Activity.
            Intent epIntent = new Intent(context, EmptyActivity.class);
            epIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(epIntent);
        }

        String event_send_date = MyPreference.getInstance(context).getValue("EVENT_SEND_DATE_PING_ALARM", "");
        // Every "/" is removed so the value matches the form in which the stamp is stored below.
        String today = CommonFunction.getCurrentDate().replace("/", "");

        // Already reported today: only refresh the next-ping time and the sent flag, and skip
        // every network call and analytics event.
        if (TextUtils.equals(event_send_date, today)) {
            scheduleNextPing(context);
            CommonFunction.setOnSendPingAlarm(context, true);
            return;
        }

        syncShopData();
        registerUserInfo();

        // This secure setting lists the enabled listener components; a substring match on the
        // package name tells whether this app's listener has access, and a null or empty value
        // counts as not enabled.
        String enabledListeners = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");

        boolean isEnabledNotificationListener = !TextUtils.isEmpty(enabledListeners) && enabledListeners.contains(context.getPackageName());

        if (isEnabledNotificationListener) {
            CommonFunction.gAnalytics(SmartParcel.TrackerType.PING_TRACKER, "알림엑세스", "사용", "", context);
        }

        if (InAppBillingHelper.getInstance(context).isInAppResult()) {
            CommonFunction.gAnalytics(SmartParcel.TrackerType.PING_TRACKER, "기타기능", "광고제거", "", context);
        }
        String label_parcel_list_option = CommonFunction.isParcelListOption(context) ? "큰카드" : "작은카드";

        CommonFunction.gAnalytics(SmartParcel.TrackerType.PING_TRACKER, "기타기능", "배송목록 옵션", label_parcel_list_option, context);

        scheduleNextPing(context);

        // The stamp is written once the requests have been started, not once they finish, so a
        // failed upload is not retried on the same day.
        MyPreference.getInstance(context).put("EVENT_SEND_DATE_PING_ALARM", today);
        CommonFunction.setOnSendPingAlarm(context, true);

    }

    /**
     * Target of the user ID lookup: turns the collected shop codes into one string and posts them
     * with the profile values.
     */
    private void sendShopDataWithBuilder(StringBuilder builder, boolean isUserSetting, String sex, String age, String userId) {
        ActionLogger.getInstance().log(this.context, "USERID : " + userId);

        postUserShopData(userId, builder.toString(), isUserSetting, sex, age);
    }

    /**
     * Fires two shop requests whose results are ignored, reads sex and age from stored settings,
     * collects shop codes from auto-login accounts, and starts the user ID lookup that triggers
     * the upload. It also sends the user master record without waiting for the lookup.
     */
    private void syncShopData() {
        String appVer = CommonFunction.getApplicationVersion(this.context);
        String osVer = Build.VERSION.RELEASE;
        ShoppingDiaryInformationUseCase useCase = new ShoppingDiaryInformationUseCase(new ShoppingDiaryInformationRepository());
        useCase.getShopStatus("1", appVer, osVer)
                .subscribe(
                        map -> onShopStatusLoaded(map),
                        Throwable::printStackTrace
                );

        ShoppingDiaryInformationUseCase shopListUseCase = new ShoppingDiaryInformationUseCase(new ShoppingDiaryInformationRepository());
        shopListUseCase.getShopList("1", appVer, osVer)
                .subscribe(
                        map -> onShopListLoaded(map),
                        Throwable::printStackTrace
                );

        TAPreference p = new TAPreference(this.context);
        String settings = p.getValue("USER_SETTING", "");
        // Sex is coded "1" for "M" and "3" for any other non-empty value, e.g. {"sex":"F"} gives
        // "3". Empty settings, bad JSON or a missing sex key all throw, giving "" and leaving age
        // unread.
        String sex = "1";
        String age = "";
        JSONObject jObj;
        try {
            jObj = new JSONObject(settings);
            String _sex = jObj.getString("sex");
            if (!TextUtils.isEmpty(_sex)) {
                sex = TextUtils.equals(_sex, "M") ? "1" : "3";
            } else {
                sex = "";
            }
        } catch (JSONException e) {
            sex = "";
            jObj = null;
            e.printStackTrace();
        }

        // age is only read when the sex could be read
        if (jObj != null) {
            try {
                String _age = jObj.getString("age");
                if (!TextUtils.isEmpty(_age)) {
                    age = _age;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Effectively final copies so the lambda below can capture them.
        String finalAge = age;
        String finalSex = sex;

        StringBuilder builder = new StringBuilder();
        // The shared adapter is reused when present; otherwise a private one is opened, and
        // openedHere ensures only that private one is closed below.
        AccountDBAdapter mDBHelper = ShoppingDiaryManager.getAccountDBAdapter();
        boolean openedHere = mDBHelper == null;
        if (mDBHelper == null) {
            mDBHelper = new AccountDBAdapter(this.context);
            mDBHelper.open();
        }

        Cursor cursor = mDBHelper.fetchAutoLoginAccounts();
        // Codes from column 0 are joined with commas in cursor order, e.g. rows A, B, C give
        // "A,B,C"; with no rows the builder stays empty.
        if (cursor.getCount() > 0) {
            try {
                while (cursor.moveToNext()) {
                    int i = cursor.getPosition();
                    String shopCode = cursor.getString(0);
                    if (i == 0) {
                        builder.append(shopCode);
                    } else {
                        builder.append("," + shopCode);
                    }
                }
            } finally {
                if (!cursor.isClosed()) {
                    cursor.close();
                }
            }
        } else {
            cursor.close();
        }
        if (openedHere) {
            mDBHelper.close();
        }

        boolean isUserSetting = p.getValue("IS_USER_SETTING", false);


        String adId = ShoppingDiaryUtils.getAdvertisingId(this.context);
        UserApiUseCase userApiUseCase = new UserApiUseCase(this.context, new UserApiRepository());
        // The builder is read only when the lookup emits, after this method has returned;
        // observeOn delivers the user ID on the main thread, and an error only prints its trace.
        userApiUseCase.getShopsId(adId, com.melmero.commonlibrary.CommonFunction.Companion.getPhoneNo(this.context))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        userId -> sendShopDataWithBuilder(builder, isUserSetting, finalSex, finalAge, userId),
                        error -> logError(error)
                );

        String osVersion = CommonFunction.getOSVersion();

            int code = CommonFunction.getApplicationCode(this.context);

            new ChameleonApiHelper().sendUserMaster(this.context, osVersion, code);


    }
    private static void logError(Throwable error) {
        error.printStackTrace();
    }

    /**
     * Builds one UserInfoData record from the stored IDs, OS version and app code and sends it;
     * IDs that were never stored are sent as empty strings.
     */
    private void registerUserInfo() {
        AppPreferences pref = new AppPreferences(this.context);
        String tid_value = pref.getString("SHODA_USER_ID", "");
        String userId = pref.getString("USERID", "");

        String os = CommonFunction.getOSVersion();
        String version = String.valueOf(CommonFunction.getApplicationCode(this.context));

        UserInfo request = new UserInfo();
        UserInfoData data = new UserInfoData(userId, "Android", os, version, tid_value);
        request.getData().add(data);

        new ChameleonApiHelper(null).AddUserInfo(request);
    }

    private static void onShopStatusLoaded(Map map) {

    }

    private static void onShopListLoaded(Map map) {

    }

    /**
     * Sex and age from the settings are sent only when IS_USER_SETTING is true. A stored SEX value
     * overrides them and sets isCertify to "Y", and a stored BIRTHDAY overrides the age.
     */
    private void postUserShopData(String userId, String shopCodes, boolean isUserSetting, String sex, String age) {
        RequestParams params = new RequestParams();
        if (TextUtils.isEmpty(shopCodes)) {
            shopCodes = "";
        }

        if (!isUserSetting) {
            sex = "";
            age = "";
        }

        SharedPreferences pref = context.getSharedPreferences("parcelalarm", Context.MODE_PRIVATE);
        pref.getString("CI", "");
        String real_sex = pref.getString("SEX", "");
        String real_age = pref.getString("BIRTHDAY", "");

        String cerification_yn = "N";
        if (!TextUtils.isEmpty(real_sex)) {
            cerification_yn = "Y";
            sex = TextUtils.equals(real_sex, "M") ? "1" : "3";
        }

        if (!TextUtils.isEmpty(real_age)) {
            // Only the first four characters are sent; a value shorter than four characters leaves
            // age as it was.
            if(real_age.length() >= 4)
                age = real_age.substring(0, 4);
        }

        SLog.e("sex : "+sex);
        SLog.e("age : "+age);

        params.put("shopCodeList", shopCodes);
        params.put("userSex", sex);
        params.put("userBirthYear", age);
        params.put("deviceDivide", "1");
        params.put("userId", userId);
        params.put("isCertify", cerification_yn);
        SLog.e("sendUserData::params : " + params);

        AsyncHttpClient client = new AsyncHttpClient();
        // The response is only logged; nothing is retried or stored in either case.
        client.post("https://parcelapi.example/sops/setUserShopData3.sops", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                SLog.e("TAG", "onSuccess");

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                SLog.e("sendUserData::onFailure : " + responseString);
            }
        });
    }

    /**
     * Stores a time exactly one calendar day from now under TIME_PING_ALARM; no alarm is
     * registered here, only the time is recorded.
     */
    private void scheduleNextPing(Context context) {

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);

        MyPreference.getInstance(context).put("TIME_PING_ALARM", calendar.getTimeInMillis());
    }

}
