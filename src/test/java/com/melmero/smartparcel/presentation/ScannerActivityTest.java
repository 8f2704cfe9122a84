package com.melmero.smartparcel.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.melmero.commonlibrary.common.CommonRxBus;
import com.melmero.commonlibrary.common.CommonRxEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/** A scanned barcode becomes the invoice, and the action button hands it to the input screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScannerActivityTest {
    @Test
    public void scannedInvoiceIsHandedOn() {
        List<CommonRxEvent.SelectInvoice> selected = new ArrayList<>();
        Disposable subscription = CommonRxBus.listen(CommonRxEvent.SelectInvoice.class).subscribe(selected::add);
        ScannerActivity activity = Robolectric.buildActivity(ScannerActivity.class).setup().get();

        new ScannerActivityCallback(activity).barcodeResult(
            new BarcodeResult(new Result("612345678901", null, null, BarcodeFormat.CODE_128), null));
        ShadowLooper.idleMainLooper();
        assertEquals("612345678901",
            ((TextView) activity.getWindow().getDecorView().findViewWithTag("binding_9")).getText().toString());

        activity.getWindow().getDecorView().findViewWithTag("binding_4").performClick();
        subscription.dispose();

        assertEquals(1, selected.size());
        assertEquals("612345678901", selected.get(0).getInvoice());
        assertTrue(activity.isFinishing());
    }
}
