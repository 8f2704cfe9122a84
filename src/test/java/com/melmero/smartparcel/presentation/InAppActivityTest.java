package com.melmero.smartparcel.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import app.databinding.InAppBindingBase;

import com.android.billingclient.api.ProxyBillingActivity;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;


/**
 * The ad-free purchase screen shows the number unpaid with the store's prices; only a purchase the server
 * holds (set by the test) reads as paid, and such a number is offered a restore rather than a second purchase.
 */
@RunWith(AppRunner.class)
public class InAppActivityTest extends StandInTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void unpaidUntilTheServerHoldsThePurchase() throws Exception {
        CommonFunction.Companion.setPhoneNo(app, "01012345678");
        // the main tab sets the store up before the more menu opens this screen
        InAppBillingHelper.getInstance(app).InAppInit_U(app.getString(R.string.application_license_key), false, message -> false);
        InAppActivity activity = Robolectric.buildActivity(InAppActivity.class).setup().get();
        InAppBindingBase binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        waitForMain(() -> !InAppField.INSTANCE.getShowLottieView().get());
        assertFalse(InAppField.INSTANCE.isInAppUser().get());
        assertEquals("₩2,000", InAppField.INSTANCE.getPriceForOneYear().get());
        assertEquals("₩3,000", InAppField.INSTANCE.getPriceForTwoYear().get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View screen = binding.getRoot();
        assertEquals("₩2,000", ((TextView) screen.findViewWithTag("binding_13")).getText().toString());
        assertTrue(binding.btnOneYear.isShown() && binding.btnTwoYear.isShown());

        stub.inAppPaid.put("01012345678", "20261219 90");
        binding.btnOneYear.performClick();
        waitForMain(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForMain(() -> InAppField.INSTANCE.isInAppUser().get());
        assertTrue(InAppField.INSTANCE.isInAppUser().get());
        assertEquals("만료일 : 2027년 03월 19일 00시 00분", InAppField.INSTANCE.getExpiredDate().get());
        assertEquals(View.GONE, binding.adLayout.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("만료일 : 2027년 03월 19일 00시 00분", ((TextView) screen.findViewWithTag("binding_11")).getText().toString());
        assertTrue(screen.findViewWithTag("binding_11").isShown() && !binding.btnOneYear.isShown());
    }

    @Test
    public void buyRunsThroughTheStoreToItsUnpaidAnswer() throws Exception {
        CommonFunction.Companion.setPhoneNo(app, "01055550000");
        // the main tab sets the store up (the shared base's stand-in, as on a phone) before the more menu opens this
        InAppBillingHelper.getInstance(app).InAppInit_U(app.getString(R.string.application_license_key), false, message -> false);
        for (int i = 0; i < 20; i++) { // the store answers the products
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        InAppActivity activity = Robolectric.buildActivity(InAppActivity.class).setup().get();
        InAppBindingBase binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        waitForMain(() -> !InAppField.INSTANCE.getShowLottieView().get());

        store.complete("item02"); // paid at the store, but unsigned: the app's signature check refuses it
        for (View button : new View[] {binding.btnOneYear, binding.btnTwoYear}) {
            button.performClick();
            waitForMain(() -> shadowOf(app).peekNextStartedActivity() != null);
            Intent buy = shadowOf(app).getNextStartedActivity();
            assertEquals(ProxyBillingActivity.class.getName(), buy.getComponent().getClassName());
            ActivityController<ProxyBillingActivity> purchase = Robolectric.buildActivity(ProxyBillingActivity.class, buy).setup();
            Intent storeScreen = shadowOf(purchase.get()).getNextStartedActivityForResult().intent;
            assertEquals(button == binding.btnOneYear ? "item01" : "item02", storeScreen.getStringExtra("productId"));
            shadowOf(purchase.get()).receiveResult(storeScreen, Activity.RESULT_OK, store.answer(storeScreen));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(purchase.get().isFinishing());
            assertFalse(InAppField.INSTANCE.isInAppUser().get());
            shadowOf(app).clearNextStartedActivities(); // the store's screen, outside the app
        }
        assertEquals(View.VISIBLE, binding.adLayout.getVisibility());
    }
}
