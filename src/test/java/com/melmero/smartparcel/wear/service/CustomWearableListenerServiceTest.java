package com.melmero.smartparcel.wear.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;

import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemAsset;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.PutDataRequest;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The watch listener: a "/parcelnoti" data item becomes a notification, a "/clear" message removes them all. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomWearableListenerServiceTest {

    @Test
    public void parcelItemIsNotifiedAndClearRemovesIt() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        CustomWearableListenerService service = Robolectric.buildService(CustomWearableListenerService.class).create().get();

        PutDataMapRequest request = PutDataMapRequest.create("/parcelnoti");
        request.getDataMap().putInt("count", 7);
        request.getDataMap().putInt("level", 2);
        request.getDataMap().putString("title", "Parcel");
        request.getDataMap().putString("message", "Books");
        PutDataRequest data = request.asPutDataRequest();
        service.handleStateChanged(new DataEvent() {
            public int getType() { return TYPE_CHANGED; }
            public DataItem getDataItem() {
                return new DataItem() {
                    public Uri getUri() { return data.getUri(); }
                    public byte[] getData() { return data.getData(); }
                    public Map<String, DataItemAsset> getAssets() { return Collections.emptyMap(); }
                    public DataItem setData(byte[] bytes) { return this; }
                    public DataItem freeze() { return this; }
                    public boolean isDataValid() { return true; }
                };
            }
            public DataEvent freeze() { return this; }
            public boolean isDataValid() { return true; }
        });

        Notification posted = shadowOf(manager).getNotification(7);
        assertEquals("Books", shadowOf(posted).getContentText());
        assertEquals("이동중", service.delivery);

        service.onMessageReceived(new MessageEvent() {
            public int getRequestId() { return 1; }
            public String getPath() { return "/clear"; }
            public byte[] getData() { return new byte[0]; }
            public String getSourceNodeId() { return "phone"; }
        });
        assertEquals(0, shadowOf(manager).size());
    }
}
