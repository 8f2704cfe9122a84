/*
 * Starts the app process and serves as a hub that other screens and services reach through static
 * fields and handlers. onCreate runs a fixed sequence: lifecycle observers, logging, Firebase and
 * remote config, a signing-certificate check, FCM token registration, a user id lookup for crash
 * reports, tracker ids, push-time sync, ShoppingDiaryManager setup with purchaseHandler, and a
 * one-time user report. Purchases that arrive on purchaseHandler are inserted into the parcel
 * database. Each new row gets a WorkManager job from scheduleAlarm, keyed by the row id so that
 * cancelAlarm can find it. requestHandler and refreshHandler turn messages into database inserts
 * and RefreshData events on CommonRxBus, and moving to the background triggers an automatic
 * favorites backup.
 */
package com.melmero.smartparcel;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melmero.commonlibrary.IconChangeObserver;
import com.melmero.commonlibrary.Observablevararg;
import com.melmero.commonlibrary.RemoteConfigUtil;
import com.melmero.commonlibrary.common.CommonRxBus;
import com.melmero.commonlibrary.common.CommonRxEvent;
import com.melmero.commonlibrary.http.CoreDataRepository;
import com.melmero.commonlibrary.http.ErrorRepository;
import com.melmero.commonlibrary.http.PushSendRepository;
import com.melmero.commonlibrary.http.SlackRepository;
import com.melmero.commonlibrary.http.UserApiRepository;
import com.melmero.commonlibrary.http.core.ParcelServiceWrapper;
import com.melmero.commonlibrary.http.pushsend.PushSendModel;
import com.melmero.commonlibrary.usecase.UserApiUseCase;
import com.melmero.commons.resolver.model.ParcelCompany;
import com.melmero.commons.resolver.model.TrackingInfo;
import com.melmero.log.SLog;
import com.melmero.parcelrequest.dao.RequestFavoriteDBAdapter;
import com.melmero.parcelrequest.domain.model.RequestPastUsedInfo;
import com.melmero.parcelrequest.model.RequestInputProductInfo;
import com.melmero.parcelrequest.model.RequestSendUserinfo;
import com.melmero.parcelrequest.util.CommonFunction;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.shopping.chameleon.utils.ChameleonApiHelper;
import com.melmero.shopping.commons.ShoppingDiaryUtils;
import com.melmero.shopping.commons.AppPreferences;
import com.melmero.shopping.model.NotificationMessage;
import com.melmero.shopping.model.PurchaseInfo;
import com.melmero.shopping.model.ShopDiaryNotiInfo;
import com.melmero.smartparcel.data.HamaRepository;
import com.melmero.smartparcel.data.MobileInfoRepository;
import com.melmero.smartparcel.data.ParcelCrawlerApiRepository;
import com.melmero.smartparcel.data.PushNotiDataRepository;
import com.melmero.smartparcel.db.MessageDataRepository;
import com.melmero.smartparcel.db.ParcelDatabaseRepository;
import com.melmero.smartparcel.db.TrackingDatabaseRepository;
import com.melmero.smartparcel.db.parcel.ParcelEntity;
import com.melmero.smartparcel.domain.usecase.AppApiUsecase;
import com.melmero.smartparcel.domain.usecase.ParcelListUsecase;
import com.melmero.smartparcel.domain.usecase.TrackingUseCase;
import com.melmero.smartparcel.receiver.ParcelAlarmJobService;
import com.melmero.smartparcel.util.MyPreference;
import com.melmero.smartparcel.util.ShoppingDiaryNotificationManager;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.security.auth.x500.X500Principal;

import app.shopping.helpers.ActionLogger;
import notifier.DeliveryNotifier;

/**
 * onCreate registers this class with the process lifecycle, so onStateChanged receives app-wide
 * foreground and background events, not per-activity ones.
 */
public class SmartParcel extends Application implements LifecycleEventObserver {

    /**
     * When true, leaving the app (ON_STOP) skips the automatic favorites backup.
     */
    public boolean skipBackup = false;
    /**
     * Set to the application context in onCreate, after Firebase and remote config have started;
     * static readers get null before that point.
     */
    public static Context appContext;

    /**
     * Collects the subscriptions for user registration, the user id lookup, the push time sync,
     * the server push record and the purchase insert chain; onTerminate disposes them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Added to the process lifecycle in onCreate and removed at the first ON_STOP, so it receives
     * no lifecycle events after the app first leaves the foreground in this process.
     */
    private final IconChangeObserver iconChangeObserver = new IconChangeObserver(this);

    public static DeliveryNotifier deliveryNotifier;
    public static boolean isAppRunning;
    public static boolean isServiceRunning;
    public static boolean refreshPending = false;
    public static boolean listLoaded = false;
    public static boolean syncInProgress = false;
    public static boolean alarmRegistered = false;
    public static boolean pushReceived = false;
    public static boolean loginChecked = false;
    public static boolean menuOpened = false;
    public static boolean popupShown = false;
    public static boolean guideShown = false;
    public static int retryCount = 0;
    public static boolean noticeChecked = false;
    public static boolean eventChecked = false;
    public static boolean isDebugBuild = false;
    // Read by the tab screen, the navigation drawer and the customer center; MobileInfoSaver sets the two request options.
    public static boolean requestOption;
    public static boolean requestSubOption;
    public static boolean inAppMode;
    public static boolean hasNewNotice;
    public static boolean isFlagN;

