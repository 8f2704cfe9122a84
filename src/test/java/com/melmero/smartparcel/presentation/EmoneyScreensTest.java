package com.melmero.smartparcel.presentation;

import static com.melmero.smartparcel.presentation.HelpAndPromotionScreensTest.content;
import static com.melmero.smartparcel.presentation.HelpAndPromotionScreensTest.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import app.databinding.OnboardingBinding;

import com.melmero.smartparcel.AppRunner;
import com.melmero.smartparcel.util.RxBus;
import com.melmero.smartparcel.util.RxEvent;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.disposables.Disposable;

/** E-money: the partner's sign-in page hands back the account it signed in, the connect screen closes cleanly without a user id, and the tutorial ends on its last page. */
@RunWith(AppRunner.class)
public class EmoneyScreensTest {
    @Test
    public void signInPageHandsBackThePartnerAccount() throws Exception {
        List<RxEvent.GetEnuriId> accounts = new ArrayList<>();
        Disposable subscription = RxBus.listen(RxEvent.GetEnuriId.class).subscribe(accounts::add);
        EmoneySignWebView page = Robolectric.buildActivity(EmoneySignWebView.class).setup().get();
        WebView web = webView(content(page));
        Object handler = shadowOf(web).getJavascriptInterface("EmoneyHandler");
        handler.getClass().getMethod("sendEnuriId", String.class, String.class, boolean.class).invoke(handler, "enr-1", "buyer", false);
        subscription.dispose();

        assertEquals(1, accounts.size());
        assertEquals("enr-1", accounts.get(0).getId());
        assertEquals("buyer", accounts.get(0).getNickName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void signInPageOpensAnotherHostOutside() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), EmoneySignWebView.class).putExtra("url", "https://m.enuri.com/member/sign?userData=u1");
        EmoneySignWebView page = Robolectric.buildActivity(EmoneySignWebView.class, start).setup().get();
        WebViewClient client = shadowOf(webView(content(page))).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(null, request("https://m.enuri.com/member/step2")));
        assertTrue(client.shouldOverrideUrlLoading(null, request("https://elsewhere.example/")));
        assertEquals("https://elsewhere.example/", shadowOf(page).getNextStartedActivity().getDataString());
    }

    private static WebResourceRequest request(String url) {
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(), new Class<?>[] {WebResourceRequest.class},
                (proxy, method, args) -> Uri.parse(url));
    }

    @Test
    public void connectScreenWithoutAUserIdClosesCleanly() {
        // no USER_ID yet: the screen stops before making its presenter, and closing it must not throw
        Robolectric.buildActivity(EmoneyConnectActivity.class).setup().destroy();
    }

    @Test
    public void tutorialConfirmsOnItsLastPage() {
        EmoneyTutorialActivity tutorial = Robolectric.buildActivity(EmoneyTutorialActivity.class).setup().get();
        OnboardingBinding binding = DataBindingUtil.getBinding(content(tutorial));
        binding.viewPager.setCurrentItem(binding.viewPager.getAdapter().getCount() - 1);
        assertEquals(View.VISIBLE, binding.btnConfirm.getVisibility());

        binding.btnConfirm.performClick();
        assertTrue(tutorial.isFinishing());
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("parcelalarm", 0).getBoolean("SHOW_EMONEY_TUTORIAL", false));
    }

    @Test
    public void backFromTheSignInPageReloadsTheAccount() {
        List<RxEvent.ReloadEnuriAccount> reloads = new ArrayList<>();
        Disposable subscription = RxBus.listen(RxEvent.ReloadEnuriAccount.class).subscribe(reloads::add);
        EmoneySignWebView page = Robolectric.buildActivity(EmoneySignWebView.class).setup().get();
        page.onBackPressed(); // without the manifest's enableOnBackInvokedCallback, back reaches onBackPressed
        subscription.dispose();
        assertEquals(1, reloads.size());
        assertTrue(page.isFinishing());
    }
}
