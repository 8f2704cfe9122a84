/*
 * Posts one test notification at level 3 with id 0 and no bitmap, then finishes, so this activity
 * shows no screen of its own.
 */
package com.melmero.smartparcel;

import android.app.Activity;
import android.os.Bundle;

import com.melmero.smartparcel.wear.notification.MyNotificationManager;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Notification 초기화
        new MyNotificationManager(MainActivity.this, 0)
                .makeNotification(3, "11\n월요일", "테스트", "메세지 내용", null);
        finish();
    }
}
