package com.melmero.commonlibrary.presentation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.melmero.commonlibrary.R;
import com.melmero.commonlibrary.common.CommonRxBus;
import com.melmero.commonlibrary.common.CommonRxEvent;
import com.melmero.commonlibrary.presentation.parcelcompanysearch.ParcelCompanySearchActivity;

import io.reactivex.observers.TestObserver;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Picking a courier: the tabbed list for an invoice, and the search by name that it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParcelSelectActivityTest {

    @Test
    public void recommendedCouriersComeFirstAndSearchOpens() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ParcelSelectActivity.class).putExtra("invoice", "991234567891");
        ParcelSelectActivity activity = Robolectric.buildActivity(ParcelSelectActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("추천택배(3)", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.txt_name)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.recycle_view);
        assertEquals(3, list.getAdapter().getItemCount());

        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.recycle_view)).getAdapter().getItemCount());

        activity.findViewById(R.id.go_parcel_company_search).performClick();
        assertEquals(ParcelCompanySearchActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchByNamePublishesTheChosenCourier() throws Exception {
        ActivityController<ParcelCompanySearchActivity> controller = Robolectric.buildActivity(ParcelCompanySearchActivity.class).setup();
        ParcelCompanySearchActivity activity = controller.get();
        TestObserver<CommonRxEvent.SelectParcelCode> selected = CommonRxBus.listen(CommonRxEvent.SelectParcelCode.class).test();

        ((EditText) activity.findViewById(R.id.edt_search_text)).setText("한진");
        RecyclerView results = activity.findViewById(R.id.recyclerview);
        for (int i = 0; i < 100 && results.getAdapter() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // domestic header, 한진택배, divider, foreign header, the no-result row
        assertEquals(5, results.getAdapter().getItemCount());
        results.measure(0, 0);
        results.layout(0, 0, 1080, 1920);
        results.findViewHolderForAdapterPosition(1).itemView.performClick();

        selected.awaitCount(1, io.reactivex.observers.BaseTestConsumer.TestWaitStrategy.SLEEP_1MS, 1000);
        assertEquals("05", selected.values().get(0).getCode());
        assertEquals(100, shadowOf(activity).getResultCode());
    }
}
