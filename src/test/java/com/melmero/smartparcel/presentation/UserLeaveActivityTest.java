package com.melmero.smartparcel.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import app.databinding.UserLeaveBinding;

import com.melmero.smartparcel.AppRunner;


import com.melmero.smartparcel.StandInTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/** The older leave screen: the number gets an SMS code, and leaving with that code drops the number on the server. */
@RunWith(AppRunner.class)
public class UserLeaveActivityTest extends StandInTest {

    private static void confirm() {
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void leavingWithTheSmsCodeDropsTheNumber() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserLeaveActivity activity = Robolectric.buildActivity(UserLeaveActivity.class).setup().get();
        UserLeaveBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        binding.phoneInput.setText("01033334444");
        binding.bottomLayout.performClick();
        confirm();
        waitForMain(() -> !stub.authNumbers.isEmpty());
        // the number as the screen sent it (its field formats what is typed)
        String tel = stub.authNumbers.keySet().iterator().next();
        assertEquals("01033334444", tel.replace("-", ""));

        binding.nameInput.setText(stub.authNumbers.get(tel));
        binding.topLayout.performClick();
        confirm();
        Intent[] next = new Intent[1];
        waitForMain(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);

        assertTrue(stub.leftUsers.contains(tel));
        assertEquals(AppLeaveCompleteActivity.class.getName(), next[0].getComponent().getClassName());
    }
}
