package com.melmero.smartparcel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

import stubs.PlayStoreApp;
import stubs.StubServer;

/**
 * The tests' shared set-up: the stand-in servers (stubs/) around a test class, the Play Store's stand-in on the device
 * of each Robolectric test (stubs/PlayStoreApp.java), a wait on the main looper, and the data binding of a screen's
 * content.
 */
public abstract class StandInTest {

    protected static StubServer stub;
    protected PlayStoreApp store;

    @BeforeClass
    public static void startStub() throws Exception {
        stub = new StubServer(Path.of("stubs", "servers.properties")).start();
    }

    @Before
    public void installStore() throws Exception {
        if (RuntimeEnvironment.getApplication() != null) { // a plain JUnit test has no device
            store = PlayStoreApp.install(RuntimeEnvironment.getApplication());
        }
    }

    @AfterClass
    public static void stopStub() {
        stub.stop();
    }

    /** Runs the main looper until done holds (10 seconds at most). */
    protected static void waitForMain(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** The data binding of the screen's content view. */
    protected static <T extends ViewDataBinding> T binding(Activity screen) {
        return DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
    }
}
