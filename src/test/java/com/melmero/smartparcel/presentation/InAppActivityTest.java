package com.melmero.smartparcel.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import app.databinding.InAppBindingBase;

import com.melmero.commonlibrary.CommonFunction;
import com.melmero.smartparcel.AppRunner;
import com.melmero.smartparcel.R;
import com.melmero.smartparcel.StandInTest;
import com.melmero.smartparcel.presentation.inapp.InAppField;
import com.melmero.smartparcel.util.InAppBillingHelper;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/**
 * The ad-free purchase screen shows the number unpaid with the store's fallback prices; only a purchase the server
 * holds (set by the test) reads as paid, and such a number is offered a restore rather than a second purchase.
 */
@RunWith(AppRunner.class)
public class InAppActivityTest extends StandInTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void unpaidUntilTheServerHoldsThePurchase() throws Exception {
        CommonFunction.Companion.setPhoneNo(app, "01012345678");
        // the main tab sets the store up before the more menu opens this screen; with no store the setup fails
        InAppBillingHelper.getInstance(app).InAppInit_U(app.getString(R.string.application_license_key), false, message -> false);
        InAppActivity activity = Robolectric.buildActivity(InAppActivity.class).setup().get();
        InAppBindingBase binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        waitForMain(() -> !InAppField.INSTANCE.getShowLottieView().get());
        assertFalse(InAppField.INSTANCE.isInAppUser().get());
        assertEquals("₩2,000", InAppField.INSTANCE.getPriceForOneYear().get());
        assertEquals("₩3,000", InAppField.INSTANCE.getPriceForTwoYear().get());

        stub.inAppPaid.put("01012345678", "20261219 90");
        binding.btnOneYear.performClick();
        waitForMain(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForMain(() -> InAppField.INSTANCE.isInAppUser().get());
        assertTrue(InAppField.INSTANCE.isInAppUser().get());
        assertEquals("만료일 : 2027년 03월 19일 00시 00분", InAppField.INSTANCE.getExpiredDate().get());
        assertEquals(View.GONE, binding.adLayout.getVisibility());
    }
}
