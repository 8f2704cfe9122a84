package com.melmero.smartparcel.presentation.etc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.EditText;

import com.melmero.smartparcel.R;

import com.melmero.smartparcel.StandInTest;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


/** The e-mail inquiry sends only a well-formed address with its text, then clears the form. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EmailActivityTest extends StandInTest {

    @Test
    public void inquiryIsSentFromAWellFormedAddress() throws Exception {
        EmailActivity activity = Robolectric.buildActivity(EmailActivity.class).setup().get();
        EditText address = activity.findViewById(R.id.edit_email);
        EditText content = activity.findViewById(R.id.edit_error);

        address.setText("buyer");
        content.setText("배송 조회가 안 됩니다");
        activity.findViewById(R.id.btn_send).performClick();
        assertTrue(stub.inquiries.isEmpty());

        address.setText("buyer@example.com");
        activity.findViewById(R.id.btn_send).performClick();
        waitForMain(() -> content.length() == 0);

        assertEquals(List.of("buyer@example.com 배송 조회가 안 됩니다"), stub.inquiries);
        assertEquals("", address.getText().toString());
    }
}
