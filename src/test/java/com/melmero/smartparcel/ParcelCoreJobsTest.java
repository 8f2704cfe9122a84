package com.melmero.smartparcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobScheduler;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.BatteryManager;
import android.os.Looper;
import android.service.notification.StatusBarNotification;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.melmero.commonlibrary.CommonFunction;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.melmero.commonlibrary.common.CommonRxBus;
import com.melmero.commonlibrary.common.CommonRxEvent;
import com.melmero.parcelrequest.RequestManager;
import com.melmero.parcelrequest.dao.RequestFavoriteDBAdapter;
import com.melmero.parcelrequest.domain.model.ReserveRequestModel;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.shopping.model.PurchaseInfo;
import com.melmero.shopping.safelogin.SafeLoginManager;
import com.melmero.shopping.utils.ShoppingDataLoader;
import com.melmero.smartparcel.data.HamaRepository;
import com.melmero.smartparcel.data.InAppRepository;
import com.melmero.smartparcel.data.MobileInfoRepository;
import com.melmero.smartparcel.data.RoomApiRepository;
import com.melmero.smartparcel.data.SharedPreferencesRepository;
import com.melmero.smartparcel.db.TrackingDatabaseRepository;
import com.melmero.smartparcel.domain.usecase.AppApiUsecase;
import com.melmero.smartparcel.domain.usecase.ParcelListUsecase;
import com.melmero.smartparcel.tracking.TrackingInfoStore;
import com.melmero.smartparcel.model.ProductDBAdapter;
import com.melmero.commons.resolver.model.impl.ProductInfoImpl;
import com.melmero.smartparcel.gcm.FCMService;
import com.melmero.smartparcel.gcm.FCMWorker;
import com.melmero.smartparcel.parcel.ParcelDao;
import com.melmero.smartparcel.receiver.AddInvoiceBroadcastReceiver;
import com.melmero.smartparcel.receiver.BatteryCheckReceiver;
import com.melmero.smartparcel.receiver.BootCompleteReceiver;
import com.melmero.smartparcel.receiver.BootCompleteService;
import com.melmero.smartparcel.receiver.PingAlarmReceiver;
import com.melmero.smartparcel.util.MyPreference;
import com.melmero.smartparcel.util.ShoppingDiaryNotificationManager;
import com.melmero.smartparcel.db.ParcelDatabaseRepository;
import com.melmero.smartparcel.db.ParcelDatabases;
import com.melmero.smartparcel.db.parcel.ParcelEntity;
import com.melmero.smartparcel.receiver.ParcelNotificationListener;
import com.melmero.smartparcel.sms.SmsReceiver;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;


/**
 * The parcel core's background jobs under the application class, against the stand-in servers: parcels read from an
 * SMS and from another app's notification are stored, registered with the tracking server and given its status;
 * a parcel tracked in the background (a legacy one and a diary purchase of the current store), a push message and a
 * reservation push (WorkManager jobs); boot, the daily ping, the charging poll
 * (the alarm's receiver and the hourly work), the re-sending of invoices the server did not take, and a shop parcel's
 * product kept in the legacy product store.
 */
