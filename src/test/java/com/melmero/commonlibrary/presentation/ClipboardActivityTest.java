package com.melmero.commonlibrary.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.melmero.commonlibrary.R;
import com.melmero.commonlibrary.common.CommonRxBus;
import com.melmero.commonlibrary.common.CommonRxEvent;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Confirming an invoice found on the clipboard. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClipboardActivityTest {

    private ClipboardActivity open(String company) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClipboardActivity.class)
                .putExtra("clipboard", "[CJ대한통운] 운송장 123456789012")
                .putExtra("company", company).putExtra("companyName", "CJ대한통운").putExtra("invoice", "123456789012");
        return Robolectric.buildActivity(ClipboardActivity.class, intent).setup().get();
    }

    @Test
    public void registeringPublishesTheInvoice() {
        TestObserver<CommonRxEvent.SelectClipboard> selected = CommonRxBus.listen(CommonRxEvent.SelectClipboard.class).test();
        ClipboardActivity activity = open("04");
        assertEquals("123456789012", ((TextView) activity.findViewById(R.id.txt_invoice)).getText().toString());
        activity.findViewById(R.id.btn_registration).performClick();
        assertEquals("04", selected.values().get(0).getParcel());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutACourierNothingIsRegistered() {
        TestObserver<CommonRxEvent.SelectClipboard> selected = CommonRxBus.listen(CommonRxEvent.SelectClipboard.class).test();
        ClipboardActivity activity = open("");
        activity.findViewById(R.id.btn_registration).performClick();
        assertEquals(0, selected.valueCount());
        assertFalse(activity.isFinishing());
    }
}
