package com.melmero.smartparcel.presentation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.EditText;

import com.melmero.commonlibrary.CommonFunction;
import com.melmero.commonlibrary.common.CommonRxBus;
import com.melmero.commonlibrary.common.CommonRxEvent;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.smartparcel.R;
import com.melmero.smartparcel.db.ParcelDatabaseRepository;
import com.melmero.smartparcel.db.parcel.ParcelEntity;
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
}
