/*
 * Handles a polling alarm for one shop. It reads the shop code and the SMS, cycle and report flags
 * from the broadcast, drops stale or blocked runs and, unless the alarm is for SMS or a report,
 * requires pending tracking rows for the shop. It then checks the shop status map held by
 * ShoppingDiaryManager, fetching it from the server first when it is null. Only an enabled shop
 * that is not under construction goes on to processShoppingAlarm, which loads the stored account
 * and logs in either directly or through SafeLoginCallback. A good login reaches startLogin, whose
 * LoginTask runs the agent's cookie login or gathering. The context field set in onReceive is
 * shared by every later step, and the handler is registered with the manager so gathering results
 * come back to it.
 */
package com.melmero.shopping.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.melmero.commonlibrary.CommonFunction;
import com.melmero.commonlibrary.RemoteConfigUtil;
import com.melmero.commons.shopping.model.ShopDiaryCompany;
import com.melmero.log.SLog;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.shopping.commons.AppPreferences;
import com.melmero.shopping.commons.ShoppingDiaryNotificationManager;
import com.melmero.shopping.commons.ShoppingDiaryUtils;
import com.melmero.shopping.data.ShoppingDiaryInformationRepository;
import com.melmero.shopping.domain.usecase.ShoppingDiaryInformationUseCase;
import com.melmero.shopping.model.LoginInfo;
import com.melmero.shopping.model.PurchaseInfo;
import com.melmero.shopping.model.ShopDiaryNotiInfo;
import com.melmero.shopping.model.ShoppingDiaryStatus;
import com.melmero.shopping.resolver.ShoppingCoreInfoWrapper;
import com.melmero.shopping.safelogin.SafeLoginManager;
import com.melmero.shopping.ui.ChameleonWrapper;
import com.melmero.shopping.ui.ShoppingDiaryAgent;

import app.db.PurchaseDao;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

import listener.LoginResultListener;
import listener.ShopWebViewListener;

import org.json.JSONException;

import app.shopping.helpers.ActionLogger;

public class NotiAlarmReceiver extends BroadcastReceiver {

    /**
     * Set at the start of onReceive and read by every later step, including SafeLoginCallback and
     * LoginTask, so none of them may run before an alarm has been received.
     */
    Context context;
    /**
     * Taken from the first stored account row in processShoppingAlarm and passed into each
     * LoginInfo built here and in SafeLoginCallback.
     */
    boolean autoLogin;
    private Calendar calendar;
    private int hourOfDay;

    /**
     * Holds the subscription to the combined shop list, status and SNS requests, which start only
     * when the status map is null.
     */
    private Disposable subscription;

