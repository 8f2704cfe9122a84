/*
 * Connects the app to several REST backends through Retrofit and RxJava, and runs native login
 * requests through OkHttp. The work covers login rules, user and user-master records, crawler,
 * purchase and login result logs, account certification, shop lists and shop disconnection.
 * sendUserMaster starts a sweep: makeAccount reads the saved auto-login accounts and logs each one
 * into its shop asynchronously. onFinishMakeLoginInfo waits until every login has reported, then
 * builds one UserInfoMaster and posts it. The void request methods add their subscriptions to one
 * shared CompositeDisposable that clear() ends, while methods returning Single or Observable leave
 * subscribing and threading to the caller.
 */
package com.melmero.shopping.chameleon.utils;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.VisibleForTesting;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.melmero.commons.shopping.model.ShopDiaryCompany;
import com.melmero.log.SLog;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.shopping.chameleon.listener.CertUserListener;
import com.melmero.shopping.chameleon.listener.ChameleonApiListener;
import com.melmero.shopping.chameleon.listener.ChameleonNativeListener;
import com.melmero.shopping.chameleon.listener.GetShopListListener;
import com.melmero.shopping.chameleon.listener.MkShopListener;
import com.melmero.shopping.chameleon.model.AuthShop;
import com.melmero.shopping.chameleon.model.CertUserInfo;
import com.melmero.shopping.chameleon.model.CrawlerInfo;
import com.melmero.shopping.chameleon.model.DecisionLog;
import com.melmero.shopping.chameleon.model.ErrorInfo;
import com.melmero.shopping.chameleon.model.LogInfo;
import com.melmero.shopping.chameleon.model.LoginRuleInfo;
import com.melmero.shopping.chameleon.model.ServerLoginRuleInfo;
import com.melmero.shopping.chameleon.model.ServerLoginRuleInfoRespnse;
import com.melmero.shopping.chameleon.model.UserInfo;
import com.melmero.shopping.chameleon.model.UserInfoMaster;
import com.melmero.shopping.chameleon.model.UserInfoMasterData;
import com.melmero.shopping.chameleon.model.UserInfoResponse;
import com.melmero.shopping.commons.ShoppingDiaryUtils;
import com.melmero.shopping.commons.AppPreferences;
import com.melmero.shopping.data.ShoppingDiaryInformationRepository;
import com.melmero.shopping.data.api.ChameleonAPI;
import com.melmero.shopping.data.api.ChameleonMkshop;
import com.melmero.shopping.data.api.ChameleonOpenRestAPI;
import com.melmero.shopping.domain.model.ConnectedShopListModel;
import com.melmero.shopping.domain.usecase.ShoppingDiaryInformationUseCase;
import com.melmero.shopping.model.LoginInfo;
import com.melmero.shopping.safelogin.PartnerInfo;
import com.melmero.shopping.safelogin.SafeLoginManager;

import app.db.AccountDBAdapter;
import app.db.AccountDateDBAdapter;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import listener.LoginResultListener;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.Response;

/**
 * A sweep keeps its state in mTempLoginInfos and mAccountDateDBAdapter. A second makeAccount call
 * on the same instance replaces both fields while callbacks from the first sweep may still be
 * arriving.
 */
public class ChameleonApiHelper {

    /**
     * KEY and TIER go into the certification, shop-list, total-count and mall-data requests. AUTH
     * goes only into mksSetMallData.
     */
    private static final String KEY = "YOUR_API_KEY";
    private static final String TIER = "smartparcel";
    private static final String AUTH = "YOUR_AUTH_CODE";
    /**
     * Holds every subscription started by the fire-and-forget methods. After clear() disposes it,
     * RxJava disposes any later add at once, so those methods stop issuing requests on this
     * instance.
     */
    CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Read only by RequestLoginRule. Every use is null-checked, so an instance built with the
     * no-argument constructor reports no login-rule outcome.
     */
    private ChameleonApiListener mChameleonApiListener;
    /**
     * Opened in makeAccount before any login starts, because the login callbacks look up register
     * dates through it. onFinishMakeLoginInfo closes it once the last result arrives.
     */
    private AccountDateDBAdapter mAccountDateDBAdapter;
    /**
     * Rebuilt on each makeAccount call. Its size is the count that onFinishMakeLoginInfo waits for
     * before sending anything.
     */
    private ArrayList<TempLoginInfo> mTempLoginInfos;

    public ChameleonApiHelper(ChameleonApiListener listener) {
        mChameleonApiListener = listener;
    }

    /**
     * Leaves mChameleonApiListener null. Use this constructor only where no login-rule callback is
     * needed.
     */
    public ChameleonApiHelper() {
    }

