package com.android.vending.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.melmero.smartparcel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The ad-free purchase goes through Play Billing; with no store on the device, setup answers unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewIabHelperTest {
    @Test
    public void setupWithoutAStoreFailsAndPricesStayTheFallbacks() {
        Application app = RuntimeEnvironment.getApplication();
        NewIabHelper helper = new NewIabHelper(app, app.getString(R.string.application_license_key));
        List<IabResult> results = new ArrayList<>();
        helper.startSetup(results::add);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, results.size());
        assertTrue(results.get(0).isFailure());
        assertFalse(results.get(0).getResponse() == NewIabHelper.Companion.getBILLING_RESPONSE_RESULT_OK());
        // no product details were loaded, so the fixed prices stand
        assertEquals("₩2,000", helper.getProductItemPrice(app.getString(R.string.item01)));
    }
}
