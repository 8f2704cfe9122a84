package com.melmero.smartparcel.presentation.parcellist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melmero.parcelrequest.dao.RequestFavoriteDBAdapter;
import com.melmero.parcelrequest.domain.model.ReserveRequestModel;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.smartparcel.db.ParcelDatabaseRepository;
import com.melmero.smartparcel.parcel.ParcelInfo;
import com.melmero.smartparcel.presentation.parcellist.adapter.ParcelParentListAdapter;
import com.melmero.smartparcel.RxOnTestThread;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** A page of the parcel-list tab shows a row for each parcel stored in the database. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainParcelRecyclerFragmentTest {
    @Rule
    public final RxOnTestThread rx = new RxOnTestThread();

    @Test
    public void allPageListsTheStoredParcels() {
        Application app = RuntimeEnvironment.getApplication();
        ShoppingDiaryManager.getInstance().initialize(app);
        ParcelDatabaseRepository repository = ParcelDatabaseRepository.getInstance(app);
        repository.insertParcel("shoes", "05", "", "123456789012", "", "", "2026/12/01 10:00:00",
                true, "", "", "수동등록", "한진택배", "").blockingGet();
        repository.insertParcel("books", "04", "", "987654321098", "", "", "2026/12/02 10:00:00",
                true, "", "", "수동등록", "CJ대한통운", "").blockingGet();
        // a gathered shop order, its date as the diary keeps it
        repository.insertPurchaseItem("shirt", "05", "512345678901", "41", "MK0001", "", "P1", "2024-01-10",
                false, false, false, false, "한진택배", false).blockingGet();
        // a booked pickup: an order number and no purchase, so its row shows the booking's reservation number
        repository.insertRequestEmptyInvoiceParcel("2026/12/03 10:00:00", "", "05", "st5678", "", "", "", "lamp", "", "R").blockingGet();
        ReserveRequestModel booked = new ReserveRequestModel();
        booked.setOrdNum("st5678");
        RequestFavoriteDBAdapter history = new RequestFavoriteDBAdapter(app).open();
        history.insertItem(booked, "");
        history.updateItem("st5678", "RSV-9", 4);

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MainParcelRecyclerFragment fragment = MainParcelRecyclerFragment.Companion.newInstance(MainParcelListFragment.TYPE.ALL);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        // the rows the list shows
        RecyclerView list = fragment.getBinding().recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            ParcelInfo info = ((ParcelParentListAdapter) list.getAdapter()).getList().get(list.getChildAdapterPosition(list.getChildAt(i)));
            if (!info.isTitle()) rows.add(info.getParcelName() + " " + info.getParcelNumber() + (info.getRsvrNo() == null ? "" : info.getRsvrNo()));
        }
        rows.sort(null);
        assertEquals(List.of("books 987654321098", "lamp RSV-9", "shirt 512345678901", "shoes 123456789012"), rows);
    }
}
