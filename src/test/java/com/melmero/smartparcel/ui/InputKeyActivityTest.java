package com.melmero.smartparcel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.melmero.smartparcel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The security code screen returns a six-digit code, with the mode it was opened in, and ignores any other length. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InputKeyActivityTest {
    @Test
    public void returnsOnlyASixDigitCode() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InputKeyActivity.class).putExtra("isRestore", true);
        InputKeyActivity activity = Robolectric.buildActivity(InputKeyActivity.class, intent).setup().get();
        EditText code = activity.findViewById(R.id.code);

        code.setText("12345");
        activity.findViewById(R.id.ok_btn).performClick();
        assertFalse(activity.isFinishing());

        code.setText("123456");
        activity.findViewById(R.id.ok_btn).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("123456", shadowOf(activity).getResultIntent().getStringExtra("key"));
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("isRestore", false));
    }
}
