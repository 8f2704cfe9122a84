package com.melmero.smartparcel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The "open on phone" action of a parcel notification: opens the app at its start screen.
 */
public class CallDeviceActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(launch);
        }
        finish();
    }
}
