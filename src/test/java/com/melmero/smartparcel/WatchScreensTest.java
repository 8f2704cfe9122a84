package com.melmero.smartparcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;
import java.util.List;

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
        // the date "11\n월요일" is drawn as two lines, each inside the ring
        View wheel = screen.findViewById(R.id.circleprogress);
        List<String> lines = new ArrayList<>();
        float centre = wheel.getWidth() / 2f, radius = centre - 12;
        wheel.draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                lines.add(text);
                float top = y + paint.ascent() - centre, bottom = y + paint.descent() - centre;
                assertTrue(text, Math.hypot(paint.measureText(text) / 2, Math.max(-top, bottom)) < radius);
            }
        });
        assertEquals(List.of("11", "월요일"), lines);
    }
}
