package com.melmero.smartparcel;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app's resources reach the code under the ids that the first commit's R.java holds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppResourcesTest {
    @Test
    public void appNameResolvesThroughTheFirstCommitsR() {
        assertEquals(0x7f12005c, R.string.app_name);
        assertEquals("SmartParcel", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}
