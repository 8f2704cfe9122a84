package com.melmero.shopping.chameleon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import com.melmero.commonlibrary.common.CommonRxBus;
import com.melmero.commonlibrary.common.CommonRxEvent;
import com.melmero.commonlibrary.preference.ShoppingDiaryPreference;
import com.melmero.commons.shopping.model.ShopDiaryCompany;
import com.melmero.crawler.CrawlerHelperTest;
import com.melmero.shopping.chameleon.listener.ChameleonBrowserListener;
import com.melmero.shopping.model.LoginInfo;

import io.reactivex.disposables.Disposable;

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

/** The visible login keeps the session the user opened and hands it on to the secondary login. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application.class)
public class ChameleonV2Test {
    private static StubServer stub;

    @BeforeClass
    public static void startStub() throws Exception {
        stub = new StubServer(Path.of("stubs", "servers.properties")).start();
    }

    @AfterClass
    public static void stopStub() {
        stub.stop();
    }

    @Test
    public void theSessionCookieIsKeptAndHandedOn() throws Exception {
        List<String> calls = new ArrayList<>();
        ChameleonBrowserListener listener = (ChameleonBrowserListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ChameleonBrowserListener.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + (args == null ? "" : ":" + args[0]));
                    return null;
                });
        List<String> handedOn = new ArrayList<>();
        Disposable bus = CommonRxBus.listen(CommonRxEvent.LoginSuccess.class).subscribe(event -> handedOn.add(event.getCookie()));
        ShopDiaryCompany company = new ShopDiaryCompany();
        company.setCode("12");
        Application context = RuntimeEnvironment.getApplication();
        Chameleon chameleon = ChameleonFactory.getChameleonV2(context, new LoginInfo("", "", true, company, true, false), listener);
        WebView webView = new WebView(context);
        chameleon.setWebView(webView);
        chameleon.init("");
        ShadowWebView page = shadowOf(webView);
        String loginUrl = "https://shop.example/mall/login?shop=12";
        for (int i = 0; i < 500 && page.getLastLoadedUrl() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(loginUrl, page.getLastLoadedUrl());

        page.getWebViewClient().onPageFinished(webView, loginUrl);
        assertTrue(page.getLastLoadedUrl().contains("Chameleon.onLoginSuccess()"));
        ChameleonJSInterface bridge = (ChameleonJSInterface) page.getJavascriptInterface("Chameleon");
        bridge.onLoginSuccess();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("onPageFinished", "onEmptyCookie"), calls);

        CookieManager.getInstance().setCookie(loginUrl, CrawlerHelperTest.login("shopper", "pass1234"));
        bridge.onLoginSuccess();
        shadowOf(Looper.getMainLooper()).idle();
        String kept = new ShoppingDiaryPreference(context).getValue("CM_SHOP_DIARY_COOKIE_12", "");
        assertEquals(List.of(kept), handedOn);
        assertEquals("onLoginSuccess:" + kept, calls.get(2));
        bus.dispose();
    }
}
