package com.melmero.smartparcel.presentation.dashboard;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melmero.commonlibrary.CommonFunction;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.smartparcel.AppRunner;
import com.melmero.smartparcel.StandInTest;
import com.melmero.smartparcel.db.ParcelDatabaseRepository;
import com.melmero.smartparcel.db.ParcelDatabases;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The dashboard lists the parcels on their way: tracked past level 1 and read back from their stored tracking. */
@RunWith(AppRunner.class)
public class RenewelDashboardFragmentTest extends StandInTest {
    @Test
    public void parcelsOnTheirWayAreListed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ParcelDatabases.forget(); // an earlier test's parcel store
        CommonFunction.Companion.setUserId(app, "dash-user");
        CommonFunction.Companion.setPhoneNo(app, "01012345678");
        ShoppingDiaryManager.getInstance().initialize(app);
        ParcelDatabaseRepository parcels = ParcelDatabaseRepository.getInstance(app);
        stub.scan("04", "611100002222", 3, "간선상차", "대전");
        stub.scan("05", "511100003333", 5, "배송출발", "강남");
        parcels.insertParcel("lamp", "04", "", "611100002222", "", "", "2026/12/19 09:00:00", true, "", "", "수동등록", "CJ대한통운", "").blockingGet();
        parcels.insertParcel("desk", "05", "", "511100003333", "", "", "2026/12/19 10:00:00", true, "", "", "수동등록", "한진택배", "").blockingGet();

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RenewelDashboardFragment dashboard = new RenewelDashboardFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, dashboard).commitNow();
        RecyclerView onTheirWay = dashboard.binding.etcDashboardBinding.listParcel;
        waitForMain(() -> onTheirWay.getChildCount() == 2);

        assertEquals(2, onTheirWay.getChildCount());
    }
}
