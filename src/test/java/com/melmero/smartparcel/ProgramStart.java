package com.melmero.smartparcel;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start (README: bash build/start.sh), not one of the tests: launches the launcher activity under
 * Robolectric with the stand-in server running, follows each activity that the app starts, and for each screen
 * prints the activity and its visible text and writes a PNG of it to target/screens.
 */
public class ProgramStart {
    static final String LAUNCHER = "com.melmero.smartparcel.presentation.SplashActivity";
    static final int MAX_SCREENS = 12;

    @Test
    public void start() throws Exception {
        try {
            Class.forName(LAUNCHER);
        } catch (ClassNotFoundException e) {
            System.out.println("SplashActivity does not compile yet (it is on left-out.txt): the program cannot start. Stopped.");
            return;
        }
        Class<?> tour = Tour.class;
        try {
            Class.forName("com.melmero.smartparcel.SmartParcel");
        } catch (ClassNotFoundException e) {
            System.out.println("com.melmero.smartparcel.SmartParcel is on left-out.txt: running under a plain Application");
            tour = TourWithoutAppClass.class;
        }
        Result result = JUnitCore.runClasses(tour);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        assertTrue(result.wasSuccessful());
    }

    /** Runs the app under its manifest's application class. */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Tour {
        @Test
        public void tour() throws Exception {
            ProgramStart.tour();
        }
    }

    /** The same, under a plain Application while the app class is left out. */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(application = Application.class)
    public static class TourWithoutAppClass extends Tour {
    }

    static void tour() throws Exception {
        Class<? extends Activity> screen = Class.forName(LAUNCHER).asSubclass(Activity.class);
        StubServer stubs = new StubServer(Path.of("stubs/servers.properties")).start();
        try {
            Path dir = Files.createDirectories(Path.of("target", "screens"));
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClass(RuntimeEnvironment.getApplication(), screen);
            for (int i = 1; intent != null && i <= MAX_SCREENS; i++) {
                Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
                show(activity, dir.resolve(String.format("%02d-%s.png", i, activity.getClass().getSimpleName())));
                intent = shadowOf(activity).getNextStartedActivity();
                if (intent == null) {
                    intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                }
                if (intent != null) {
                    screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                }
            }
        } finally {
            stubs.stop();
        }
    }

    static void show(Activity activity, Path png) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        texts.forEach(t -> System.out.println("   " + t));
        int w = root.getWidth() > 0 ? root.getWidth() : 480, h = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png.toFile())) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   -> " + png);
    }

    static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
