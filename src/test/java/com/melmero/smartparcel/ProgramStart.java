package com.melmero.smartparcel;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import com.google.android.material.tabs.TabLayout;

import app.databinding.ActivityEtcBinding;
import app.databinding.InAppBindingBase;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.List;

import stubs.PlayStoreApp;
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
    static PlayStoreApp store;

    @Test
    public void start() throws Exception {
        try {
            Class.forName(LAUNCHER, false, getClass().getClassLoader());
        } catch (ClassNotFoundException e) {
            System.out.println("SplashActivity does not compile yet (it is on left-out.txt): the program cannot start. Stopped.");
            return;
        }
        Class<?> tour = Tour.class;
        try {
            Class.forName("com.melmero.smartparcel.SmartParcel", false, getClass().getClassLoader());
        } catch (ClassNotFoundException e) {
            System.out.println("com.melmero.smartparcel.SmartParcel is on left-out.txt: running under a plain Application");
            tour = TourWithoutAppClass.class;
        }
        // the stand-in runs before the tour's application class starts, which calls the servers in its onCreate
        StubServer stubs = new StubServer(Path.of("stubs/servers.properties")).start();
        Result result;
        try {
            result = JUnitCore.runClasses(tour);
        } finally {
            stubs.stop();
        }
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        assertTrue(result.wasSuccessful());
    }

    /** Runs the app under its manifest's application class. */
    @RunWith(AppRunner.class)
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
        Path dir = Files.createDirectories(Path.of("target", "screens"));
        // the id the device's DRM gives, which Robolectric's MediaDrm has not
        RuntimeEnvironment.getApplication().getSharedPreferences("parcelalarm", 0).edit().putString("DEVICE_ID", "device-1").commit();
        // the Play Store on the device, as a phone has it (stubs/PlayStoreApp.java)
        store = PlayStoreApp.install(RuntimeEnvironment.getApplication());
        System.out.println("=== first run");
        new User(dir, "first").run();
        System.out.println("=== later run");
        new User(dir, "later").run();
    }

    /**
     * Goes through the app as a user does: opens each activity that the app starts, and on each screen does what a
     * user does there (agrees to the permission guide, answers the notification dialog and the system's permission
     * request, checks all terms and presses Next, passes the phone's identity check, closes the notification-access
     * prompt for good, opens each of the main tabs, and in the first run buys 1년 and 2년 on 더보기 → 광고 제거). Back on a
     * screen that another one covered, that screen resumes.
     */
    static class User {
        final Path dir;
        final String run;
        final Application app = RuntimeEnvironment.getApplication();
        final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
        int tabsOpened;
        final Set<ShadowActivity.PermissionsRequest> answered = new HashSet<>();
        final Set<String> done = new HashSet<>();
        int shots;

        User(Path dir, String run) {
            this.dir = dir;
            this.run = run;
        }

        void run() throws Exception {
            open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName(app, LAUNCHER));
            for (int step = 0; step < 60; step++) {
                settle();
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next != null) {
                    open(next);
                    continue;
                }
                if (dropFinished()) {
                    continue;
                }
                if (stack.isEmpty() || !act(stack.peek().get())) {
                    break;
                }
            }
            for (ActivityController<? extends Activity> c : stack) {
                c.pause().stop().destroy();
            }
            settle();
        }

        void open(Intent intent) throws Exception {
            if (intent.getComponent() == null) {
                System.out.println("== (outside the app) " + intent);
                return;
            }
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if (!stack.isEmpty()) {
                stack.peek().pause();
            }
            stack.push(Robolectric.buildActivity(screen, intent).setup());
            settle();
            shot(stack.peek().get(), "");
        }

        /**
         * Destroys the activities that finished, each handing its result to the one below where that one started it
         * for a result; the one left on top resumes.
         */
        boolean dropFinished() throws Exception {
            ActivityController<? extends Activity> top = stack.peek();
            boolean dropped = false;
            for (Iterator<ActivityController<? extends Activity>> i = stack.iterator(); i.hasNext(); ) {
                ActivityController<? extends Activity> c = i.next();
                if (c.get().isFinishing()) {
                    System.out.println("-- " + c.get().getClass().getSimpleName() + " finished");
                    List<ActivityController<? extends Activity>> below = new ArrayList<>(stack);
                    int at = below.indexOf(c) + 1;
                    try {
                        if (at < below.size()) shadowOf(below.get(at).get()).receiveResult(c.get().getIntent(),
                                shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
                    } catch (RuntimeException notForResult) {
                        // the one below did not start it for a result
                    }
                    (c == top ? c.pause() : c).stop().destroy();
                    i.remove();
                    dropped = true;
                }
            }
            if (dropped && !stack.isEmpty() && stack.peek() != top) {
                stack.peek().resume();
                settle();
                shot(stack.peek().get(), "");
            }
            return dropped;
        }

        /** What a user does on this screen; false when there is nothing more to do. */
        boolean act(Activity activity) throws Exception {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                View button = firstOf(dialog.getWindow().getDecorView(), "permission_confirm", "android:button1");
                if (button != null) {
                    System.out.println("-> presses \"" + text(button) + "\" in the dialog");
                    button.performClick();
                    return true;
                }
            }
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            if (request != null && answered.add(request)) {
                System.out.println("-> allows " + String.join(", ", request.requestedPermissions));
                shadowOf(app).grantPermissions(request.requestedPermissions);
                int[] granted = new int[request.requestedPermissions.length];
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
                return true;
            }
            switch (activity.getClass().getSimpleName()) {
                case "AppPermissionActivity":
                    return click(activity, "permission_confirm");
                case "NewParcelTerm":
                    return click(activity, "chk_all_terms_background") && click(activity, "btn_next");
                case "NewParcelPhone":
                    return click(activity, "btn_auth");
                case "AuthActivity":
                    // the identity page, an outside sign-in service whose script does not run here, gives its
                    // result as it would: sex, birthday, ci, di and the phone's number
                    Object page = shadowOf((WebView) activity.findViewById(id("auth_web"))).getJavascriptInterface("SmartparcelAuth");
                    System.out.println("-> passes the identity check");
                    page.getClass().getMethod("getAuthResult", String.class).invoke(page, "M,19900101,ci-1,di-1,01012345678");
                    settle();
                    return true;
                case "DialogNotificationAccess":
                    return click(activity, "checkbox") && click(activity, "btn_close");
                case "SmartParcelTab":
                    // one tab a step (1 to the last, then 0), so that a screen that a tab opens over itself (the
                    // e-money tab's guide) is done with before the next tab, as a user must
                    TabLayout tabs = activity.findViewById(id("tabs"));
                    if (tabs != null && tabsOpened < tabs.getTabCount()) {
                        int position = ++tabsOpened % tabs.getTabCount();
                        System.out.println("-> opens tab " + position);
                        tabs.getTabAt(position).select();
                        settle();
                        shot(activity, "-tab" + position);
                        return true;
                    }
                    // then, in the first run, 더보기 on the dashboard, where 광고 제거 is
                    return run.equals("first") && done.add("더보기") && click(activity, "layout_info");
                case "ShopDiaryGuideActivity":
                    // the guide that the e-money tab opens on a first visit: read, then closed by its ← (Robolectric's
                    // onBackPressed only marks an activity finished, past the guide's finish(), which records it read)
                    System.out.println("-> presses ←");
                    return shadowOf(activity).clickMenuItem(android.R.id.home);
                case "EtcActivity":
                    return done.add("광고 제거") && click(((ActivityEtcBinding) StandInTest.binding(activity)).menuInApp, "광고 제거");
                case "InAppActivity":
                    // buys 1년, then 2년
                    InAppBindingBase inApp = StandInTest.binding(activity);
                    return done.add("1년") ? click(inApp.btnOneYear, "1년 광고 제거 구매") : done.add("2년") && click(inApp.btnTwoYear, "2년 광고 제거 구매");
                case "ProxyBillingActivity":
                    // the billing library's window on the store's purchase screen, a host program's page, which gives
                    // its answer as the store would: unpaid
                    ShadowActivity.IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
                    if (screen == null) {
                        return false;
                    }
                    System.out.println("-> the store answers the purchase of " + screen.intent.getStringExtra("productId"));
                    shadowOf(activity).receiveResult(screen.intent, Activity.RESULT_OK, store.answer(screen.intent));
                    settle();
                    return true;
                default:
                    return false;
            }
        }

        boolean click(Activity activity, String name) {
            return click(activity.findViewById(id(name)), name);
        }

        boolean click(View view, String name) {
            if (view == null || !view.isEnabled()) {
                return false;
            }
            System.out.println("-> presses " + name + (text(view).isEmpty() ? "" : " \"" + text(view) + "\""));
            view.performClick();
            settle();
            return true;
        }

        int id(String name) {
            return name.startsWith("android:") ? app.getResources().getIdentifier(name.substring(8), "id", "android")
                    : app.getResources().getIdentifier(name, "id", app.getPackageName());
        }

        View firstOf(View root, String... names) {
            for (String name : names) {
                View view = root.findViewById(id(name));
                if (view != null && view.getVisibility() == View.VISIBLE) {
                    return view;
                }
            }
            return null;
        }

        static String text(View view) {
            return view instanceof TextView ? ((TextView) view).getText().toString() : "";
        }

        void shot(Activity activity, String suffix) throws Exception {
            show(activity, dir.resolve(String.format("%s-%02d-%s%s.png", run, ++shots, activity.getClass().getSimpleName(), suffix)));
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                List<String> texts = new ArrayList<>();
                collect(dialog.getWindow().getDecorView(), texts);
                System.out.println("   dialog: " + String.join(" | ", texts));
            }
        }

        /** Lets the app's timers, background threads and main-thread work run, as seconds pass. */
        static void settle() {
            for (int i = 0; i < 15; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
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
