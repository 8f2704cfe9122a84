package com.melmero.smartparcel.presentation.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.melmero.commonlibrary.CommonFunction;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.shopping.data.ShoppingDiaryInformationRepository;
import com.melmero.shopping.domain.usecase.ShoppingDiaryInformationUseCase;
import com.melmero.shopping.model.LoginInfo;
import com.melmero.smartparcel.AppRunner;
import com.melmero.smartparcel.StandInTest;
import com.melmero.smartparcel.db.ParcelDatabaseRepository;
import com.melmero.smartparcel.db.ParcelDatabases;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The dashboard lists the parcels on their way (tracked past level 1 and read back from their stored tracking) and counts the linked shops. */
@RunWith(AppRunner.class)
public class RenewelDashboardFragmentTest extends StandInTest {
    @Test
    public void parcelsOnTheirWayAreListed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ParcelDatabases.forget(); // an earlier test's parcel store
        CommonFunction.Companion.setUserId(app, "dash-user");
        CommonFunction.Companion.setPhoneNo(app, "01012345678");
        ShoppingDiaryManager.getInstance().release(); // an earlier test's accounts
        ShoppingDiaryManager.getInstance().initialize(app);
        // the app's shop catalogue (remote config defaults) and a linked makeshop account
        FirebaseRemoteConfig.getInstance().setValues(Map.of());
        new ShoppingDiaryInformationUseCase(new ShoppingDiaryInformationRepository()).getLocalShopList("1", "", "");
        ShoppingDiaryManager.getInstance().saveAccount(app, new LoginInfo("shopper", "pass1234", true,
                ShoppingDiaryManager.getInstance().getShopDiaryCompanyMap().get("41"), true, false));
        ParcelDatabaseRepository parcels = ParcelDatabaseRepository.getInstance(app);
        stub.scan("04", "611100002222", 3, "간선상차", "대전");
        stub.scan("05", "511100003333", 5, "배송출발", "강남");
        parcels.insertParcel("lamp", "04", "", "611100002222", "", "", "2026/12/19 09:00:00", true, "", "", "수동등록", "CJ대한통운", "").blockingGet();
        parcels.insertParcel("desk", "05", "", "511100003333", "", "", "2026/12/19 10:00:00", true, "", "", "수동등록", "한진택배", "").blockingGet();

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RenewelDashboardFragment dashboard = new RenewelDashboardFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, dashboard).commitNow();
        RecyclerView onTheirWay = dashboard.binding.etcDashboardBinding.listParcel;
        TextView shops = dashboard.binding.listBinding.messageText;
        waitForMain(() -> onTheirWay.getChildCount() == 2 && shops.getText().toString().startsWith("연결된 쇼핑몰 1곳"));

        assertEquals(2, onTheirWay.getChildCount());
        assertTrue(shops.getText().toString(), shops.getText().toString().startsWith("연결된 쇼핑몰 1곳"));
    }
}
