package com.melmero.shopping.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.binding.KeypadBinding;
import app.binding.PinInputBinding;

import com.melmero.shopping.R;
import com.melmero.shopping.commons.AppPreferences;

import device.DeviceInfoHelper2;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The diary's PIN: set twice and kept only as a hash, checked, and removed with the right PIN. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PinInputTest {

    private static <T extends Activity> T open(Class<T> screen, String type) {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("type", type).putExtra("requestCode", 7);
        return Robolectric.buildActivity(screen, start).setup().get();
    }

    private static void type(KeypadBinding keys, String pin) throws InterruptedException {
        for (char digit : pin.toCharArray()) {
            keys.getRoot().findViewById(new int[] {R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5,
                    R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9}[digit - '0']).performClick();
        }
        for (int i = 0; i < 60; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aPinSetTwiceIsKeptAsAHashAndThenChecked() throws Exception {
        AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication());
        com.melmero.shopping.presentation.PinInputActivity set = open(com.melmero.shopping.presentation.PinInputActivity.class, "set");
        KeypadBinding keys = DataBindingUtil.getBinding(((ViewGroup) set.findViewById(android.R.id.content)).getChildAt(0));
        type(keys, "2580");
        assertEquals("암호 재입력", keys.tvTitle.getText().toString());
        type(keys, "2580");
        assertTrue(set.isFinishing());
        assertEquals(7, shadowOf(set).getResultCode());
        assertEquals(DeviceInfoHelper2.hash("2580"), preferences.getString("pin_hash", ""));

        com.melmero.shopping.presentation.PinInputActivity check = open(com.melmero.shopping.presentation.PinInputActivity.class, "check");
        KeypadBinding checkKeys = DataBindingUtil.getBinding(((ViewGroup) check.findViewById(android.R.id.content)).getChildAt(0));
        type(checkKeys, "1111");
        assertFalse(check.isFinishing());
        assertEquals("암호가 일치하지 않습니다\n처음부터 다시 시도해주세요.", checkKeys.tvDesc.getText().toString());
        type(checkKeys, "2580");
        assertTrue(check.isFinishing());
    }

    @Test
    public void aFifthQuickTapDoesNotSpoilTheRightPin() throws Exception {
        new AppPreferences(RuntimeEnvironment.getApplication()).putString("pin_hash", DeviceInfoHelper2.hash("2580"));
        com.melmero.shopping.presentation.PinInputActivity check = open(com.melmero.shopping.presentation.PinInputActivity.class, "check");
        KeypadBinding keys = DataBindingUtil.getBinding(((ViewGroup) check.findViewById(android.R.id.content)).getChildAt(0));
        type(keys, "25801");
        assertTrue(check.isFinishing());
    }

    @Test
    public void theOlderPinScreenRemovesThePinOnlyForTheRightOne() {
        AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication());
        preferences.putString("pin_hash", DeviceInfoHelper2.hash("2580"));
        PinInputActivity delete = open(PinInputActivity.class, "delete");
        press(delete, "9999");
        assertEquals("암호가 일치하지 않습니다.\n다시 시도해주세요.", ((TextView) delete.findViewById(R.id.subTitle)).getText().toString());
        press(delete, "2580");

        assertTrue(delete.isFinishing());
        assertEquals(7, shadowOf(delete).getResultCode());
        assertEquals("", preferences.getString("pin_hash", ""));
    }

    private static void press(PinInputActivity screen, String pin) {
        int[] keys = {R.id.btn10, R.id.btn00, R.id.btn01, R.id.btn02, R.id.btn03, R.id.btn04, R.id.btn05, R.id.btn06, R.id.btn07, R.id.btn08};
        for (char digit : pin.toCharArray()) screen.findViewById(keys[digit - '0']).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void theNewPinScreenFillsADotPerDigit() {
        NewPinInputActivity screen = open(NewPinInputActivity.class, "set");
        PinInputBinding binding = DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        binding.pinInput.setText("25");

        assertEquals(R.drawable.ic_shop_pin_input, shadowOf(binding.pinSecond.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_shop_pin_blank, shadowOf(binding.pinThird.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void backLeavesTheOlderScreensRemovalAndKeepsThePin() {
        AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication());
        preferences.putString("pin_hash", DeviceInfoHelper2.hash("2580"));
        PinInputActivity delete = open(PinInputActivity.class, "delete");

        delete.onBackPressed();

        assertTrue(delete.isFinishing());
        assertEquals(DeviceInfoHelper2.hash("2580"), preferences.getString("pin_hash", ""));
    }
}
