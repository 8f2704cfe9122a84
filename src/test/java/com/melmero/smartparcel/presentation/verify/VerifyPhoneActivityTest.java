package com.melmero.smartparcel.presentation.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import android.app.Dialog;
import androidx.databinding.DataBindingUtil;

import app.databinding.LoginFormBinding;

import com.melmero.smartparcel.StandInTest;
import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;


/**
 * The socket-auth sign-in asks the server about the typed number once a birthday of eight digits follows it: a
 * new number goes on to identity verification with the birthday's last six digits; a number that left gets the
 * day it left.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VerifyPhoneActivityTest extends StandInTest {

    private static void type(String phone, String birthday) throws InterruptedException {
        VerifyPhoneActivity activity = Robolectric.buildActivity(VerifyPhoneActivity.class).setup().get();
        LoginFormBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        binding.passwordInput.setText(phone);
        binding.emailInput.setText(birthday);
        waitForMain(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                || ShadowDialog.getLatestDialog() != null);
    }

    @Test
    public void newNumberGoesToIdentityAndLeftNumberGetsItsDay() throws Exception {
        type("01012345678", "19900101");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VerifyUserActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("01012345678", next.getStringExtra("phone"));
        assertEquals("900101", next.getStringExtra("birthday"));

        stub.leftUsers.add("01087654321");
        type("01087654321", "19900101");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        LocalDate today = LocalDate.now();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        assertTrue(message, message.contains(String.format("%d년 %02d월 %02d일", today.getYear(), today.getMonthValue(), today.getDayOfMonth())));
    }
}
