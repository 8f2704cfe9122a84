package com.melmero.smartparcel.presentation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.melmero.smartparcel.R;

import com.melmero.smartparcel.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


/** The older settings screen shows the push quiet time the server holds, and unchecking it turns it off there. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferenceActivityTest extends StandInTest {

    @Test
    public void uncheckingPushTurnsTheQuietTimeOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the "parcelalarm" preferences the application class keeps for the screens, as its onCreate sets them
        java.lang.reflect.Field prefs = com.melmero.smartparcel.SmartParcel.class.getDeclaredField("alarmPreferences");
        prefs.setAccessible(true);
        prefs.set(null, app.getSharedPreferences("parcelalarm", Context.MODE_PRIVATE));
        app.getSharedPreferences("parcelalarm", Context.MODE_PRIVATE).edit().putString("USER_ID", "pref-user").commit();
        stub.pushDisable.put("pref-user/S", "{\"disablePush\":\"Y\",\"disablePushStart\":\"22:00\",\"disablePushEnd\":\"06:00\"}");
        PreferenceActivity activity = Robolectric.buildActivity(PreferenceActivity.class).setup().get();
        ViewGroup items = (ViewGroup) activity.findViewById(R.id.toolbar).getRootView().findViewWithTag("binding_1");
        CheckBox push = items.getChildAt(5).findViewById(R.id.checkBox);
        waitForMain(push::isChecked);
        assertTrue(push.isChecked());

        push.performClick();
        waitForMain(() -> stub.pushDisable.get("pref-user/S").contains("\"disablePush\":\"N\""));

        assertTrue(stub.pushDisable.get("pref-user/S").contains("\"disablePushStart\":\"22:00\""));
        assertFalse(push.isChecked());
    }
}