@RunWith(AppRunner.class)
public class ParcelCoreJobsTest extends StandInTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The parcel database, WorkManager and the notifier are singletons that may hold an earlier test's application: start from new ones, with a signed-up user. */
    @Before
    public void freshUser() throws Exception {
        ParcelDatabases.forget();
        java.lang.reflect.Field notifier = ShoppingDiaryNotificationManager.class.getDeclaredField("mNotificationManager");
        notifier.setAccessible(true);
        notifier.set(null, null);
        CommonFunction.Companion.setPhoneNo(app, "01012345678");
        ShoppingDiaryManager.getInstance().release();
        // WorkManager is a singleton too: bind it to this test's application
        for (String holder : new String[]{"sDefaultInstance", "sDelegatedInstance"}) {
            java.lang.reflect.Field instance = WorkManagerImpl.class.getDeclaredField(holder);
            instance.setAccessible(true);
            instance.set(null, null);
        }
        WorkManager.initialize(app, new androidx.work.Configuration.Builder().build());
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Runs enqueued work now, as the system's job scheduler does once its delay and constraints are met. */
    private void runWork(java.util.concurrent.Callable<List<WorkInfo>> enqueued) throws Exception {
        for (int i = 0; i < 100 && enqueued.call().isEmpty(); i++) Thread.sleep(20);
        for (WorkInfo work : enqueued.call()) {
            if (work.getState() == WorkInfo.State.ENQUEUED) WorkManagerImpl.getInstance(app).startWork(work.getId().toString());
        }
    }

    /** The alarms set for one receiver class. */
    private long alarmsFor(Class<?> receiver) {
        return shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms().stream()
                .filter(a -> a.operation != null && receiver.getName().equals(
                        shadowOf(a.operation).getSavedIntent().getComponent().getClassName())).count();
    }

    /** A CJ (04) parcel in the legacy store (parcel.db), with the row's further columns; its index. */
    private long legacyParcel(String name, String invoice, String date, ContentValues row) {
        new ParcelDao(app).open().close();
        row.put("ParcelName", name);
        row.put("ParcelCompany", "04");
        row.put("ParcelNumber", invoice);
        row.put("ParcelDate", date);
        try (SQLiteDatabase legacy = app.openOrCreateDatabase("parcel.db", 0, null)) {
            return legacy.insert("Parcel", null, row);
        }
    }

    /** Tracks the legacy parcel in the background as the app schedules it, until its progress is notified. */
    private void trackInBackground(long idx, String invoice) throws Exception {
        ((SmartParcel) app).scheduleAlarm((int) idx, "04", invoice, "2026/12/19 09:00:00", false, 0, true, "");
        runWork(() -> WorkManager.getInstance(app).getWorkInfosForUniqueWork(idx + "_workManager").get());
        waitForMain(() -> shadowOf(notifications()).getNotification((int) idx) != null);
    }

    private ParcelEntity parcel(String invoice) {
        List<ParcelEntity> found = ParcelDatabaseRepository.getInstance(app).getParcelList(invoice, "04").blockingGet();
        return found.isEmpty() ? null : found.get(0);
    }

    /** A GSM SMS-DELIVER PDU in UCS-2 from the given sender. */
    private static byte[] smsPdu(String from, String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0x00);
        pdu.write(0x04);
        pdu.write(from.length());
        pdu.write(0x81);
        String digits = from.length() % 2 == 0 ? from : from + "F";
        for (int i = 0; i < digits.length(); i += 2) {
            pdu.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
        }
        pdu.write(0x00);
        pdu.write(0x08);
        pdu.writeBytes(new byte[]{0x62, 0x21, (byte) 0x91, 0x01, 0x00, 0x00, 0x00});
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        pdu.write(body.length);
        pdu.writeBytes(body);
        return pdu.toByteArray();
    }

    @Test
    public void smsParcelIsStoredRegisteredAndTracked() throws Exception {
        stub.scan("04", "611122223336", 2, "집화처리", "서울");
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[]{smsPdu("15881255", "[CJ대한통운] 고객님의 상품이 발송되었습니다. 운송장번호 611122223336")})
                .putExtra("format", "3gpp");
        new SmsReceiver().onReceive(app, sms);
        waitForMain(() -> parcel("611122223336") != null && !parcel("611122223336").getParcelStatus().isEmpty());

        ParcelEntity stored = parcel("611122223336");
        assertTrue(stored.getMsgBody().endsWith("운송장번호 611122223336"));
        assertTrue(stub.invoices.stream().anyMatch(i -> i.endsWith(" 04 611122223336")));
        assertTrue(stored.getParcelStatus(), stored.getParcelStatus().endsWith("집화처리"));
    }

    @Test
    public void aParcelSmsInTwoPartsIsReadWhole() throws Exception {
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[]{smsPdu("15881255", "[CJ대한통운] 고객님의 상품이 발송되었습니다. 운송장번호 6111"),
                        smsPdu("15881255", "22223406")})
                .putExtra("format", "3gpp");
        new SmsReceiver().onReceive(app, sms);
        waitForMain(() -> parcel("611122223406") != null);

        assertTrue(parcel("611122223406").getMsgBody().endsWith("운송장번호 611122223406"));
    }

    @Test
    public void parcelFromAWhiteListedAppsNotificationIsStored() throws Exception {
        Notification posted = new Notification.Builder(app, "shop")
                .setContentText("CJ대한통운 운송장번호 611144445551 으로 상품이 출발했습니다").build();
        ParcelNotificationListener listener = Robolectric.buildService(ParcelNotificationListener.class).create().get();
        listener.onNotificationPosted(new StatusBarNotification("com.elevenst", "com.elevenst", 1, null, 0, 0,
                posted, android.os.Process.myUserHandle(), null, 0));
        waitForMain(() -> parcel("611144445551") != null);

        assertTrue(parcel("611144445551").getMsgBody().endsWith(" - CJ대한통운 운송장번호 611144445551 으로 상품이 출발했습니다"));
        // another app's notification is not read
        listener.onNotificationPosted(new StatusBarNotification("com.example.game", "com.example.game", 2, null, 0, 0,
                new Notification.Builder(app, "game").setContentText("CJ대한통운 611166667773").build(),
                android.os.Process.myUserHandle(), null, 0));
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300);
        assertEquals(null, parcel("611166667773"));
    }

    @Test
    public void newPushTokenRegistersTheDevice() throws Exception {
        // the device id the app keeps (Robolectric's MediaDrm has no Widevine id to make it from)
        app.getSharedPreferences("parcelalarm", 0).edit().putString("DEVICE_ID", "device-7").commit();
        Robolectric.buildService(FCMService.class).create().get().onNewToken("token-7");
        runWork(() -> WorkManager.getInstance(app).getWorkInfosByTag(com.melmero.smartparcel.gcm.NewTokenWorker.class.getName()).get());
        waitForMain(() -> stub.devices.containsKey("01012345678"));

        assertEquals("device-7 token-7", stub.devices.get("01012345678"));
    }

    @Test
    public void bootSchedulesThePingAndTheChargingPoll() throws Exception {
        // the start already set them: clear them, as a reboot does
        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        for (Map.Entry<Class<?>, Integer> alarm : Map.<Class<?>, Integer>of(PingAlarmReceiver.class, 2147483646,
                BatteryCheckReceiver.class, 28672558).entrySet()) {
            PendingIntent set = PendingIntent.getBroadcast(app, alarm.getValue(), new Intent(app, alarm.getKey()),
                    PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
            if (set != null) {
                alarms.cancel(set);
                set.cancel();
            }
        }
        WorkManager.getInstance(app).cancelAllWork().getResult().get();
        WorkManager.getInstance(app).pruneWork().getResult().get();
        JobScheduler jobs = app.getSystemService(JobScheduler.class);

        CommonFunction.Companion.setPhoneNo(app, "");
        new BootCompleteReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(null, jobs.getPendingJob(1003));
        CommonFunction.Companion.setPhoneNo(app, "01012345678");
        new BootCompleteReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertTrue(jobs.getPendingJob(1003) != null);

        // the system runs the job
        BootCompleteService service = Robolectric.buildService(BootCompleteService.class).create().get();
        java.lang.reflect.Method work = BootCompleteService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        work.invoke(service, new Intent(Intent.ACTION_BOOT_COMPLETED));

        assertEquals(1, alarmsFor(PingAlarmReceiver.class));
        assertEquals(1, alarmsFor(BatteryCheckReceiver.class));
        for (String unique : List.of("SendUserWorker", "BatteryCheckWork")) {
            List<WorkInfo> work2 = WorkManager.getInstance(app).getWorkInfosForUniqueWork(unique).get();
            assertEquals(unique, WorkInfo.State.ENQUEUED, work2.get(0).getState());
        }

        // the daily worker renews the shop lists from remote config (its defaults): the catalogue's shops stay listed
        FirebaseRemoteConfig.getInstance().setValues(Map.of());
        ShoppingDiaryManager diary = ShoppingDiaryManager.getInstance();
        diary.setShopList(new java.util.HashMap<>());
        new ShoppingDataLoader(app).load(null);
        waitForMain(() -> diary.getShopDiaryCompanyMap().containsKey("41"));
        Map<?, ?> shops = diary.getShopDiaryCompanyMap(), status = diary.getShopStatusMap();
        runWork(() -> WorkManager.getInstance(app).getWorkInfosForUniqueWork("SendUserWorker").get());
        waitForMain(() -> diary.getShopDiaryCompanyMap() != shops && diary.getShopStatusMap() != status);
        assertEquals(java.util.Set.of("12", "41"), diary.getShopDiaryCompanyMap().keySet());
        assertEquals(java.util.Set.of("12", "41"), diary.getShopStatusMap().keySet());
    }

    @Test
    public void dailyPingUploadsTheUsersShopsOnceADay() throws Exception {
        new com.melmero.shopping.commons.AppPreferences(app).putString("ADID", "ad-ping");
        MyPreference.getInstance(app).put("EVENT_SEND_DATE_PING_ALARM", "");
        new PingAlarmReceiver().onReceive(app, new Intent());
        waitForMain(() -> !stub.userShops.isEmpty());

        assertEquals(1, stub.userShops.size());
        String today = com.melmero.smartparcel.util.CommonFunction.getCurrentDate().replace("/", "");
        assertEquals(today, MyPreference.getInstance(app).getValue("EVENT_SEND_DATE_PING_ALARM", ""));
        stub.userShops.clear();
        new PingAlarmReceiver().onReceive(app, new Intent());
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(stub.userShops.isEmpty());
        assertEquals(1, alarmsFor(PingAlarmReceiver.class));
    }

    /** A charging device with shop 12's auto-login account: the alarms that poll shop 12. */
    private java.util.function.LongSupplier chargingWithAShopAccount() {
        new app.db.AccountDBAdapter(app).open().close();
        ContentValues account = new ContentValues();
        account.put("shop", "12");
        account.put("_1", "shopper");
        account.put("_3", 1);
        try (SQLiteDatabase accounts = app.openOrCreateDatabase("._1", 0, null)) {
            accounts.insert("_1", null, account);
        }
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC));
        return () -> shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms()
                .stream().filter(a -> a.operation != null
                        && "12".equals(shadowOf(a.operation).getSavedIntent().getStringExtra("shopcompany"))).count();
    }

    @Test
    public void chargingPollStartsTheShopCycleOnlyWhenOnAndCharging() throws Exception {
        java.util.function.LongSupplier shopAlarms = chargingWithAShopAccount();

        new BatteryCheckReceiver().onReceive(app, new Intent());
        Thread.sleep(300);
        assertEquals(0, shopAlarms.getAsLong());

        new com.melmero.shopping.commons.AppPreferences(app).putBoolean("IS_SHOPPING_CYCLE", true);
        new BatteryCheckReceiver().onReceive(app, new Intent());
        waitForMain(() -> shopAlarms.getAsLong() > 0);
        assertEquals(1, shopAlarms.getAsLong());
    }

    @Test
    public void hourlyChargingWorkStartsTheShopCycleWithoutTheSetting() throws Exception {
        java.util.function.LongSupplier shopAlarms = chargingWithAShopAccount();
        com.melmero.smartparcel.util.CommonFunction.bootCompleteAction(app);
        assertEquals(0, shopAlarms.getAsLong());
        runWork(() -> WorkManager.getInstance(app).getWorkInfosForUniqueWork("BatteryCheckWork").get());
        waitForMain(() -> shopAlarms.getAsLong() > 0);
        assertEquals(1, shopAlarms.getAsLong());
    }

    @Test
    public void invoicesTheServerDidNotTakeAreSentAgain() throws Exception {
        ParcelDatabaseRepository parcels = ParcelDatabaseRepository.getInstance(app);
        long id = parcels.insertParcel("cup", "04", "", "611177770000", "", "", "2026/12/19 09:00:00", true, "", "", "SELF",
                "CJ대한통운", "").blockingGet();
        assertEquals(Boolean.FALSE, parcels.getParcel(id).getSuccessAddInvoice());
        ((SmartParcel) app).getAlarmPreferences().edit().putString("USER_ID", "U-resend").commit();

        new AddInvoiceBroadcastReceiver().onReceive(app, new Intent());
        waitForMain(() -> Boolean.TRUE.equals(parcels.getParcel(id).getSuccessAddInvoice()));

        assertTrue(stub.invoices.contains("U-resend 04 611177770000"));
        assertEquals(Boolean.TRUE, parcels.getParcel(id).getSuccessAddInvoice());
    }

    @Test
    public void backgroundTrackingUpdatesTheStoredParcelAndNotifiesItsProgress() throws Exception {
        stub.scan("04", "611188889999", 3, "간선상차", "대전");
        ContentValues row = new ContentValues();
        row.put("isPolling", 1);
        long idx = legacyParcel("lamp", "611188889999", "2026/12/19 09:00:00", row);
        trackInBackground(idx, "611188889999");

        assertTrue(shadowOf(notifications()).getNotification((int) idx) != null);
        ParcelDao dao = new ParcelDao(app).open();
        try (Cursor stored = dao.selectByIdx((int) idx)) {
            stored.moveToFirst();
            assertTrue(stored.getString(7), stored.getString(7).endsWith("_간선상차"));
            assertEquals("Y", stored.getString(5));
        }
        dao.close();
    }

    @Test
    public void aShopParcelsCachedProductGoesIntoItsBackgroundTracking() throws Exception {
        stub.scan("04", "611199990000", 3, "간선상차", "대전");
        ContentValues row = new ContentValues();
        row.put("isPolling", 1);
        row.put("ParcelShoppingCompany", "11");
        row.put("product_code", "P-11");
        long idx = legacyParcel("shoes", "611199990000", "2026/12/19 09:00:00", row);
        ProductDBAdapter products = new ProductDBAdapter(app).open();
        products.insertItem((int) idx, "04", "611199990000", "11", "P-11", "shoes");
        products.updateInfo(new ProductInfoImpl("P-11", "https://img.example/p11.png", "https://shop.example/p11", "shoes"));
        products.close();
        trackInBackground(idx, "611199990000");

        TrackingInfoStore store = new TrackingInfoStore(app);
        try (Cursor tracked = store.fetchTrackingInfo((int) idx, "04", "611199990000")) {
            tracked.moveToFirst();
            assertTrue(tracked.getString(tracked.getColumnIndex("tracking_json")).contains("\"img_url\":\"https://img.example/p11.png\""));
        }
        store.close();
    }

    @Test
    public void leavingTheAppBacksUpItsDatabases() throws Exception {
        ParcelDatabaseRepository.getInstance(app).insertParcel("mug", "04", "", "611100004444", "", "", "2026/12/19 09:00:00",
                true, "", "", "SELF", "CJ대한통운", "").blockingGet();
        java.io.File backup = new java.io.File(app.getFilesDir(), "ParcelList_temp.db");
        backup.delete();
        // the process's lifecycle tells the app it has been left (Robolectric's sandboxes share one process lifecycle)
        ((SmartParcel) app).onStateChanged(androidx.lifecycle.ProcessLifecycleOwner.get(), androidx.lifecycle.Lifecycle.Event.ON_STOP);

        assertTrue(backup.exists());
    }

    @Test
    public void parcelPushIsNotifiedAndAcknowledged() throws Exception {
        long id = ParcelDatabaseRepository.getInstance(app).insertParcel("books", "04", "", "611100001111", "", "",
                "2026/12/19 09:00:00", true, "", "", "SELF", "CJ대한통운", "").blockingGet();
        stub.scan("04", "611100001111", 5, "배송출발", "강남");
        FCMService service = Robolectric.buildService(FCMService.class).create().get();
        service.onMessageReceived(new RemoteMessage(Map.of("msg", "{\"type\":\"P\",\"takcode\":\"04\",\"invoice\":\"611100001111\","
                + "\"message\":\"책이 배송을 시작했습니다\",\"title\":\"배송출발\"}"), 1));
        runWork(() -> WorkManager.getInstance(app).getWorkInfosByTag(FCMWorker.class.getName()).get());
        waitForMain(() -> shadowOf(notifications()).getNotification((int) id) != null && !stub.pushReceipts.isEmpty());

        assertTrue(stub.pushReceipts.get(0).contains("611100001111"));
        assertEquals("배송출발", shadowOf(shadowOf(notifications()).getNotification((int) id)).getContentTitle());
    }

    @Test
    public void noticePushIsShownOnItsChannel() throws Exception {
        FCMService service = Robolectric.buildService(FCMService.class).create().get();
        service.onMessageReceived(new RemoteMessage(Map.of("msg", "{\"msgcode\":\"S9999\",\"message\":\"새 공지가 등록되었습니다\"}"), 1));
        runWork(() -> WorkManager.getInstance(app).getWorkInfosByTag(FCMWorker.class.getName()).get());
        waitForMain(() -> shadowOf(notifications()).getNotification(0) != null);

        Notification notice = shadowOf(notifications()).getNotification(0);
        assertTrue(notice.getChannelId() != null && notifications().getNotificationChannel(notice.getChannelId()) != null);
        assertEquals("새 공지가 등록되었습니다", shadowOf(notice).getContentText());
    }

    @Test
    public void reservationPushStoresItsParcelsTracking() throws Exception {
        CommonFunction.Companion.setUserId(app, "U-reserve");
        // the booking is in the history; the push arrives in a process where the reservation part has not started
        java.lang.reflect.Field manager = RequestManager.class.getDeclaredField("mRequestManager");
        manager.setAccessible(true);
        manager.set(null, null);
        ReserveRequestModel booked = new ReserveRequestModel();
        booked.setOrdNum("R-100");
        RequestFavoriteDBAdapter history = new RequestFavoriteDBAdapter(app).open();
        assertTrue(history.insertItem(booked, ""));
        stub.scan("04", "611122220000", 2, "집화처리", "서울");
        FCMService service = Robolectric.buildService(FCMService.class).create().get();
        service.onMessageReceived(new RemoteMessage(Map.of("msg", "{\"type\":\"I\",\"takcode\":\"04\",\"invoice\":\"611122220000\","
                + "\"ordernum\":\"R-100\",\"rsvrCode\":\"RSV-7\",\"message\":\"택배 예약이 접수되었습니다\",\"title\":\"택배예약\"}"), 1));
        runWork(() -> WorkManager.getInstance(app).getWorkInfosByTag(FCMWorker.class.getName()).get());
        waitForMain(() -> parcel("611122220000") != null && String.valueOf(parcel("611122220000").getParcelStatus()).endsWith("집화처리"));

        assertTrue(parcel("611122220000").getParcelStatus(), parcel("611122220000").getParcelStatus().endsWith("집화처리"));
        // the history row takes the reservation number and level 4
        waitForMain(() -> {
            try (Cursor row = history.select("R-100")) {
                return row.moveToFirst() && "RSV-7".equals(row.getString(8)) && row.getInt(6) == 4;
            }
        });
        try (Cursor row = history.select("R-100")) {
            assertTrue(row.moveToFirst() && "RSV-7".equals(row.getString(8)) && row.getInt(6) == 4);
        }
    }

    @Test
    public void legacyParcelsAndTheirTrackingMoveIntoRoom() throws Exception {
        ContentValues row = new ContentValues();
        row.put("ShippingStatus", "2026.12.01 10:00_집화처리");
        long legacyIndex = legacyParcel("kettle", "611155556666", "2026/12/01 09:00:00", row);
        TrackingInfoStore legacyTracking = new TrackingInfoStore(app).open();
        legacyTracking.insertItem((int) legacyIndex, "04", "611155556666", "", "kettle", "{\"invoiceNo\":\"611155556666\"}");
        legacyTracking.close();
        ShoppingDiaryManager.getInstance().initialize(app);
        ParcelDatabaseRepository parcels = ParcelDatabaseRepository.getInstance(app);
        TrackingDatabaseRepository tracking = new TrackingDatabaseRepository(app);
        com.melmero.smartparcel.presentation.splash.SplashViewModel splash = new com.melmero.smartparcel.presentation.splash.SplashViewModel(
                new ParcelListUsecase(null, parcels, tracking, ShoppingDiaryManager.getPurchaseDBAdapter(), null, new RequestFavoriteDBAdapter(app)),
                new AppApiUsecase(MobileInfoRepository.Companion.getInstance(app), InAppRepository.Companion.getInstance(), null, null, null, null), ShoppingDiaryManager.getAccountDBAdapter(),
                SafeLoginManager.getInstance(app), new SharedPreferencesRepository(app.getSharedPreferences("parcelalarm", 0)),
                new com.melmero.shopping.commons.AppPreferences(app));

        splash.convertRoomWithHama("U-move", "01012345678", false, new ParcelDao(app), new TrackingInfoStore(app), parcels, tracking,
                RoomApiRepository.Companion.getInstance(), HamaRepository.Companion.getInstance());
        waitForMain(() -> splash.getSuccessDBSync().getValue() != null && stub.invoices.contains("U-move 04 611155556666"));

        assertEquals(Boolean.TRUE, splash.getSuccessDBSync().getValue());
        ParcelEntity moved = parcel("611155556666");
        assertEquals("kettle", moved.getParcelName());
        assertEquals("2026.12.01 10:00_집화처리", moved.getParcelStatus());
        assertEquals("{\"invoiceNo\":\"611155556666\"}", tracking.getTrackingJson(moved.getIndex(), "04", "611155556666"));
    }

    @Test
    public void diaryPurchaseIsStoredAndTrackedInTheBackgroundAndARequestRefreshesTheList() throws Exception {
        PurchaseInfo purchase = new PurchaseInfo();
        purchase.setShop("12");
        purchase.setItem("Wireless mouse");
        purchase.setOrderNo("20240101001");
        purchase.setProductNum("P-77");
        purchase.setPurchaseDate("20261201");
        purchase.setCompany("04");
        purchase.setInvoice("611133334444");
        ((SmartParcel) app).purchaseHandler.obtainMessage(1000, purchase).sendToTarget(); // as the diary hands a stored purchase on
        waitForMain(() -> parcel("611133334444") != null);

        long id = parcel("611133334444").getIndex();
        assertEquals("Wireless mouse", parcel("611133334444").getParcelName());
        List<WorkInfo> tracking = new ArrayList<>();
        waitForMain(() -> {
            try {
                tracking.addAll(WorkManager.getInstance(app).getWorkInfosForUniqueWork(id + "_workManager").get());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return !tracking.isEmpty();
        });
        assertEquals(WorkInfo.State.ENQUEUED, tracking.get(0).getState());
        // registered (and tracked, no scan yet), then its background run tracks the parcel in the current store
        waitForMain(() -> stub.invoices.stream().anyMatch(i -> i.endsWith(" 04 611133334444")));
        stub.scan("04", "611133334444", 5, "배송출발", "강남");
        runWork(() -> WorkManager.getInstance(app).getWorkInfosForUniqueWork(id + "_workManager").get());
        waitForMain(() -> String.valueOf(parcel("611133334444").getParcelStatus()).endsWith("배송출발"));
        assertTrue(parcel("611133334444").getParcelStatus(), parcel("611133334444").getParcelStatus().endsWith("배송출발"));

        List<Object> events = new ArrayList<>();
        CommonRxBus.INSTANCE.listen(CommonRxEvent.RefreshData.class).subscribe(events::add);
        SmartParcel.requestHandler.sendEmptyMessage(7000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(new CommonRxEvent.RefreshData(-1)), events);

        // a purchase entered by hand, with that parcel's invoice picked, joins its row
        PurchaseInfo byHand = new PurchaseInfo();
        byHand.setShop("12");
        byHand.setItem("Mouse pad");
        byHand.setOrderNo("");
        byHand.setProductNum("st_1");
        byHand.setCompany("04");
        byHand.setInvoice("611133334444");
        ((SmartParcel) app).purchaseHandler.obtainMessage(1000, byHand).sendToTarget();
        waitForMain(() -> events.size() == 2);
        assertEquals(1, ParcelDatabaseRepository.getInstance(app).getParcelList("611133334444", "04").blockingGet().size());
    }
}