    /**
     * GA 설정
     */
    public static boolean useTestTrackerIds = false;
    /**
     * Filled in onCreate from one of two fixed sets, chosen by useTestTrackerIds; null until then.
     */
    public static String appTrackerIdA;
    public static String appTrackerIdB;
    public static String circleTrackerIdA;
    public static String circleTrackerIdB;
    public static String taopenTrackerIdA;
    public static String taopenTrackerIdB;
    public static String happytalkTrackerId;
    static HashMap cacheMap = new HashMap();
    public static boolean networkAvailable;
    public static boolean purchaseUpdated;
    public static boolean firstLaunch = true;
    public static boolean autoTracking = true;
    public static boolean editMode;
    public static boolean soundEnabled = true;
    public static String lastMessage = "";
    /**
     * Backed by the "parcelalarm" preferences file and assigned in onCreate, so
     * getAlarmPreferences returns null before that. It holds USER_ID, SEX, BIRTHDAY, CI,
     * STARTTIME, ENDTIME and the last server-confirmed token under C2DM_REGISTRATION_ID.
     */
    private static SharedPreferences alarmPreferences;
    public static String phoneNumber = "";
    public static String lastInvoice = "";
    public static boolean deepLinkOpened;
    public static AlarmManager alarmManager;
    public static PendingIntent alarmPendingIntent;
    /**
     * Holds the token from the latest successful FCM task; onUserRegistered reads it once the
     * server call succeeds.
     */
    String fcmToken;
    /**
     * Loaded from USER_ID in onCreate and may stay empty; the 5010 handler case reloads it from
     * preferences when it is empty.
     */
    private String userId;
    /**
     * Set to true on ON_STOP; apart from that, only setInBackground changes it.
     */
    private static boolean inBackground = false;

    public SharedPreferences getAlarmPreferences(){
        return alarmPreferences;
    }


    public enum TrackerType {
        APP_TRACKER, CIRCLE_AB_TRACKER, TAOPEN_AB_TRACKER, HAPPYTALK_TRACKER, PUSH_AD_TRACKER, PING_TRACKER
    }

    public static int notificationLevel = 2;

    /**
     * Runs on the main thread when the FCM token task completes, which is after onCreate has
     * returned, so alarmPreferences is already assigned. A non-empty token is saved locally every
     * time. addNewUser is called only when the token differs from C2DM_REGISTRATION_ID, and that
     * key changes only in onUserRegistered, so a failed registration is retried on the next
     * launch.
     */
    private void handleFcmToken(Task<String> task) {

        if (task.isSuccessful()) {
            fcmToken = task.getResult();

            SLog.d("new FCM RegID : " + fcmToken);

            // An empty token is neither stored nor sent.
            if (!TextUtils.isEmpty(fcmToken)) {
                String preToken = getAlarmPreferences().getString("C2DM_REGISTRATION_ID", "");
                // Written before the comparison and with the current version code, so
                // getStoredRegistrationId below returns this same token and androidId ends up
                // equal to fcmToken.
                saveRegistrationId(getApplicationContext(), fcmToken);

                // Compares against the token the server last confirmed, not against
                // registration_id, which at this point already equals fcmToken.
                if (!TextUtils.equals(preToken, fcmToken)) {
                    String registrationId = getStoredRegistrationId(this);
                    String androidId;
                    if (TextUtils.isEmpty(registrationId)) {
                        androidId = "";
                    } else {
                        androidId = registrationId;
                    }
                    String phoneNumber = com.melmero.commonlibrary.CommonFunction.Companion.getPhoneNo(this);
                    String uuid = com.melmero.commonlibrary.CommonFunction.Companion.getDeviceID(this);
                    String sex = getAlarmPreferences().getString("SEX", "");
                    String brdt = getAlarmPreferences().getString("BIRTHDAY", "");
                    String ver = com.melmero.smartparcel.util.CommonFunction.getApplicationVersion(this);
                    String ci = getAlarmPreferences().getString("CI", "");

                    // The use case gets only the mobile info and Slack repositories. The result is
                    // observed on the main thread, where onUserRegistered records the token;
                    // errors are only printed.
                    disposables.add(
                            new AppApiUsecase(MobileInfoRepository.Companion.getInstance(this),
                                    null, null, null,
                                    null, SlackRepository.Companion.getInstance())
                                    .addNewUser(androidId, phoneNumber, uuid,
                                            ver, sex, brdt, ci)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(this::onUserRegistered, SmartParcel::logError)
                    );

                }

            }
        }
    }

    /**
     * initializeApp with explicit options throws if the default app already exists. onCreate has
     * already created that app through FirebaseApp.initializeApp(this) before it calls this
     * method.
     */
    private void initFirebase() {
        // When any FirebaseApp exists, the method returns before reading options from resources.
        if (!FirebaseApp.getApps(this).isEmpty()) return;
        FirebaseOptions options = FirebaseOptions.fromResource(this);
        FirebaseApp.initializeApp(this, options);
    }

    /**
     * Stores the token together with the current version code in the SmartParcel preferences file.
     * commit writes synchronously, so getStoredRegistrationId called right after sees both values.
     */
    private void saveRegistrationId(Context context, String regId) {
        SharedPreferences prefs = getRegistrationPreferences(context);
        int appVersion = getAppVersionCode(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("registration_id", regId);
        editor.putInt("appVersion", appVersion);
        editor.commit();
    }

    /**
     * Returns true only when Play services report SUCCESS. For any other result, onCreate skips
     * the token request, so no token is saved or registered on that launch.
     */
    private boolean checkPlayServices() {
        int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            GooglePlayServicesUtil.isUserRecoverableError(resultCode);
            return false;
        }
        return true;
    }

