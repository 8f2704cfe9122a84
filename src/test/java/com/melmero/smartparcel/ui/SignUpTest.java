package com.melmero.smartparcel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;


import app.databinding.LottieLoadingBinding;
import app.databinding.PhoneConfirmBinding;
import app.databinding.ActivityAuthWebBinding;

import com.melmero.smartparcel.AppRunner;
import com.melmero.smartparcel.R;
import com.melmero.smartparcel.StandInTest;
import com.melmero.smartparcel.presentation.PhoneConfirmActivity;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubs.StubServer;


/**
 * Sign-up: the phone screen opens the identity page, whose result (sex, birthday, ci, di, phone) is stored and
 * closes both screens; a short result fails; the SMS confirm sends a new number to the identity page, registers it on
 * the page's success and closes, tells a registration the server fails and stays open, and tells a number that left
 * the day it left.
 */
@RunWith(AppRunner.class)
public class SignUpTest extends StandInTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static AuthActivity identityPage(String result) throws Exception {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        ActivityAuthWebBinding page = binding(auth);
        Object bridge = shadowOf(page.webView).getJavascriptInterface("SmartparcelAuth");
        bridge.getClass().getMethod("getAuthResult", String.class).invoke(bridge, result);
        shadowOf(Looper.getMainLooper()).idle();
        return auth;
    }

    @Test
    public void identityResultIsStoredAndClosesTheSignUp() throws Exception {
        SharedPreferences prefs = app.getSharedPreferences("parcelalarm", 0);
        // the id a device's DRM gives; Robolectric's MediaDrm has none
        prefs.edit().putString("DEVICE_ID", "device-1").commit();
        NewParcelPhone phone = Robolectric.buildActivity(NewParcelPhone.class).setup().get();
        LottieLoadingBinding phoneBinding = binding(phone);
        phoneBinding.emptyContainer.performClick();
        ShadowActivity.IntentForResult forResult = shadowOf(phone).getNextStartedActivityForResult();
        assertEquals(AuthActivity.class.getName(), forResult.intent.getComponent().getClassName());

        AuthActivity auth = identityPage("M,19900101,ci-1,di-1,01012345678");
        assertTrue(auth.isFinishing());
        assertEquals(1000, shadowOf(auth).getResultCode());
        assertEquals("ci-1", prefs.getString("CI", ""));
        assertEquals("19900101", prefs.getString("BIRTHDAY", ""));

        shadowOf(phone).receiveResult(forResult.intent, 1000, null);
        assertTrue(phone.isFinishing());
    }

    @Test
    public void shortIdentityResultFails() throws Exception {
        AuthActivity auth = identityPage("M,19900101");
        assertEquals(1001, shadowOf(auth).getResultCode());
    }

    @Test
    public void smsConfirmSendsANewNumberToTheIdentityPage() throws Exception {
        PhoneConfirmActivity confirm = Robolectric.buildActivity(PhoneConfirmActivity.class).setup().get();
        PhoneConfirmBinding confirmBinding = binding(confirm);
        confirmBinding.secondInput.setText("01055556666");
        // a typed number lights the request button's label, not 확인's
        assertTrue(confirmBinding.actionText.isEnabled());
        assertFalse(confirmBinding.timerText.isEnabled());
        confirm.findViewById(R.id.button_req_no).performClick();
        waitForMain(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("01055556666", next.getStringExtra("phoneNumber"));

        // the identity page's success registers the verified number and closes the confirm
        // the push token the messaging service would have stored, and the device's DRM id
        app.getSharedPreferences("parcelalarm", 0).edit().putString("DEVICE_ID", "device-2").commit();
        app.getSharedPreferences("SmartParcel", 0).edit().putString("registration_id", "push-token-2")
                .putInt("appVersion", app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode).commit();
        identityPage("F,19920202,ci-2,di-2,01055556666");
        shadowOf(confirm).receiveResult(next, 1000, null);
        waitForMain(confirm::isFinishing);
        assertTrue(confirm.isFinishing());
        assertTrue(stub.cis.containsValue("ci-2"));
    }

    @Test
    public void aFailedRegistrationIsToldAndKeepsTheConfirmOpen() throws Exception {
        String route = "POST open-rest.parcel-api.example/add_user_list_new";
        Function<StubServer.Call, StubServer.Reply> register = stub.routes.put(route, call -> StubServer.Reply.json(500, "{}"));
        try {
            PhoneConfirmActivity confirm = Robolectric.buildActivity(PhoneConfirmActivity.class).setup().get();
            PhoneConfirmBinding confirmBinding = binding(confirm);
            confirmBinding.secondInput.setText("01044443333");
            confirm.findViewById(R.id.button_req_no).performClick();
            waitForMain(() -> shadowOf(app).peekNextStartedActivity() != null);
            app.getSharedPreferences("parcelalarm", 0).edit().putString("DEVICE_ID", "device-3").commit();
            identityPage("F,19920202,ci-3,di-3,01044443333");
            shadowOf(confirm).receiveResult(shadowOf(app).getNextStartedActivity(), 1000, null);
            waitForMain(() -> confirm.findViewById(com.google.android.material.R.id.snackbar_text) != null);
            TextView message = confirm.findViewById(com.google.android.material.R.id.snackbar_text);
            assertEquals("네트워크 연결을 확인해 주세요.", message.getText().toString());
            assertFalse(confirm.isFinishing());
        } finally {
            stub.routes.put(route, register);
        }
    }

    @Test
    public void aNumberThatLeftIsToldTheDayItLeft() throws Exception {
        stub.leftUsers.add("01077778888");
        PhoneConfirmActivity confirm = Robolectric.buildActivity(PhoneConfirmActivity.class).setup().get();
        PhoneConfirmBinding confirmBinding = binding(confirm);
        confirmBinding.secondInput.setText("01077778888");
        confirm.findViewById(R.id.button_req_no).performClick();
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy년 MM월 dd일")) + " 09시 00분에 탈퇴한 번호입니다. 다시 가입하시겠습니까?",
                message.getText().toString());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
