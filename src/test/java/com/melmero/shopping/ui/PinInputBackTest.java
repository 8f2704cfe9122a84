package com.melmero.shopping.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.melmero.shopping.commons.AppPreferences;

import device.DeviceInfoHelper2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The older PIN screen: back leaves the PIN's removal without removing it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PinInputBackTest {

    @Test
    public void backLeavesTheRemovalAndKeepsThePin() {
        AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication());
        preferences.putString("pin_hash", DeviceInfoHelper2.hash("2580"));
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PinInputActivity.class).putExtra("type", "delete").putExtra("requestCode", 7);
        PinInputActivity delete = Robolectric.buildActivity(PinInputActivity.class, start).setup().get();

        delete.onBackPressed();

        assertTrue(delete.isFinishing());
        assertEquals(DeviceInfoHelper2.hash("2580"), preferences.getString("pin_hash", ""));
    }
}
