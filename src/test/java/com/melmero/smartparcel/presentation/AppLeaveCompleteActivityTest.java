package com.melmero.smartparcel.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.melmero.smartparcel.R;
import com.melmero.smartparcel.util.RxBus;
import com.melmero.smartparcel.util.RxEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/** The leave-complete screen's confirm tells the app the account is dropped and closes with result 1000. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppLeaveCompleteActivityTest {
    @Test
    public void confirmPublishesAccountDrop() {
        List<RxEvent.AccountDrop> drops = new ArrayList<>();
        Disposable subscription = RxBus.listen(RxEvent.AccountDrop.class).subscribe(drops::add);
        AppLeaveCompleteActivity activity = Robolectric.buildActivity(AppLeaveCompleteActivity.class).setup().get();

        activity.getWindow().getDecorView().findViewWithTag("binding_1").performClick();
        ShadowLooper.idleMainLooper();
        subscription.dispose();

        assertEquals(1, drops.size());
        assertTrue(drops.get(0).getBoolean());
        assertTrue(activity.isFinishing());
        assertEquals(1000, org.robolectric.Shadows.shadowOf(activity).getResultCode());
    }
}
