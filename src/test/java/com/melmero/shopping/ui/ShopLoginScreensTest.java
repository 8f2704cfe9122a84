package com.melmero.shopping.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import app.binding.AbstractFormBinding;
import app.binding.ActivitySnsLoginBinding;
import app.binding.LottieWebBinding;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.melmero.commonlibrary.common.CommonRxBus;
import com.melmero.commonlibrary.common.CommonRxEvent;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.shopping.commons.AppPreferences;
import com.melmero.shopping.commons.ShoppingDiaryUtils;
import com.melmero.shopping.data.ShoppingDiaryInformationRepository;
import com.melmero.shopping.domain.usecase.ShoppingDiaryInformationUseCase;
import com.melmero.shopping.model.LoginInfo;
import com.melmero.shopping.presentation.ChameleonV2Activity;
import com.melmero.shopping.presentation.LoginTestBrowser;

import com.melmero.smartparcel.StandInTest;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;


/** The shop logins the user makes on the shop's own page (V2, the account check) and through a partner account. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShopLoginScreensTest extends StandInTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Shop 12 in the catalogue, with the given status fields, as JSON. */
    static String shop(String status) {
        ShoppingDiaryManager.getInstance().initialize(RuntimeEnvironment.getApplication());
        // not the debug mode that the app's registration (run by tests under the app's class) leaves set
        ShoppingDiaryManager.isDebug = false;
        FirebaseRemoteConfig.getInstance().setValues(Map.of(
                "shops", "{\"version\":\"1\",\"data\":{\"12\":{\"code\":\"12\",\"name\":\"Mall Twelve\",\"isUse\":true}}}",
                "open_status", "{\"version\":\"1\",\"data\":{\"12\":{\"shopCode\":\"12\",\"enable\":true" + status + "}}}"));
        ShoppingDiaryInformationUseCase catalogue = new ShoppingDiaryInformationUseCase(new ShoppingDiaryInformationRepository());
        catalogue.getLocalShopList("1", "", "");
        catalogue.getLocalShopStatus("1", "", "");
        return ShoppingDiaryUtils.shopDiaryCompanyToJson(ShoppingDiaryManager.getInstance().getShopDiaryCompanyMap().get("12"));
    }

    /** Stands in for the browser until done; once the page's check has run, acts as the user with the page as it is then. */
    static void browseAndAct(WebView web, Runnable user, java.util.function.BooleanSupplier done) throws Exception {
        boolean[] acted = {false};
        ChameleonWrapperTest.browse(web, () -> {
            String last = shadowOf(web).getLastLoadedUrl();
            if (!acted[0] && last != null && last.startsWith("javascript:")) {
                acted[0] = true;
                user.run();
            }
            return done.getAsBoolean();
        });
    }

    @Test
    public void aShopLoggedIntoOnItsOwnPageHandsTheAccountOn() throws Exception {
        new AppPreferences(app).putBoolean("TERM_AGREE", true);
        Intent start = new Intent(app, NewLoginActivity.class).putExtra("type", "choice").putExtra("shopDiaryCompany", shop(",\"isChameleonV2\":true"));
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class, start).setup().get();
        AbstractFormBinding form = DataBindingUtil.getBinding(((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0));
        form.editText1.setText("shopper");
        form.editText2.setText("pass1234");
        form.checkBox3.setChecked(true);
        form.textView6.performClick();
        Intent v2 = shadowOf(login).getNextStartedActivity();
        while (!v2.getComponent().getClassName().equals(ChameleonV2Activity.class.getName())) v2 = shadowOf(login).getNextStartedActivity();

        List<Object> handedOn = new ArrayList<>();
        Disposable listening = CommonRxBus.listen(CommonRxEvent.CompletedSaveAccount.class).subscribe(handedOn::add);
        ChameleonV2Activity screen = Robolectric.buildActivity(ChameleonV2Activity.class, v2).setup().get();
        LottieWebBinding binding = DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        // the user taps the page's login form: the bar offers the account kept in the app, and its button fills it in
        browseAndAct(binding.webView, () -> {
            try {
                ChameleonWrapperTest.bridge(shadowOf(binding.webView), "Chameleon", "onFocusInputBox");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            assertEquals(View.VISIBLE, binding.bottomLayout.getVisibility());
            binding.shareButton.performClick();
        }, screen::isFinishing);
        listening.dispose();

        assertEquals(List.of(new CommonRxEvent.CompletedSaveAccount("shopper", "pass1234")), handedOn);
        assertFalse(new AppPreferences(app).getString("CM_SHOP_DIARY_COOKIE_12", "").isEmpty());
    }

    @Test
    public void theAccountCheckBrowserOffersToKeepTheAccountTheUserLoggedInWith() throws Exception {
        shop("");
        LoginInfo account = new LoginInfo("shopper", "old-password", true, ShoppingDiaryManager.getInstance().getShopDiaryCompanyMap().get("12"), true, false);
        Intent start = new Intent(app, LoginTestBrowser.class).putExtra("login", account).putExtra("shopCode", "12");
        List<Object> handedOn = new ArrayList<>();
        Disposable listening = CommonRxBus.listen(CommonRxEvent.CompletedSaveAccount.class).subscribe(handedOn::add);
        LoginTestBrowser screen = Robolectric.buildActivity(LoginTestBrowser.class, start).setup().get();
        WebView web = screen.findViewById(com.melmero.shopping.R.id.login_browser);
        // the user types the account into the shop's form and sends it
        browseAndAct(web, () -> web.loadUrl("javascript:(function(){var f=document.forms['login'];f.id.value='shopper';f.pw.value='pass1234';f.submit();})()"),
                () -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        listening.dispose();

        assertEquals(List.of(new CommonRxEvent.CompletedSaveAccount("shopper", "pass1234")), handedOn);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aPartnerAccountGoesToTheGatheringOnceTheTermsAreAgreed() {
        Intent start = new Intent(app, ShopDiarySNSLoginActivity.class).putExtra("snsType", "na").putExtra("shopDiaryCompany", shop(""));
        ShopDiarySNSLoginActivity screen = Robolectric.buildActivity(ShopDiarySNSLoginActivity.class, start).setup().get();
        ActivitySnsLoginBinding form = screen.binding;
        form.idEditText.setText("naver-user");
        form.passwordEditText.setText("pass1234");
        assertFalse("without the terms agreed the button takes no tap", form.loginButton.isClickable());

        form.agreeCheckBox.setChecked(true);
        assertTrue(form.loginButton.isClickable());
        form.loginButton.performClick();
        Intent gathering = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShopDiaryProcessActivity.class.getName(), gathering.getComponent().getClassName());
        LoginInfo account = gathering.getParcelableExtra("login");
        assertEquals("naver-user", account.getId());
        assertEquals("na", account.getSNSType());
        assertEquals("12", account.getShopDiaryCompany().getCode());
    }

    @Test
    public void backFirstHidesTheHelpPanelOfTheShopsOwnPage() {
        shop("");
        LoginInfo account = new LoginInfo("shopper", "pass1234", true, ShoppingDiaryManager.getInstance().getShopDiaryCompanyMap().get("12"), true, false);
        Intent start = new Intent(app, ChameleonV2Activity.class).putExtra("login", account);
        ChameleonV2Activity screen = Robolectric.buildActivity(ChameleonV2Activity.class, start).setup().get();
        LottieWebBinding binding = DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(View.VISIBLE, binding.contentLayout.getVisibility());

        // without the manifest's enableOnBackInvokedCallback, back reaches onBackPressed
        screen.onBackPressed();
        assertEquals(View.GONE, binding.contentLayout.getVisibility());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
