package com.melmero.commonlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Remote config loaded from the app's defaults and read through the config classes; the launcher icon swap. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RemoteConfigUtilTest {

    @Test
    public void defaultsReachTheConfigClasses() {
        AtomicBoolean finished = new AtomicBoolean();
        RemoteConfigUtil.Companion.getInstance().load(com.melmero.smartparcel.R.xml.default_remote_config,
                (successful, msg) -> finished.set(successful));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(finished.get());

        assertEquals("https://terms.example/hanjin-terms", WebLinksConfig.Companion.getInstance().getParcelRequestHanJinTermOfUseUrl());
        assertEquals("3,500원", RequestConfig.Companion.getInstance().getPrice("46"));
        // a courier the config does not price gets the default price
        assertEquals("5,000원", RequestConfig.Companion.getInstance().getPrice("04"));
        assertEquals(4, RemoteConfigUtil.Companion.getInstance().getPollingHour());
    }

    @Test
    public void shoppingDiaryEventWithoutFirstLoginKeyIsNoEvent() {
        FirebaseRemoteConfig.getInstance().setValues(Collections.singletonMap("event", "{\"shoppingDiary\":{\"coupangEvent\":true}}"));
        try {
            assertFalse(new EventConfig().isShodaEventUser());
        } finally {
            FirebaseRemoteConfig.getInstance().setValues(Collections.emptyMap());
        }
    }

    @Test
    public void outsideDecember2024TheRegularIconIsEnabled() {
        Application app = RuntimeEnvironment.getApplication();
        new IconChangeObserver(app).onPause(ProcessLifecycleOwner.get());
        PackageManager pm = app.getPackageManager();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(
                new ComponentName(app, app.getPackageName() + ".presentation.SplashActivity")));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(
                new ComponentName(app, app.getPackageName() + ".SmartParcelDecemberIcon")));
    }
}
