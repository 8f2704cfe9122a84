package com.melmero.shopping.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.provider.Telephony;
import android.os.BatteryManager;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebView;

import app.shopping.helpers.MakeshopAuth;
import app.shopping.helpers.MiniPriceLoader;

import com.melmero.commonlibrary.CommonFunction;
import com.melmero.commonlibrary.http.UserApiRepository;
import com.melmero.commonlibrary.usecase.UserApiUseCase;
import com.melmero.commons.shopping.model.ShopDiaryCompany;
import com.melmero.commons.shopping.resolver.ShoppingCoreInfo;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.shopping.chameleon.Chameleon;
import com.melmero.shopping.chameleon.utils.ChameleonApiHelper;
import com.melmero.shopping.model.MiniPrice;
import com.melmero.shopping.presentation.SmartChameleonChecker;
import com.melmero.shopping.commons.AppPreferences;
import com.melmero.shopping.commons.ShoppingDiaryUtils;
import com.melmero.shopping.receiver.BatteryChangedReceiver;
import com.melmero.shopping.receiver.NotiAlarmReceiver;
import com.melmero.shopping.sms.MessagingReceiver;
import com.melmero.shopping.sms.MessagingService;
import com.melmero.shopping.model.LoginInfo;
import com.melmero.shopping.utils.ShoppingDataLoader;
import com.melmero.smartparcel.AppRunner;
import com.melmero.smartparcel.SmartParcel;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import listener.ShopWebViewListener;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowWebView;

import stubs.StubServer;

/** The diary engine: the shop catalogue, then a shop login in the hidden web view and the gathering of its orders into the purchase store. */
@RunWith(AppRunner.class)
public class ChameleonWrapperTest {
    private static StubServer stub;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startStub() throws Exception {
        stub = new StubServer(Path.of("stubs", "servers.properties")).start();
    }

    @AfterClass
    public static void stopStub() {
        stub.stop();
    }

    @Before
    public void freshDiary() {
        ShoppingDiaryManager.getInstance().release();
        ((SmartParcel) app).updatePushNotiTime();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Loads the catalogue as the start screen does and returns the shop. */
    ShopDiaryCompany loadCatalogue(String code) throws InterruptedException {
        boolean[] complete = {false};
        new ShoppingDataLoader(app).load(new ShoppingDataLoader.Listener() {
            @Override
            public void onError() {
            }

            @Override
            public void onComplete() {
                complete[0] = true;
            }
        });
        await(() -> complete[0]);
        return ShoppingDiaryManager.getInstance().getShopDiaryCompanyMap().get(code);
    }

    @Test
    public void theCatalogueLoadFillsTheShopsAndTheirStatus() throws Exception {
        assertEquals("Mall Twelve", loadCatalogue("12").getName());
        assertEquals(150000, ShoppingDiaryManager.getInstance().getShopStatusMap().get("12").getTimeOut());
    }

    /**
     * Plays the web view's browser part, which Robolectric leaves out: it fetches the pages the engine opens, runs the
     * stand-in's login rule (fill the form and submit it) and its check (the logged-in page reports success through
     * the "Chameleon" bridge).
     */
    static void browse(WebView webView, BooleanSupplier done) throws Exception {
        ShadowWebView shadow = shadowOf(webView);
        OkHttpClient http = new OkHttpClient();
        String handled = null;
        String url = null;
        String page = "";
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            String load = shadow.getLastLoadedUrl();
            if (load != null && !load.equals(handled)) {
                handled = load;
                Matcher fill = Pattern.compile("f.id.value='(.*?)';f.pw.value='(.*?)'").matcher(load);
                if (load.startsWith("http")) {
                    url = load;
                    page = fetch(http, new Request.Builder().url(url));
                } else if (fill.find()) {
                    bridge(shadow, "setInfo", fill.group(1), fill.group(2));
                    Matcher shop = Pattern.compile("name=\"shop\" value=\"(\\w*)\"").matcher(page);
                    url = url.replaceAll("\\?.*", "");
                    page = fetch(http, new Request.Builder().url(url).post(new FormBody.Builder()
                            .add("shop", shop.find() ? shop.group(1) : "").add("id", fill.group(1)).add("pw", fill.group(2)).build()));
                } else {
                    if (page.contains("id=\"logout\"")) {
                        bridge(shadow, "onLoginSuccess");
                    } else if (page.contains("id=\"error\"")) {
                        bridge(shadow, "onLoginFail", url, "not match");
                    }
                    continue;
                }
                shadow.getWebViewClient().onPageFinished(webView, url);
            }
            Thread.sleep(20);
        }
    }

    /** A call of the page's script into the app's "Chameleon" bridge. */
    static void bridge(ShadowWebView shadow, String name, String... args) throws Exception {
        Object bridge = shadow.getJavascriptInterface("Chameleon");
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        java.lang.reflect.Method method = bridge.getClass().getMethod(name, types);
        method.setAccessible(true);
        method.invoke(bridge, (Object[]) args);
    }

