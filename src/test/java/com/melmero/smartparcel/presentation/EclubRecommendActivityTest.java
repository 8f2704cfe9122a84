package com.melmero.smartparcel.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The e-money recommendation returns GO_ECLUB (3000) from its button and FINISH (2000) from close. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EclubRecommendActivityTest {
    @Test
    public void buttonsReturnTheirResults() {
        EclubRecommendActivity activity = Robolectric.buildActivity(EclubRecommendActivity.class).setup().get();
        activity.getWindow().getDecorView().findViewWithTag("binding_3").performClick();
        assertTrue(activity.isFinishing());
        assertEquals(3000, Shadows.shadowOf(activity).getResultCode());

        EclubRecommendActivity closed = Robolectric.buildActivity(EclubRecommendActivity.class).setup().get();
        closed.getWindow().getDecorView().findViewWithTag("binding_4").performClick();
        assertEquals(2000, Shadows.shadowOf(closed).getResultCode());
    }
}
