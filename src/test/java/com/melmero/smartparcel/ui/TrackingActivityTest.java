package com.melmero.smartparcel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.melmero.commons.resolver.model.impl.TrackingDetailAndroidImpl;
import com.melmero.commons.resolver.model.impl.TrackingInfoAndroidImpl;
import com.melmero.smartparcel.AppRunner;
import com.melmero.smartparcel.db.ParcelDatabaseRepository;
import com.melmero.smartparcel.db.ParcelDatabases;
import com.melmero.smartparcel.db.TrackingDatabaseRepository;
import com.melmero.smartparcel.ui.trackingview.TrackingViewData;
import com.melmero.smartparcel.util.CommonFunction;
import com.melmero.smartparcel.RxOnTestThread;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The older tracking screen shows a delivered parcel's name and level from the tracking stored with it. */
@RunWith(AppRunner.class)
public class TrackingActivityTest {
    @Rule
    public final RxOnTestThread rx = new RxOnTestThread();

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() throws Exception {
        ParcelDatabases.forget();
    }

    @Test
    public void deliveredParcelShowsItsLevel() {
        long id = ParcelDatabaseRepository.getInstance(app).insertParcel("shoes", "05", "", "123456789012", "", "",
                "2026/12/01 10:00:00", true, "", "", "수동등록", "한진택배", "").blockingGet();
        TrackingInfoAndroidImpl info = new TrackingInfoAndroidImpl();
        info.setLevel(6);
        TrackingDetailAndroidImpl detail = new TrackingDetailAndroidImpl();
        detail.setTimeString("2026-12-02 14:00:00");
        detail.setWhere("부산");
        detail.setKind("배달완료");
        info.addTrackgDetail(detail);
        new TrackingDatabaseRepository(app).insertTracking(id, "05", "123456789012", "", "shoes",
                CommonFunction.getTrackingInfotoJson(info));

        TrackingViewData data = new TrackingViewData((int) id, "shoes", null, "05", "한진택배", "123456789012",
                null, null, "Y", "2026/12/01 10:00:00", null, null);
        TrackingActivity activity = Robolectric.buildActivity(TrackingActivity.class,
                new Intent(app, TrackingActivity.class).putExtra("TrackingViewData", data)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("shoes", activity.binding.nameText.getText().toString());
        assertEquals("배송완료", activity.binding.locationDateText.getText().toString());
    }

    @Test
    public void backClosesTheOpenedDetailBeforeTheScreen() {
        long id = ParcelDatabaseRepository.getInstance(app).insertParcel("shoes", "05", "", "123456789012", "", "",
                "2026/12/01 10:00:00", true, "", "", "수동등록", "한진택배", "").blockingGet();
        TrackingViewData data = new TrackingViewData((int) id, "shoes", null, "05", "한진택배", "123456789012",
                null, null, "Y", "2026/12/01 10:00:00", null, null);
        TrackingActivity activity = Robolectric.buildActivity(TrackingActivity.class,
                new Intent(app, TrackingActivity.class).putExtra("TrackingViewData", data)).setup().get();
        activity.binding.actionButton.performClick();
        activity.binding.executePendingBindings();
        assertEquals(View.GONE, activity.binding.statusScrollView.getVisibility());

        activity.onBackPressed(); // without the manifest's enableOnBackInvokedCallback, back reaches onBackPressed
        activity.binding.executePendingBindings();
        assertEquals(View.VISIBLE, activity.binding.statusScrollView.getVisibility());
        assertFalse(activity.isFinishing());
    }
}