    /**
     * Loads the saved auto-login accounts, then starts one asynchronous login per account. Every
     * completion path adds exactly one entry to resultArray, a ResultLoginInfo or null, and then
     * calls onFinishMakeLoginInfo, which proceeds only when the counts match. If the table holds
     * no auto-login accounts, no login starts, onFinishMakeLoginInfo is never reached and no user
     * master is sent.
     */
    private void makeAccount(Context context, String osVersion, int versionCode) {
        SLog.e("makeAccount");
        // Keyed by the shop code read from cursor column 0. A code missing from the map leaves the
        // account with a null company, and the login callbacks later read that company's code.
        Map<String, ShopDiaryCompany> shopDiaryCompanyMap = ShoppingDiaryManager.getInstance().getShopDiaryCompanyMap();
        mTempLoginInfos = new ArrayList<>();
        AccountDBAdapter accountDBAdapter = ShoppingDiaryManager.getAccountDBAdapter();
        // Reuses the manager's shared adapter when it exists. Only an adapter opened here is
        // closed here, so the shared one stays open for its owner.
        boolean openedHere = accountDBAdapter == null;

        if (openedHere) {
            accountDBAdapter = new AccountDBAdapter(context);
            accountDBAdapter.open();
        }

        // The reads below depend on this column order: code, id, password, auto-login flag, safe
        // flag, snippet, spid, connect time, change flag, at indices 0 to 8.
        Cursor cursor = accountDBAdapter.fetchAutoLoginAccounts();

        if (cursor.getCount() > 0) {
            try {
                while (cursor.moveToNext()) {
                    String code = cursor.getString(0);
                    String id = cursor.getString(1);
                    String password = cursor.getString(2);
                    // The integer flags count as true only when they equal 1. A stored 0 or any
                    // other value reads as false.
                    boolean isAutoLogin = cursor.getInt(3) == 1;
                    boolean isSafe = cursor.getInt(4) == 1;
                    String snippet = cursor.getString(5);
                    String spid = cursor.getString(6);
                    String connectTime = cursor.getString(7);
                    boolean isChange = cursor.getInt(8) == 1;

                    ShopDiaryCompany shopDiaryCompany = shopDiaryCompanyMap.get(code);
                    // The constructor takes snippet before spid, matching columns 5 and 6.
                    // Swapping these arguments would send the snippet to SafeLoginManager as the
                    // account key.
                    TempLoginInfo tempLoginInfo = new TempLoginInfo(id, password, isAutoLogin, isSafe, snippet, spid, connectTime, isChange);
                    tempLoginInfo.setShopDiaryCompany(shopDiaryCompany);

                    mTempLoginInfos.add(tempLoginInfo);

                }
            } finally {
                // The finally block closes the cursor even when a column read throws partway
                // through the rows.
                if (!cursor.isClosed()) cursor.close();
            }
        } else {
            // An empty cursor is closed here directly, since the try/finally above runs only when
            // rows exist.
            cursor.close();
        }
        if (openedHere) accountDBAdapter.close();

        // Shared by every login callback, so entries arrive in completion order, not cursor order.
        // A failure adds null so the count still reaches mTempLoginInfos.size().
        ArrayList<ResultLoginInfo> resultArray = new ArrayList<>();

        SLog.e("mTempLoginInfos : " + mTempLoginInfos.size());

        // Must be open before the logins start, because any of them may complete and query
        // register dates from it.
        mAccountDateDBAdapter = new AccountDateDBAdapter(context);
        mAccountDateDBAdapter.open();

        for (TempLoginInfo info : mTempLoginInfos) {
            boolean isSafe = info.isSafe();

            // Chooses one of three paths. With the security feature on and a safe account,
            // credentials come from SafeLoginManager by spid. In every other case the id and
            // password stored in the table are used as they are.
            if (ShoppingDiaryUtils.isSecurityUsed(context)) {
                if (isSafe) {
                    try {
                        // The account lookup reports through a Handler.Callback. arg1 equal to 1
                        // means msg.obj holds a PartnerInfo with the user id and password.
                        SafeLoginManager.getInstance(context).getAccount(context, info.getSpid(), new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message msg) {
                                if (msg.arg1 == 1) {
                                    PartnerInfo data = (PartnerInfo) msg.obj;

                                    String account = data.getUserId();
                                    String password = data.getUserPwd();

                                    // Logs in with the credentials returned by the secure store
                                    // rather than the ones read from the table.
                                    ShoppingDiaryManager.getInstance().login(context, new LoginInfo(account, password, info.isAutoLogin(), info.getShopDiaryCompany(), false, info.isChange()), new LoginResultListener() {
                                        @Override
                                        public void onFinished(LoginInfo loginInfo) {
                                            if (loginInfo.getException() == null) {
                                                // The register date is looked up by the login
                                                // result's id and shop code. The connect time comes
                                                // from the stored account row, not from the login
                                                // result.
                                                String registerTime = mAccountDateDBAdapter.getRegDate(loginInfo.getId(), loginInfo.getShopDiaryCompany().getCode());
                                                ResultLoginInfo resultLoginInfo = new ResultLoginInfo(loginInfo.getShopDiaryCompany().getCode(), loginInfo.getId(), info.getConnectTime(), registerTime);
                                                resultArray.add(resultLoginInfo);
                                            } else {
                                                resultArray.add(null);
                                            }
                                            // Runs after the entry is added, so the size check
                                            // sees this login's result.
                                            onFinishMakeLoginInfo(context, resultArray, versionCode, osVersion);
                                        }
                                    });

                                } else {
                                    // Any arg1 other than 1 counts as a failed account. The null
                                    // entry keeps the completion count moving.
                                    resultArray.add(null);
                                    onFinishMakeLoginInfo(context, resultArray, versionCode, osVersion);
                                }
                                return false;
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                        resultArray.add(null);
                        onFinishMakeLoginInfo(context, resultArray, versionCode, osVersion);
                    }
                } else {
                    ShoppingDiaryManager.getInstance().login(context, new LoginInfo(info.getId(), info.getPassword(), info.isAutoLogin(), info.getShopDiaryCompany(), false, info.isChange()), new LoginResultListener() {
                        @Override
                        public void onFinished(LoginInfo loginInfo) {
                            // A null loginInfo or one that carries an exception becomes a null
                            // entry, which the payload later skips.
                            if (loginInfo != null && loginInfo.getException() == null) {
                                String registerTime = mAccountDateDBAdapter.getRegDate(loginInfo.getId(), loginInfo.getShopDiaryCompany().getCode());
                                ResultLoginInfo resultLoginInfo = new ResultLoginInfo(loginInfo.getShopDiaryCompany().getCode(), loginInfo.getId(), info.getConnectTime(), registerTime);
                                resultArray.add(resultLoginInfo);
                            } else {
                                resultArray.add(null);
                            }
                            onFinishMakeLoginInfo(context, resultArray, versionCode, osVersion);
                        }
                    });
                }
            } else {
                // With the security feature off, even accounts flagged safe log in with the id and
                // password read from the table.
                ShoppingDiaryManager.getInstance().login(context, new LoginInfo(info.getId(), info.getPassword(), info.isAutoLogin(), info.getShopDiaryCompany(), false, info.isChange()), new LoginResultListener() {
                    @Override
                    public void onFinished(LoginInfo loginInfo) {
                        if (loginInfo != null && loginInfo.getException() == null) {
                            String registerTime = mAccountDateDBAdapter.getRegDate(loginInfo.getId(), loginInfo.getShopDiaryCompany().getCode());
                            ResultLoginInfo resultLoginInfo = new ResultLoginInfo(loginInfo.getShopDiaryCompany().getCode(), loginInfo.getId(), info.getConnectTime(), registerTime);
                            resultArray.add(resultLoginInfo);
                        } else {
                            resultArray.add(null);
                        }
                        onFinishMakeLoginInfo(context, resultArray, versionCode, osVersion);
                    }
                });
            }
        }
    }

    /**
     * Called once per finished login, and acts only when resultArray has one entry per account.
     * For example, with 3 accounts the first two calls only log the sizes and the third builds and
     * sends the payload. Null entries are skipped, so if 1 of 3 logins fails, each list carries 2
     * items.
     */
    private void onFinishMakeLoginInfo(Context context, ArrayList<ResultLoginInfo> resultArray, int versionCode, String osVersion) {
        if (resultArray.size() == mTempLoginInfos.size()) {
            // Closed here because every callback that reads register dates has already run by the
            // time the counts match.
            mAccountDateDBAdapter.close();
            SLog.e("resultArray.size() : " + resultArray.size());
            SLog.e("mTempLoginInfos.size() : " + mTempLoginInfos.size());

            AppPreferences appPreferences = new AppPreferences(context);
            // Both preference reads default to "" when the key is absent, so the payload still
            // builds on a fresh install.
            String serialNid = appPreferences.getString("SHODA_USER_ID", "");
            String userId = appPreferences.getString("USERID", "");
            // The numeric version code is sent as text, so 123 becomes "123", not the version
            // name.
            String appVersion = String.valueOf(versionCode);

            ArrayList<String> marketArray = new ArrayList<>();
            ArrayList<String> emailArray = new ArrayList<>();
            ArrayList<String> registerTime2Array = new ArrayList<>();
            ArrayList<String> connectTime2Array = new ArrayList<>();

            // The four lists stay index-aligned because each non-null result adds exactly one item
            // to each of them.
            for (ResultLoginInfo resultLoginInfo : resultArray) {
                if (resultLoginInfo != null) {
                    marketArray.add(resultLoginInfo.getShopCode());
                    emailArray.add(resultLoginInfo.getId());
                    registerTime2Array.add(resultLoginInfo.getRegisterTime());
                    try {
                        Date date = new Date();
                        // The connect time is stored as epoch milliseconds in text, so "1000" is
                        // one second after the epoch. A null or non-numeric value makes parseLong
                        // throw, and the catch adds "" to keep the lists aligned.
                        date.setTime(Long.parseLong(resultLoginInfo.getConnectTime()));
                        // The format has seconds precision and uses the device's default time zone
                        // and locale. It differs from getCurrentDate, which adds milliseconds.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        connectTime2Array.add(simpleDateFormat.format(date));
                    } catch (Exception e) {
                        e.printStackTrace();
                        connectTime2Array.add("");
                    }
                }
            }

            // The USERID preference goes first and the osVersion argument goes after "Android".
            // Both are sent, so keep the argument order.
            UserInfoMasterData userInfoMasterData = new UserInfoMasterData(userId, marketArray, emailArray, serialNid, "Android", osVersion, appVersion, registerTime2Array, connectTime2Array);
            UserInfoMaster userInfoMaster = new UserInfoMaster();
            // The payload always holds a single UserInfoMasterData that carries every successful
            // account in its lists.
            userInfoMaster.getData().add(userInfoMasterData);
            SLog.e("UserInfoMaster : " + userInfoMaster.toJson());

            // The send is fire-and-forget. The outcome is only logged, and a failed request is not
            // retried.
            AddUserMaster(userInfoMaster);

        } else {
            // Not every login has reported yet. This call only logs the progress.
            SLog.e("resultArray.size() : " + resultArray.size());
            SLog.e("mTempLoginInfos.size() : " + mTempLoginInfos.size());
        }
    }

    /**
     * Posts login-rule entries. A null argument is replaced by a fixed two-entry payload built
     * below. Each response entry whose result is "Y" or "N" is logged, and other values are
     * ignored. Network and parsing errors are only logged, and no listener is told.
     */
    @VisibleForTesting
    public void AddLoginRule(ServerLoginRuleInfo info) {
        ServerLoginRuleInfo serverLoginRuleInfo;
        if (info == null) {
            // Fixed sample values that are sent in place of caller data when info is null.
            ServerLoginRuleInfo.Data data1 = new ServerLoginRuleInfo.Data("04", "LoginRule", "www.naver.com", "1.0.0", "Android", "5.8.8", "1.0.3");
            ServerLoginRuleInfo.Data data2 = new ServerLoginRuleInfo.Data("03", "test", "test", "3.3.3", "IOS", "tes", "test");

            serverLoginRuleInfo = new ServerLoginRuleInfo(new ArrayList<>());
            serverLoginRuleInfo.getData().add(data1);
            serverLoginRuleInfo.getData().add(data2);

        } else {
            serverLoginRuleInfo = info;
        }

        JsonParser jsonParser = new JsonParser();
        Gson jsonResponse = new GsonBuilder().create();

        disposable.add(ChameleonAPI.Companion.getInstance().getMAPI().addLoginRule(serverLoginRuleInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map((Response<ResponseBody> response) -> {
                    System.out.println(response.headers().toString());
                    // A null body makes this map throw, and RxJava routes the exception to the
                    // error consumer below. string() reads and closes the body, so it can be
                    // called only once.
                    return response.body().string();
                })
                .subscribe(responseString -> {
                    System.out.println("responseString" + responseString);
                    ServerLoginRuleInfoRespnse serverLoginRuleInfoRespnse = jsonResponse.fromJson(responseString, ServerLoginRuleInfoRespnse.class);
                    // If getResult() returns null, the exception thrown inside this consumer is
                    // passed by RxJava to the error consumer, which only logs it.
                    int dataSize = serverLoginRuleInfoRespnse.getData().size();
                    for (int i = 0; i < dataSize; i++) {
                        System.out.println("Boolean :" + serverLoginRuleInfoRespnse.getData().get(i).getResult().equals("Y"));

                        if (serverLoginRuleInfoRespnse.getData().get(i).getResult().equals("Y")) {
                            System.out.println("성공");
                        } else if (serverLoginRuleInfoRespnse.getData().get(i).getResult().equals("N")) {
                            System.out.println("실패" + serverLoginRuleInfoRespnse.getData().get(i).getErrMsg());
                        }
                    }

                }, throwable -> {
                    SLog.w(throwable.getMessage());
                }));
    }

    /**
     * Posts one user record and logs each entry's Y/N result. A null userInfo returns before any
     * request or log of the payload.
     */
    public void AddUserInfo(UserInfo userInfo) {
        SLog.e("++AddUserInfo 진입++");

        if (userInfo == null) {
            return;
        }

        SLog.d(userInfo.toJson());

        Gson jsonResponse = new GsonBuilder().create();

        SLog.w("보내는 데이터 : " + userInfo.toJson());

        // The open REST client is used here, not ChameleonAPI, so the two kinds of call can go to
        // different backends.
        disposable.add(ChameleonOpenRestAPI.Companion.getInstance().getMAPI().addUser(userInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(response -> response.body().string())
                .subscribe(responseString -> {
                    SLog.w("responseString" + responseString);
                    UserInfoResponse serverLoginRuleInfoRespnse = jsonResponse.fromJson(responseString, UserInfoResponse.class);
                    List<UserInfoResponse.Data> data = serverLoginRuleInfoRespnse.getData();
                    int dataSize = data.size();
                    for (int i = 0; i < dataSize; i++) {
                        SLog.d("Boolean :" + data.get(i).getResult().equals("Y"));

                        if (data.get(i).getResult().equals("Y")) {
                            SLog.w("성공");
                        } else if (data.get(i).getResult().equals("N")) {
                            SLog.w("실패" + data.get(i).getErrMsg());
                        }
                    }

                }, throwable -> {
                    SLog.w(throwable.getMessage());
                }));
    }


    /**
     * Posts the user master built by onFinishMakeLoginInfo. The API returns an already
     * deserialized object, and with no observeOn the consumer runs on the io scheduler. Failures
     * are only logged. Use addUserMasterToSingle when the caller needs the outcome.
     */
    public void AddUserMaster(UserInfoMaster userInfoMaster) {
        Gson jsonResponse = new GsonBuilder().create();

        disposable.add(ChameleonOpenRestAPI.Companion.getInstance().getMAPI().addUserMaster(userInfoMaster)
                .subscribeOn(Schedulers.io())
                .subscribe(serverUserInfoMaster -> {
                    // Guards against a missing response object before the data list is read.
                    if (serverUserInfoMaster == null) return;

                    int dataSize = serverUserInfoMaster.getData().size();
                    for (int i = 0; i < dataSize; i++) {
                        SLog.e("Boolean :" + serverUserInfoMaster.getData().get(i).getResult().equals("Y"));

                        if (serverUserInfoMaster.getData().get(i).getResult().equals("Y")) {
                            SLog.e("성공");
                        } else if (serverUserInfoMaster.getData().get(i).getResult().equals("N")) {
                            SLog.e("실패" + serverUserInfoMaster.getData().get(i).getErrMsg());
                        }
                    }

                }, throwable -> {
                    SLog.w(throwable.getMessage());
                }));
    }

    /**
     * Fetches the login rule for one shop and reports it to mChameleonApiListener on the main
     * thread. The app version name and the OS release are sent, while the fixed "Android", "1" and
     * tier arguments stay the same for every call. If the JSON has no httpStatus field, neither
     * callback fires. Network errors, a null body or a body that is not JSON reach
     * getLoginRuleFailed through the error consumer.
     */
    public void RequestLoginRule(Context context, String shopCode) {
        JsonParser jsonParser = new JsonParser();
        Gson jsonResponse = new GsonBuilder().create();

        SLog.d("++RequestLoginRule 진입++");

        AppPreferences appPreferences = new AppPreferences(context);

        // The key embeds the shop code, so shop "41" reads CHAMELEON_SHOPDIARY_SHOP_VERSION_41,
        // with "0" when it has never been stored.
        String lastVersion = appPreferences.getString(String.format("CHAMELEON_SHOPDIARY_SHOP_VERSION_%s", shopCode), "0");
        String app_version = ShoppingDiaryUtils.getAppVersionName(context);
        String osVersion = Build.VERSION.RELEASE;

        Observable<retrofit2.Response<ResponseBody>> loginRule = ChameleonOpenRestAPI.Companion.getInstance().getMAPI().getLoginRule(app_version, osVersion, "Android", shopCode, "1", "smartParcel");

        disposable.add(loginRule.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(response -> response.body().string())
                .map(JSONObject::new)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jsonObjResult -> {
                    SLog.d("responseString : " + jsonObjResult.toString());
                    if (jsonObjResult.has("httpStatus")) {
                        int status = jsonObjResult.getInt("httpStatus");

                        // Success covers 200 through 206. Status 207 and above, or below 200, take
                        // the failure branch.
                        if (status >= 200 && status < 207) {
                            if (jsonObjResult.has("data")) {
                                // The data object is turned back into text and read by Gson into
                                // LoginRuleInfo. If data is present but is not an object,
                                // getJSONObject throws, and the error consumer reports the
                                // failure.
                                LoginRuleInfo loginRuleInfo = jsonResponse.fromJson(jsonObjResult.getJSONObject("data").toString(), LoginRuleInfo.class);

                                if (mChameleonApiListener != null) {
                                    mChameleonApiListener.getLoginRuleSuccess(loginRuleInfo);
                                }
                            } else {
                                if (mChameleonApiListener != null) {
                                    mChameleonApiListener.getLoginRuleFailed("status is " + status + " but data is null");
                                }
                            }
                        } else {
                            // The failure text collects status, message and data. For example,
                            // status 500 with message "x" and no data gives "status is 500 and
                            // message is x and Data is ".
                            if (jsonObjResult.has("message")) {
                                String message = jsonObjResult.getString("message");
                                String data = "";
                                if (jsonObjResult.has("data")) {
                                    data = jsonObjResult.getJSONObject("data").toString();
                                }
                                if (mChameleonApiListener != null) {
                                    mChameleonApiListener.getLoginRuleFailed("status is " + status + " and message is " + message + " and Data is " + data);
                                }
                            } else {
                                if (mChameleonApiListener != null) {
                                    mChameleonApiListener.getLoginRuleFailed("status is " + status + " and message is null or empty");
                                }
                            }
                        }
                    }

                }, throwable -> {
                    // The throwable's message can be null, in which case the listener receives
                    // null as the reason.
                    SLog.w(throwable.getMessage());
                    if (mChameleonApiListener != null) {
                        mChameleonApiListener.getLoginRuleFailed(throwable.getMessage());
                    }
                }));
    }

    /**
     * Reports a crawler run. The body is the CrawlerInfo log JSON plus startTim, endTim and
     * errMsg, posted with shop code, user id, result and "S". A response result of "Y" is logged.
     * "N" has its data object read into ErrorInfo and logged. A missing result field makes get()
     * return null, and the resulting exception only reaches the logging error consumer.
     */
    public void SendCrawlerResult(String shopCode, String id, String result, String startDate, String endDate, String errMsg) {
        JsonObject logJsonObj = CrawlerInfo.Companion.toZipJson();
        // The keys are written exactly as startTim and endTim. Renaming them changes the JSON the
        // server receives.
        logJsonObj.addProperty("startTim", startDate);
        logJsonObj.addProperty("endTim", endDate);
        logJsonObj.addProperty("errMsg", errMsg);
        SLog.w("보내는 데이터: " + logJsonObj);
        SLog.w("shopCode : " + shopCode + " userId : " + id + " status : " + result);

        JsonParser jsonParser = new JsonParser();
        Gson jsonResponse = new GsonBuilder().create();

        disposable.add(ChameleonOpenRestAPI.Companion.getInstance().getMAPI().crawlerResult(shopCode, id, result, "S", logJsonObj)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(response -> {
                    SLog.d(response.headers().toString());
                    return response.body().string();
                })
                .subscribe(responseString -> {
                    SLog.w("responseString" + responseString);

                    // The response must be a JSON object. A top-level array or a malformed body
                    // throws here and is only logged.
                    JsonObject jsonObject = jsonParser.parse(responseString).getAsJsonObject();
                    String strResult = jsonObject.get("result").getAsString();
                    if (strResult.equals("Y")) {
                        SLog.w("성공");
                    } else if (strResult.equals("N")) {
                        ErrorInfo errorInfo = jsonResponse.fromJson(jsonObject.get("data").getAsJsonObject().toString(), ErrorInfo.class);
                        SLog.w("LoginRuleInfo : " + errorInfo.toString());
                    }
                }, throwable -> {
                    SLog.w(throwable.getMessage());
                }));
    }

    /**
     * Same flow as SendCrawlerResult, but built on the LogInfo log and sent through sendResult.
     * certUser reports its outcome here with shop code "41".
     */
    public void SendResult(String shopCode, String id, String result, String startDate, String endDate, String errMsg) {
        JsonObject logJsonObj = LogInfo.Companion.toZipJson();
        logJsonObj.addProperty("startTim", startDate);
        logJsonObj.addProperty("endTim", endDate);
        logJsonObj.addProperty("errMsg", errMsg);
        SLog.w("보내는 데이터: " + logJsonObj);
        SLog.w("shopCode : " + shopCode + " userId : " + id + " status : " + result);

        JsonParser jsonParser = new JsonParser();
        Gson jsonResponse = new GsonBuilder().create();

        disposable.add(ChameleonOpenRestAPI.Companion.getInstance().getMAPI().sendResult(shopCode, id, result, "S", logJsonObj)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(response -> {
                    SLog.d(response.headers().toString());
                    return response.body().string();
                })
                .subscribe(responseString -> {
                    SLog.w("responseString" + responseString);

                    JsonObject jsonObject = jsonParser.parse(responseString).getAsJsonObject();
                    String strResult = jsonObject.get("result").getAsString();
                    if (strResult.equals("Y")) {
                        SLog.w("성공");
                    } else if (strResult.equals("N")) {
                        ErrorInfo errorInfo = jsonResponse.fromJson(jsonObject.get("data").getAsJsonObject().toString(), ErrorInfo.class);
                        SLog.w("LoginRuleInfo : " + errorInfo.toString());
                    }
                }, throwable -> {
                    SLog.w(throwable.getMessage());
                }));
    }

    /**
     * Emits true if at least one entry reports "Y", and false otherwise. For example, results
     * ["N","Y"] give true, and an empty data list gives false. Any error becomes false through
     * onErrorReturn, so the caller never sees an error signal. Only subscribeOn(io) is applied, so
     * the caller chooses where to observe.
     */
    public Observable<Boolean> addUserMasterToSingle(UserInfoMaster userInfoMaster) {
        return ChameleonOpenRestAPI.Companion.getInstance().getMAPI().addUserMaster(userInfoMaster)
                .subscribeOn(Schedulers.io())
                .flatMapSingle(serverUserInfoMaster -> {
                    boolean result = false;
                    if (serverUserInfoMaster == null)
                        return Single.just(result);

                    int dataSize = serverUserInfoMaster.getData().size();
                    for (int i = 0; i < dataSize; i++) {
                        SLog.e("Boolean :" + serverUserInfoMaster.getData().get(i).getResult().equals("Y"));

                        if (serverUserInfoMaster.getData().get(i).getResult().equals("Y")) {
                            SLog.e("성공");
                            result = true;
                        } else if (serverUserInfoMaster.getData().get(i).getResult().equals("N")) {
                            SLog.e("실패" + serverUserInfoMaster.getData().get(i).getErrMsg());
                        }
                    }

                    return Single.just(result);
                }).onErrorReturn(throwable -> {
                    return Boolean.FALSE;
                });
    }

    /**
     * Checks an id and password against the certification endpoint, calls the listener on the main
     * thread and then reports the outcome through SendResult with shop code "41". A response
     * "success" of true sends "Y" with an empty errMsg. false sends "N" with "FailedCert". Any
     * error sends "N" with "certFailInServer".
     */
    public void certUser(String id, String pwd, CertUserListener listener) {

        // Called before this request's first log line is added, and before toZipJson serializes
        // the log inside SendResult.
        LogInfo.Companion.close();
        // Captured before the request, so the reported interval from startDate to getCurrentDate()
        // covers the whole round trip.
        String startDate = getCurrentDate();

        JsonParser jsonParser = new JsonParser();

        SLog.i("++certUser++");
        LogInfo.Companion.getLog().add("++certUser++");

        CertUserInfo certUserInfo = new CertUserInfo(TIER, KEY, id, pwd);
        SLog.i("certUserInfo : tier=" + TIER);

        disposable.add(ChameleonMkshop.Companion.getInstance().getMCertAPI().certUser(certUserInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(response -> response.body().string())
                .map(s -> jsonParser.parse(s).getAsJsonObject())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseString -> {
                    SLog.d("responseString : " + responseString.toString());
                    String jsonResult = responseString.toString();
                    LogInfo.Companion.getLog().add("jsonResult : " + jsonResult);
                    // A response without a "success" field makes get() return null. The exception
                    // goes to the error consumer, so the caller then gets onFailed and the server
                    // gets "certFailInServer".
                    if (responseString.get("success").getAsBoolean()) {
                        if (listener != null)
                            listener.onSuccess();
                        SendResult("41", id, "Y", startDate, getCurrentDate(), "");
                    } else {
                        if (listener != null)
                            listener.onFailed("result = false");
                        SendResult("41", id, "N", startDate, getCurrentDate(), "FailedCert");
                    }
                }, throwable -> {
                    SLog.w(throwable.getMessage());
                    LogInfo.Companion.getLog().add("error : " + throwable.getMessage());
                    if (listener != null)
                        listener.onFailed(throwable.toString());

                    SendResult("41", id, "N", startDate, getCurrentDate(), "certFailInServer");
                }));
    }

    /**
     * After this call, each method that adds to disposable has its new subscription disposed at
     * once. Create a new helper to make more of those requests. Methods that return Single or
     * Observable are not affected.
     */
    public void clear() {
        if (!disposable.isDisposed())
            disposable.dispose();
    }

    /**
     * Same flow as SendCrawlerResult, but built on the DecisionLog log and sent through
     * ChameleonAPI's crawlerResultMart, which takes no "S" argument.
     */
    public void crawlerResultMart(String shopCode, String id, String result, String startDate, String endDate, String errMsg) {
        JsonObject logJsonObj = DecisionLog.Companion.toZipJson();
        logJsonObj.addProperty("startTim", startDate);
        logJsonObj.addProperty("endTim", endDate);
        logJsonObj.addProperty("errMsg", errMsg);
        SLog.w("보내는 데이터: " + logJsonObj);
        SLog.w("shopCode : " + shopCode + " userId : " + id + " status : " + result);

        JsonParser jsonParser = new JsonParser();
        Gson jsonResponse = new GsonBuilder().create();

        disposable.add(ChameleonAPI.Companion.getInstance().getMAPI().crawlerResultMart(shopCode, id, result, logJsonObj)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(response -> {
                    SLog.d(response.headers().toString());
                    return response.body().string();
                })
                .subscribe(responseString -> {
                    SLog.w("responseString" + responseString);

                    JsonObject jsonObject = jsonParser.parse(responseString).getAsJsonObject();
                    String strResult = jsonObject.get("result").getAsString();
                    if (strResult.equals("Y")) {
                        SLog.w("성공");
                    } else if (strResult.equals("N")) {
                        ErrorInfo errorInfo = jsonResponse.fromJson(jsonObject.get("data").getAsJsonObject().toString(), ErrorInfo.class);
                        SLog.w("LoginRuleInfo : " + errorInfo.toString());
                    }
                }, throwable -> {
                    SLog.w(throwable.getMessage());
                }));
    }

    /**
     * Returns true only when the response JSON has result equal to "Y". The compare is
     * case-sensitive, so "y" or a missing field gives false. No scheduler is applied, so the
     * caller must subscribe off the main thread. A null body becomes "", which new JSONObject
     * rejects, and the Single errors.
     */
    public Single<Boolean> disconnectShop(String shopCode, String loginId) {

        return ChameleonAPI.Companion.getInstance().getMAPI().disconnectShop(shopCode, loginId, "Android")
                .map(response -> {
                    if (response.body() == null) return "";
                    return response.body().string();
                })
                .map(JSONObject::new)
                .map(jsonlResult -> {
                    boolean result = false;
                    if (jsonlResult.has("result")) {
                        String disconnectYn = jsonlResult.getString("result");
                        if (TextUtils.equals("Y", disconnectYn)) {
                            result = true;
                        }
                    }
                    return result;
                });
    }

    /**
     * Requests mall data for the given id under shop code "41" and passes the outcome to the
     * listener on the main thread. The first call sends "n" as the all-orders flag. After any
     * successful response the preference is set, so later calls send "y".
     */
    public void doGatheringMakeShop(Context context, String id, MkShopListener listener) {

        AppPreferences appPreferences = new AppPreferences(context);

        boolean hasCrawledBefore = appPreferences.getBoolean("NOT_FIRST_CRAWLING_MKSHOP", false);
        String getAllOrderYn = hasCrawledBefore ? "y" : "n";

        disposable.add(ChameleonMkshop.Companion.getInstance().getMAPI().mksSetMallData(TIER, KEY, id, "41", getAllOrderYn, AUTH)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(response -> response.body().string())
                .map(JSONObject::new)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responsep -> {
                    SLog.d("responseString : " + responsep.toString());
                    // All four fields are read before success is checked. A failure response
                    // missing orderLists or serviceKey therefore throws, and the listener gets the
                    // error path's onComplete(false, message, "", null).
                    boolean success = responsep.getBoolean("success");
                    JSONArray orderLists = responsep.getJSONArray("orderLists");
                    String siteId = responsep.getString("serviceKey");
                    String resultStatus = responsep.getString("resultStatus");
                    if (success) {
                        // Set only on success, so failed attempts keep sending "n" until one
                        // succeeds.
                        appPreferences.putBoolean("NOT_FIRST_CRAWLING_MKSHOP", true);

                        if (listener != null)
                            listener.onComplete(true, resultStatus, siteId, orderLists);
                    } else {
                        if (listener != null)
                            listener.onComplete(false, resultStatus, TextUtils.isEmpty(siteId) ? "" : siteId, null);
                    }

                }, throwable -> {
                    SLog.w(throwable.getMessage());
                    if (listener != null)
                        listener.onComplete(false, throwable.getMessage(), "", null);
                }));
    }

    /**
     * Sends an asynchronous GET with the caller's headers. The listener runs on an OkHttp
     * background thread, not the main thread. Any status code, including errors, goes to
     * onResponse. Only transport failures and exceptions raised while reading go to onError.
     */
    public void doGetLogin(String url, Map<String, String> headerParms, ChameleonNativeListener chameleonNativeListener) {
        OkHttpClient client = new OkHttpClient();
        Request.Builder requestbuilder = new Request.Builder();

        // headerParms must not be null. Each entry becomes one request header.
        for (String key : headerParms.keySet()) {
            requestbuilder.addHeader(key, headerParms.get(key));
        }

        Request request = requestbuilder
                .url(url)
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                try {
                    StringBuilder stringBuilder = new StringBuilder();
                    // Keeps only the name=value part before the first ';' of each Set-Cookie
                    // header and joins the parts with "; ". For example, "a=1; Path=/" and "b=2;
                    // HttpOnly" give "a=1; b=2; ". With no cookies the string is empty.
                    List<String> headers = response.headers("Set-Cookie");
                    for (int i = 0; i < headers.size(); i++) {
                        SLog.e("onResponse header = : " + headers.get(i));
                        String[] split = headers.get(i).split(";");
                        stringBuilder.append(split[0] + "; ");
                    }
                    // An exception thrown from the listener's own onResponse is caught below and
                    // delivered as onError as well.
                    chameleonNativeListener.onResponse(response.body().string(), stringBuilder.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    chameleonNativeListener.onError(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                chameleonNativeListener.onError(e.getMessage());
            }
        });
    }

    /**
     * Same cookie handling as doGetLogin, but sends a POST. jsonString is the media type, for
     * example "application/json; charset=utf-8", and postJsonStringData is the body. The result
     * also goes into the LogInfo log.
     */
    public void doPostLogin(String url, Map<String, String> headerParms, String jsonString, String postJsonStringData, ChameleonNativeListener chameleonNativeListener) {

        OkHttpClient client = new OkHttpClient();
        Request.Builder requestbuilder = new Request.Builder();

        for (String key : headerParms.keySet()) {
            requestbuilder.addHeader(key, headerParms.get(key));
        }

        // MediaType.get throws IllegalArgumentException for a malformed type string. This happens
        // on the caller's thread before anything is sent, so the listener is not called. With no
        // charset in the type, OkHttp encodes the body as UTF-8.
        RequestBody requestBody = RequestBody.create(MediaType.get(jsonString), postJsonStringData);

        Request request = requestbuilder
                .url(url)
                .post(requestBody)
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                try {
                    StringBuilder cookieString = new StringBuilder();
                    List<String> headers = response.headers("Set-Cookie");
                    for (int i = 0; i < headers.size(); i++) {
                        SLog.e("onResponse header = : " + headers.get(i));
                        String[] cookie = headers.get(i).split(";");
                        cookieString.append(cookie[0] + "; ");
                    }
                    // A non-2xx reply still reaches onResponse. These log lines are the only
                    // record of the status outcome.
                    LogInfo.Companion.getLog().add("response.isSuccessful() : " + response.isSuccessful());
                    LogInfo.Companion.getLog().add("response.message() : " + response.message());
                    chameleonNativeListener.onResponse(response.body().string(), cookieString.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    LogInfo.Companion.getLog().add(e.getMessage());
                    chameleonNativeListener.onError(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                chameleonNativeListener.onError(e.getMessage());
            }
        });
    }

    /**
     * No schedulers are applied. An empty body becomes "" and makes the JSON parsing
     * throw, so the Single errors. "{}" has length 0 and yields an empty list.
     */
    public Single<ArrayList<ConnectedShopListModel>> getConnectedShopList(String userId) {

        return ChameleonAPI.Companion.getInstance().getMAPI().getConnectedShopList(userId, "Android")
                .map(response -> {
                    if (response.body() == null) return "";
                    return response.body().string();
                })
                .map(jsonString -> {
                    ArrayList<ConnectedShopListModel> connectedShopModelArrayList = new ArrayList<>();
                    Object jsonResult = new JSONTokener(jsonString).nextValue();
                    // A non-empty, non-object value such as "[]" or "[{...}]" goes to Gson as a
                    // list. A non-empty object such as {"a":1} is not an array, so Gson throws and
                    // the Single errors.
                    if (!TextUtils.isEmpty(jsonString) && !(jsonResult instanceof JSONObject && ((JSONObject) jsonResult).length() == 0)) {
                        Gson gson = new Gson();
                        connectedShopModelArrayList = gson.fromJson(jsonString, new TypeToken<ArrayList<ConnectedShopListModel>>() {
                        }.getType());
                    }
                    return connectedShopModelArrayList;
                });
    }

    /**
     * Millisecond precision in the device's default time zone. This format is used for the start
     * and end times in certUser's result reports.
     */
    public String getCurrentDate() {
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        return simpleDateFormat.format(date);
    }

    /**
     * Fetches one page of shops and passes the list to the listener on the main thread. A response
     * that is not successful, a parse problem or a network error all lead to getShopList(null). An
     * "e_message" in a failed response is only logged.
     */
    public void getShopList(String pageNo, GetShopListListener listener) {

        SLog.i("++getShopList++");
        JsonParser jsonParser = new JsonParser();

        disposable.add(ChameleonMkshop.Companion.getInstance().getMCertAPI().getSearchList(TIER, KEY, pageNo)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(response -> response.body().string())
                .map(s -> jsonParser.parse(s).getAsJsonObject())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseString -> {
                    SLog.d("responseString : " + responseString.toString());
                    if (responseString.get("success").getAsBoolean()) {
                        if (responseString.get("shop_list").getAsJsonArray() != null) {
                            String shopListStr = responseString.get("shop_list").getAsJsonArray().toString();
                            // The TypeToken asks for a List. Gson builds an ArrayList for that
                            // type, which is what lets the result be assigned to an ArrayList.
                            ArrayList<AuthShop> authShopArrayList = new Gson().fromJson(shopListStr, new TypeToken<List<AuthShop>>() {
                            }.getType());

                            if (listener != null)
                                listener.getShopList(authShopArrayList);
                        } else {
                            SLog.w("shop_list is null");
                            if (listener != null)
                                listener.getShopList(null);
                        }
                    } else {
                        // get() returns null when the field is absent, so the log line is skipped
                        // and the listener still gets null.
                        if (responseString.get("e_message") != null) {
                            String strError = responseString.get("e_message").getAsString();
                            SLog.w("e_message : " + strError);
                        }
                        if (listener != null)
                            listener.getShopList(null);
                    }

                }, throwable -> {
                    SLog.w(throwable.getMessage());
                    if (listener != null)
                        listener.getShopList(null);
                }));
    }

