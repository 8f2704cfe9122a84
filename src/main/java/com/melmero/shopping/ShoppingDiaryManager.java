package com.melmero.shopping;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.melmero.commons.shopping.model.ShopDiaryCompany;
import com.melmero.encrypt.model.Account;
import com.melmero.shopping.commons.AppPreferences;
import com.melmero.shopping.commons.ShoppingDiaryUtils;
import com.melmero.shopping.model.LoginInfo;
import com.melmero.shopping.model.PurchaseInfo;
import com.melmero.shopping.model.ShoppingDiaryStatus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.db.AccountDBAdapter;
import app.db.AccountDateDBAdapter;
import app.db.NotificationDBAdapter;
import app.db.PurchaseDao;
import app.db.ShopCycleDBAdapter;
import crypto.AccountCrypto;
import crypto.CryptoException;
import listener.LoginResultListener;

/**
 * The shopping-diary engine: the shop catalogue and status maps, the diary's databases (accounts,
 * purchases, notifications, account dates, polling cycles), the shop accounts, and the polling
 * alarms that run one background gathering per connected shop, one shop after another.
 */
public class ShoppingDiaryManager {
    /** Debug output of the shopping diary; the process screen turns it on after ten taps. */
    public static boolean isDebug = false;
    /** Shows the gathering web view instead of the progress overlay. */
    public static boolean isTestView = false;

    public static AccountDBAdapter accountDBAdapter;
    public static PurchaseDao purchaseDBAdapter;
    private static NotificationDBAdapter notificationDBAdapter;
    private static AccountDateDBAdapter accountDateDBAdapter;
    private static ShopCycleDBAdapter shopCycleDBAdapter;

    /** Purchase messages (5000, 5010, 1000...) go to the app's handler given in register. */
    private static Handler handler;
    /** Handler of the background run that is gathering now. */
    private static Handler gatherHandler;
    private static Context context;

    static final String POLLING_PREFS = "shopping_polling";
    static final String ACTION_POLLING = "com.melmero.shopping.action.POLLING";
    /** The receiver that runs one shop's polling, given by class name. */
    static final String POLLING_RECEIVER = "com.melmero.shopping.receiver.NotiAlarmReceiver";
    /** Pause between the shops of one polling cycle. */
    static final long NEXT_POLLING_DELAY = 60 * 1000L;

    private static ShoppingDiaryManager instance;

    private Map<String, ShopDiaryCompany> shopDiaryCompanyMap;
    private Map<String, ShoppingDiaryStatus> shopStatusMap;
    private final Map<String, LoginInfo> loginInfoMap = new LinkedHashMap<>();
    private boolean testMode;
    private String userId;
    private String deviceId;

    public static synchronized ShoppingDiaryManager getInstance() {
        if (instance == null) {
            instance = new ShoppingDiaryManager();
        }
        return instance;
    }

    public static Context getContext() {
        return context;
    }

