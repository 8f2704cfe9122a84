package com.melmero.smartparcel.ui;

import android.app.Activity;
import android.os.Bundle;

/**
 * A screen with nothing to show: PingAlarmReceiver starts it on Samsung devices so that the app comes to the
 * foreground for a moment, and it closes at once.
 */
public class EmptyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