    /**
     * Looks up this app's own package. A NameNotFoundException is rethrown unchecked instead of
     * being turned into a default code.
     */
    private static int getAppVersionCode(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    /**
     * Subject of the certificate that the Android build tools use for debug signing; onCreate
     * compares the subject of the app's first signing certificate with it.
     */
    private static final X500Principal debugCertPrincipal = new X500Principal("CN=Android Debug,O=Android,C=US");

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files as soon as the base context is attached, before
        // onCreate or any class from those files runs.
        MultiDex.install(this);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        getCodeCacheDir().setReadOnly();

        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(iconChangeObserver);

        // From API 28 on, WebView will not share its data directory between processes of one app.
        // Every process other than the main one, whose name equals the package name, therefore
        // gets its own suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getCurrentProcessName(this);
            String packageName = getPackageName();
            if (!packageName.equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }

        // Both loggers follow the manifest's debuggable flag, not the certificate check further
        // down.
        SLog.init(isDebuggable(this));
        ActionLogger.init(isDebuggable(this));

        SLog.e("++SmartParcel++");
        FirebaseApp.initializeApp(this);
        FirebaseCrashlytics crashlytics= FirebaseCrashlytics.getInstance();

        // Loads defaults from the default_remote_config XML; the callback only logs the outcome,
        // and startup does not wait for it.
        RemoteConfigUtil.Companion.getInstance().load(R.xml.default_remote_config,
                (isSuccess, msg) -> SLog.e( "in SmartParcel RemoteConfig load : " + msg));

        appContext = getApplicationContext();
        // Loads AsyncTask's class on the main thread so that its static initialization happens
        // here; if the class is missing, startup goes on.
        try {
            Class.forName("android.os.AsyncTask");
        } catch (ClassNotFoundException ignored) {
        }
        logStartupStep(1);
        // Turns off HTTP keep-alive for the process, so HttpURLConnection opens a fresh connection
        // for each request instead of reusing pooled ones.
        System.setProperty("http.keepAlive", "false");
        logStartupStep(2);

        // 단말에서 디버그/릴리즈 모드 검사
        try {
            // Get the certificate used to sign the package
            Signature[] sigs = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            // Only the first signature is examined; an app signed with several certificates has
            // the rest ignored.
            Signature signature = sigs[0];

            // Read in the certificate
            InputStream certStream = new ByteArrayInputStream(signature.toByteArray());
            // The signature bytes are an encoded X.509 certificate, so the factory rebuilds the
            // certificate in order to read its subject. A build signed with the SDK debug key has
            // a subject equal to debugCertPrincipal.
            CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
            X509Certificate x509Cert = (X509Certificate) certFactory.generateCertificate(certStream);

            // Get the debug status
            boolean debug = x509Cert.getSubjectX500Principal().equals(debugCertPrincipal);
            // debug only chooses between the log lines and clearing useTestTrackerIds; neither
            // branch sets that flag to true.
            isDebugBuild = debug;
            if (debug) {
                Log.d("", "cert.getSubjectX500Principal() : " + x509Cert.getSubjectX500Principal());
                Log.d("", "cert.getSubjectX500Principal() : " + x509Cert.getSubjectX500Principal());
                Log.d("", "debug : " + isDebugBuild);
                Log.d("", "debug : " + isDebugBuild);
            } else {
                // 테스트 모드용 tracker ID 를 release 모드에선 사용하지 않음.
                useTestTrackerIds = false;
            }
            // 검사 후에는 항상 release 모드로 취급
            isDebugBuild = false;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();

        }

        logStartupStep(3);
        initFirebase();
        if (checkPlayServices()) {
            // The listener gets the task whether or not it succeeded; handleFcmToken acts only on
            // success.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(it -> handleFcmToken(it));
        }

        logStartupStep(4);

        logStartupStep(5);
        // Must be assigned before the USER_ID read below and before updatePushNotiTime, because
        // both call getAlarmPreferences.
        alarmPreferences = getSharedPreferences("parcelalarm", MODE_PRIVATE);

        // The userId field is assigned inside this condition. When no id is stored, it is fetched
        // by phone number and passed only to Crashlytics: the field stays empty and USERID in
        // AppPreferences is not written.
        if(TextUtils.isEmpty(userId = getAlarmPreferences().getString("USER_ID", ""))){
            disposables.add(
            new UserApiUseCase(appContext.getApplicationContext(), new UserApiRepository())
                    .getUserId(com.melmero.commonlibrary.CommonFunction.Companion.getPhoneNo(appContext.getApplicationContext()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(userId -> crashlytics.setUserId(userId)
                            , SmartParcel::logUserIdError)
            );
        }else{
            // Copies USER_ID into AppPreferences under USERID only when that key is still empty,
            // so an existing value there is kept.
            AppPreferences appPrefs = new AppPreferences(appContext);
            if(TextUtils.isEmpty(appPrefs.getString("USERID", ""))){
                appPrefs.putString("USERID", userId);
            }
            crashlytics.setUserId(userId);
        }
        logStartupStep(6);

        // Checked after the certificate block above, which leaves isDebugBuild false.
        if (!isDebugBuild) {
            com.melmero.smartparcel.util.CommonFunction.isDebug(appContext);
        }
        logStartupStep(7);
        // tracker id 설정
        if (useTestTrackerIds) {
            // Each tracker has an A and a B id. The test set is used only when useTestTrackerIds
            // is true, and the happytalk id below is the same for both sets.
            appTrackerIdA = "UA-00000001-1";
            appTrackerIdB = "UA-00000001-9";
            circleTrackerIdA = "UA-00000002-1";
            circleTrackerIdB = "UA-00000002-2";
            taopenTrackerIdA = "UA-00000002-1";
            taopenTrackerIdB = "UA-00000002-2";
        } else {
            appTrackerIdA = "UA-00000003-1";
            appTrackerIdB = "UA-00000003-12";
            circleTrackerIdA = "UA-00000004-1";
            circleTrackerIdB = "UA-00000004-2";
            taopenTrackerIdA = "UA-00000005-1";
            taopenTrackerIdB = "UA-00000005-2";
        }
        happytalkTrackerId = "UA-00000006-1";
        logStartupStep(8);

        // Clears the app's cache directory on every process start.
        com.melmero.smartparcel.util.CommonFunction.clearApplicationCache(getCacheDir());
        logStartupStep(9);


        // Needs alarmPreferences and the userId field set above. It also hands purchaseHandler to
        // ShoppingDiaryManager.register, which runs before ShoppingDiaryManager.initialize further
        // down.
        updatePushNotiTime();
        logStartupStep(12);
        com.melmero.smartparcel.util.CommonFunction.bootCompleteAction(appContext);


        logStartupStep(13);
        // Created once per process and shared through the static deliveryNotifier field.
        deliveryNotifier = new DeliveryNotifier(this);

        logStartupStep(14);
        // Fetches the advertising id off the main thread. AD_ID is written only when it is missing
        // or different, so an unchanged id causes no preference write.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                String advertisingId = ShoppingDiaryUtils.getAdvertisingId(getApplicationContext());

                MyPreference preference = MyPreference.getInstance(appContext);
                // 저장된 값이 없거나 새로 갱신된 광고 ID 와 다르면 갱신
                if (TextUtils.isEmpty(preference.getValue("AD_ID", "")) || !TextUtils.equals(advertisingId, preference.getValue("AD_ID", ""))) {
                    preference.put("AD_ID", advertisingId);
                }
            }


        });
        thread.start();

