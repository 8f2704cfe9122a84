package com.melmero.shopping.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.melmero.commons.shopping.model.ShopDiaryCompany;
import com.melmero.shopping.ShoppingDiaryManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The notice of the shops whose purchases can be confirmed on their sites. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogPurchaseDecisionsTest {

    @Test
    public void theNoticeNamesTheSupportedShopsAndCloses() {
        ShoppingDiaryManager.getInstance().initialize(RuntimeEnvironment.getApplication());
        Map<String, ShopDiaryCompany> shops = new HashMap<>();
        for (String[] shop : new String[][]{{"12", "Mall A"}, {"41", "Mall B"}}) {
            ShopDiaryCompany company = new ShopDiaryCompany();
            company.setCode(shop[0]);
            company.setName(shop[1]);
            shops.put(shop[0], company);
        }
        ShoppingDiaryManager.getInstance().setShopList(shops);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), DialogPurchaseDecisions.class)
                .putStringArrayListExtra("purchaseList", new ArrayList<>(List.of("12", "41")));
        DialogPurchaseDecisions notice = Robolectric.buildActivity(DialogPurchaseDecisions.class, start).setup().get();
        notice.getBinding().executePendingBindings();

        assertEquals("※ 지원쇼핑몰 : Mall A, Mall B", notice.getBinding().messageText.getText().toString());
        notice.getBinding().closeButton.performClick();
        assertTrue(notice.isFinishing());
    }
}
