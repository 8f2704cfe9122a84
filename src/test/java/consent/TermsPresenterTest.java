package consent;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The terms screen's Next: it stores the agreement that the join screen checks, then closes the terms. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TermsPresenterTest {
    private boolean finished;

    @Test
    public void nextStoresTheAgreementAndClosesTheTerms() {
        TermsView view = new TermsView() {
            @Override public void activityFinish() { finished = true; }
            @Override public Context getContext() { return RuntimeEnvironment.getApplication(); }
        };
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("parcelalarm", 0);
        assertFalse(prefs.getBoolean("TERMS_20120418", false));

        new TermsPresenter(view).onNextClicked();

        assertTrue(prefs.getBoolean("TERMS_20120418", false));
        assertTrue(finished);
    }
}
