package com.melmero.smartparcel.ui;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The screen that PingAlarmReceiver brings up on Samsung devices closes as soon as it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EmptyActivityTest {
    @Test
    public void closesOnOpen() {
        EmptyActivity activity = Robolectric.buildActivity(EmptyActivity.class).create().get();
        assertTrue(activity.isFinishing());
    }
}