    // 5010: show notification, 5000: gathering finished
    Handler handler = new Handler() {
        // LoginTask registers this handler with ShoppingDiaryManager when no gather handler is set
        // yet, so messages posted there arrive here.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case 5010:

                    ShopDiaryNotiInfo linkInfo = (ShopDiaryNotiInfo) msg.obj;
                    ShoppingDiaryNotificationManager.getInstance(context).showDiaryNotification(linkInfo);
                    break;
                case 5000:
                    PurchaseInfo purchaseInfo = (PurchaseInfo) msg.obj;

                    int gatherType = msg.arg1;

                    String gatherCompletionType = "SUCCESS";
                    // arg1 picks the completion label: 1 gives SUCCESS, 2 gives UPDATE, and any
                    // other value, such as 0, keeps the SUCCESS default set above.
                    switch (gatherType) {

                        case 1:
                            gatherCompletionType = "SUCCESS";
                            break;
                        case 2:
                            gatherCompletionType = "UPDATE";
                            break;
                    }

                    ShoppingDiaryManager.getInstance().notifyPurchaseResult(purchaseInfo, gatherCompletionType);
                    break;
            }
        }
    };

    /**
     * All three callbacks are empty, so stop, gathering-result and status events from the agent
     * are ignored by this receiver.
     */
    private ShopWebViewListener shopWebViewListener = new ShopWebViewListener() {
        @Override
        public void onStop() {

        }

        @Override
        public void onGatheringResult(ArrayList setCookieResultArrayList) {

        }

        @Override
        public void onStatusChanged(int i) {

        }
    };

    /**
     * Combiner for Single.zip: it ignores the three server results and always emits true, so
     * checkShopStatus reads the status map from ShoppingDiaryManager instead.
     */
    private static Boolean zipResults(Map statusMap, Map snsMap, Boolean flag) {
        return true;
    }

    /**
     * Error path of the combined server requests; when it runs, checkShopStatus is not called for
     * this alarm.
     */
    private static void logError(Throwable throwable) {
        throwable.printStackTrace();
    }

    /**
     * Runs on the main thread after the server requests complete and repeats the status check from
     * onReceive. An enabled shop not under construction goes on to processShoppingAlarm, and a
     * disabled or constructing one has its polling stopped. If the map or the shop's entry is
     * still missing, only a log is written.
     */
    private void checkShopStatus(String shop, ShopDiaryCompany shopDiaryCompany, boolean isSMS, boolean isCycle, boolean isReport, Context ctt, Boolean aBoolean) {

        if (ShoppingDiaryManager.getInstance().getShopStatusMap() != null && ShoppingDiaryManager.getInstance().getShopStatusMap().get(shop) != null) {
            if ((ShoppingDiaryManager.getInstance().getShopStatusMap().get(shop).isEnable()) && !ShoppingDiaryManager.getInstance().getShopStatusMap().get(shop).isConstruct()) {
                processShoppingAlarm(shopDiaryCompany, isSMS, isCycle, isReport);
            } else {
                ShoppingDiaryManager.stopPolling(context, shop);
                com.melmero.commonlibrary.log.TempLog.Companion.setLog(ctt, "shop is not enable stopService");
                ActionLogger.getInstance().log(context, "shop is not enable stopService");
            }

        } else {
            com.melmero.commonlibrary.log.TempLog.Companion.setLog(ctt, "getShopStatusMap is null  stopService");
            ActionLogger.getInstance().log(context, "getShopStatusMap is null  stopService");
        }
    }

    /**
     * Only shops whose account is marked for auto login (checkAutoLogin returns 1) are logged in;
     * for the others polling is stopped when the alarm is cyclic.
     */
    private void processShoppingAlarm(ShopDiaryCompany shopDiaryCompany, boolean isSMS, boolean isCycle, boolean isReport) {

        SLog.d("----------------------------------");
        SLog.d("++ processShoppingAlarmReceiver ++ ");
        SLog.d("----------------------------------");

        boolean isAutoLogin = false;
        if (ShoppingDiaryManager.getAccountDBAdapter().checkAutoLogin(shopDiaryCompany.getCode()) == 1) {
            isAutoLogin = true;
        }

        SLog.d("ShopDiaryCompany : " + shopDiaryCompany.toString());
        if (isAutoLogin) {

            // Columns read from the account row: 1 is the id, 2 the password, 4 the safe-login
            // flag, 6 the account key and 8 the auto-login flag. With no rows, the empty defaults
            // remain.
            Cursor cUser = ShoppingDiaryManager.getAccountDBAdapter().fetchAccountsByShop(shopDiaryCompany.getCode());

            String id = "";
            String password = "";
            boolean isSafeLogin = false;
            String accountKey = "";

            // only the first stored account is used
            if (cUser.getCount() > 0) {
                while (cUser.moveToNext()) {

                    id = cUser.getString(1);
                    password = cUser.getString(2);
                    isSafeLogin = cUser.getInt(4) == 1;
                    cUser.getString(5);
                    accountKey = cUser.getString(6);
                    this.autoLogin = cUser.getInt(8) == 1;

                    break;
                }
            }
            cUser.close();

            // A safe-login account gets its credentials from SafeLoginManager, whose reply goes to
            // SafeLoginCallback and from there on to startLogin.
            if (isSafeLogin) {

                try {

                    SafeLoginManager.getInstance(context).getAccount(context, accountKey, new SafeLoginCallback(this, isAutoLogin, shopDiaryCompany, isSMS, isReport));

                } catch (JSONException e) {
                    e.printStackTrace();
                    ActionLogger.getInstance().log(context, "JSONException stopService");
                }

            } else {

                // Direct login with the stored id and password; the listener below filters the
                // result before it reaches startLogin.
                LoginInfo loginInfo = new LoginInfo(id, password, isAutoLogin, shopDiaryCompany, false, autoLogin);
                ShoppingDiaryManager.getInstance().login(context, loginInfo,
                        new LoginResultListener() {
                            @Override
                            public void onFinished(LoginInfo loginInfo) {

                                // Each early return in this listener hands control to
                                // goToNextPolling instead of logging in.
                                if (loginInfo == null) {
                                    goToNextPolling(loginInfo);
                                    com.melmero.commonlibrary.log.TempLog.Companion.setLog(context, "loginInfo is null");
                                    ActionLogger.getInstance().log(context, "loginInfo is null");

                                    return;
                                }

                                // When the login comes back without credentials, a -100
                                // notification stamped with the current time is recorded for this
                                // shop before moving on.
                                if (TextUtils.isEmpty(loginInfo.getId()) || TextUtils.isEmpty(loginInfo.getPassword())) {

                                    String createTime = ShoppingDiaryUtils.getCurrentDateTime();

                                    ShoppingDiaryManager.getNotiDao().insertNotification(new ShopDiaryNotiInfo(
                                            shopDiaryCompany.getCode(), shopDiaryCompany.getCode(),
                                            "-100",
                                            "", createTime, true, "","","","","",false,false,false,false,
                                            false,"","-100",""));

                                    goToNextPolling(loginInfo);
                                    com.melmero.commonlibrary.log.TempLog.Companion.setLog(context, "id or password null stopService");
                                    ActionLogger.getInstance().log(context, "id or password null stopService");

                                    return;
                                }

                                if (loginInfo.getException() != null) {

                                    goToNextPolling(loginInfo);
                                    com.melmero.commonlibrary.log.TempLog.Companion.setLog(context, "loginInfo.getException() != null stopService");
                                    ActionLogger.getInstance().log(context, "loginInfo.getException() != null stopService");

                                    return;
                                }

                                // If a record for this shop matching the -100 arguments already
                                // exists, the login is skipped for this alarm.
                                Cursor cNoti = ShoppingDiaryManager.getNotiDao().fetchPurchaseInfo(shopDiaryCompany.getCode(), "-100", "-100");

                                boolean isExist;
                                isExist = cNoti.getCount() > 0;
                                cNoti.close();

                                if (isExist) {

                                    com.melmero.commonlibrary.log.TempLog.Companion.setLog(context, "notiadapter data is Exist stopService");
                                    ActionLogger.getInstance().log(context, "notiadapter data is Exist stopService");
                                    goToNextPolling(loginInfo);
                                    return;
                                }

                                // The third argument is isReport; startLogin passes it to
                                // LoginTask as the task's cycle flag.
                                startLogin(loginInfo, isSMS, isReport);
                            }
                        }
                );
            }
        } else {
            // A non-cyclic alarm leaves the schedule as it is; only a cyclic one stops polling for
            // this shop.
            if (isCycle) ShoppingDiaryManager.stopPolling(context, shopDiaryCompany.getCode());

            ActionLogger.getInstance().log(context, "this is not isAutoLogin stopService");
        }
    }

    /**
     * Asks a fresh ChameleonWrapper, built from the shared context and the given login (which may
     * be null), to schedule the next poll.
     */
    public void goToNextPolling(LoginInfo loginInfo) {

        ShoppingDiaryAgent cma = new ChameleonWrapper(context, loginInfo);
        cma.doNextPolling();

    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        SLog.e("++NotiAlarmReceiver++");
        com.melmero.commonlibrary.log.TempLog.Companion.setLog(context, "++NotiAlarmReceiver++");
        ActionLogger.getInstance().log(context, "++NotiAlarmReceiver++");

        this.context = context;

        // A missing id extra reads as -1, and each missing flag reads as false.
        final int id = intent.getIntExtra("id", -1);
        final String shop = intent.getStringExtra("shopcompany");

        if (ShoppingDiaryManager.isDebug) {
            Log.e("TAG", "----------------------------------------------");
            System.out.println(id + " 알림리시버");
        }

        CommonFunction.Companion commonApplication = CommonFunction.Companion;
        final String userId = commonApplication.getUserId(context);
        final boolean isSMS = intent.getBooleanExtra("isSMS", false);
        final boolean isCycle = intent.getBooleanExtra("isCycle", false);
        final boolean isReport = intent.getBooleanExtra("isReport", false);

        calendar = Calendar.getInstance();
        hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);

        boolean isRunning = ShoppingDiaryManager.isRunning(context, shop);
        SLog.e("isRunning : " + isRunning);
        long runningTime = ShoppingDiaryManager.getRunningTime(context, shop);
        SLog.e("runningTime : " + runningTime);
        long currentTime = System.currentTimeMillis();
        SLog.e("currentTime : " + currentTime);

        // a run older than two hours is treated as finished
        long runningFinishT = 7200L * 1000;
        // With runningFinishT at 7,200,000 ms, a run stamped at 1,000,000 counts as finished once
        // the clock reaches 8,200,000. Its gathering state is then cleared so this alarm can
        // proceed.
        if (isRunning && currentTime >= runningTime + runningFinishT) {
            ShoppingDiaryManager.setGatheringState(context, shop, false);
            isRunning = false;
        }

        // A cyclic alarm that finds a gathering still in progress stops polling for the shop
        // rather than starting a second run.
        if (isRunning && isCycle) {
            ShoppingDiaryManager.stopPolling(context, shop);
            return;
        }

        RemoteConfigUtil.Companion rcUtil = RemoteConfigUtil.Companion;
        // Users flagged in remote config for this shop have their polling stopped.
        if (rcUtil.getInstance().isBlockPolling(userId, shop)) {

            SLog.e("Polling Block user");
            ShoppingDiaryManager.stopPolling(context, shop);
            return;
        }

        com.melmero.commonlibrary.log.TempLog.Companion.setLog(context, "id : " + id);
        com.melmero.commonlibrary.log.TempLog.Companion.setLog(context, "shop : " + shop);
        com.melmero.commonlibrary.log.TempLog.Companion.setLog(context, "isSMS : " + isSMS);
        com.melmero.commonlibrary.log.TempLog.Companion.setLog(context, "isCycle : " + isCycle);

        final ShopDiaryCompany shopDiaryCompany = ShoppingCoreInfoWrapper.getInstance(false).getShop(this.context, shop);
        // An unknown shop code ends the alarm without stopping polling.
        if (shopDiaryCompany == null) return;

        SLog.e("isSMS : " + isSMS);
        SLog.e("isReport : " + isReport);

        // A plain polling alarm needs at least one pre-tracking row for the shop; SMS and report
        // alarms skip this check.
        if (!isSMS && !isReport) {

            PurchaseDao purchaseDao = ShoppingDiaryManager.getPurchaseDBAdapter();

            // Falls back to a locally opened PurchaseDao when the manager has none.
            if (purchaseDao == null) {
                purchaseDao = new PurchaseDao(context);
                purchaseDao.open();
            }

            Cursor c = purchaseDao.findPreTrackingInfoByShop(shop);

            if (c == null) {
                com.melmero.commonlibrary.log.TempLog.Companion.setLog(context, "c == null stopService");
                ActionLogger.getInstance().log(context, "c == null stopService");

                return;
            }

            int count = c.getCount();

            SLog.d("----------------------------------");
            SLog.d("count : " + count);
            SLog.d("----------------------------------");

            if (c.getCount() == 0) {

                c.close();
                com.melmero.commonlibrary.log.TempLog.Companion.setLog(context, "c.getCount() == 0 stopService");
                ActionLogger.getInstance().log(context, "c.getCount() == 0 stopService");

                return;
            }

            c.close();
        }

        // With no status map yet, the shop list, shop status and SNS info are requested together.
        // The result is observed on the main thread, and checkShopStatus runs once all three
        // requests succeed.
        if (ShoppingDiaryManager.getInstance().getShopStatusMap() == null) {

            String appVer = ShoppingDiaryUtils.getAppVersionName(this.context);
            String osVer = Build.VERSION.RELEASE;

            ShoppingDiaryInformationUseCase serverUseCase = new ShoppingDiaryInformationUseCase(new ShoppingDiaryInformationRepository());

            subscription = Single.zip(
                    serverUseCase.getShopList("1", appVer, osVer),
                    serverUseCase.getShopStatus("1", appVer, osVer),
                    serverUseCase.getSnsInfo("1"),
                    NotiAlarmReceiver::zipResults).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    aBoolean -> {
                        checkShopStatus(shop, shopDiaryCompany, isSMS, isCycle, isReport, context, aBoolean);
                    },
                    throwable -> logError(throwable));

        } else if (ShoppingDiaryManager.getInstance().getShopStatusMap() != null && ShoppingDiaryManager.getInstance().getShopStatusMap().get(shop) != null) {
            if ((ShoppingDiaryManager.getInstance().getShopStatusMap().get(shop).isEnable()) && !ShoppingDiaryManager.getInstance().getShopStatusMap().get(shop).isConstruct()) {
                processShoppingAlarm(shopDiaryCompany, isSMS, isCycle, isReport);
            } else {
                ShoppingDiaryManager.stopPolling(context, shop);
                com.melmero.commonlibrary.log.TempLog.Companion.setLog(context, "shop is not enable stopService");
                ActionLogger.getInstance().log(context, "shop is not enable stopService");
            }

        } else {
            com.melmero.commonlibrary.log.TempLog.Companion.setLog(context, "getShopStatusMap is null  stopService");
            ActionLogger.getInstance().log(context, "getShopStatusMap is null  stopService");
        }
    }

    /**
     * When the wifi-only setting is on, the login runs only if wifi is connected; otherwise this
     * alarm just logs and stops. The third parameter becomes the task's cycle flag.
     */
    final void startLogin(LoginInfo loginInfo, boolean isSMS, boolean isCycle) {
        if (ShoppingDiaryManager.isWifiOnly()) {
            ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            if (mWifi.isConnected()) { // 와이파이가 접속 되어 있음.
                new LoginTask(isCycle, loginInfo).execute(loginInfo);

            } else {
                ActionLogger.getInstance().log(context, "와이파이 셋팅 사용자이지만 현재 와이파이가 아님");
            }
        } else {
            new LoginTask(isCycle, loginInfo).execute(loginInfo);
        }
    }

    /**
     * Builds the agent on the calling thread in onPreExecute, then runs the login or the gathering
     * in doInBackground.
     */
    public class LoginTask extends AsyncTask<LoginInfo, Void, Void> {
        private LoginInfo loginInfo;
        private ShoppingDiaryAgent agent;
        private boolean cycle;

        public LoginTask(boolean cycle, LoginInfo loginInfo) {
            this.cycle = cycle;
            this.loginInfo = loginInfo;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The agent is always marked cyclic here, while the task's own cycle flag only goes to
            // gathering.
            this.agent = new ChameleonWrapper(context, loginInfo);
            this.agent.setShopWebViewListener(shopWebViewListener);
            this.agent.isCycle(true);
            this.agent.setLoginInfo(loginInfo);
            this.agent.variableInitialize(loginInfo.getShopDiaryCompany());

            // A gather handler that is already registered is left in place, and this receiver's
            // handler is not installed.
            if (!ShoppingDiaryManager.getInstance().hasGatherHandler()) {
                ShoppingDiaryManager.setGatherHandler(handler);
            }
        }

        @Override
        protected Void doInBackground(LoginInfo... urls) {

            ShoppingDiaryStatus temp = null;

            Map<String, ShoppingDiaryStatus> mapShopStatus = ShoppingDiaryManager.getInstance().getShopStatusMap();
            if (mapShopStatus != null) {
                temp = mapShopStatus.get(urls[0].getShopDiaryCompany().getCode());
            }

            // The cookie is stored per shop under CM_SHOP_DIARY_COOKIE_ plus the shop code, for
            // example CM_SHOP_DIARY_COOKIE_12 for code 12, with an empty default.
            final AppPreferences preferences = new AppPreferences(context);
            String rawCookie;

            if (urls[0] == null || urls[0].getShopDiaryCompany() == null) {
                rawCookie = null;
            } else {
                rawCookie = preferences.getString("CM_SHOP_DIARY_COOKIE_" + urls[0].getShopDiaryCompany().getCode(), "");
            }

            // Shops flagged ChameleonV2, and logins of SNS type, must log in with the saved
            // cookie; without a cookie the task only schedules the next poll. All other shops
            // gather with the cycle flag.
            if (temp != null && (temp.isChameleonV2() || loginInfo.getSNSType().equals("sns"))) {

                if (TextUtils.isEmpty(rawCookie)) {
                    goToNextPolling(loginInfo);
                    return null;
                }

                this.agent.doLoginWithCookie(rawCookie);

            } else {
                this.agent.gathering(cycle);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }
}
