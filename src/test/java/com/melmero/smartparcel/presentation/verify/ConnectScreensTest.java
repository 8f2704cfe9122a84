package com.melmero.smartparcel.presentation.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import app.databinding.AbstractAuthPageBinding;
import app.databinding.InputFormBinding;

import com.melmero.smartparcel.AppRunner;
import com.melmero.smartparcel.R;
import com.melmero.smartparcel.StandInTest;
import com.melmero.smartparcel.presentation.EmoneyConnectActivity;
import com.melmero.smartparcel.util.RxBus;
import com.melmero.smartparcel.util.RxEvent;

import java.time.Duration;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.StubServer;

/**
 * The screens that finish a connection through the servers: the SMS number of an identity verification signs the
 * user up with the verified identity, and a sign-up the server fails still hides the loading and moves on; a partner
 * account signed in on the e-money screen is linked and its balance shown.
 */
@RunWith(AppRunner.class)
public class ConnectScreensTest extends StandInTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static View content(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void theIdentitysSmsNumberSignsTheUserUp() throws Exception {
        // the device id the app keeps (Robolectric's MediaDrm has no Widevine id to make it from)
        app.getSharedPreferences("parcelalarm", 0).edit().putString("DEVICE_ID", "device-7").commit();
        // a user id kept from an earlier sign-up
        app.getSharedPreferences("parcelalarm", 0).edit().putString("USER_ID", "9000").commit();
        // and the push token the app keeps for its version (the messaging stand-in gives none)
        app.getSharedPreferences("SmartParcel", 0).edit().putString("registration_id", "token-7")
                .putInt("appVersion", app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode).commit();
        Intent form = new Intent(app, VerifyUserActivity.class).putExtra("phone", "01055556666").putExtra("birthday", "900101");
        VerifyUserActivity identity = Robolectric.buildActivity(VerifyUserActivity.class, form).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((EditText) identity.findViewById(R.id.edit_name)).setText("홍길동");
        ((EditText) identity.findViewById(R.id.edit_identification_sex)).setText("1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        identity.findViewById(R.id.btn_kt).performClick();
        identity.findViewById(R.id.btn_retry_send).performClick();
        waitForMain(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(VerifyNumberActivity.class.getName(), next.getComponent().getClassName());
        VerifyNumberActivity screen = Robolectric.buildActivity(VerifyNumberActivity.class, next).setup().get();
        InputFormBinding binding = DataBindingUtil.getBinding(content(screen));
        binding.inputEdit.setText(stub.identityOtps.get("01055556666"));
        waitForMain(screen::isFinishing);

        assertTrue(screen.isFinishing());
        SharedPreferences prefs = app.getSharedPreferences("parcelalarm", 0);
        assertEquals("19900101", prefs.getString("BIRTHDAY", ""));
        assertEquals("M", prefs.getString("SEX", ""));
        assertEquals(StubServer.digest("ci 홍길동9001011"), prefs.getString("CI", ""));
        assertEquals("device-7 token-7", stub.devices.get("01055556666"));
        // the user id the sign-up hands out replaces the one kept from before
        String userId = prefs.getString("USER_ID", "");
        assertTrue(userId, userId.matches("\\d+") && !userId.equals("9000"));
    }

    @Test
    public void aFailedSignUpHidesTheLoadingAndMovesOn() throws Exception {
        String route = "POST open-rest.parcel-api.example/add_user_list_new";
        Function<StubServer.Call, StubServer.Reply> addUser = stub.routes.put(route, call -> StubServer.Reply.json(500, "{}"));
        try {
            app.getSharedPreferences("parcelalarm", 0).edit().putString("DEVICE_ID", "device-8").commit();
            stub.smsCodes.put("01055558888", "123456");
            Intent sms = new Intent(app, VerifyNumberActivity.class).putExtra("phone", "01055558888").putExtra("authCode", "123456");
            VerifyNumberActivity screen = Robolectric.buildActivity(VerifyNumberActivity.class, sms).setup().get();
            InputFormBinding binding = DataBindingUtil.getBinding(content(screen));
            binding.inputEdit.setText("123456");
            waitForMain(screen::isFinishing);

            assertTrue(screen.isFinishing());
            assertEquals(View.GONE, binding.contentLayout.getVisibility());
        } finally {
            stub.routes.put(route, addUser);
        }
    }

    @Test
    public void aSignedInPartnerAccountIsLinkedAndItsBalanceShown() throws Exception {
        app.getSharedPreferences("parcelalarm", 0).edit().putString("USER_ID", "1207").putBoolean("SHOW_EMONEY_TUTORIAL", true).commit();
        stub.emoneyBalances.put("enr-7", 12345);
        EmoneyConnectActivity screen = Robolectric.buildActivity(EmoneyConnectActivity.class).setup().get();
        AbstractAuthPageBinding binding = DataBindingUtil.getBinding(content(screen));
        waitForMain(() -> Integer.valueOf(1).equals(binding.getPageCount()) && binding.listView.getAdapter() != null);
        assertEquals(1, binding.listView.getAdapter().getItemCount());

        RxBus.INSTANCE.publish(new RxEvent.GetEnuriId("enr-7", "buyer", false, "2026-12-19 10:00:00"));
        waitForMain(() -> Integer.valueOf(2).equals(binding.getPageCount()));

        assertEquals("12,345", binding.titleText.getText().toString());
        assertEquals("enr-7", stub.emoneyLinks.get("1207")[0]);
    }
}
