package com.melmero.parcelrequest.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melmero.parcelrequest.ReserveServer;
import com.melmero.parcelrequest.domain.model.ReserveRequestModel;
import com.melmero.parcelrequest.presentation.applyform.ReserveApplyFormActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The courier guide before a booking and the done screen after it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReserveGuideAndCompleteTest {

    @Before
    public void hanjin() {
        ReserveServer.hanjin("user-1");
    }

    @Test
    public void guideConfirmOpensTheFormWithTheCopiedReservation() {
        ReserveRequestModel copy = new ReserveRequestModel();
        copy.setProductName("Books");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ReserveGuideActivity.class)
                .putExtra("url", "https://terms.example/hanjin-guide").putExtra("requestModel", copy);
        ReserveGuideActivity guide = Robolectric.buildActivity(ReserveGuideActivity.class, start).setup().get();

        assertEquals("https://terms.example/hanjin-guide",
                shadowOf((android.webkit.WebView) guide.findViewById(com.melmero.parcelrequest.R.id.webView)).getLastLoadedUrl());
        guide.findViewById(com.melmero.parcelrequest.R.id.btn_confirm).performClick();

        Intent form = shadowOf(guide).getNextStartedActivity();
        assertEquals(ReserveApplyFormActivity.class.getName(), form.getComponent().getClassName());
        assertTrue(form.getBooleanExtra("isCopy", false));
        assertEquals("Books", ((ReserveRequestModel) form.getParcelableExtra("requestModel")).getProductName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void doneScreenShowsTheVisitDateAndOpensANewForm() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ReserveCompleteActivity.class).putExtra("visitDate", "20261221");
        ReserveCompleteActivity done = Robolectric.buildActivity(ReserveCompleteActivity.class, start).setup().get();

        String title = ((TextView) done.findViewById(com.melmero.parcelrequest.R.id.title)).getText().toString();
        assertTrue(title, title.startsWith("2026년 12월 21일 ("));
        assertEquals(View.VISIBLE, done.findViewById(com.melmero.parcelrequest.R.id.description).getVisibility());
        done.findViewById(com.melmero.parcelrequest.R.id.go_reserve_apply).performClick();
        assertEquals(ReserveApplyFormActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
    }
}
