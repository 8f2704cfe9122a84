package consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.melmero.smartparcel.ui.NewParcelPhone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The terms screen's Next: it stores the agreement that the join screen checks, opens the phone's identity check and closes the terms. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TermsPresenterTest {
    private boolean finished;
    private final Activity screen = Robolectric.buildActivity(Activity.class).get();

    @Test
    public void nextStoresTheAgreementAndClosesTheTerms() {
        TermsView view = new TermsView() {
            @Override public void activityFinish() { finished = true; }
            @Override public Context getContext() { return screen; }
        };
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("parcelalarm", 0);
        assertFalse(prefs.getBoolean("TERMS_20120418", false));

        new TermsPresenter(view).onNextClicked();

        assertTrue(prefs.getBoolean("TERMS_20120418", false));
        assertEquals(NewParcelPhone.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(finished);
    }
}
