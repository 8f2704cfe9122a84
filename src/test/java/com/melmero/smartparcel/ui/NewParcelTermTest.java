package com.melmero.smartparcel.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding.TermsAgreementBindingBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The terms screen, which inflates through DataBindingUtil and so through the app's binding mapper: it shows its
 * binding, "agree to all" enables Next, and Next stores the agreement that the join screen checks and closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewParcelTermTest {
    @Test
    public void agreeingToAllEnablesNextWhichStoresTheAgreement() {
        NewParcelTerm terms = Robolectric.buildActivity(NewParcelTerm.class).setup().get();
        ViewGroup content = terms.findViewById(android.R.id.content);
        TermsAgreementBindingBase binding = DataBindingUtil.getBinding(content.getChildAt(0));
        assertNotNull(binding);
        assertFalse(binding.btnNext.isEnabled());

        binding.chkAllTermsBackground.performClick();
        assertTrue(binding.chkTerms.isChecked() && binding.chkPrivacy.isChecked());
        assertTrue(binding.btnNext.isEnabled());

        binding.btnNext.performClick();
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app.getSharedPreferences("parcelalarm", 0).getBoolean("TERMS_20120418", false));
        assertTrue(terms.isFinishing());
    }

    @Test
    public void backLeavesTheJoinInsteadOfOpeningTheTermsAgain() {
        ActivityController<NewParcelJoinActivity> join = Robolectric.buildActivity(NewParcelJoinActivity.class).setup();
        NewParcelTerm terms = Robolectric.buildActivity(NewParcelTerm.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        join.pause();
        terms.onBackPressed(); // without the manifest's enableOnBackInvokedCallback, back reaches onBackPressed
        join.resume();
        assertTrue(join.get().isFinishing());
    }
}
