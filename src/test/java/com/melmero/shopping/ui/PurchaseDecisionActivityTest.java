package com.melmero.shopping.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.shopping.domain.usecase.InsertPurchaseUseCase;
import com.melmero.shopping.model.PurchaseInfo;
import com.melmero.smartparcel.db.PurchaseDatabaseRepository;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Confirming purchases: the parcel's purchases are listed, one is picked, and confirming needs the shop's login. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PurchaseDecisionActivityTest {

    @Test
    public void aPickedPurchaseIsConfirmedOnlyWithTheShopsLogin() {
        Application app = RuntimeEnvironment.getApplication();
        ShoppingDiaryManager.getInstance().release();
        ShoppingDiaryManager.getInstance().initialize(app);
        PurchaseInfo mouse = new PurchaseInfo();
        mouse.setShop("12");
        mouse.setShopName("Mall Twelve");
        mouse.setOrderNo("20240101001");
        mouse.setOrderDetail("20240101001");
        mouse.setProductNum("P20240101001");
        mouse.setOrderOption("");
        mouse.setItem("Wireless mouse");
        mouse.setPurchaseDate("2024-01-01");
        mouse.setInvoice("612345678901");
        mouse.setCompany("04");
        mouse.setBuyDecisionTag("tag-1");
        new InsertPurchaseUseCase(new PurchaseDatabaseRepository(app)).invoke(mouse).blockingGet();

        Intent start = new Intent(app, PurchaseDecisionActivity.class).putExtra("invoice", "612345678901")
                .putExtra("parcelCompany", "Carrier").putExtra("shopCompany", "Mall Twelve")
                .putStringArrayListExtra("purchaseList", new ArrayList<>());
        PurchaseDecisionActivity screen = Robolectric.buildActivity(PurchaseDecisionActivity.class, start).setup().get();
        assertEquals("Mall Twelve / Carrier (운송장번호 612345678901)", screen.binding.titleText.getText().toString());
        RecyclerView list = screen.binding.recyclerView;
        assertEquals(1, list.getAdapter().getItemCount());
        assertFalse(screen.binding.submitButton.isEnabled());

        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(screen.binding.submitButton.isEnabled());
        screen.binding.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog noLogin = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("현재 로그인이 되어있지 않습니다.\n쇼핑몰 로그인 후 다시 이용해주세요.",
                ((TextView) noLogin.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void theIncludedToolbarBindsWithTheScreen() {
        Application app = RuntimeEnvironment.getApplication();
        ShoppingDiaryManager.getInstance().release();
        ShoppingDiaryManager.getInstance().initialize(app);
        Intent start = new Intent(app, PurchaseDecisionActivity.class).putExtra("invoice", "612345678901")
                .putStringArrayListExtra("purchaseList", new ArrayList<>());
        PurchaseDecisionActivity screen = Robolectric.buildActivity(PurchaseDecisionActivity.class, start).setup().get();
        screen.binding.executePendingBindings();
        assertFalse(screen.binding.toolbarInclude.hasPendingBindings());
    }
}
