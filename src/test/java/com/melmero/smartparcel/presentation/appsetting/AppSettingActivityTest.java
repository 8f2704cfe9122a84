package com.melmero.smartparcel.presentation.appsetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.melmero.commonlibrary.CommonFunction;
import com.melmero.smartparcel.R;
import com.melmero.smartparcel.SmartParcel;

import com.melmero.smartparcel.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


/** The settings screen loads the push quiet time from the server, and turning it on sends 23:00 to 07:00. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppSettingActivityTest extends StandInTest {

    /** The "parcelalarm" preferences the application class keeps for the screens, as its onCreate sets them. */
    public static void alarmPreferences(Application app) throws Exception {
        java.lang.reflect.Field prefs = SmartParcel.class.getDeclaredField("alarmPreferences");
        prefs.setAccessible(true);
        prefs.set(null, app.getSharedPreferences("parcelalarm", android.content.Context.MODE_PRIVATE));
    }

    @Test
    public void turningPushQuietTimeOnSendsItsDefaultTimes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        alarmPreferences(app);
        CommonFunction.Companion.setUserId(app, "setting-user");
        CommonFunction.Companion.setPhoneNo(app, "01012345678");
        AppSettingActivity activity = Robolectric.buildActivity(AppSettingActivity.class).setup().get();
        ViewGroup push = activity.findViewById(R.id.include_setting_push_noti);
        Switch pushSwitch = (Switch) push.getChildAt(0);
        View timeRow = push.getChildAt(3);
        waitForMain(() -> timeRow.getVisibility() == View.GONE);
        assertFalse(pushSwitch.isChecked());

        pushSwitch.performClick();
        waitForMain(() -> stub.pushDisable.containsKey("setting-user/S") && timeRow.getVisibility() == View.VISIBLE);

        assertTrue(stub.pushDisable.get("setting-user/S").contains("\"disablePush\":\"Y\""));
        assertTrue(pushSwitch.isChecked());
        assertEquals("오후 11:00", ((TextView) activity.findViewById(R.id.text_start_time)).getText().toString());
        assertEquals("오전 07:00", ((TextView) activity.findViewById(R.id.text_end_time)).getText().toString());
        // each row leads with its label
        assertEquals("알림 방식", ((TextView) ((ViewGroup) push.getChildAt(1)).getChildAt(0)).getText().toString());
        assertEquals("알림 받지 않는 시간", ((TextView) ((ViewGroup) timeRow).getChildAt(0)).getText().toString());
        assertEquals("010-****-5678 님", ((TextView) activity.findViewById(R.id.user_phone_info)).getText().toString());
    }
}
