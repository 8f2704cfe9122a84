package com.melmero.shopping.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.purchase.WebViewHolder;

import com.melmero.commons.shopping.model.ShopDiaryCompany;
import com.melmero.shopping.R;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.shopping.cart.AddCartWeb;
import com.melmero.shopping.chameleon.Chameleon;
import com.melmero.shopping.commons.ShoppingDiaryUtils;
import com.melmero.shopping.model.LoginInfo;
import com.melmero.shopping.presentation.AddCartActivity;
import com.melmero.shopping.presentation.GetBasketActivity;
import com.melmero.shopping.presentation.GetBasketLoadingActivity;
import com.melmero.shopping.presentation.LoginTestBrowser;
import com.melmero.shopping.presentation.getbasket.model.GetBasketModel;
import com.melmero.smartparcel.AppRunner;
import com.melmero.smartparcel.SmartParcel;

import com.melmero.smartparcel.StandInTest;
import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import status.GatheringStatus;
import stubs.StubServer;

/** The screens that log into a shop in a hidden web view (cart, basket) or report a failed login, and the decision's shop page. */
@RunWith(AppRunner.class)
public class ShopWebScreensTest extends StandInTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshDiary() {
        ShoppingDiaryManager.getInstance().release();
    }

    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static String latestDialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void theCartLogsIntoTheShopAndAddsEachItem() throws Exception {
        ShopDiaryCompany shop = ChameleonWrapperTest.loadCatalogue("12");
        Intent start = new Intent(app, AddCartActivity.class).putExtra("shopCode", "12").putExtra("shopName", "Mall Twelve")
                .putExtra("cart", "[{\"goods_nm\":\"Wireless mouse\",\"land_url\":\"https://shop.example/mall/orders?shop=12\"}]")
                .putExtra("loginInfo", new LoginInfo("shopper", "pass1234", true, shop, true, false));
        AddCartActivity screen = Robolectric.buildActivity(AddCartActivity.class, start).setup().get();
        TextView status = screen.findViewById(R.id.txt_process);
        assertEquals("로그인을 시작합니다.", status.getText().toString());

        WebView web = ((Chameleon) field(field(screen, "addCartWeb"), "chameleon")).getWebView();
        ChameleonWrapperTest.browse(web, () -> status.getText().toString().startsWith("1. "));
        assertEquals("1. Wireless mouse 담는중", status.getText().toString());
        // the shop page's add-to-basket script reports through the "addBasket" bridge
        Object bridge = shadowOf(web).getJavascriptInterface("addBasket");
        bridge.getClass().getMethod("onSuccess", String.class, String.class).invoke(bridge, "", "added");
        waitForMain(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Mall Twelve 장바구니에 \n모두 담았습니다.\n\n이제 Mall Twelve에서\n결제하세요!", latestDialogMessage());
    }

    @Test
    public void theBasketScreenListsItsShopsAndAsksForTheLoginOfAShopWithoutAccount() throws Exception {
        ShoppingDiaryManager.getInstance().initialize(app);
        ChameleonWrapperTest.loadCatalogue("12");
        GetBasketActivity screen = Robolectric.buildActivity(GetBasketActivity.class, new Intent(app, GetBasketActivity.class).putExtra("userID", "user-1")).setup().get();
        RecyclerView shops = screen.binding.recyclerView;
        shops.measure(0, 0);
        shops.layout(0, 0, 1080, 2000);
        assertEquals(1, shops.getAdapter().getItemCount());
        shops.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(true, login.getBooleanExtra("isAddCart", false));
        assertEquals("12", new org.json.JSONObject(login.getStringExtra("shopDiaryCompany")).getString("code"));
    }

    @Test
    public void theBasketLoadingOffersTheShopsLoginWhenTheShopHasNoLoginRule() throws Exception {
        ShopDiaryCompany shop = new ShopDiaryCompany();
        shop.setCode("77");
        shop.setName("No Rule Mall");
        Intent start = new Intent(app, GetBasketLoadingActivity.class).putExtra("userID", "user-1")
                .putExtra("entity", new GetBasketModel("77", "", "basket", "No Rule Mall", "<b>No Rule Mall</b> 장바구니", ""))
                .putExtra("loginInfo", new LoginInfo("shopper", "pass1234", true, shop, true, false)).putExtra("shopName", "No Rule Mall");
        GetBasketLoadingActivity screen = Robolectric.buildActivity(GetBasketLoadingActivity.class, start).setup().get();
        waitForMain(() -> ShadowDialog.getLatestDialog() != null);

        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("binding_2").performClick();
        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginTestBrowser.class.getName(), login.getComponent().getClassName());
        assertEquals("77", login.getStringExtra("shopCode"));
    }

    @Test
    public void aReportOfAFailedLoginGoesToTheLogServer() throws Exception {
        ShopDiaryCompany shop = ChameleonWrapperTest.loadCatalogue("12");
        Intent start = new Intent(app, ReportActivity.class).putExtra("reportAPIType", 3).putExtra("serviceKey", "")
                .putExtra("login", new LoginInfo("shopper", "pass1234", true, shop, true, false));
        ReportActivity screen = Robolectric.buildActivity(ReportActivity.class, start).setup().get();
        assertEquals("Mall Twelve에서,", ((TextView) screen.findViewById(R.id.txt_shop_name)).getText().toString());

        Spinner problems = screen.findViewById(R.id.report_spinner);
        screen.findViewById(R.id.btn_report).performClick();
        assertNull("the prompt row sends nothing", ShadowDialog.getLatestDialog());
        problems.getOnItemSelectedListener().onItemSelected(problems, null, 1, 1);
        screen.findViewById(R.id.btn_report).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForMain(() -> StubServer.Shops.REPORTS.stream().anyMatch(report -> report.startsWith("userReport")));
    }

    @Test
    public void theDecisionsShopPageShowsTheLoggedInWebViewWhileOpen() {
        WebView shopPage = new WebView(app);
        WebViewHolder.Companion.getInstance().setWebView(shopPage);
        ActivityController<PurchaseDecisionWebView> page = Robolectric.buildActivity(PurchaseDecisionWebView.class).setup();
        assertSame(page.get().findViewById(R.id.root_layout), shopPage.getParent());
        page.pause();
        assertNull(shopPage.getParent());
    }

    @Test
    public void inDebugModeAPartnerAccountIsGatheredOnTheTestScreen() throws Exception {
        // the app registers the diary engine in debug mode, with its purchase handler
        ((SmartParcel) app).updatePushNotiTime();
        ShopDiaryCompany shop = new ChameleonWrapperTest().loadCatalogue("12");
        Intent start = new Intent(app, ShopDiarySNSLoginActivity.class).putExtra("snsType", "na")
                .putExtra("shopDiaryCompany", ShoppingDiaryUtils.shopDiaryCompanyToJson(shop));
        ShopDiarySNSLoginActivity login = Robolectric.buildActivity(ShopDiarySNSLoginActivity.class, start).setup().get();
        login.binding.idEditText.setText("shopper");
        login.binding.passwordEditText.setText("pass1234");
        login.binding.agreeCheckBox.setChecked(true);
        login.binding.loginButton.performClick();
        Intent gathering = shadowOf(login).getNextStartedActivity();
        assertEquals(ShopDiaryProcessTestActivity.class.getName(), gathering.getComponent().getClassName());

        ShopDiaryProcessTestActivity screen = Robolectric.buildActivity(ShopDiaryProcessTestActivity.class, gathering).setup().get();
        ChameleonWrapperTest.browse(screen.shoppingWebView.mWebView, () -> screen.mGatheringStatus == GatheringStatus.RESULT);
        assertEquals(GatheringStatus.RESULT, screen.mGatheringStatus);
        assertEquals(1, ShoppingDiaryManager.getPurchaseDBAdapter().findPurchasesByInvoice("612345678901").size());
    }
}
