package com.melmero.smartparcel.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.smartparcel.R;
import com.melmero.smartparcel.RxOnTestThread;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The input screen's scan button opens the scanner; the barcode it reads becomes the input screen's invoice. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScannerActivityTest {
    @Rule
    public final RxOnTestThread rx = new RxOnTestThread();

    @Test
    public void scannedInvoiceIsEnteredOnTheInputScreen() {
        Application app = RuntimeEnvironment.getApplication();
        ShoppingDiaryManager.getInstance().initialize(app);
        SelfInputActivity input = Robolectric.buildActivity(SelfInputActivity.class).setup().get();
        input.findViewById(R.id.btn_scan).performClick();
        Intent scan = shadowOf(input).getNextStartedActivity();
        assertEquals(ScannerActivity.class.getName(), scan.getComponent().getClassName());
        ScannerActivity activity = Robolectric.buildActivity(ScannerActivity.class, scan).setup().get();

        new ScannerActivityCallback(activity).barcodeResult(
            new BarcodeResult(new Result("612345678901", null, null, BarcodeFormat.CODE_128), null));
        ShadowLooper.idleMainLooper();
        activity.getWindow().getDecorView().findViewWithTag("binding_4").performClick();

        assertTrue(activity.isFinishing());
        assertEquals("612345678901", ((EditText) input.findViewById(R.id.edit_invoice)).getText().toString());
    }
}
