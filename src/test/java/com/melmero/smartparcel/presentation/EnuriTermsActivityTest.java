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

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/** Agreeing to the e-money partner's terms tells the app and closes the terms screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EnuriTermsActivityTest {
    @Test
    public void agreePublishesTermsFinish() {
        List<Object> events = new ArrayList<>();
        Disposable subscription = RxBus.listen(RxEvent.EnuriTermsFinish.class).subscribe(events::add);
        EnuriTermsActivity activity = Robolectric.buildActivity(EnuriTermsActivity.class).setup().get();

        activity.findViewById(R.id.btn_agree).performClick();
        subscription.dispose();

        assertEquals(1, events.size());
        assertTrue(activity.isFinishing());
    }
}
