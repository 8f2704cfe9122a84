package com.melmero.shopping.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Telephony;

import app.binding.PhoneAuthBaseBinding;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.shopping.receiver.ChameleonService;
import com.melmero.shopping.receiver.PollingStatusService;
import com.melmero.shopping.receiver.ShoppingDiaryPollingService;
import com.melmero.shopping.sms.MessagingService;
import com.melmero.smartparcel.AppRunner;
import com.melmero.smartparcel.StandInTest;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephony;
import org.robolectric.util.ReflectionHelpers;

/** The polling's other starters (the job service, the doze-mode status service), a shop's MMS to the default SMS app, and the SMS code receiver. */
@RunWith(AppRunner.class)
public class PollingStartersAndShopSmsTest extends StandInTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ChameleonWrapperTest diary = new ChameleonWrapperTest();

    @Before
    public void freshDiary() throws Exception {
        diary.freshDiary();
    }

    @Test
    public void thePollingJobSchedulesThePollingWhileCharging() throws Exception {
        diary.chargingWithPeriodicGathering().putBoolean("SHOPPING_DIARY_TERM", true);
        // the system's job scheduler starts the job
        Robolectric.buildService(ShoppingDiaryPollingService.class).create().get().onStartJob(null);
        ChameleonWrapperTest.await(() -> diary.pollingAlarm() != null);
    }

    @Test
    public void inDozeTheShopsPollingNotificationStaysUntilItsGatheringEnds() throws Exception {
        diary.linkMakeshop();
        FirebaseRemoteConfig.getInstance().setValues(Map.of("pollingConfig", "{\"pollingHour\": 4, \"wakeUpDoze\": true}"));
        shadowOf(app.getSystemService(PowerManager.class)).setIsDeviceIdleMode(true);
        // the system creates the bound service and hands its binder back, which Robolectric does only when asked
        System.setProperty("robolectric.bindRealServices", "true");
        try {
            ChameleonService polling = new ChameleonService();
            polling.onReceive(app, new Intent().putExtra("shopcompany", "41"));
            ChameleonWrapperTest.await(() -> ReflectionHelpers.getField(polling, "pollingService") != null);
            PollingStatusService status = ReflectionHelpers.getField(polling, "pollingService");
            Notification shown = shadowOf(status).getLastForegroundNotification();
            assertTrue(shown.extras.getString(Notification.EXTRA_TEXT).endsWith("조회중"));

            ChameleonWrapperTest.await(() -> shadowOf(status).isForegroundStopped());
            assertEquals(null, shadowOf(app.getSystemService(android.app.NotificationManager.class)).getNotification(41));
            assertTrue(shadowOf(app).getUnboundServiceConnections().contains(polling.getServiceConnection()));
        } finally {
            System.clearProperty("robolectric.bindRealServices");
            FirebaseRemoteConfig.getInstance().setValues(Map.of());
        }
    }

    @Test
    public void asTheDefaultSmsAppAShopsMmsGathersTheShopAgain() throws Exception {
        long before = diary.readyForShopMessages();
        ChameleonWrapperTest.mmsInbox("[Mall Twelve] 무선 마우스 상품이 발송예정입니다");
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(app.getPackageName());
        // the phone hands the MMS notice to the default SMS app (without its MMS type: Robolectric takes only the actions of a manifest's filter)
        app.sendBroadcast(new Intent(Telephony.Sms.Intents.WAP_PUSH_DELIVER_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        while (!MessagingService.ACTION_MY_RECEIVE_MMS.equals(started.getAction())) started = shadowOf(app).getNextStartedService();
        Robolectric.buildService(MessagingService.class, started).create().startCommand(0, 1);
        ChameleonWrapperTest.await(() -> ChameleonWrapperTest.crawls() > before);
    }

    @Test
    public void theCodeOfTheRetrievedSmsFillsThePhoneCheck() {
        AuthPhoneActivity check = Robolectric.buildActivity(AuthPhoneActivity.class).setup().get();
        PhoneAuthBaseBinding form = binding(check);
        form.phoneNumberInput.setText("010-1234-5678");
        form.sendAuthButton.performClick();
        // Play services hands on the SMS that carries the app's hash, under its permission
        shadowOf(app).grantPermissions(SmsRetriever.SEND_PERMISSION);
        app.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "[Web발신]\n인증번호 [482913] 를 입력하세요"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("482913", form.authInput.getText().toString());
    }
}
