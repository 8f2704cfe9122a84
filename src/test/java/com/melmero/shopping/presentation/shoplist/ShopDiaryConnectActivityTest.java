package com.melmero.shopping.presentation.shoplist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ConfirmDialogBaseBinding;
import app.binding.DialogBinding;
import app.binding.ItemShopConnectBinding;
import app.binding.ShopModifyPopupBinding;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.melmero.commonlibrary.CommonFunction;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.shopping.commons.AppPreferences;
import com.melmero.shopping.model.LoginInfo;
import com.melmero.shopping.resolver.ShoppingCoreInfoWrapper;
import com.melmero.shopping.ui.NewLoginActivity;
import com.melmero.shopping.ui.ShoppingWebActivity;
import com.melmero.shopping.utils.ShoppingDataLoader;
import com.melmero.smartparcel.StandInTest;
import com.melmero.smartparcel.db.ParcelDatabases;
import com.melmero.smartparcel.db.common.ParcelDatabase;

import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPopupMenu;

import stubs.StubServer;

/** The shop hub: the catalogue's shops and the diary notice, a shop's login, unlinking a shop, a new shop's request. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShopDiaryConnectActivityTest extends StandInTest {
    private Application app;

    @Before
    public void diary() {
        app = RuntimeEnvironment.getApplication();
        ShoppingDiaryManager.getInstance().release();
        ShoppingDiaryManager.getInstance().initialize(app);
        FirebaseRemoteConfig.getInstance().setValues(Map.of(
                "shops", "{\"version\":\"1\",\"data\":{\"12\":{\"code\":\"12\",\"name\":\"Mall Twelve\",\"isUse\":true,\"category\":1}}}",
                "open_status", "{\"version\":\"1\",\"data\":{\"12\":{\"shopCode\":\"12\",\"enable\":true}}}",
                "sns_login", "{\"version\":\"1\",\"data\":{}}"));
        new AppPreferences(app).putBoolean("SHOPPING_DIARY_TERM", true);
        CommonFunction.Companion.setUserId(app, "1001");
    }

    /** The screens open the gift store through singletons, which would outlive this test's application. */
    @After
    public void forgetTheGiftStore() throws Exception {
        ParcelDatabase.getInstance(RuntimeEnvironment.getApplication()).close();
        ParcelDatabases.forget();
    }

    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        return ((ItemShopConnectBinding) DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView)).rootLayout;
    }

    /** The first binding of the given type in the view tree. */
    static <T> T binding(View view, Class<T> type) {
        ViewDataBinding found = DataBindingUtil.getBinding(view);
        if (type.isInstance(found)) return type.cast(found);
        for (int i = 0; view instanceof ViewGroup group && i < group.getChildCount(); i++) {
            T inner = binding(group.getChildAt(i), type);
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void showsTheShopsAndTheNoticeAndOpensTheLoginOfAShop() throws Exception {
        ShopDiaryConnectActivity hub = Robolectric.buildActivity(ShopDiaryConnectActivity.class).setup().get();
        RecyclerView shops = hub.binding.makeshopBinding.allShopRecycler;
        waitForMain(() -> shops.getAdapter() != null && hub.binding.addResearchBinding.subtitleText.length() > 0);

        assertEquals("새 쇼핑몰이 추가되었습니다", hub.binding.addResearchBinding.subtitleText.getText().toString());
        assertEquals(1, shops.getAdapter().getItemCount());
        row(shops, 0).performClick();
        Intent login = shadowOf(hub).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("12", new JSONObject(login.getStringExtra("shopDiaryCompany")).getString("code"));
    }

    @Test
    public void unlinkingAConnectedShopRemovesItsAccount() throws Exception {
        // the stand-in's catalogue, as the splash loads it; Mall Twelve and the makeshop mall are connected
        new ShoppingDataLoader(app).load(null);
        waitForMain(() -> ShoppingDiaryManager.getInstance().getShopDiaryCompanyMap() != null
                && ShoppingDiaryManager.getInstance().getShopDiaryCompanyMap().containsKey("41"));
        for (String code : new String[] {"12", "41"}) {
            ShoppingDiaryManager.getInstance().saveAccount(app, new LoginInfo("shopper", "pass1234", true,
                    ShoppingCoreInfoWrapper.getInstance(false).getShopMap().get(code), true, false));
        }
        ShopDiaryConnectActivity hub = Robolectric.buildActivity(ShopDiaryConnectActivity.class).setup().get();
        RecyclerView shops = hub.binding.makeshopBinding.allShopRecycler;
        waitForMain(() -> shops.getAdapter() != null && "2".contentEquals(hub.binding.shopListBinding.connectedCountText.getText()));
        assertEquals("2", hub.binding.shopListBinding.connectedCountText.getText().toString());

        row(shops, 0).performClick();
        waitForMain(() -> binding(hub.binding.bubbleLayout, ShopModifyPopupBinding.class) != null);
        binding(hub.binding.bubbleLayout, ShopModifyPopupBinding.class).firstImage.performClick();
        Intent ask = shadowOf(hub).getNextStartedActivity();
        PopupShopDisconnect popup = Robolectric.buildActivity(PopupShopDisconnect.class, ask).setup().get();
        binding(popup.getWindow().getDecorView(), ConfirmDialogBaseBinding.class).confirmButton.performClick();
        waitForMain(() -> "1".contentEquals(hub.binding.shopListBinding.connectedCountText.getText()));

        assertTrue(popup.isFinishing());
        assertTrue(StubServer.UNLINKED.contains("1001/Android/12"));
        assertEquals("1", hub.binding.shopListBinding.connectedCountText.getText().toString());
        assertEquals(0, ShoppingDiaryManager.getAccountDBAdapter().fetchAccountsByShop("12").getCount());
    }

    @Test
    public void aNewShopIsRequestedWithItsNameAndHowOftenItIsUsed() throws Exception {
        ShopDiarySupportActivity support = Robolectric.buildActivity(ShopDiarySupportActivity.class).setup().get();
        support.binding.editShop.setText("Mall Nine");
        support.binding.editUrl.setText("https://shop.example/nine");
        assertTrue(!support.binding.btnSend.isEnabled());
        support.binding.inputFrequency.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(3, 0);
        assertTrue(support.binding.btnSend.isEnabled());
        support.binding.btnSend.performClick();
        waitForMain(() -> support.binding.editShop.length() == 0);

        assertEquals("1001 Mall Nine https://shop.example/nine 3", StubServer.SHOP_REQUESTS.get(StubServer.SHOP_REQUESTS.size() - 1));
        assertEquals(View.GONE, support.binding.layoutLottie.getVisibility());
    }

    @Test
    public void theNoticeCardOpensTheNoticePage() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(com.melmero.smartparcel.R.xml.default_remote_config);
        ShopDiaryConnectActivity hub = Robolectric.buildActivity(ShopDiaryConnectActivity.class).setup().get();
        hub.binding.addResearchBinding.cardLayout.performClick();
        Intent open = shadowOf(hub).getNextStartedActivity();
        ShoppingWebActivity page = Robolectric.buildActivity(ShoppingWebActivity.class, open).setup().get();
        WebView web = page.findViewById(com.melmero.shopping.R.id.webView);

        assertEquals("쇼핑다이어리 공지사항", page.getSupportActionBar().getTitle().toString());
        assertEquals(open.getStringExtra("url"), shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getJavascriptInterface("App") != null);
    }

    @Test
    public void theTutorialIsMarkedSeenWhenClosed() {
        PopupShopTutorial tutorial = Robolectric.buildActivity(PopupShopTutorial.class).setup().get();
        binding(tutorial.getWindow().getDecorView(), DialogBinding.class).okLayout.performClick();
        assertTrue(tutorial.isFinishing());
        assertTrue(new AppPreferences(app).getBoolean("SHOW_TUTORIAL", false));
    }

    @Test
    public void backNeitherAnswersTheUnlinkQuestionNorSkipsTheTutorial() {
        // without the manifest's enableOnBackInvokedCallback, back reaches onBackPressed
        Intent ask = new Intent(app, PopupShopDisconnect.class).putExtra("shopCode", "12").putExtra("shopName", "Mall Twelve");
        PopupShopDisconnect popup = Robolectric.buildActivity(PopupShopDisconnect.class, ask).setup().get();
        popup.onBackPressed();
        assertFalse(popup.isFinishing());

        PopupShopTutorial tutorial = Robolectric.buildActivity(PopupShopTutorial.class).setup().get();
        tutorial.onBackPressed();
        assertFalse(tutorial.isFinishing());
        assertTrue(new AppPreferences(app).getBoolean("SHOW_TUTORIAL", false));
    }
}
