package com.melmero.shopping.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.shopping.model.PurchaseInfo;

import app.dashboard.DecisionAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Confirming purchases: the invoice's purchases are listed, and only one the shop lets confirm can be chosen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PurchaseDecisionActivityTest {

    private static void purchase(String orderNo, String productNum, String decisionTag) {
        PurchaseInfo info = new PurchaseInfo("12", "Mall A", "2026-12-01", orderNo, "Item " + productNum);
        info.setInvoice("612345678901");
        info.setCompany("04");
        info.setProductNum(productNum);
        info.setBuyDecisionTag(decisionTag);
        ShoppingDiaryManager.getPurchaseDBAdapter().savePurchaseInfo(info);
    }

    @Test
    public void onlyAConfirmablePurchaseEnablesTheConfirmButton() {
        ShoppingDiaryManager.getInstance().register(RuntimeEnvironment.getApplication(), false, new Handler(Looper.getMainLooper()), false, "user-1", "device-1");
        purchase("O1", "P1", "T1");
        purchase("O1", "P2", "");

        Intent start = new Intent(RuntimeEnvironment.getApplication(), PurchaseDecisionActivity.class)
                .putExtra("invoice", "612345678901").putExtra("parcelCompany", "Carrier").putExtra("shopCompany", "Mall A");
        PurchaseDecisionActivity screen = Robolectric.buildActivity(PurchaseDecisionActivity.class, start).setup().get();
        RecyclerView list = screen.binding.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        DecisionAdapter adapter = (DecisionAdapter) list.getAdapter();
        assertEquals(2, adapter.getItemCount());
        assertEquals("Mall A / Carrier (운송장번호 612345678901)", screen.binding.titleText.getText().toString());
        assertFalse(screen.binding.submitButton.isEnabled());

        int tagged = TextUtils.isEmpty(adapter.getList().get(0).getBuyDecisionTag()) ? 1 : 0;
        list.findViewHolderForAdapterPosition(1 - tagged).itemView.performClick();
        assertFalse("a purchase the shop does not let confirm is not chosen", screen.binding.submitButton.isEnabled());
        list.findViewHolderForAdapterPosition(tagged).itemView.performClick();
        assertTrue(screen.binding.submitButton.isEnabled());
    }
}
