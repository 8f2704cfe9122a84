package com.melmero.smartparcel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The join screen that Splash opens: the terms on a first run; with the terms agreed, the main tabs with the link Splash handed on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewParcelJoinActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void firstRunOpensTheTerms() {
        NewParcelJoinActivity join = Robolectric.buildActivity(NewParcelJoinActivity.class).setup().get();
        assertEquals(NewParcelTerm.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertFalse(join.isFinishing());
    }

    @Test
    public void agreedTermsOpenTheMainTabsWithTheLinkAndLeave() {
        app.getSharedPreferences("parcelalarm", 0).edit().putBoolean("TERMS_20120418", true).commit();
        Intent fromSplash = new Intent(app, NewParcelJoinActivity.class).setData(Uri.parse("smartparcel://redirect?tab=1"));
        NewParcelJoinActivity join = Robolectric.buildActivity(NewParcelJoinActivity.class, fromSplash).setup().get();

        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals("com.melmero.smartparcel.presentation.tab.SmartParcelTab", main.getComponent().getClassName());
        assertEquals("smartparcel://redirect?tab=1", main.getDataString());
        assertTrue(join.isFinishing());
    }
}
