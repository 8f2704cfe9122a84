package com.melmero.smartparcel.presentation.parcelsearch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding.SearchBaseBinding;

import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.smartparcel.db.common.ParcelDatabase;
import com.melmero.smartparcel.db.ParcelDatabaseRepository;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** Searching parcels by name lists the stored parcels whose name holds the text, and only those. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParcelSearchActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() throws Exception {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        ParcelDatabase.getInstance(app).close();
        for (Class<?> holder : new Class<?>[]{ParcelDatabaseRepository.class, ParcelDatabase.class}) {
            Field instance = holder.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    @Test
    public void nameSearchListsTheMatchingParcels() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        ShoppingDiaryManager.getInstance().initialize(app);
        ParcelDatabaseRepository repository = ParcelDatabaseRepository.getInstance(app);
        repository.insertParcel("running shoes", "05", "", "123456789012", "", "", "2026/12/01 10:00:00",
                true, "", "", "수동등록", "한진택배", "").blockingGet();
        repository.insertParcel("books", "04", "", "987654321098", "", "", "2026/12/02 10:00:00",
                true, "", "", "수동등록", "CJ대한통운", "").blockingGet();

        ParcelSearchActivity activity = Robolectric.buildActivity(ParcelSearchActivity.class).setup().get();
        SearchBaseBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        binding.searchEditText.setText("shoes");
        binding.btnSearch.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, binding.recyclerView.getAdapter().getItemCount());
    }
}
