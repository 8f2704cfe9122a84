package com.melmero.parcelrequest;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.melmero.parcelrequest.util.CommonFunction;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import stubs.StubServer;

/**
 * The reservation tests' shared set-up: the stand-in reservation server (reserve.server) alone, around a test class
 * ({@code @ClassRule public static final ReserveServer SERVER = new ReserveServer();}), and the part's start for a user.
 */
public class ReserveServer extends ExternalResource {

    private StubServer server;

    @Override
    protected void before() throws Exception {
        Path config = Files.createTempFile("reserve", ".properties");
        Files.writeString(config, "reserve.server = http://127.0.0.1:4605\n");
        server = new StubServer(config).start();
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Starts the reservation part for userId as the tab does, with Hanjin chosen. */
    public static void hanjin(String userId) {
        RequestManager.getInstance().init(RuntimeEnvironment.getApplication(), new Handler(Looper.getMainLooper()),
                "01012345678", userId, "", "", true, true);
        CommonFunction.setRequestCompany(1);
    }

    /** Runs the main looper until done holds (10 seconds at most) and asserts it. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The reservations the stand-in holds for userId, as JSON. */
    public static String reservations(String userId) throws Exception {
        try (InputStream in = new URL("http://127.0.0.1:4605/get_reserve_list?userId=" + userId + "&deleteYN=false").openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
