package app.terms;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The join router: terms not yet agreed lead to the terms screen, agreed terms to the parcel list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JoinPresenterTest {
    private final List<String> calls = new ArrayList<>();

    private final JoinListener view = new JoinListener() {
        @Override public void showMessage(String msg) { calls.add("message " + msg); }
        @Override public void activityFinish() { calls.add("finish"); }
        @Override public void showTerms() { calls.add("terms"); }
        @Override public void startParcelList() { calls.add("list"); }
        @Override public Context getContext() { return RuntimeEnvironment.getApplication(); }
    };

    private static void prefs(String key, boolean value) {
        RuntimeEnvironment.getApplication().getSharedPreferences("parcelalarm", Context.MODE_PRIVATE).edit()
                .putBoolean(key, value).commit();
    }

    @Test
    public void firstRunShowsTheTerms() {
        new JoinPresenter(view).check();
        assertEquals(List.of("terms"), calls);
    }

    @Test
    public void agreedTermsOpenTheListAndLeave() {
        prefs("TERMS_20120418", true);
        new JoinPresenter(view).check();
        assertEquals(List.of("list", "finish"), calls);
    }

    @Test
    public void changedTermsAreAnnouncedBeforeTheTerms() {
        prefs("TERMS", true);
        new JoinPresenter(view).check();
        assertEquals(2, calls.size());
        assertEquals("terms", calls.get(1));
    }
}
