package com.melmero.shopping.presentation;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.binding.GiftBindingBase;
import app.binding.GiftSettingBinding;

import com.melmero.commonlibrary.CommonFunction;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.smartparcel.StandInTest;
import com.melmero.smartparcel.db.GiftDatabaseRepository;
import com.melmero.smartparcel.db.ParcelDatabases;
import com.melmero.smartparcel.db.common.ParcelDatabase;
import com.melmero.smartparcel.db.gift.GiftEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.StubServer;

/** Gifts: the stored gifts split into usable and used, and the reminder settings kept on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShopDiaryKakaoGiftActivityTest extends StandInTest {

    /** The screens open the gift store through singletons, which would outlive this test's application. */
    @After
    public void forgetTheGiftStore() throws Exception {
        ParcelDatabase.getInstance(RuntimeEnvironment.getApplication()).close();
        ParcelDatabases.forget();
    }

    private static GiftEntity gift(long purchase, String name, String status) {
        return new GiftEntity(null, purchase, name, "52", "Cafe", "4500", "", "2027-01-31", status, 1, "shopper");
    }

    @Test
    public void usableAndUsedGiftsAreListedApart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShoppingDiaryManager.getInstance().initialize(app);
        ParcelDatabases.forget();
        GiftDatabaseRepository gifts = GiftDatabaseRepository.Companion.getInstance(app);
        gifts.insertGiftInfo(gift(1, "Americano", "U")).blockingGet();
        gifts.insertGiftInfo(gift(2, "Latte", "U")).blockingGet();
        gifts.insertGiftInfo(gift(3, "Cake", "Y")).blockingGet();

        ShopDiaryKakaoGiftActivity screen = Robolectric.buildActivity(ShopDiaryKakaoGiftActivity.class).setup().get();
        GiftBindingBase binding = DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        waitForMain(() -> binding.recyclerView.getAdapter() != null);
        assertEquals("사용가능(2)", binding.giftUsable.getText().toString());
        assertEquals(2, binding.recyclerView.getAdapter().getItemCount());

        binding.giftUsed.performClick();
        waitForMain(() -> binding.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals(1, binding.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void theSettingsShowTheRemindersKeptOnTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CommonFunction.Companion.setUserId(app, "1001");
        StubServer.GIFT_REMINDERS.put("1001", new int[] {5, 1});

        ShopDiaryKakaoGiftSettingActivity settings = Robolectric.buildActivity(ShopDiaryKakaoGiftSettingActivity.class).setup().get();
        GiftSettingBinding binding = DataBindingUtil.getBinding(((ViewGroup) settings.findViewById(android.R.id.content)).getChildAt(0));
        waitForMain(() -> binding.couponTerms.getText().toString().startsWith("5"));

        assertEquals("5일 전 알림", binding.couponTerms.getText().toString());
        assertEquals("1일 전 알림", binding.deliverTerms.getText().toString());

        // the reminder dialog closes by its 취소
        binding.couponTerms.performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        android.widget.TextView cancel = dialog.findViewById(com.melmero.shopping.R.id.btn_cancel);
        assertEquals("취소", cancel.getText().toString());
        cancel.performClick();
        assertEquals(false, dialog.isShowing());

        // a reminder changed in its dialog is kept on the server and shown
        binding.couponTerms.performClick();
        ShadowDialog.getLatestDialog().findViewById(com.melmero.shopping.R.id.value2).performClick();
        waitForMain(() -> binding.couponTerms.getText().toString().startsWith("3"));
        assertEquals("3일 전 알림", binding.couponTerms.getText().toString());
        assertEquals(3, StubServer.GIFT_REMINDERS.get("1001")[0]);
    }
}
