package com.melmero.parcelrequest.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmero.commonlibrary.common.CommonRxBus;
import com.melmero.commonlibrary.common.CommonRxEvent;
import com.melmero.parcelrequest.R;
import com.melmero.parcelrequest.RequestManager;
import com.melmero.parcelrequest.data.ReserveDataRepository;
import com.melmero.parcelrequest.domain.model.ReserveRequestModel;
import com.melmero.parcelrequest.presentation.addressinfo.AddressInfoActivity;
import com.melmero.parcelrequest.presentation.addresslist.AddressListActivity;
import com.melmero.parcelrequest.presentation.applyform.ReserveApplyFormActivity;
import com.melmero.parcelrequest.presentation.searchaddress.SearchAddressActivity;
import com.melmero.parcelrequest.presentation.visitdate.VisitDateActivity;
import com.melmero.parcelrequest.util.CommonFunction;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.reactivex.disposables.Disposable;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.StubServer;

/** The reservation screens as ReserveFragment opens them, against the stand-in reservation server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReserveScreensTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        Path config = Files.createTempFile("reserve", ".properties");
        Files.writeString(config, "reserve.server = http://127.0.0.1:4605\n");
        server = new StubServer(config).start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void joinRequestManager() {
        Application app = RuntimeEnvironment.getApplication();
        app.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        RequestManager.getInstance().init(app, new Handler(Looper.getMainLooper()), "01012345678", "user-9", "", "", true, true);
        CommonFunction.setRequestCompany(1);
        // as SmartParcel.onCreate does
        com.melmero.commonlibrary.RemoteConfigUtil.Companion.getInstance().load(
                com.melmero.smartparcel.R.xml.default_remote_config, (successful, message) -> { });
        shadowOf(Looper.getMainLooper()).idle();
        // the signed-up user, as the app stores it
        com.melmero.commonlibrary.CommonFunction.Companion.setUserId(app, "user-9");
        com.melmero.commonlibrary.CommonFunction.Companion.setPhoneNo(app, "01012345678");
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void doneScreenShowsThePickupDayAndOpensANewForm() {
        Activity done = Robolectric.buildActivity(ReserveCompleteActivity.class,
                new Intent().putExtra("visitDate", "20261221")).setup().get();
        assertEquals("2026년 12월 21일 (월)", ((TextView) done.findViewById(R.id.title)).getText().toString());
        done.findViewById(R.id.go_reserve_apply).performClick();
        assertEquals(ReserveApplyFormActivity.class.getName(),
                shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        assertTrue(done.isFinishing());
    }

    @Test
    public void addressSearchHandsTheChosenAddressBack() throws Exception {
        List<CommonRxEvent.GetUserAddress> chosen = new ArrayList<>();
        Disposable listening = CommonRxBus.listen(CommonRxEvent.GetUserAddress.class).subscribe(chosen::add);
        Activity search = Robolectric.buildActivity(SearchAddressActivity.class,
                new Intent().putExtra("userType", 2)).setup().get();
        ((EditText) search.findViewById(R.id.edtAddress)).setText("테헤란로");
        search.findViewById(R.id.btnAddressSearch).performClick();
        RecyclerView list = search.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        row(list, 1).performClick();
        listening.dispose();
        assertEquals("06236", chosen.get(0).getZipCode());
        assertEquals(2, chosen.get(0).getUserType());
        assertTrue(search.isFinishing());
    }

    @Test
    public void pickupDateScreenListsTheServersDays() throws Exception {
        Activity dates = Robolectric.buildActivity(VisitDateActivity.class).setup().get();
        RecyclerView list = dates.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 14);
        assertEquals(View.VISIBLE, dates.findViewById(R.id.description).getVisibility());
    }

    @Test
    public void addressBookEntryIsSavedListedAndPicked() throws Exception {
        Activity info = Robolectric.buildActivity(AddressInfoActivity.class).setup().get();
        ((EditText) info.findViewById(R.id.user_name)).setText("Kim");
        ((EditText) info.findViewById(R.id.user_phone)).setText("010-1234-5678");
        CommonRxBus.INSTANCE.publish(new CommonRxEvent.GetUserAddress("서울특별시 강남구 테헤란로 152", "06236", 0));
        shadowOf(Looper.getMainLooper()).idle();
        info.findViewById(R.id.btn_register).performClick();
        assertTrue(info.isFinishing());

        List<CommonRxEvent.GetUserInfo> picked = new ArrayList<>();
        Disposable listening = CommonRxBus.listen(CommonRxEvent.GetUserInfo.class).subscribe(picked::add);
        Activity book = Robolectric.buildActivity(AddressListActivity.class, new Intent().putExtra("userType", 1)).setup().get();
        RecyclerView list = book.findViewById(R.id.address_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        for (int i = 0; i < list.getAdapter().getItemCount() && picked.isEmpty(); i++) {
            TextView name = row(list, i).findViewById(R.id.name);
            if (name != null && "Kim".contentEquals(name.getText())) name.performClick();
        }
        listening.dispose();
        assertEquals("Kim", picked.get(0).getName());
        assertEquals("06236", picked.get(0).getZipCode());
        assertEquals("01012345678", picked.get(0).getPhone1());
    }

    @Test
    public void applyFormSendsTheReservationAndOpensTheDoneScreen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        ReserveRequestModel copy = new ReserveRequestModel();
        copy.setProductName("Books");
        copy.setPrice("10000");
        copy.setBoxCount("1");
        copy.setCompany("1");
        copy.setPicDate("20261221");
        copy.setSndName("Kim");
        copy.setSndZip("06236");
        copy.setSndAddress1("서울특별시 강남구 테헤란로 152");
        copy.setSndAddress2("1층");
        copy.setSndHPH("01012345678");
        copy.setRcvName("Lee");
        copy.setRcvZip("04524");
        copy.setRcvAddress1("서울특별시 중구 세종대로 110");
        copy.setRcvAddress2("2층");
        copy.setRcvHPH("01087654321");
        Activity form = Robolectric.buildActivity(ReserveApplyFormActivity.class,
                new Intent().putExtra("isCopy", true).putExtra("requestModel", copy)).setup().get();
        form.findViewById(R.id.btn_product_check).performClick();
        form.findViewById(R.id.btn_check_all).performClick();
        form.findViewById(R.id.btn_go_reserve).performClick();

        waitFor(form::isFinishing);
        assertEquals(ReserveCompleteActivity.class.getName(),
                shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Lee", new ReserveDataRepository().getReserveList("user-9").blockingGet().get(0).getReceiveUserName());
    }

    @Test
    public void guideConfirmOpensTheFormWithTheCopiedReservation() {
        ReserveRequestModel copy = new ReserveRequestModel();
        copy.setProductName("Books");
        Activity guide = Robolectric.buildActivity(ReserveGuideActivity.class,
                new Intent().putExtra("requestModel", copy)).setup().get();
        guide.findViewById(R.id.btn_confirm).performClick();
        Intent form = shadowOf(guide).getNextStartedActivity();
        assertEquals(ReserveApplyFormActivity.class.getName(), form.getComponent().getClassName());
        assertTrue(form.getBooleanExtra("isCopy", false));
        assertEquals("Books", form.<ReserveRequestModel>getParcelableExtra("requestModel").getProductName());
        assertTrue(guide.isFinishing());
    }
}
