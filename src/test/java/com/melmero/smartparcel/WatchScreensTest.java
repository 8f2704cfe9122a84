package com.melmero.smartparcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The watch: MainActivity posts a parcel notification whose watch page opens CustomDisplayActivity with its status. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WatchScreensTest {

    @Test
    public void notificationPageOpensTheParcelCard() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.isFinishing());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("메세지 내용", shadowOf(posted).getContentText());
        Notification page = new NotificationCompat.WearableExtender(posted).getPages().get(0);
        Intent card = shadowOf(new NotificationCompat.WearableExtender(page).getDisplayIntent()).getSavedIntent();
        assertEquals(CustomDisplayActivity.class.getName(), card.getComponent().getClassName());

        CustomDisplayActivity screen = Robolectric.buildActivity(CustomDisplayActivity.class, card).setup().get();
        // level 3 of the test notification
        assertEquals("배송지 도착", ((TextView) screen.findViewById(R.id.delivery)).getText().toString());
    }
}
