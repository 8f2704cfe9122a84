package com.melmero.smartparcel.presentation.usermanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.AccountFormBinding;
import com.melmero.smartparcel.StandInTest;
import databinding.FragmentWithdrawConfirmBinding;

import com.melmero.smartparcel.AppRunner;
import com.melmero.smartparcel.R;
import com.melmero.smartparcel.presentation.AppLeaveCompleteActivity;
import com.melmero.smartparcel.presentation.userwithdraw.UserWithdrawActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;


/** The account screen changes the phone number on the server, and leaving goes from its reason to the confirm and the server. */
@RunWith(AppRunner.class)
public class UserManageActivityTest extends StandInTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void phoneChangeTakesTheNewNumber() throws Exception {
        app.getSharedPreferences("parcelalarm", 0).edit().putString("CI", "ci-1").commit();
        com.melmero.commonlibrary.CommonFunction.Companion.setPhoneNo(app, "01012345678");
        UserManageActivity activity = Robolectric.buildActivity(UserManageActivity.class).setup().get();
        TextView phone = activity.findViewById(R.id.user_phone_info);
        assertEquals("01012345678", phone.getText().toString());

        ((EditText) activity.findViewById(R.id.text_new_phone)).setText("010-9876-5432");
        activity.findViewById(R.id.go_phone_change_popup).performClick();
        waitForMain(() -> phone.getText().toString().equals("01098765432"));
        assertEquals("01098765432", phone.getText().toString());

        activity.findViewById(R.id.go_withdraw).performClick();
        assertEquals(UserWithdrawActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withdrawWithAReasonLeavesOnTheServer() throws Exception {
        app.getSharedPreferences("parcelalarm", 0).edit().putString("USER_ID", "8").commit();
        UserWithdrawActivity activity = Robolectric.buildActivity(UserWithdrawActivity.class).setup().get();
        AccountFormBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        binding.value1.performClick();
        binding.headerText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment confirm = activity.getSupportFragmentManager().getFragments().get(0);
        FragmentWithdrawConfirmBinding confirmBinding = DataBindingUtil.getBinding(confirm.getView());
        confirmBinding.thirdText.performClick();

        Intent[] next = new Intent[1];
        waitForMain(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(AppLeaveCompleteActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(stub.leftUsers.contains("id:8"));
    }

    @Test
    public void backClosesTheConfirmThenLeaves() {
        UserWithdrawActivity activity = Robolectric.buildActivity(UserWithdrawActivity.class).setup().get();
        AccountFormBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        binding.value1.performClick();
        binding.headerText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment confirm = activity.getSupportFragmentManager().getFragments().get(0);
        ((FragmentWithdrawConfirmBinding) DataBindingUtil.getBinding(confirm.getView())).firstText.performClick(); // "no"
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());

        // opened again; without the manifest's enableOnBackInvokedCallback, back reaches onBackPressed
        binding.headerText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, binding.loadingContainer.getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