        logStartupStep(15);

        logStartupStep(16);
        ShoppingDiaryManager.getInstance().initialize(this);

        ShoppingDiaryManager.getInstance().initialize(this);

        // Notification channels exist only from API 26 on; below that, the manager is used without
        // creating one.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            ShoppingDiaryNotificationManager.getInstance(this).createChannel();
        }

        AppPreferences appPrefs = new AppPreferences(appContext);
        // IS_FIRST_EVENT defaults to false, so the user master report goes out on the first launch
        // after install or a data clear. The flag is written before the request, so the report is
        // attempted only once, even if it fails.
        boolean isFirstEvent = appPrefs.getBoolean("IS_FIRST_EVENT", false);
        SLog.e("isFirstEvent : " + isFirstEvent);
        if (!isFirstEvent) {
            appPrefs.putBoolean("IS_FIRST_EVENT", true);
            String os = com.melmero.smartparcel.util.CommonFunction.getOSVersion();
            int ver = com.melmero.smartparcel.util.CommonFunction.getApplicationCode(appContext);
            new ChameleonApiHelper().sendUserMaster(appContext, os, ver);
        }

    }

    /**
     * ProcessLifecycleOwner sends ON_STOP only after a short delay once the last activity stops,
     * so a configuration change such as rotation does not trigger a backup.
     */
    @Override
    public void onStateChanged(@androidx.annotation.NonNull LifecycleOwner source, @androidx.annotation.NonNull Lifecycle.Event event) {
        // Only ON_STOP is handled; inBackground is set true here and is cleared only through
        // setInBackground. Each time the app goes to the background its databases are backed up.
        if(event == Lifecycle.Event.ON_STOP){
            // The app is on background
            setInBackground(true);

            // After this call, the icon observer receives events only up to the first time the app
            // leaves the foreground in this process.
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(iconChangeObserver);

            // The app is left here: onTerminate is never called on a device.
            // 즐겨찾기 자동 백업 여부 체크 후 백업
            SharedPreferences defaultPrefrence = PreferenceManager.getDefaultSharedPreferences(appContext);
            // The backup runs unless skipBackup is set or the user has turned off
            // auto_favorite_backup_preference, which defaults to on. It repeats on every ON_STOP,
            // and each result is shown as a toast.
            if(!skipBackup && defaultPrefrence.getBoolean("auto_favorite_backup_preference", true)){
                // Runs synchronously on the main thread, where lifecycle events are delivered.
                boolean backedUp = com.melmero.smartparcel.util.CommonFunction.backupLocalDBFile(appContext);
                if(isDebugBuild){
                    Log.e("SmartParcel", "자동백업 여부 : " + (backedUp ? "True" : "False"));
                }
                if(backedUp) {
                    Toast.makeText(appContext, appContext.getString(R.string.toast_backup_success), Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(appContext, appContext.getString(R.string.toast_backup_fail), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Reads FLAG_DEBUGGABLE from the installed ApplicationInfo, which reflects the manifest's
     * debuggable attribute; a failed lookup returns false.
     */
    private boolean isDebuggable(Context context) {
        PackageManager pm = context.getPackageManager();
        boolean debuggable = false;
        try {
            ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), 0);
            debuggable = (0 != (ai.flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        return debuggable;
    }

    /**
     * Finds the current pid in the running process list and returns that process's name. It
     * returns null when the context, the service or a matching entry is missing.
     */
    private String getCurrentProcessName(Context context) {
        if (null == context) {
            return null;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        if (null == manager) {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> processInfoList = manager.getRunningAppProcesses();
        int pid = android.os.Process.myPid();
        String processName = null;
        for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
            if (processInfo.pid == pid) {
                processName = processInfo.processName;
                break;
            }
        }
        return processName;
    }

    /**
     * Apart from this setter, only onStateChanged changes the flag, setting it to true on ON_STOP.
     */
    public static void setInBackground(boolean inBackground) {
        SmartParcel.inBackground = inBackground;
    }

    /**
     * Disposes the shared subscriptions and then releases ShoppingDiaryManager; the isDisposed
     * check keeps dispose from running twice.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
        if (!disposables.isDisposed()) disposables.dispose();
        ShoppingDiaryManager.getInstance().release();
    }






    /**
     * Returns the saved token only if it was saved under the current version code. Example: a
     * token saved under version 40 while version 41 is running yields an empty string.
     */
    public String getStoredRegistrationId(Context context) {
        SharedPreferences prefs = getRegistrationPreferences(context);
        String regId = prefs.getString("registration_id", "");
        if (regId.isEmpty()) {
            return "";
        }

        // A missing appVersion reads as Integer.MIN_VALUE, which never equals a real version code,
        // so such a token counts as absent.
        int registeredVersion = prefs.getInt("appVersion", Integer.MIN_VALUE);
        int currentVersion = getAppVersionCode(context);

        if (registeredVersion != currentVersion) {
            return "";
        }
        SLog.e( "newToken", "registrationId : " + regId);
        return regId;
    }

    /**
     * Always opens this application's private file named after the class, SmartParcel, whatever
     * context is passed in.
     */
    public SharedPreferences getRegistrationPreferences(Context context) {
        return getSharedPreferences(SmartParcel.class.getSimpleName(), MODE_PRIVATE);
    }

    private static void logError(Throwable throwable) {
        throwable.printStackTrace();
    }

    /**
     * Marks the token as registered with the server; handleFcmToken compares later tokens with
     * this stored value.
     */
    private void onUserRegistered(String resultMessage) {
        getAlarmPreferences().edit()
                .putString("C2DM_REGISTRATION_ID", fcmToken)
                .apply();
        SLog.d(resultMessage);
    }

    /**
     * Builds the work name in the same "<id>_workManager" form that scheduleAlarm uses, so the id
     * used to schedule a job cancels it. Example: id 17 gives "17_workManager".
     */
    public void cancelAlarm(int notificationId) {
        String workName = String.format("%d_workManager", notificationId);
        WorkManager.getInstance().cancelUniqueWork(workName);

        ActionLogger.getInstance().log(this, notificationId + "    " + "알람이 해제되었습니다.");
        SLog.e(notificationId + "    " + "알람이 해제되었습니다.");


    }

    /**
     * Enqueues one ParcelAlarmJobService run that requires a network connection and is keyed by
     * notificationId; the delay comes from interval as traced below.
     */
    public void scheduleAlarm(int notificationId, String parcelCompany, String invoice, String parcelDate, boolean wifioff, long interval,  boolean isnew, String action) {

        // 10000 이상이면 밀리초로 보고 초로 변환
        if (interval >= 1000 * 10) {
            // Example: 60000 becomes 60, while 9999 is left as it is and read as seconds. The
            // converted value is the one stored in the input data.
            interval /= 1000;
        }
        int delay = (int) interval;
        // Only values above 10 are reduced, so 20 gives a delay of 10 while 5 stays 5.
        if (delay > 10) {
            delay -= 10;
        }
        // The wait actually used: 60 gives delay 50 and a wait of 60, and 5 gives delay 5 and a
        // wait of 15.
        int onePercentDelay = delay + 10;
        // Only a zero delay gets here; its wait of 10 becomes 1 second, the case
        // onPurchaseInserted uses by passing 0.
        if (delay == 0) {
            onePercentDelay = 1;
        }
        Constraints request = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        // The interval placed here is the value after the millisecond conversion, not the raw
        // argument.
        Data data = new Data.Builder()
                .putInt("id", notificationId)
                .putString("parcelcompany", parcelCompany)
                .putString("invoice", invoice)
                .putLong("interval", interval)
                .putBoolean("isnew", isnew)
                .putString("insertAction", action)
                .putString("parcelDate", parcelDate)
                .build();


        String workName = String.format("%d_workManager", notificationId);
        OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest.Builder(ParcelAlarmJobService.class)
                .addTag(workName)
                .setInitialDelay(onePercentDelay, TimeUnit.SECONDS)
                .setConstraints(request)
                .setInputData(data)
                .build();

        // With KEEP, while work of this name is pending, a new request for the same id is dropped
        // and the earlier delay and data stay. Call cancelAlarm first to replace it.
        WorkManager.getInstance().beginUniqueWork(workName, ExistingWorkPolicy.KEEP, oneTimeWorkRequest).enqueue();


        ActionLogger.getInstance().log(this, notificationId + "//" + parcelCompany + "//" + invoice + "//" + delay + "//" + onePercentDelay + "//" + "알람이 등록되었습니다.");
        SLog.e(notificationId + "//" + parcelCompany + "//" + invoice + "//" + delay + "//" + onePercentDelay + "//" + "알람이 등록되었습니다.");

    }

    /**
     * Sends the push-enabled flag and the STARTTIME/ENDTIME window, which defaults to 23:00 and
     * 07:00, to the server for the current userId, which may be empty. It then registers
     * purchaseHandler with ShoppingDiaryManager.
     */
    public void updatePushNotiTime() {
        PushNotiDataRepository pushNotiDataRepository = new PushNotiDataRepository();

        String pushNotiEnable = "N";
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // push_noti_preference defaults to false, so "N" is sent until the user turns it on.
        boolean pushNotiEnabled = preferences.getBoolean("push_noti_preference", false);
        if (pushNotiEnabled) {
            pushNotiEnable = "Y";
        }
        SharedPreferences prefs = getAlarmPreferences();
        String startTime = prefs.getString("STARTTIME", "23:00");
        String endTime = prefs.getString("ENDTIME", "07:00");


        // Runs on the io scheduler; success is ignored and errors are printed.
        disposables.add(
                pushNotiDataRepository.setNotiTime(userId, pushNotiEnable, startTime, endTime)
                        .subscribeOn(Schedulers.io())
                        .subscribe(SmartParcel::onPushNotiTimeSet, Throwable::printStackTrace));

        String did = com.melmero.commonlibrary.CommonFunction.Companion.getPhoneNo(this);
        // Passes useTestTrackerIds, the userId field and the phone number, the last as the device
        // id.
        ShoppingDiaryManager.getInstance().register(appContext, useTestTrackerIds, purchaseHandler, true, userId, did);


    }

    private static void onPushNotiTimeSet(Boolean result) {
    }

    /**
     * Converts the company code to its display name, starts the insert on the io scheduler and
     * returns 0 at once. The new row id goes to onPurchaseInserted and is never returned from
     * here.
     */
    public long savePurchaseInfo(Context context, PurchaseInfo purchaseInfo) {
        String company;
        company = ParcelServiceWrapper.getStrName(this.getApplicationContext(), purchaseInfo.getCompany());

        ParcelDatabaseRepository parcelDatabaseRepository = ParcelDatabaseRepository.Companion.getInstance(context);
        parcelDatabaseRepository
                .insertPurchaseItem(purchaseInfo.getItem(), purchaseInfo.getCompany(), purchaseInfo.getInvoice(), purchaseInfo.getShop(), purchaseInfo.getOrderNo(), purchaseInfo.getOrderOption(), purchaseInfo.getProductNum(),
                        purchaseInfo.getPurchaseDate(), purchaseInfo.isDirectTracking(), purchaseInfo.isCancel(), purchaseInfo.isComplete(), purchaseInfo.isCoupon(), company, purchaseInfo.isUnipass())
                .subscribeOn(Schedulers.io())
                .subscribe(rnt -> onPurchaseInserted(purchaseInfo, rnt), SmartParcel::logPurchaseError);

        return 0;
    }
    private static void logPurchaseError(Throwable throwable) {
        SLog.e("insertPurchaseItem throwable : " + throwable);
    }
    /**
     * A row id of -1 means nothing was inserted, so no alarm is scheduled. Otherwise the row id
     * becomes the work id and interval 0 gives a 1-second wait. Example: row 42 gives work
     * "42_workManager".
     */
    private void onPurchaseInserted(PurchaseInfo info, Long added) {
        SLog.e( "purchaseInfo : " + info);
        SLog.e( "rnt : " + added);


        if (added > -1)
            scheduleAlarm(added.intValue(), info.getCompany(), info.getInvoice(), com.melmero.smartparcel.util.CommonFunction.getCurrentDateTime(), false, 0l, false, "");
    }
    /**
     * Built with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that initializes this class. Both 0 and 1 publish RefreshData(-1), and any other what is
     * ignored.
     */
    public static Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what){
                case 0:
                case 1:
                    CommonRxBus.INSTANCE.publish(new CommonRxEvent.RefreshData(-1));

                    break;
            }
        }
    };
    /**
     * what 6000 stores a past request as a parcel with no invoice, and 7000 forwards to
     * refreshHandler; other values do nothing.
     */
    public static Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);

            switch (message.what) {
                case 6000:
                    RequestPastUsedInfo info = (RequestPastUsedInfo) message.obj;
                    // A null obj skips the insert entirely.
                    if(info != null) {
                        Gson gson = new GsonBuilder().create();
                        // Either JSON string may parse to null. A null sendUserData leaves
                        // requestOptDate empty, and a null productData leaves productName empty.
                        RequestInputProductInfo productData = gson.fromJson(info.getProductJson(), RequestInputProductInfo.class);
                        RequestSendUserinfo sendUserData = gson.fromJson(info.getSendDataJson(), RequestSendUserinfo.class);
                        String requestOptDate = "";
                        if (sendUserData != null) {
                            requestOptDate = CommonFunction.getRequestFromTime(CommonFunction.getDateTime(sendUserData.getPic_YMD()));
                        }

                        String productName = productData != null ? productData.getProductName() : "";
                        String orderNo = info.getOrdNum();

                        // Maps level to a grade: 0 and 2 give "O", 1 gives "RC", 3 gives "R", 4
                        // gives "I", and any other level keeps "N".
                        String shopGrade = "N";
                        if(info.getLevel() == 0){
                            shopGrade = "O";
                        }else if(info.getLevel() == 1){
                            shopGrade = "RC";
                        }else if(info.getLevel() == 2){
                            shopGrade = "O";
                        }else if(info.getLevel() == 3){
                            shopGrade = "R";
                        }else if(info.getLevel() == 4){
                            shopGrade = "I";
                        }

                        // Both "-" and "." separators become "/", so a string shaped like
                        // "YYYY-MM-DD" or "YYYY.MM.DD" ends up as "YYYY/MM/DD".
                        String requestDate = com.melmero.smartparcel.util.CommonFunction.getTimetoDateTimeString(info.getRegDate()).replace("-", "/").replace(".", "/");

                        // Inserts with an empty invoice and company. The result arrives on the
                        // main thread, where a row id other than -1 triggers a list refresh.
                        ParcelDatabaseRepository.Companion.getInstance(appContext)
                                .insertRequestEmptyInvoiceParcel(requestDate, requestOptDate, "", orderNo, "", "", "", productName, "", shopGrade)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(added -> logRequestResult(added), error -> logRequestError(error));


                    }
                    break;
                case 7000:
                    refreshHandler.sendEmptyMessage(0);
                    break;

            }
        }

        private static void logRequestResult(@io.reactivex.annotations.NonNull Long added) {
            SLog.d("insertRequestParcel Result : " + added);
            // -1 signals that no row was inserted, so no refresh is sent.
            if (added != -1) {
                refreshHandler.sendEmptyMessage(0);
            }
        }
        private static void logRequestError(Throwable throwable) {
            SLog.d("insertRequestParcel Throwable : " + throwable);
        }
    };
    /**
     * An instance field, so its cases can use userId, disposables and savePurchaseInfo. Codes:
     * 5000 saves a purchase, 5050 updates an order number, 5010 records and shows a shopping diary
     * push, 1000 inserts and starts tracking, and 5011 shows a toast.
     */
    Handler purchaseHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // Both repositories are created for every message, including codes that never use
            // them.
            ParcelDatabaseRepository parcelDb = ParcelDatabaseRepository.Companion.getInstance(appContext);
            TrackingDatabaseRepository trackingDb = new TrackingDatabaseRepository(appContext);


            switch (message.what) {
                // Goes through savePurchaseInfo, so the row keeps the purchase's own unipass flag
                // and gets an alarm, but no tracking request is made.
                case 5000: {
                    logStartupStep(51);
                    PurchaseInfo pInfo = (PurchaseInfo) message.obj;

                    logStartupStep(52);
                    if (pInfo != null) {
                        logStartupStep(53);
                        savePurchaseInfo(appContext, pInfo);
                        logStartupStep(54);
                        logStartupStep(56);
                    }
                    return;
                }
                case 5050: {
                    PurchaseInfo mPurchaseInfo = (PurchaseInfo) message.obj;
                    // Sets the order number from the purchase's pack number; the result is only
                    // logged.
                    parcelDb.updateOrderNo(mPurchaseInfo.getOrderNo(), mPurchaseInfo.getPackNo())
                            .subscribeOn(Schedulers.io())
                            .subscribe(updated -> logOrderUpdateResult(updated), error -> logOrderUpdateError(error));
                    return;
                }
                case 5010: {
                    com.melmero.commonlibrary.CommonFunction.Companion commonFunction = com.melmero.commonlibrary.CommonFunction.Companion;
                    // Nothing is sent or shown when the user's push settings do not allow
                    // notifications.
                    if (commonFunction.isPushNotifiable(SmartParcel.getAppContext())) {
                        ShopDiaryNotiInfo shopDiaryNotiInfo = (ShopDiaryNotiInfo) message.obj;
                        BaseBundle data = message.getData();
                        String messageBody;
                        // The body comes from the "message" bundle key and is empty when there is
                        // no bundle.
                        if (data != null) {
                            messageBody = data.getString("message");
                        } else {
                            messageBody = "";
                        }

                        // 서버로 notice 데이터를 전송
                        phoneNumber = commonFunction.getPhoneNo(SmartParcel.this);
                        // Refills an empty userId from USER_ID before building the record; the
                        // field keeps that value for later calls.
                        if (TextUtils.isEmpty(userId)) {
                            userId = getAlarmPreferences().getString("USER_ID", "");
                        }
                        // Sent on the io scheduler and only logged; the notification below does
                        // not wait for it.
                        PushSendModel sendModel = new PushSendModel(userId, "S", phoneNumber, "DIARY", "스마트택배(쇼핑다이어리)", messageBody, "Y");
                        disposables.add(PushSendRepository.Companion.getInstance()
                                .sendPushToRemote(sendModel)
                                .subscribeOn(Schedulers.io())
                                .subscribe(result -> logPushResult(result), error -> logPushError(error)));

                        // With a body, the notification uses the fixed title and that body;
                        // without one, the manager builds it from shopDiaryNotiInfo alone.
                        if (!TextUtils.isEmpty(messageBody)) {
                            NotificationMessage noti = new NotificationMessage("스마트택배(쇼핑다이어리)", messageBody);
                            ShoppingDiaryNotificationManager.getInstance(SmartParcel.this.getApplicationContext()).createNotification(shopDiaryNotiInfo, noti);
                        } else {
                            ShoppingDiaryNotificationManager.getInstance(SmartParcel.this.getApplicationContext()).createNotification(shopDiaryNotiInfo);
                        }
                    }
                    return;
                }
                case 1000: {
                    PurchaseInfo purchaseInfo = (PurchaseInfo) message.obj;


                    SLog.e("purchaseInfo : " + purchaseInfo);
                    // Skips purchases from shop "52" unless they are gifts; every other purchase
                    // is inserted and tracked here.
                    if (!purchaseInfo.getShop().equals("52") || purchaseInfo.isGift()) {
                        TrackingUseCase trackingUseCase = new TrackingUseCase(HamaRepository.Companion.getInstance(), parcelDb, trackingDb, new MessageDataRepository(SmartParcel.getAppContext()),
                                    ShoppingDiaryManager.getPurchaseDBAdapter(), ErrorRepository.Companion.getInstance(), new ParcelCrawlerApiRepository(), new RequestFavoriteDBAdapter(SmartParcel.getAppContext()));

                            ParcelListUsecase parcelApi = new ParcelListUsecase(HamaRepository.Companion.getInstance(), parcelDb, trackingDb, ShoppingDiaryManager.getPurchaseDBAdapter(), ErrorRepository.Companion.getInstance(), new RequestFavoriteDBAdapter(SmartParcel.getAppContext()));

                            boolean isUnipass;
                            CoreDataRepository coreDataRepository = CoreDataRepository.Companion.getInstance();
                            // The unipass flag comes from the company's international setting when
                            // core data knows the company. Otherwise it comes from the purchase
                            // itself, also when the repository, the company code or the lookup
                            // result is missing.
                            if (coreDataRepository != null && !TextUtils.isEmpty(purchaseInfo.getCompany())) {
                                ParcelCompany parcelCompany = coreDataRepository.getParcel(SmartParcel.appContext, purchaseInfo.getCompany());
                                isUnipass = parcelCompany != null ? parcelCompany.getInternational() : purchaseInfo.isUnipass();
                            } else {
                                isUnipass = purchaseInfo.isUnipass();
                            }
                          String  company = ParcelServiceWrapper.getStrName(SmartParcel.this.getApplicationContext(), purchaseInfo.getCompany());
                            // The row is stored with unipass false, and isUnipass is used only for
                            // the tracking request in createPurchaseSource. Steps after the insert
                            // run on the io thread; the final result arrives on the main thread,
                            // where it triggers a list refresh.
                            disposables.add(parcelDb
                                    .insertPurchaseItem(purchaseInfo.getItem(), purchaseInfo.getCompany(), purchaseInfo.getInvoice(), purchaseInfo.getShop(), purchaseInfo.getOrderNo(), purchaseInfo.getOrderOption(), purchaseInfo.getProductNum(),
                                            purchaseInfo.getPurchaseDate(), purchaseInfo.isDirectTracking(), purchaseInfo.isCancel(), purchaseInfo.isComplete(), purchaseInfo.isCoupon(), company, false)
                                    .subscribeOn(Schedulers.io())
                                    // queued for background tracking, as message 5000's purchases are (nothing sends 5000)
                                    .doOnSuccess(rnt -> onPurchaseInserted(purchaseInfo, rnt))
                                    .flatMap(rnt -> createPurchaseSource(parcelDb, parcelApi, isUnipass, rnt))
                                    .map(observablevararg -> trackPurchase(trackingUseCase, observablevararg))
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(inserted -> logPurchaseInserted(inserted), error -> logInsertError(error)));

                    }

                    return;
                }
                // Shows the string in obj as a short toast.
                case 5011: {
                    String errorString = (String) message.obj;
                    Toast.makeText(SmartParcel.getAppContext(), errorString, Toast.LENGTH_SHORT).show();

                    break;
                }


            }
        }

        // Runs inside flatMap on the io thread. For a real row id with both invoice and company
        // stored, it returns the addInvoice request with the stored USER_ID and phone number. A
        // row missing either value gets params typed PURCHASE, and a row id of -1 gets params with
        // no type set.
        private SingleSource<Observablevararg> createPurchaseSource(ParcelDatabaseRepository repo, ParcelListUsecase api, final boolean isUnipass, Long rnt) {

            if (rnt > -1l) {
                ParcelEntity entity = repo.getParcel(rnt);
                if (!TextUtils.isEmpty(entity.getInvoice()) && !TextUtils.isEmpty(entity.getParcelCompany()) ) {
                    SmartParcel app = (SmartParcel) SmartParcel.this.getApplicationContext();
                    String userId = app.getAlarmPreferences().getString("USER_ID", "");
                    String mdn = com.melmero.commonlibrary.CommonFunction.Companion.getPhoneNo(app);

                    return api.addInvoice(entity.getParcelName(), entity.getParcelCompany(), entity.getInvoice(), entity.getShoppingCompany(), rnt, userId, mdn,true, isUnipass);
                }

                Observablevararg params = new Observablevararg();
                params.setType(Observablevararg.TYPE.PURCHASE);
                return Single.<Observablevararg>just(params);
            }
            return Single.<Observablevararg>just(new Observablevararg());

        }

        // When params hold results, the TrackingInfo, the two strings and the Long go to
        // getLastTrackingStatus, with "" and "N" as the invoice and completion defaults for a null
        // info, and the result is true. Otherwise the result is true only for PURCHASE-typed
        // params.
        private static Boolean trackPurchase(TrackingUseCase usecase, Observablevararg params) {
            if (params.isNotNull()) {
                TrackingInfo info = (TrackingInfo) params.getParam();
                usecase.getLastTrackingStatus((String)params.getParam4(), info != null ? info.getInvoiceNo() : "", info != null ? info.getCompleteYN() :"N", (String)params.getParam2(), info, (Long)params.getParam3());
                return true;
            } else
                return params.getType() == Observablevararg.TYPE.PURCHASE;
        }

        private static void logInsertError(Throwable throwable) {
            SLog.e("insertPurchaseItem Throwable : " + throwable);
        }

        private static void logPushResult(Boolean result) {
            SLog.d("서버 Push 등록 " + result);
        }

        private static void logPushError(Throwable throwable) {
            throwable.printStackTrace();
            SLog.e("서버 Push 등록 error");
        }

        private static void logOrderUpdateResult(Boolean updated) {
            SLog.d("updateOrderNo Result : " + updated);
        }

        private static void logOrderUpdateError(Throwable throwable) {
            SLog.d("updateOrderNo Throwable : " + throwable);
        }

        // Publishes RefreshData(-1) on every success, whether the value is true or false.
        private static void logPurchaseInserted(Boolean inserted) {
            SLog.e("insertPurchaseItem success : " + inserted);
            CommonRxBus.INSTANCE.publish(new CommonRxEvent.RefreshData(-1));
        }
    };


    private static void logUserIdError(Throwable error) {
        error.printStackTrace();
    }

    /**
     * The body is empty; the step numbers passed from onCreate and purchaseHandler only mark
     * points in that code.
     */
    public static void logStartupStep(int step) {
    }


    /**
     * Same value as appContext, so null until onCreate sets it.
     */
    public static Context getAppContext() {
        return appContext;
    }

    /**
     * True after the first ON_STOP until something calls setInBackground(false).
     */
    public static boolean getInBackground() {
        return inBackground;
    }


}