    /**
     * Reads total_count as text, so a numeric 12 becomes "12". A failed response or any error
     * gives getTotalCount(null). The value is read inside the null check, so without a listener
     * nothing is parsed.
     */
    public void getTotalCount(GetShopListListener listener) {
        SLog.i("++getTotalCount++");
        JsonParser jsonParser = new JsonParser();

        disposable.add(ChameleonMkshop.Companion.getInstance().getMCertAPI().getTotalCount(TIER, KEY)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(response -> response.body().string())
                .map(s -> jsonParser.parse(s).getAsJsonObject())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseString -> {
                    SLog.d("responseString : " + responseString.toString());
                    if (responseString.get("success").getAsBoolean()) {
                        if (listener != null) {
                            String totalCount = responseString.get("total_count").getAsString();
                            listener.getTotalCount(totalCount);
                        }
                    } else {
                        if (listener != null)
                            listener.getTotalCount(null);
                    }

                }, throwable -> {
                    SLog.w(throwable.getMessage());
                    if (listener != null)
                        listener.getTotalCount(null);
                }));
    }

    /**
     * Same flow as SendCrawlerResult, but built on the DecisionLog log and sent through
     * ChameleonAPI's sendPurchaseResult with the "S" argument.
     */
    public void sendPurchaseDecisionResult(String shopCode, String id, String result, String startDate, String endDate, String errMsg) {
        JsonObject logJsonObj = DecisionLog.Companion.toZipJson();
        logJsonObj.addProperty("startTim", startDate);
        logJsonObj.addProperty("endTim", endDate);
        logJsonObj.addProperty("errMsg", errMsg);
        SLog.w("보내는 데이터: " + logJsonObj);
        SLog.w("shopCode : " + shopCode + " userId : " + id + " status : " + result);

        JsonParser jsonParser = new JsonParser();
        Gson jsonResponse = new GsonBuilder().create();

        disposable.add(ChameleonAPI.Companion.getInstance().getMAPI().sendPurchaseResult(shopCode, id, result, "S", logJsonObj)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(response -> {
                    SLog.d(response.headers().toString());
                    return response.body().string();
                })
                .subscribe(responseString -> {
                    SLog.w("responseString" + responseString);

                    JsonObject jsonObject = jsonParser.parse(responseString).getAsJsonObject();
                    String strResult = jsonObject.get("result").getAsString();
                    if (strResult.equals("Y")) {
                        SLog.w("성공");
                    } else if (strResult.equals("N")) {
                        ErrorInfo errorInfo = jsonResponse.fromJson(jsonObject.get("data").getAsJsonObject().toString(), ErrorInfo.class);
                        SLog.w("LoginRuleInfo : " + errorInfo.toString());
                    }
                }, throwable -> {
                    SLog.w(throwable.getMessage());
                }));
    }

    /**
     * Same flow as SendResult, built on the LogInfo log but sent through ChameleonAPI's
     * sendResultMart without the "S" argument.
     */
    public void sendSmartLoginResult(String shopCode, String id, String result, String startDate, String endDate, String errMsg) {
        JsonObject logJsonObj = LogInfo.Companion.toZipJson();
        logJsonObj.addProperty("startTim", startDate);
        logJsonObj.addProperty("endTim", endDate);
        logJsonObj.addProperty("errMsg", errMsg);
        SLog.w("보내는 데이터: " + logJsonObj);
        SLog.w("shopCode : " + shopCode + " userId : " + id + " status : " + result);

        JsonParser jsonParser = new JsonParser();
        Gson jsonResponse = new GsonBuilder().create();

        disposable.add(ChameleonAPI.Companion.getInstance().getMAPI().sendResultMart(shopCode, id, result, logJsonObj)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(response -> {
                    SLog.d(response.headers().toString());
                    return response.body().string();
                })
                .subscribe(responseString -> {
                    SLog.w("responseString" + responseString);

                    JsonObject jsonObject = jsonParser.parse(responseString).getAsJsonObject();
                    String strResult = jsonObject.get("result").getAsString();
                    if (strResult.equals("Y")) {
                        SLog.w("성공");
                    } else if (strResult.equals("N")) {
                        ErrorInfo errorInfo = jsonResponse.fromJson(jsonObject.get("data").getAsJsonObject().toString(), ErrorInfo.class);
                        SLog.w("LoginRuleInfo : " + errorInfo.toString());
                    }
                }, throwable -> {
                    SLog.w(throwable.getMessage());
                }));
    }

    /**
     * Entry point of the user-master sweep. If the company map is missing, it first asks the use
     * case for the local shop list, using the app version name and Build.VERSION.RELEASE. The
     * sweep continues only when that call returns non-null. The osVersion argument is not used in
     * that check, only in the payload.
     */
    public void sendUserMaster(Context context, String osVersion, int versionCode) {
        SLog.e("++sendUserMaster++");

        if (ShoppingDiaryManager.getInstance().getShopDiaryCompanyMap() == null) {
            SLog.e("shopDiaryCompanyMap is null");
            String app_version = ShoppingDiaryUtils.getAppVersionName(context);
            String osRelease = Build.VERSION.RELEASE;

            ShoppingDiaryInformationUseCase shoppingDiaryInformationUseCase = new ShoppingDiaryInformationUseCase(new ShoppingDiaryInformationRepository());

            if (shoppingDiaryInformationUseCase.getLocalShopList("1", app_version, osRelease) != null) {
                makeAccount(context, osVersion, versionCode);
            }
        } else {
            makeAccount(context, osVersion, versionCode);
        }
    }

    /**
     * Returns loginRuleInfo as given. appPreferences and shopCode are not read.
     */
    private LoginRuleInfo setLoginRule(AppPreferences appPreferences, LoginRuleInfo loginRuleInfo, String shopCode) {
        return loginRuleInfo;
    }


    /**
     * One auto-login account row, plus the company found for its shop code. The company stays null
     * until setShopDiaryCompany is called, which makeAccount does right after construction.
     */
    private class TempLoginInfo {
        String id;
        String password;
        boolean autoLogin;
        boolean isSafe;
        String spid;
        String snippet;
        String connectTime;
        boolean isChange;

        ShopDiaryCompany shopDiaryCompany;

        /**
         * The parameter order places snippet before spid, the reverse of the field order. Callers
         * must match it.
         */
        public TempLoginInfo(String id, String password, boolean autoLogin, boolean isSafe, String snippet, String spid, String connectTime, boolean isChange) {
            this.id = id;
            this.password = password;
            this.autoLogin = autoLogin;
            this.isSafe = isSafe;
            this.spid = spid;
            this.snippet = snippet;
            this.connectTime = connectTime;
            this.isChange = isChange;
        }

        public String getConnectTime() {
            return connectTime;
        }

        public String getId() {
            return id;
        }

        public String getPassword() {
            return password;
        }

        public ShopDiaryCompany getShopDiaryCompany() {
            return shopDiaryCompany;
        }

        public String getSnippet() {
            return snippet;
        }

        public String getSpid() {
            return spid;
        }

        public boolean isAutoLogin() {
            return autoLogin;
        }

        public boolean isChange() {
            return isChange;
        }

        public boolean isSafe() {
            return isSafe;
        }

        public void setAutoLogin(boolean autoLogin) {
            this.autoLogin = autoLogin;
        }

        public void setChange(boolean change) {
            isChange = change;
        }

        public void setConnectTime(String connectTime) {
            this.connectTime = connectTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setSafe(boolean safe) {
            isSafe = safe;
        }

        public void setShopDiaryCompany(ShopDiaryCompany shopDiaryCompany) {
            this.shopDiaryCompany = shopDiaryCompany;
        }

        public void setSnippet(String snippet) {
            this.snippet = snippet;
        }

        public void setSpid(String spid) {
            this.spid = spid;
        }
    }


    /**
     * One successful login for the payload. connectTime keeps the stored epoch-milliseconds text,
     * and onFinishMakeLoginInfo formats it. registerTime is taken as returned by the account-date
     * adapter.
     */
    private class ResultLoginInfo {
        String shopCode;

        String id;
        String connectTime;
        String registerTime;

        public ResultLoginInfo(String shopCode, String id, String connectTime, String registerTime) {
            this.shopCode = shopCode;
            this.id = id;
            this.connectTime = connectTime;
            this.registerTime = registerTime;
        }

        public String getConnectTime() {
            return connectTime;
        }

        public String getId() {
            return id;
        }

        public String getRegisterTime() {
            return registerTime;
        }

        public String getShopCode() {
            return shopCode;
        }

        public void setConnectTime(String connectTime) {
            this.connectTime = connectTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setRegisterTime(String registerTime) {
            this.registerTime = registerTime;
        }

        public void setShopCode(String shopCode) {
            this.shopCode = shopCode;
        }
    }
}
