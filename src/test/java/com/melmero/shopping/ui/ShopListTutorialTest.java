package com.melmero.shopping.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The intro pages that NewShopListTutorialActivity pages through, one FragmentShopListTutorial each. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShopListTutorialTest {

    @Test
    public void theIntroPagesEnableConfirmOnTheLastPageOnly() {
        NewShopListTutorialActivity intro = Robolectric.buildActivity(NewShopListTutorialActivity.class).setup().get();
        assertEquals(4, intro.binding.viewpager.getAdapter().getCount());
        intro.binding.viewpager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        assertFalse(intro.binding.txtTitle.isEnabled());
        intro.binding.viewpager.setCurrentItem(3);
        ShadowLooper.idleMainLooper();
        assertTrue(intro.binding.txtTitle.isEnabled());

        intro.binding.txtTitle.performClick();
        assertTrue(intro.isFinishing());
        assertEquals(1000, shadowOf(intro).getResultCode());
    }

    @Test
    public void backEndsTheIntroAsConfirmDoes() {
        NewShopListTutorialActivity intro = Robolectric.buildActivity(NewShopListTutorialActivity.class).setup().get();
        // without the manifest's enableOnBackInvokedCallback, back reaches onBackPressed
        intro.onBackPressed();
        assertTrue(intro.isFinishing());
        assertEquals(1000, shadowOf(intro).getResultCode());
    }
}