    public void setContext(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    /** Opens the diary's databases; later calls keep the open ones. */
    public synchronized void initialize(Context ctx) {
        setContext(ctx);
        if (accountDBAdapter == null) accountDBAdapter = new AccountDBAdapter(context).open();
        if (purchaseDBAdapter == null) purchaseDBAdapter = new PurchaseDao(context).open();
        if (notificationDBAdapter == null) notificationDBAdapter = new NotificationDBAdapter(context).open();
        if (accountDateDBAdapter == null) accountDateDBAdapter = new AccountDateDBAdapter(context).open();
        if (shopCycleDBAdapter == null) shopCycleDBAdapter = new ShopCycleDBAdapter(context).open();
    }

    /**
     * Registers the app with the engine: the handler that receives purchases and notices, the user
     * and the device. useTestTrackerIds selects test mode; isDebugMode sets the debug flag.
     */
    public void register(Context ctx, boolean useTestTrackerIds, Handler purchaseHandler, boolean isDebugMode, String userId, String did) {
        initialize(ctx);
        handler = purchaseHandler;
        testMode = useTestTrackerIds;
        isDebug = isDebugMode;
        this.userId = userId;
        this.deviceId = did;
    }

    /** Closes the databases and forgets the handlers. */
    public synchronized void release() {
        if (accountDBAdapter != null) accountDBAdapter.close();
        if (purchaseDBAdapter != null) purchaseDBAdapter.close();
        if (notificationDBAdapter != null) notificationDBAdapter.close();
        if (accountDateDBAdapter != null) accountDateDBAdapter.close();
        if (shopCycleDBAdapter != null) shopCycleDBAdapter.close();
        accountDBAdapter = null;
        purchaseDBAdapter = null;
        notificationDBAdapter = null;
        accountDateDBAdapter = null;
        shopCycleDBAdapter = null;
        handler = null;
        gatherHandler = null;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public String getUserId() {
        return userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setUserId(Context ctx, String userId) {
        this.userId = userId;
        new AppPreferences(ctx).putString("USERID", userId == null ? "" : userId);
    }

    // ---- shop catalogue and status ----

    public Map<String, ShopDiaryCompany> getShopDiaryCompanyMap() {
        return shopDiaryCompanyMap;
    }

    public void setShopList(Map<String, ShopDiaryCompany> shopList) {
        shopDiaryCompanyMap = shopList;
    }

    public Map<String, ShoppingDiaryStatus> getShopStatusMap() {
        return shopStatusMap;
    }

    public void setShopStatus(Map<String, ShoppingDiaryStatus> statusMap) {
        shopStatusMap = statusMap;
    }

    // ---- databases ----

    public static AccountDBAdapter getAccountDBAdapter() {
        return accountDBAdapter;
    }

    public static PurchaseDao getPurchaseDBAdapter() {
        return purchaseDBAdapter;
    }

    public static NotificationDBAdapter getNotiDao() {
        return notificationDBAdapter;
    }

    public static AccountDateDBAdapter getAccountDateDBAdapter() {
        return accountDateDBAdapter;
    }

    public static ShopCycleDBAdapter getShopCycleDBAdapter() {
        return shopCycleDBAdapter;
    }

    // ---- handlers ----

    public static Handler getHandler() {
        return handler;
    }

    /** The app has registered its handler, which shows a tracked invoice: a screen that hands one on closes. */
    public boolean shouldFinish() {
        return handler != null;
    }

    public boolean hasGatherHandler() {
        return gatherHandler != null;
    }

    public static void setGatherHandler(Handler h) {
        gatherHandler = h;
    }

    /** A gathering screen closes: its run is over, so the next run installs its own handler. */
    public static void removeActivity(Activity activity) {
        gatherHandler = null;
    }

    /** Hands a stored purchase to the app (message 1000); arg1 is 1 for a new one, 2 for an update. */
    public void notifyPurchaseResult(PurchaseInfo purchaseInfo, String resultStatus) {
        if (handler == null || purchaseInfo == null) {
            return;
        }
        Message message = handler.obtainMessage(1000, purchaseInfo);
        message.arg1 = "UPDATE".equals(resultStatus) ? 2 : 1;
        handler.sendMessage(message);
    }

    /** The diary line of a purchase for a parcel notification, or "" when the purchase isn't stored. */
    public String getShoppingRecord(String shop, String orderNo, String productNo, String option) {
        if (purchaseDBAdapter == null) {
            return "";
        }
        PurchaseInfo info = purchaseDBAdapter.findPurchaseByProductKey(shop, orderNo, productNo, option);
        if (info == null || TextUtils.isEmpty(info.getItem())) {
            return "";
        }
        ShopDiaryCompany company = shopDiaryCompanyMap == null ? null : shopDiaryCompanyMap.get(shop);
        return company == null ? info.getItem() : "[" + company.getName() + "] " + info.getItem();
    }

    // ---- shop accounts ----

    public boolean isSafeLoginEnabled(Context ctx) {
        return ShoppingDiaryUtils.isSecurityUsed(ctx);
    }

    /**
     * The account ready for a shop login: stored (encrypted) credentials are decrypted, plain ones
     * from the safe-login app are kept. Missing credentials set a CryptoException on the result.
     */
    public LoginInfo login(Context ctx, LoginInfo info) {
        String code = info.getShopDiaryCompany() == null ? "" : info.getShopDiaryCompany().getCode();
        String id = info.getId();
        String pw = info.getPassword();
        Account account = AccountCrypto.getInstance().decrypt(code, id, pw);
        if (account.getException() == null) {
            id = account.getId();
            pw = account.getPw();
        }
        LoginInfo result = new LoginInfo(id, pw, info.isAutoLogin(), info.getShopDiaryCompany(), info.isSave(), info.isChange());
        String snsType = info.getSNSType();
        if (TextUtils.isEmpty(snsType) && ctx != null) {
            snsType = new AppPreferences(ctx).getString(code + "snsType", "");
        }
        result.setSNSType(snsType);
        if (TextUtils.isEmpty(id) || (TextUtils.isEmpty(pw) && !"sns".equals(snsType))) {
            result.setException(new CryptoException("id or password is empty"));
        }
        return result;
    }

    public void login(Context ctx, LoginInfo info, LoginResultListener listener) {
        listener.onFinished(login(ctx, info));
    }

    /** The plain id of a stored account, or "" when it can't be decrypted. */
    public String getDecryptedId(Context ctx, String shopCode, String encId, String encPw) {
        Account account = AccountCrypto.getInstance().decrypt(shopCode, encId, encPw);
        return account.getException() != null || account.getId() == null ? "" : account.getId();
    }

    public void saveAccount(Context ctx, LoginInfo info) throws CryptoException {
        saveAccount(ctx, info, System.currentTimeMillis());
    }

    /**
     * Stores the account of a connected shop encrypted, records its first registration and keeps
     * the login info for this run. connectTime is the connection time in epoch milliseconds.
     */
    public void saveAccount(Context ctx, LoginInfo info, long connectTime) throws CryptoException {
        if (accountDBAdapter == null) {
            initialize(ctx == null ? context : ctx);
        }
        String code = info.getShopDiaryCompany().getCode();
        Account account;
        try {
            account = AccountCrypto.getInstance().encrypt(code, info.getId(), info.getPassword());
        } catch (Exception e) {
            throw new CryptoException("account encryption failed", e);
        }
        accountDBAdapter.insertItem(info, account, false, String.valueOf(connectTime), info.isChange());
        accountDateDBAdapter.insertAccountDate(info.getId(), code);
        loginInfoMap.put(code, info);
    }

    public LoginInfo getLoginInfo(String shopCode) {
        return loginInfoMap.get(shopCode);
    }

    /** Forgets the shop's login of this run and its polling alarm. */
    public void removeShop(String shopCode) {
        loginInfoMap.remove(shopCode);
        if (context != null) {
            stopPolling(context, shopCode);
        }
    }

    /** Forgets every login of this run (after the safe connection is turned off). */
    public void resetAccount() {
        loginInfoMap.clear();
    }

    // ---- polling ----

    /** Wi-Fi-only gathering, set in the app settings. */
    public static boolean isWifiOnly() {
        return context != null && new AppPreferences(context).getBoolean("shop_wifi_mode", false);
    }

    /** Codes of the shops whose account logs in automatically, newest connection first. */
    static List<String> getPollingShops() {
        List<String> shops = new ArrayList<>();
        if (accountDBAdapter == null) {
            return shops;
        }
        Cursor cursor = accountDBAdapter.fetchAutoLoginAccounts();
        if (cursor == null) {
            return shops;
        }
        while (cursor.moveToNext()) {
            shops.add(cursor.getString(cursor.getColumnIndexOrThrow("shop")));
        }
        cursor.close();
        return shops;
    }

    private static PendingIntent pollingIntent(Context ctx, String shopCode, int index, int flags) {
        Intent intent = new Intent(ACTION_POLLING + "." + shopCode).setClassName(ctx, POLLING_RECEIVER);
        intent.putExtra("id", index);
        intent.putExtra("shopcompany", shopCode);
        intent.putExtra("isCycle", true);
        return PendingIntent.getBroadcast(ctx, shopCode.hashCode(), intent, flags | PendingIntent.FLAG_IMMUTABLE);
    }

    private static void setPollingAlarm(Context ctx, String shopCode, int index, long delayMillis) {
        AlarmManager alarmManager = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delayMillis,
                pollingIntent(ctx, shopCode, index, PendingIntent.FLAG_UPDATE_CURRENT));
    }

    /**
     * Starts a polling cycle at the index-th auto-login shop: its alarm fires now and reaches
     * NotiAlarmReceiver, whose run ends in startNextPolling for the following shop.
     */
    public static void startCheckShop(Context ctx, int index) {
        getInstance().initialize(ctx);
        List<String> shops = getPollingShops();
        if (index < 0 || index >= shops.size()) {
            return;
        }
        setPollingAlarm(ctx, shops.get(index), index, 0);
    }

    /** The shop's run is over: the next auto-login shop of the cycle is polled after a pause. */
    public static void startNextPolling(Context ctx, String shopCode) {
        getInstance().initialize(ctx);
        setGatheringState(ctx, shopCode, false);
        List<String> shops = getPollingShops();
        int next = shops.indexOf(shopCode) + 1;
        if (next <= 0 || next >= shops.size()) {
            return;
        }
        setPollingAlarm(ctx, shops.get(next), next, NEXT_POLLING_DELAY);
    }

    /** Cancels the shop's polling alarm and clears its running flag. */
    public static void stopPolling(Context ctx, String shopCode) {
        if (shopCode == null) {
            return;
        }
        PendingIntent pending = pollingIntent(ctx, shopCode, -1, PendingIntent.FLAG_NO_CREATE);
        if (pending != null) {
            ((AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE)).cancel(pending);
            pending.cancel();
        }
        setGatheringState(ctx, shopCode, false);
    }

    /** Alarms don't survive a reboot: a new cycle starts when periodic gathering is on. */
    public void onBootCompleted(Context ctx) {
        if (new AppPreferences(ctx).getBoolean("IS_SHOPPING_CYCLE", false)) {
            startCheckShop(ctx, 0);
        }
    }

    /** Records when the device state (battery check) was last seen by the polling. */
    public void saveLastState(Context ctx) {
        pollingPrefs(ctx).edit().putLong("last_state_time", System.currentTimeMillis()).apply();
    }

    private static SharedPreferences pollingPrefs(Context ctx) {
        return ctx.getSharedPreferences(POLLING_PREFS, Context.MODE_PRIVATE);
    }

    /** Marks the shop's gathering as running (with its start time) or finished. */
    public static void setGatheringState(Context ctx, String shopCode, boolean running) {
        SharedPreferences.Editor editor = pollingPrefs(ctx).edit().putBoolean(shopCode + "_running", running);
        if (running) {
            editor.putLong(shopCode + "_running_time", System.currentTimeMillis());
        }
        editor.apply();
    }

    public static boolean isRunning(Context ctx, String shopCode) {
        return pollingPrefs(ctx).getBoolean(shopCode + "_running", false);
    }

    public static long getRunningTime(Context ctx, String shopCode) {
        return pollingPrefs(ctx).getLong(shopCode + "_running_time", 0L);
    }
}
