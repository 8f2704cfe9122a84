package com.melmero.smartparcel.presentation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.melmero.commonlibrary.CommonFunction;
import com.melmero.commonlibrary.common.CommonRxBus;
import com.melmero.commonlibrary.common.CommonRxEvent;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.smartparcel.R;
import com.melmero.smartparcel.db.ParcelDatabaseRepository;
import com.melmero.smartparcel.db.parcel.ParcelEntity;
import com.melmero.smartparcel.domain.model.ParcelInputModel;
import com.melmero.smartparcel.RxOnTestThread;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** A parcel entered by hand (carrier, invoice, name) is stored when saved. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SelfInputActivityTest {
    @Rule
    public final RxOnTestThread rx = new RxOnTestThread();

    @Test
    public void savedParcelIsStored() {
        Application app = RuntimeEnvironment.getApplication();
        ShoppingDiaryManager.getInstance().initialize(app);
        CommonFunction.Companion.setUserId(app, "input-user");
        CommonFunction.Companion.setPhoneNo(app, "01012345678");

        SelfInputActivity activity = Robolectric.buildActivity(SelfInputActivity.class).setup().get();
        CommonRxBus.INSTANCE.publish(new CommonRxEvent.SelectParcelCode("05", "한진택배", false));
        ((EditText) activity.findViewById(R.id.edit_invoice)).setText("123456789012");
        ((EditText) activity.findViewById(R.id.edit_name)).setText("shoes");
        activity.findViewById(R.id.save).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        List<ParcelEntity> stored = ParcelDatabaseRepository.getInstance(app).getParcelList("123456789012", "05").blockingGet();
        assertEquals(1, stored.size());
        assertEquals("shoes", stored.get(0).getParcelName());
    }

    /** Saving an edit to an invoice that is already listed ends with the progress hidden. */
    @Test
    public void editToListedInvoiceHidesProgress() {
        Application app = RuntimeEnvironment.getApplication();
        ShoppingDiaryManager.getInstance().initialize(app);
        long index = ParcelDatabaseRepository.getInstance(app).insertParcel("shoes", "05", "", "223456789012",
                "", "", "2024/01/02", false, "", "", "", "", "").blockingGet();

        Intent intent = new Intent(app, SelfInputActivity.class).putExtra("bModify", true)
                .putExtra("ParcelInputData", new ParcelInputModel((int) index, true, false, null, "", "N"));
        SelfInputActivity activity = Robolectric.buildActivity(SelfInputActivity.class, intent).setup().get();
        CommonRxBus.INSTANCE.publish(new CommonRxEvent.SelectParcelCode("05", "한진택배", false));
        ((EditText) activity.findViewById(R.id.edit_invoice)).setText("223456789012");
        activity.findViewById(R.id.save).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
    }
}
