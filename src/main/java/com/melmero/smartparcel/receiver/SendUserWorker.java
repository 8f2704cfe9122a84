/*
 * A WorkManager job that does the ping broadcast's reporting without its once-per-day date stamp,
 * system package check or next-ping bookkeeping. doWork runs syncShopData and registerUserInfo,
 * then sends analytics events that depend on notification listener access, billing state and the
 * list display option. The network calls are asynchronous, so success is reported as soon as they
 * are started, not when they complete, and their failures are only printed. syncShopData collects
 * sex, age and auto-login shop codes and posts them once an async user ID lookup emits.
 */
package com.melmero.smartparcel.receiver;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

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
import com.melmero.smartparcel.util.CommonFunction;
import com.melmero.smartparcel.util.InAppBillingHelper;
import com.melmero.smartparcel.util.TAPreference;

import app.db.AccountDBAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import app.shopping.helpers.ActionLogger;

import kotlin.coroutines.Continuation;

public class SendUserWorker extends CoroutineWorker {
    /**
     * Set in the constructor and read by every helper and by the async callbacks.
     */
    private Context context;


    public SendUserWorker( @NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context= context;
    }

    @Override
    public Object doWork(Continuation<? super Result> completion) {
        SLog.e("++PingAlarmReceiver++");

        syncShopData();
        registerUserInfo();

        // The secure setting lists enabled listener components; a substring match on the package
        // name tells whether this app's listener is enabled, and a null or empty value counts as
        // not enabled.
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

        // Returned even if the uploads later fail, so WorkManager does not retry this run.
        return Result.success();
    }

    /**
     * Called by the user ID lookup: converts the collected shop codes to one string and posts them
     * with the profile values.
     */
    private void sendShopDataWithBuilder(StringBuilder builder, boolean isUserSetting, String sex, String age, String userId) {
        ActionLogger.getInstance().log(this.context, "USERID : " + userId);

        postUserShopData(userId, builder.toString(), isUserSetting, sex, age);
    }
    /**
     * Fires two shop requests whose results are ignored, reads sex and age from stored settings,
     * collects shop codes from auto-login accounts, and starts the user ID lookup that triggers
     * the upload. The user master record is sent at the end without waiting for that lookup.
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
        // "M" maps to "1" and any other non-empty value to "3". Empty settings, bad JSON or a
        // missing sex key throw, giving "" and leaving age unread.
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
        AccountDBAdapter mDBHelper = ShoppingDiaryManager.getAccountDBAdapter();
        // Marks a locally opened adapter so that only it, and not the shared one, is closed after
        // the query.
        boolean openedHere = false;
        if (mDBHelper == null) {
            mDBHelper = new AccountDBAdapter(this.context);
            mDBHelper.open();
            openedHere = true;
        }

        Cursor cursor = mDBHelper.fetchAutoLoginAccounts();
        // Codes from column 0 are joined with commas in cursor order, e.g. rows A, B give "A,B";
        // with no rows the builder stays empty and the upload sends "".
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
        // The builder is read only when the lookup emits, after doWork has already returned;
        // observeOn delivers the user ID on the main thread.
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
     * Sends one UserInfoData record built from the stored IDs, OS version and app code; IDs that
     * were never stored are sent as empty strings.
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
     * Settings-derived sex and age are sent only when IS_USER_SETTING is true. Stored SEX and
     * BIRTHDAY values override them, and a non-empty SEX also sets isCertify to "Y". E.g. SEX "M"
     * sends "1" and "Y" even when IS_USER_SETTING is false.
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
            // Only the first four characters are sent; a shorter value leaves age unchanged.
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
        // The response is only logged; neither outcome changes the Result already returned by
        // doWork.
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



}
