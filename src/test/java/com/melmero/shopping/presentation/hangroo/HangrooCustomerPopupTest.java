package com.melmero.shopping.presentation.hangroo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.melmero.commonlibrary.common.CommonRxBus;
import com.melmero.commonlibrary.common.CommonRxEvent;
import com.melmero.shopping.ShoppingDiaryManager;

import com.melmero.smartparcel.StandInTest;
import io.reactivex.observers.TestObserver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


/** The third-party customer consent: the code the user types is sent to the terms server with the shop account. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HangrooCustomerPopupTest extends StandInTest {

    @Before
    public void diary() {
        ShoppingDiaryManager.getInstance().initialize(RuntimeEnvironment.getApplication());
    }

    private static HangrooCustomerPopup consent(String code) {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), HangrooCustomerPopup.class)
                .putExtra("shopCode", "12").putExtra("shopLoginId", "shopper");
        HangrooCustomerPopup popup = Robolectric.buildActivity(HangrooCustomerPopup.class, start).setup().get();
        popup.getBinding().codeInput.setText(code);
        popup.getBinding().checkTerm.performClick();
        assertTrue(popup.getBinding().agreeButton.isEnabled());
        popup.getBinding().agreeButton.performClick();
        return popup;
    }

    @Test
    public void theAccountsCustomerCodeIsTakenAndHandedToTheGathering() throws Exception {
        TestObserver<CommonRxEvent.DoCrawling> gathering = CommonRxBus.INSTANCE.listen(CommonRxEvent.DoCrawling.class).test();
        HangrooCustomerPopup popup = consent("HG-2024");
        waitForMain(popup::isFinishing);

        assertTrue(popup.isFinishing());
        gathering.assertValueCount(1);
        assertEquals("HG-2024", gathering.values().get(0).getCustomerId());
    }

    @Test
    public void anotherCodeIsRefusedWithTheServersMessage() throws Exception {
        HangrooCustomerPopup popup = consent("HG-0000");
        waitForMain(() -> popup.getBinding().errorText.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, popup.getBinding().errorText.getVisibility());
        assertEquals("고객번호가 일치하지 않습니다. 다시 입력해주세요.", String.valueOf(popup.getBinding().codeLayout.getError()));
        assertFalse(popup.isFinishing());
    }

    @Test
    public void backTellsTheGatheringThatNoCodeWasGiven() {
        TestObserver<CommonRxEvent.DoCrawling> gathering = CommonRxBus.INSTANCE.listen(CommonRxEvent.DoCrawling.class).test();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), HangrooCustomerPopup.class)
                .putExtra("shopCode", "12").putExtra("shopLoginId", "shopper");
        HangrooCustomerPopup popup = Robolectric.buildActivity(HangrooCustomerPopup.class, start).setup().get();
        // without the manifest's enableOnBackInvokedCallback, back reaches onBackPressed
        popup.onBackPressed();

        assertTrue(popup.isFinishing());
        gathering.assertValueCount(1);
        assertEquals("", gathering.values().get(0).getCustomerId());
    }
}
