package com.melmero.shopping.chameleon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.util.Base64;
import android.webkit.CookieManager;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import com.melmero.commons.shopping.model.ShopDiaryCompany;
import com.melmero.crawler.CrawlerHelperTest;
import com.melmero.shopping.chameleon.listener.ChameleonListener;
import com.melmero.shopping.commons.AppPreferences;
import com.melmero.shopping.model.LoginInfo;

import java.lang.reflect.Proxy;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowWebView;

import stubs.StubServer;

/**
 * The hidden login engine opens the shop's login page from its rule, fills the account in, and on
 * the bridge's word keeps the shop's session cookie. The WebView runs no script here, so the test
 * plays the shop's page: it logs in over HTTP as the page's form would and calls the bridge.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application.class)
public class ChameleonImplTest {
    private static StubServer stub;
    private final List<String> calls = new ArrayList<>();
    private final ChameleonListener listener = (ChameleonListener) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[]{ChameleonListener.class}, (proxy, method, args) -> {
                calls.add(method.getName() + ":" + (args == null ? "" : args[0]));
                return null;
            });

    @BeforeClass
    public static void startStub() throws Exception {
        stub = new StubServer(Path.of("stubs", "servers.properties")).start();
    }

    @AfterClass
    public static void stopStub() {
        stub.stop();
    }

    private ShadowWebView openLoginPage(String shopCode, String id, String password) throws Exception {
        ShopDiaryCompany company = new ShopDiaryCompany();
        company.setCode(shopCode);
        LoginInfo info = new LoginInfo(id, password, true, company, true, false);
        Chameleon chameleon = ChameleonFactory.getChameleonWebView(RuntimeEnvironment.getApplication(), info, listener);
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        chameleon.setWebView(webView);
        chameleon.init(null);
        chameleon.onLogin();
        ShadowWebView shadow = shadowOf(webView);
        for (int i = 0; i < 500 && shadow.getLastLoadedUrl() == null && calls.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return shadow;
    }

    @Test
    public void loginKeepsTheShopSessionCookie() throws Exception {
        ShadowWebView page = openLoginPage("12", "shopper", "pass1234");
        String loginUrl = "https://shop.example/mall/login?shop=12";
        assertEquals(loginUrl, page.getLastLoadedUrl());

        page.getWebViewClient().onPageFinished(null, loginUrl);
        assertTrue(page.getLastLoadedUrl().contains("f.id.value='shopper'"));

        String session = CrawlerHelperTest.login("shopper", "pass1234");
        CookieManager.getInstance().setCookie(loginUrl, session);
        ((ChameleonJSInterface) page.getJavascriptInterface("Chameleon")).onLoginSuccess();
        shadowOf(Looper.getMainLooper()).idle();

        String kept = new AppPreferences(RuntimeEnvironment.getApplication()).getString("CM_SHOP_DIARY_COOKIE_12", "");
        assertEquals(List.of("onLoginSuccess:" + kept), calls);
        assertTrue(new String(Base64.decode(kept, Base64.DEFAULT)).contains(session));
    }

    @Test
    public void aRefusedAccountAndAnUnknownShopFail() throws Exception {
        ShadowWebView page = openLoginPage("12", "shopper", "wrong");
        ((ChameleonJSInterface) page.getJavascriptInterface("Chameleon")).onLoginFail(page.getLastLoadedUrl(), "id or password does not match");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("onLoginFailedEnableClear:id or password does not match"), calls);

        calls.clear();
        openLoginPage("99", "shopper", "pass1234");
        assertTrue(calls.get(0).startsWith("onGetLoginRuleFailed:"));
    }
}