    static String fetch(OkHttpClient http, Request.Builder request) throws Exception {
        String url = request.build().url().toString();
        String cookie = CookieManager.getInstance().getCookie(url);
        if (cookie != null) request.header("Cookie", cookie);
        try (Response response = http.newCall(request.build()).execute()) {
            for (String set : response.headers("Set-Cookie")) CookieManager.getInstance().setCookie(url, set);
            return response.body().string();
        }
    }

    /** Connects shop 12 as its login screen does: the agent logs in (the account is kept, auto login) and gathers. */
    List<Object> connect() throws Exception {
        ShopDiaryCompany shop = loadCatalogue("12");
        ChameleonWrapper wrapper = new ChameleonWrapper(app, new LoginInfo("shopper", "pass1234", true, shop, true, false));
        List<Object> gathered = new ArrayList<>();
        wrapper.setShopWebViewListener(new ShopWebViewListener() {
            @Override
            public void onStop() {
            }

            @Override
            public void onStatusChanged(int status) {
            }

            @Override
            public void onGatheringResult(ArrayList purchaseInfoList) {
                gathered.addAll(purchaseInfoList);
            }
        });
        wrapper.variableInitialize(shop);
        wrapper.gathering(false);
        browse(wrapper.mWebView, () -> !gathered.isEmpty());
        return gathered;
    }

    static long crawls() {
        return StubServer.Shops.REPORTS.stream().filter(report -> report.startsWith("setMall 12 ")).count();
    }

    @Test
    public void aShopLoginGathersItsOrdersIntoThePurchaseStore() throws Exception {
        assertEquals(2, connect().size());
        await(() -> ShoppingDiaryManager.getPurchaseDBAdapter().findPurchasesByInvoice("612345678901").size() == 1);
        assertNotNull(new AppPreferences(app).getString("CM_SHOP_DIARY_COOKIE_12", null));
        assertTrue(StubServer.Shops.REPORTS.contains("sendResult 12 Y"));
    }

    @Test
    public void aShopWithoutLoginRuleReportsTheFailedLogin() throws Exception {
        ShopDiaryCompany shop = new ShopDiaryCompany();
        shop.setCode("77");
        shop.setName("No Rule Mall");
        ChameleonWrapper wrapper = new ChameleonWrapper(app, new LoginInfo("shopper", "pass1234", true, shop, true, false));
        List<Integer> statuses = new ArrayList<>();
        wrapper.setShopWebViewListener(new ShopWebViewListener() {
            @Override
            public void onStop() {
            }

            @Override
            public void onStatusChanged(int status) {
                statuses.add(status);
            }

            @Override
            public void onGatheringResult(ArrayList purchaseInfoList) {
            }
        });
        wrapper.variableInitialize(shop);
        wrapper.gathering(false);
        await(() -> statuses.contains(10001));
        assertEquals(status.LoginStatus.FAIL, wrapper.getLoginStatus());
        await(() -> StubServer.Shops.REPORTS.contains("sendResult 77 N"));
    }

    /** A shop whose users log in on its page (V2) is gathered again from the session its login kept. */
    void keepSessionLogin() throws Exception {
        connect();
        ShoppingDiaryManager.getInstance().getShopStatusMap().get("12").setChameleonV2(true);
    }

    @Test
    public void thePollingAlarmGathersTheConnectedShopAgain() throws Exception {
        keepSessionLogin();
        long before = crawls();
        ShoppingDiaryManager.startCheckShop(app, 0);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        new NotiAlarmReceiver().onReceive(app, shadowOf(alarm.operation).getSavedIntent());
        await(() -> crawls() > before);
    }

    /** An SMS-DELIVER PDU (no service centre, UCS-2 text) as the radio hands it over. */
    static byte[] pdu(String text) {
        byte[] body = text.getBytes(java.nio.charset.StandardCharsets.UTF_16BE);
        byte[] head = {0, 4, 4, (byte) 0x81, 0x51, (byte) 0x88, 0, 8, 0x42, 0x10, (byte) 0x91, 0x10, 0, 0, 0, (byte) body.length};
        byte[] pdu = java.util.Arrays.copyOf(head, head.length + body.length);
        System.arraycopy(body, 0, pdu, head.length, body.length);
        return pdu;
    }

    @Test
    public void aShopsShippingSmsGathersTheShopAgain() throws Exception {
        keepSessionLogin();
        // the resolver plug-in's shop table ships encrypted and is not part of this build: it gets the app's catalogue
        ShoppingCoreInfo.setShopMap(ShoppingDiaryManager.getInstance().getShopDiaryCompanyMap());
        long before = crawls();
        Intent sms = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION).putExtra("pdus", new Object[] {pdu("[Mall Twelve] 무선 마우스 상품이 발송예정입니다")});
        new MessagingReceiver().onReceive(app, sms);
        Intent started = shadowOf(app).getNextStartedService();
        while (!MessagingService.ACTION_MY_RECEIVE_SMS.equals(started.getAction())) started = shadowOf(app).getNextStartedService();
        assertEquals(MessagingService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(MessagingService.class, started).create().startCommand(0, 1);
        await(() -> crawls() > before);
    }

