package com.melmero.smartparcel.presentation.parceltracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.melmero.commons.resolver.model.impl.TrackingDetailAndroidImpl;
import com.melmero.commons.resolver.model.impl.TrackingInfoAndroidImpl;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.smartparcel.db.ParcelDatabaseRepository;
import com.melmero.smartparcel.db.TrackingDatabaseRepository;
import com.melmero.smartparcel.domain.model.TrackingDataModel;
import com.melmero.smartparcel.util.CommonFunction;
import com.melmero.smartparcel.RxOnTestThread;
import com.melmero.smartparcel.StandInTest;

import app.databinding.AbstractTrackingDetailBinding;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The tracking screen of a delivered parcel shows its courier and invoice, the steps stored with it and the last step's
 * title; a parcel on its way gets the steps the tracking server has, each with its date beside its time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParcelTrackingActivityTest extends StandInTest {
    @Rule
    public final RxOnTestThread rx = new RxOnTestThread();

    private static TrackingDetailAndroidImpl step(String time, String where, String status) {
        TrackingDetailAndroidImpl detail = new TrackingDetailAndroidImpl();
        detail.setTimeString(time);
        detail.setWhere(where);
        detail.setKind(status);
        return detail;
    }

    @Test
    public void deliveredParcelShowsItsSteps() {
        Application app = RuntimeEnvironment.getApplication();
        ShoppingDiaryManager.getInstance().initialize(app);
        long id = ParcelDatabaseRepository.getInstance(app).insertParcel("shoes", "05", "", "123456789012", "", "",
                "2026/12/01 10:00:00", true, "", "", "수동등록", "한진택배", "").blockingGet();
        TrackingInfoAndroidImpl info = new TrackingInfoAndroidImpl();
        info.setLevel(6);
        info.addTrackgDetail(step("2026-12-01 09:00:00", "서울", "집화처리"));
        info.addTrackgDetail(step("2026-12-02 14:00:00", "부산", "배달완료"));
        new TrackingDatabaseRepository(app).insertTracking(id, "05", "123456789012", "", "shoes",
                CommonFunction.getTrackingInfotoJson(info));

        TrackingDataModel model = new TrackingDataModel((int) id, "shoes", "05", "", null, "123456789012", "Y",
                null, null, null, "2026/12/01 10:00:00", null, null, null, false, false);
        ParcelTrackingActivity activity = Robolectric.buildActivity(ParcelTrackingActivity.class,
                new Intent(app, ParcelTrackingActivity.class).putExtra("TrackingDataModel", model)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, activity.binding.listView.getAdapter().getItemCount());
        assertEquals("배송완료", activity.binding.panelDate.getText().toString());
        // the courier and the invoice number under the parcel's name
        assertEquals("한진택배 123456789012", String.valueOf(activity.getSupportActionBar().getSubtitle()));
    }

    @Test
    public void aScannedStepGetsItsDateBesideItsTime() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShoppingDiaryManager.getInstance().initialize(app);
        stub.scan("04", "640011223343", 3, "간선상차", "대전");
        String registered = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 86_400_000L));
        long id = ParcelDatabaseRepository.getInstance(app).insertParcel("green tea", "04", "", "640011223343", "", "",
                registered, true, "", "", "수동등록", "CJ대한통운", "").blockingGet();
        TrackingDataModel model = new TrackingDataModel((int) id, "green tea", "04", "", null, "640011223343", "N",
                null, null, null, registered, null, null, null, false, false);
        ParcelTrackingActivity activity = Robolectric.buildActivity(ParcelTrackingActivity.class,
                new Intent(app, ParcelTrackingActivity.class).putExtra("TrackingDataModel", model)).setup().get();
        waitForMain(() -> activity.binding.listView.getChildCount() == 1);

        AbstractTrackingDetailBinding step = DataBindingUtil.getBinding(activity.binding.listView.getChildAt(0));
        assertEquals(new SimpleDateFormat("yyyy.MM.dd").format(new Date()), step.subtitleText.getText().toString());
        assertEquals(View.VISIBLE, step.subtitleText.getVisibility());
        assertEquals("D+1", step.titleText.getText().toString());
        assertTrue(step.locationText.getText().toString().matches("\\d\\d:\\d\\d"));
    }
}
