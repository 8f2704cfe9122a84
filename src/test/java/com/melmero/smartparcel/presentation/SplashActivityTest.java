package com.melmero.smartparcel.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.melmero.smartparcel.R;
import com.melmero.smartparcel.ui.NewParcelJoinActivity;
import com.melmero.smartparcel.ui.NewParcelTerm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.melmero.smartparcel.AppRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

import com.melmero.smartparcel.StandInTest;

/** The start under the manifest's application class, as a device starts it: Splash's first run through the permission guide to the terms. */
@RunWith(AppRunner.class)
public class SplashActivityTest extends StandInTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void allowNotifications() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    @After
    public void resetConfig() {
        FirebaseRemoteConfig.getInstance().setValues(Map.of());
    }

    /** Lets timers, background threads and main-thread work run as a few seconds pass. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(100);
        }
    }

    private Intent started() throws InterruptedException {
        settle();
        return shadowOf(app).getNextStartedActivity();
    }

    private void agree(String key) {
        app.getSharedPreferences("parcelalarm", 0).edit().putBoolean(key, true).commit();
    }

    @Test
    public void firstRunPassesThePermissionGuideAndReachesTheTerms() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent guide = started();
        assertEquals(AppPermissionActivity.class.getName(), guide.getComponent().getClassName());

        AppPermissionActivity permission = Robolectric.buildActivity(AppPermissionActivity.class, guide).setup().get();
        permission.findViewById(R.id.permission_confirm).performClick();
        assertTrue(permission.isFinishing());

        Intent join = started();
        assertEquals(NewParcelJoinActivity.class.getName(), join.getComponent().getClassName());
        Robolectric.buildActivity(NewParcelJoinActivity.class, join).setup();
        assertEquals(NewParcelTerm.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void aPushWithAnEmptyMessageStillOpensTheNextScreen() throws Exception {
        agree("APP_PERMISSION_DIALOG");
        Robolectric.buildActivity(SplashActivity.class, new Intent(app, SplashActivity.class).putExtra("msg", "")).setup();
        assertEquals(NewParcelJoinActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void serverInfoThatCannotBeHadShowsTheErrorDialogWhichCloses() throws Exception {
        agree("APP_PERMISSION_DIALOG");
        FirebaseRemoteConfig.getInstance().setValues(Map.of("splash", ""));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(started());

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals("앱 구동에 필요한 데이터 수신이 실패하였습니다.\n잠시 후 다시 이용해주세요.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backOnThePermissionGuideAlsoGoesOn() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppPermissionActivity permission = Robolectric.buildActivity(AppPermissionActivity.class, started()).setup().get();
        permission.onBackPressed(); // without the manifest's enableOnBackInvokedCallback, back reaches onBackPressed
        assertTrue(permission.isFinishing());
        assertEquals(NewParcelJoinActivity.class.getName(), started().getComponent().getClassName());
    }
}
