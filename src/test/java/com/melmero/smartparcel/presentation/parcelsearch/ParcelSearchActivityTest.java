package com.melmero.smartparcel.presentation.parcelsearch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding.SearchBaseBinding;

import com.melmero.smartparcel.AppRunner;
import com.melmero.smartparcel.db.ParcelDatabaseRepository;
import com.melmero.smartparcel.db.ParcelDatabases;
import com.melmero.smartparcel.RxOnTestThread;
import com.melmero.smartparcel.parcel.ParcelInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Searching parcels by name (in the card view, after its loading rows) lists the stored parcels whose name holds the text, and only those. */
@RunWith(AppRunner.class)
public class ParcelSearchActivityTest {
    @Rule
    public final RxOnTestThread rx = new RxOnTestThread();

    private final Application app = RuntimeEnvironment.getApplication();

    /** The parcel database's singletons may hold an earlier test's application: this test and the next start afresh. */
    @Before
    @After
    public void forgetTheParcelDatabase() throws Exception {
        ParcelDatabases.forget();
    }

    @Test
    public void nameSearchListsTheMatchingParcels() {
        ParcelDatabaseRepository repository = ParcelDatabaseRepository.getInstance(app);
        repository.insertParcel("running shoes", "05", "", "123456789012", "", "", "2026/12/01 10:00:00",
                true, "", "", "수동등록", "한진택배", "").blockingGet();
        repository.insertParcel("books", "04", "", "987654321098", "", "", "2026/12/02 10:00:00",
                true, "", "", "수동등록", "CJ대한통운", "").blockingGet();

        ParcelSearchActivity activity = Robolectric.buildActivity(ParcelSearchActivity.class).setup().get();
        SearchBaseBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // in the card view (the default) a search first shows blank loading rows, laid out before the answer arrives
        activity.setParcelSearchListAdapter(new ArrayList<>(List.of(new ParcelInfo(), new ParcelInfo())), true);
        shadowOf(Looper.getMainLooper()).idle();
        binding.searchEditText.setText("shoes");
        binding.btnSearch.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, binding.recyclerView.getAdapter().getItemCount());
        assertEquals(1, binding.recyclerView.getChildCount());
    }
}
