package com.melmero.smartparcel.presentation.verify;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.melmero.smartparcel.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The identity form reveals its fields in turn and offers the verify button only once the phone, a name of two
 * characters or more, seven identity digits and a carrier (chosen in the carrier popup) are all given.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VerifyUserActivityTest {
    @Test
    public void verifyButtonWaitsForTheWholeIdentity() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerifyUserActivity.class)
                .putExtra("phone", "01012345678").putExtra("birthday", "900101");
        VerifyUserActivity activity = Robolectric.buildActivity(VerifyUserActivity.class, intent).setup().get();
        View verify = activity.findViewById(R.id.btn_retry_send);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_name).getVisibility());

        ((EditText) activity.findViewById(R.id.edit_name)).setText("홍");
        ((EditText) activity.findViewById(R.id.edit_identification_sex)).setText("1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.findViewById(R.id.btn_kt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("KT", ((EditText) activity.findViewById(R.id.edit_carrier)).getText().toString());
        assertEquals(View.GONE, verify.getVisibility());

        ((EditText) activity.findViewById(R.id.edit_name)).setText("홍길동");
        assertEquals(View.VISIBLE, verify.getVisibility());
    }
}