    @Test
    public void chargingWithPeriodicGatheringOnSchedulesThePolling() throws Exception {
        ShopDiaryCompany shop = loadCatalogue("12");
        ShoppingDiaryManager.getInstance().saveAccount(app, new LoginInfo("shopper", "pass1234", true, shop, true, false));
        AppPreferences preferences = new AppPreferences(app);
        preferences.putBoolean("IS_SHOPPING_CYCLE", true);
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC));
        // without the diary's terms accepted, nothing is polled
        new BatteryChangedReceiver().onReceive(app, new Intent(Intent.ACTION_POWER_CONNECTED));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, pollingAlarm());

        preferences.putBoolean("SHOPPING_DIARY_TERM", true);
        new BatteryChangedReceiver().onReceive(app, new Intent(Intent.ACTION_POWER_CONNECTED));
        await(() -> pollingAlarm() != null);
        assertEquals("12", pollingAlarm().getStringExtra("shopcompany"));
    }

    /** The scheduled alarm that polls a shop, or null. */
    Intent pollingAlarm() {
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            Intent intent = alarm.operation == null ? null : shadowOf(alarm.operation).getSavedIntent();
            if (intent != null && intent.getComponent() != null && intent.getComponent().getClassName().equals(NotiAlarmReceiver.class.getName())) {
                return intent;
            }
        }
        return null;
    }

    @Test
    public void theMakeshopLinkGathersTheCertifiedPhonesOrders() throws Exception {
        loadCatalogue("41");
        // the device's advertising id, which Play services hands out (none under Robolectric)
        new AppPreferences(app).putString("ADID", "ad-1");
        // the phone check screen's last step: the user's shop id is certified with the checked phone
        String[] shopsId = {null};
        new UserApiUseCase(app, UserApiRepository.Companion.getInstance()).getShopsId(ShoppingDiaryUtils.getAdvertisingId(app),
                CommonFunction.Companion.getPhoneNo(app)).subscribe(id -> shopsId[0] = id);
        await(() -> shopsId[0] != null);
        new ChameleonApiHelper().certUser(shopsId[0], "010-1234-5678", null);
        await(() -> StubServer.Shops.REPORTS.contains("sendResult 41 Y"));

        assertTrue(MakeshopAuth.Companion.registerAccount(app));
        LoginInfo account = ShoppingDiaryManager.getInstance().getLoginInfo("41");
        ChameleonWrapper wrapper = new ChameleonWrapper(app, account);
        List<Object> gathered = new ArrayList<>();
        wrapper.setShopWebViewListener(new ShopWebViewListener() {
            @Override
            public void onStop() {
            }

            @Override
            public void onStatusChanged(int status) {
            }

            @Override
            public void onGatheringResult(ArrayList purchaseInfoList) {
                gathered.addAll(purchaseInfoList);
            }
        });
        wrapper.variableInitialize(account.getShopDiaryCompany());
        wrapper.gathering(false);
        await(() -> !gathered.isEmpty());
        await(() -> ShoppingDiaryManager.getPurchaseDBAdapter().findPurchasesByInvoice("512345678901").size() == 1);
    }

    @Test
    public void theHeadlessLoginCheckTellsARightAccountFromAWrongOne() throws Exception {
        ShopDiaryCompany shop = loadCatalogue("12");
        for (String password : new String[] {"pass1234", "wrong"}) {
            SmartChameleonChecker checker = new SmartChameleonChecker();
            Object[] result = {null};
            checker.doLogin(app, new LoginInfo("shopper", password, true, shop, true, false))
                    .subscribe(ok -> result[0] = ok, error -> result[0] = error.getMessage());
            java.lang.reflect.Field engine = SmartChameleonChecker.class.getDeclaredField("chameleon");
            engine.setAccessible(true);
            browse(((Chameleon) engine.get(checker)).getWebView(), () -> result[0] != null);
            assertEquals(password.equals("wrong") ? "onLoginFailedEnableClear" : Boolean.TRUE, result[0]);
        }
    }

    @Test
    public void thePriceLookUpGivesTheLowestPriceOfAModel() throws Exception {
        Object[] prices = {"none", "none"};
        new MiniPriceLoader().fetchMiniPrice("10001", price -> prices[0] = price);
        new MiniPriceLoader().fetchMiniPrice("99999", price -> prices[1] = price);
        await(() -> !"none".equals(prices[0]) && !"none".equals(prices[1]));
        assertEquals("12900", ((MiniPrice) prices[0]).getPrice());
        assertEquals(null, prices[1]);
    }
}
