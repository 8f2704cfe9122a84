package com.melmero.smartparcel.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.melmero.smartparcel.AppRunner;
import com.melmero.smartparcel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The carrier page opens the courier's web tracking page for the invoice handed to it. */
@RunWith(AppRunner.class)
public class WebViewActivityTest {
    @Test
    public void carrierPageLoadsTheInvoiceTracking() {
        WebViewActivity.setTrackingInfo("05", "", "123456789012");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        WebView page = activity.findViewById(R.id.mainWebkit);
        assertEquals("https://www.delivery-app.example/tracking/05?invoice=123456789012", shadowOf(page).getLastLoadedUrl());
    }
}
