package com.melmero.shopping.ui;

import static com.melmero.smartparcel.presentation.HelpAndPromotionScreensTest.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.melmero.shopping.R;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.shopping.model.LoginInfo;

import com.melmero.smartparcel.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;


/** The gathering screen: it takes the shop's login rule from the server and opens the shop's login page, and its guide. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShopDiaryProcessActivityTest extends StandInTest {

    @Test
    public void theGatheringOpensTheShopsLoginPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShopLoginScreensTest.shop(",\"timeOut\":150000");
        LoginInfo account = new LoginInfo("shopper", "pass1234", true,
                ShoppingDiaryManager.getInstance().getShopDiaryCompanyMap().get("12"), true, true);

        Intent start = new Intent(app, ShopDiaryProcessActivity.class).putExtra("login", account).putExtra("type", "gathering");
        ShopDiaryProcessActivity screen = Robolectric.buildActivity(ShopDiaryProcessActivity.class, start).setup().get();
        WebView web = webView(screen.findViewById(R.id.root_layout));
        waitForMain(() -> shadowOf(web).getLastLoadedUrl() != null);

        assertEquals("https://shop.example/mall/login?shop=12", shadowOf(web).getLastLoadedUrl());

        // its 쇼핑몰 안내 opens the diary's guide page under that title
        shadowOf(screen).clickMenuItem(R.id.shop_guide);
        ShopDiaryGuideActivity guide = Robolectric.buildActivity(ShopDiaryGuideActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals("쇼핑몰 안내", guide.getSupportActionBar().getTitle());
        assertEquals("https://help.example/st/shop-guide", shadowOf((WebView) guide.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void aSecondaryLoginWithoutASavedCookieShowsItsNotice() {
        Application app = RuntimeEnvironment.getApplication();
        ShopLoginScreensTest.shop(",\"timeOut\":150000");
        LoginInfo account = new LoginInfo("shopper", "pass1234", true,
                ShoppingDiaryManager.getInstance().getShopDiaryCompanyMap().get("12"), true, true);

        Intent start = new Intent(app, ShopDiaryProcessActivity.class).putExtra("login", account).putExtra("type", "secondaryLogin");
        Robolectric.buildActivity(ShopDiaryProcessActivity.class, start).setup();
        shadowOf(Looper.getMainLooper()).idle();

        TextView notice = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(notice.getText().toString().startsWith("사용자 데이터가 부정확하여"));
    }
}
