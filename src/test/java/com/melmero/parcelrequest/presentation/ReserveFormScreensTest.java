package com.melmero.parcelrequest.presentation;

import static com.melmero.parcelrequest.ReserveServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.melmero.commonlibrary.common.CommonRxBus;
import com.melmero.commonlibrary.common.CommonRxEvent;
import com.melmero.parcelrequest.R;
import com.melmero.parcelrequest.RequestManager;
import com.melmero.parcelrequest.ReserveServer;
import com.melmero.parcelrequest.commons.RequestPreference;
import com.melmero.parcelrequest.domain.model.InputUserInfoModel;
import com.melmero.parcelrequest.presentation.addressinfo.AddressInfoActivity;
import com.melmero.parcelrequest.presentation.addresslist.AddressListActivity;
import com.melmero.parcelrequest.presentation.searchaddress.SearchAddressActivity;
import com.melmero.parcelrequest.presentation.visitdate.VisitDateActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.disposables.Disposable;

/** The screens the reservation form opens: address search, address book, address entry and pickup date. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReserveFormScreensTest {

    @ClassRule
    public static final ReserveServer SERVER = new ReserveServer();

    @Before
    public void hanjin() {
        ReserveServer.hanjin("screens-user");
        RequestManager.getInstance().getfAddressDBAdapter().open().deleteItemAll();
    }

    /** Lays a list out and clicks the row at position (the view with the given id in it, or the row for 0). */
    private static void clickRow(RecyclerView list, int position, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        android.view.View row = list.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
    }

    private static <T> AtomicReference<T> listen(Class<T> event, List<Disposable> keep) {
        AtomicReference<T> got = new AtomicReference<>();
        keep.add(CommonRxBus.INSTANCE.listen(event).subscribe(got::set));
        return got;
    }

    @Test
    public void searchedAddressIsSentBackToTheForm() throws Exception {
        List<Disposable> keep = new ArrayList<>();
        AtomicReference<CommonRxEvent.GetUserAddress> picked = listen(CommonRxEvent.GetUserAddress.class, keep);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SearchAddressActivity.class).putExtra("userType", 2);
        SearchAddressActivity screen = Robolectric.buildActivity(SearchAddressActivity.class, start).setup().get();

        ((EditText) screen.findViewById(R.id.edtAddress)).setText("역삼동");
        screen.findViewById(R.id.btnAddressSearch).performClick();
        RecyclerView results = screen.findViewById(R.id.recyclerview);
        waitFor(() -> results.getAdapter().getItemCount() == 2);
        clickRow(results, 1, 0);

        keep.forEach(Disposable::dispose);
        assertEquals(new CommonRxEvent.GetUserAddress("서울특별시 강남구 테헤란로 152", "06236", 2), picked.get());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void addressBookEntryIsSentBackToTheForm() throws Exception {
        RequestManager.getInstance().getfAddressDBAdapter().insertItem(new InputUserInfoModel(-1, "Park", "48058", "",
                "부산광역시 해운대구 해운대해변로 264", "101", "01087654321", "", "", "", "", "2", ""), 1);
        List<Disposable> keep = new ArrayList<>();
        AtomicReference<CommonRxEvent.GetUserInfo> picked = listen(CommonRxEvent.GetUserInfo.class, keep);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), AddressListActivity.class).putExtra("userType", 1);
        AddressListActivity screen = Robolectric.buildActivity(AddressListActivity.class, start).setup().get();

        RecyclerView book = screen.findViewById(R.id.address_list);
        waitFor(() -> book.getAdapter() != null);
        assertEquals(2, book.getAdapter().getItemCount()); // the "P" header and the entry
        clickRow(book, 1, R.id.name);

        keep.forEach(Disposable::dispose);
        assertEquals("Park", picked.get().getName());
        assertEquals("48058", picked.get().getZipCode());
        assertEquals("01087654321", picked.get().getPhone1());
        assertEquals(1, picked.get().getUserType());
        assertTrue(screen.isFinishing());
    }

    private static List<InputUserInfoModel> book() {
        return RequestManager.getInstance().getfAddressDBAdapter().open().addressList();
    }

    @Test
    public void addressIsAddedEditedAndDeleted() {
        List<Disposable> keep = new ArrayList<>();
        AtomicReference<CommonRxEvent.RefreshReserveAddress> refreshed = listen(CommonRxEvent.RefreshReserveAddress.class, keep);
        AddressInfoActivity add = Robolectric.buildActivity(AddressInfoActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.user_name)).setText("Choi");
        CommonRxBus.INSTANCE.publish(new CommonRxEvent.GetUserAddress("서울특별시 중구 세종대로 110", "04524", 0));
        ((EditText) add.findViewById(R.id.sub_address)).setText("2F");
        ((EditText) add.findViewById(R.id.user_phone)).setText("12345");
        add.findViewById(R.id.btn_register).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // not a phone number
        assertTrue(book().isEmpty());
        ((EditText) add.findViewById(R.id.user_phone)).setText("010-2222-3333");
        add.findViewById(R.id.btn_register).performClick();
        assertTrue(add.isFinishing());
        assertNotNull(refreshed.get());
        InputUserInfoModel saved = book().get(0);
        assertEquals("04524", saved.getUserZipcode());
        assertEquals("01022223333", saved.getUserPhone1());

        Intent edit = new Intent(RuntimeEnvironment.getApplication(), AddressInfoActivity.class).putExtra("userInfo", saved);
        AddressInfoActivity change = Robolectric.buildActivity(AddressInfoActivity.class, edit).setup().get();
        assertEquals("Choi", ((EditText) change.findViewById(R.id.user_name)).getText().toString());
        ((EditText) change.findViewById(R.id.user_name)).setText("Choi Jr");
        change.findViewById(R.id.btn_register).performClick();
        assertEquals("Choi Jr", book().get(0).getUserName());

        AddressInfoActivity delete = Robolectric.buildActivity(AddressInfoActivity.class, edit).setup().get();
        shadowOf(delete).clickMenuItem(R.id.delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        keep.forEach(Disposable::dispose);
        assertTrue(delete.isFinishing());
        assertTrue(book().isEmpty());
    }

    @Test
    public void chosenPickupDateIsSentBackToTheForm() throws Exception {
        List<Disposable> keep = new ArrayList<>();
        AtomicReference<CommonRxEvent.GetVisitDate> chosen = listen(CommonRxEvent.GetVisitDate.class, keep);
        VisitDateActivity screen = Robolectric.buildActivity(VisitDateActivity.class).setup().get();
        RecyclerView dates = screen.findViewById(R.id.recycler_view);
        waitFor(() -> dates.getAdapter().getItemCount() == 14);

        shadowOf(screen).clickMenuItem(R.id.do_modify); // nothing chosen yet
        assertFalse(screen.isFinishing());
        int weekday = java.time.LocalDate.now().plusDays(1).getDayOfWeek().getValue() <= 5 ? 0 : 2;
        clickRow(dates, weekday, 0);
        shadowOf(screen).clickMenuItem(R.id.do_modify);

        keep.forEach(Disposable::dispose);
        assertEquals(java.time.LocalDate.now().plusDays(weekday + 1).toString().replace("-", ""), chosen.get().getVisitDate());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void initResetsTheCuPromotionFlagOnlyForANewLink() {
        Application app = RuntimeEnvironment.getApplication();
        RequestManager manager = RequestManager.getInstance();
        manager.init(app, null, "01012345678", "u", "", "https://promo.example/a", false, true);
        manager.getPref().put("request_cupost_event", true);
        manager.init(app, null, "01012345678", "u", "", "https://promo.example/a", false, true);
        assertTrue(new RequestPreference(app).getValue("request_cupost_event", false));
        manager.init(app, null, "01012345678", "u", "", "https://promo.example/b", false, true);
        assertFalse(new RequestPreference(app).getValue("request_cupost_event", true));
        assertEquals("https://promo.example/b", RequestManager.REQUEST_CU_PROMO_URL);
        assertTrue(RequestManager.isCUpost);
        assertFalse(RequestManager.isHanjin);
        assertTrue(manager.getFavoriteDBAdapter() != null && manager.getfAddressDBAdapter().isOpen());
    }
}
