package com.melmero.shopping.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.melmero.commonlibrary.CommonFunction;
import com.melmero.shopping.R;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.shopping.commons.ShoppingDiaryUtils;

import com.melmero.smartparcel.StandInTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.StubServer;

/** The carrier safe connection: an SKT phone joins with an SMS code, is shown where to get the safe-login app, then leaves. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SafeConnectionScreensTest extends StandInTest {

    /** Waits for an alert whose message holds the text, and returns it. */
    static AlertDialog alert(String text) throws InterruptedException {
        waitForMain(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
            return dialog instanceof AlertDialog && dialog.isShowing() && message != null && message.getText().toString().contains(text);
        });
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void anSktPhoneJoinsWithAnSmsCodeThenLeaves() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShoppingDiaryManager.getInstance().initialize(app);
        CommonFunction.Companion.setPhoneNo(app, "01055556666");
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimOperator("45005");

        ShopDiarySecurityConnect join = Robolectric.buildActivity(ShopDiarySecurityConnect.class).setup().get();
        ((CheckBox) join.findViewById(R.id.shop_security_allChk)).setChecked(true);
        join.findViewById(R.id.btn_security_join).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup request = join.findViewById(R.id.reqAuthNum);
        assertEquals(View.VISIBLE, request.getVisibility());
        request.getChildAt(1).performClick();
        ViewGroup verify = join.findViewById(R.id.verifyAuthNum);
        waitForMain(() -> verify.getVisibility() == View.VISIBLE);
        ((EditText) join.findViewById(R.id.edit_auth_num)).setText(StubServer.Shops.SMS_CODES.get("01055556666"));
        verify.getChildAt(2).performClick();
        alert("가입이 정상처리").dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShoppingDiaryUtils.getTodayDate(), ShoppingDiaryUtils.getSecurityJoinDate(app));

        // the safe-login app is not installed: its download screen
        Intent download = shadowOf(join).getNextStartedActivity();
        assertEquals(ShopDiarySecurityDownload.class.getName(), download.getComponent().getClassName());
        ShopDiarySecurityDownload install = Robolectric.buildActivity(ShopDiarySecurityDownload.class, download).setup().get();
        assertTrue(((TextView) install.findViewById(R.id.shop_security_join_guide)).getText().toString().contains(ShoppingDiaryUtils.getTodayDate()));
        install.findViewById(R.id.btn_security_down).performClick();
        assertEquals("market://details?id=com.VeltaVio.safecon", shadowOf(install).getNextStartedActivity().getDataString());

        ShopDiarySecurityDisConnect leave = Robolectric.buildActivity(ShopDiarySecurityDisConnect.class).setup().get();
        leave.findViewById(R.id.btn_security_disconnect).performClick();
        alert("해지하시겠습니까").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        alert("계정이 초기화").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        alert("해지가 정상처리").dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("N", ShoppingDiaryUtils.getSecurityStatus(app));
        assertTrue(leave.isFinishing());
    }
}
