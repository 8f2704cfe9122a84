package com.melmero.shopping.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Telephony;
import android.os.BatteryManager;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;

import addcart.AddCartListener;

import app.purchase.PurchaseChecker;
import app.shopping.helpers.MakeshopAuth;
import app.shopping.helpers.MiniPriceLoader;

import com.melmero.commonlibrary.CommonFunction;
import com.melmero.commonlibrary.http.UserApiRepository;
import com.melmero.commonlibrary.usecase.UserApiUseCase;
import com.melmero.commons.shopping.model.ShopDiaryCompany;
import com.melmero.commons.shopping.resolver.ShoppingCoreInfo;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.shopping.cart.AddCartWeb;
import com.melmero.shopping.cart.BasketData;
import com.melmero.shopping.chameleon.Chameleon;
import com.melmero.shopping.chameleon.utils.ChameleonApiHelper;
import com.melmero.shopping.model.MiniPrice;
import com.melmero.shopping.presentation.SmartChameleonChecker;
import com.melmero.shopping.commons.AppPreferences;
import com.melmero.shopping.commons.ShoppingDiaryUtils;
import com.melmero.shopping.domain.usecase.IsSuccessLastLoginUseCase;
import com.melmero.shopping.receiver.BatteryChangedReceiver;
import com.melmero.shopping.receiver.CategoryWorker;
import com.melmero.shopping.receiver.ChameleonService;
import com.melmero.shopping.receiver.NotiAlarmReceiver;
import com.melmero.shopping.receiver.ShoppingDiaryPollingJobService;
import com.melmero.shopping.sms.MessagingReceiver;
import com.melmero.shopping.sms.MessagingService;
import com.melmero.shopping.sms.MmsReceiver;
import com.melmero.shopping.model.LoginInfo;
import com.melmero.shopping.utils.ShoppingDataLoader;
import com.melmero.smartparcel.AppRunner;
import com.melmero.smartparcel.SmartParcel;

import com.melmero.smartparcel.StandInTest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import listener.PurchaseConfirmListener;
import listener.ShopWebViewListener;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import stubs.StubServer;

/** The diary engine: the shop catalogue, then a shop login in the hidden web view and the gathering of its orders into the purchase store. */
@RunWith(AppRunner.class)
public class ChameleonWrapperTest extends StandInTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshDiary() throws Exception {
        ShoppingDiaryManager.getInstance().release();
        ((SmartParcel) app).updatePushNotiTime();
        // WorkManager is a singleton that may hold an earlier test's application: bind it to this one
        for (String holder : new String[] {"sDefaultInstance", "sDelegatedInstance"}) {
            ReflectionHelpers.setStaticField(WorkManagerImpl.class, holder, null);
        }
        WorkManager.initialize(app, new Configuration.Builder().build());
    }

    /** Runs a worker's enqueued work now, as the system's job scheduler does (Robolectric runs none). */
    void runWork(Class<?> worker) throws Exception {
        WorkManagerImpl work = WorkManagerImpl.getInstance(app);
        for (int i = 0; i < 250 && work.getWorkInfosByTag(worker.getName()).get().isEmpty(); i++) Thread.sleep(20);
        for (WorkInfo info : work.getWorkInfosByTag(worker.getName()).get()) {
            if (info.getState() == WorkInfo.State.ENQUEUED) work.startWork(info.getId().toString());
        }
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        waitForMain(done);
        assertTrue(done.getAsBoolean());
    }

    /** Loads the catalogue as the start screen does and returns the shop. */
    static ShopDiaryCompany loadCatalogue(String code) throws InterruptedException {
        boolean[] complete = {false};
        new ShoppingDataLoader(RuntimeEnvironment.getApplication()).load(new ShoppingDataLoader.Listener() {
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
                    bridge(shadow, "Chameleon", "setInfo", fill.group(1), fill.group(2));
                    Matcher shop = Pattern.compile("name=\"shop\" value=\"(\\w*)\"").matcher(page);
                    url = url.replaceAll("\\?.*", "");
                    page = fetch(http, new Request.Builder().url(url).post(new FormBody.Builder()
                            .add("shop", shop.find() ? shop.group(1) : "").add("id", fill.group(1)).add("pw", fill.group(2)).build()));
                } else {
                    if (page.contains("id=\"logout\"")) {
                        bridge(shadow, "Chameleon", "onLoginSuccess");
                    } else if (page.contains("id=\"error\"")) {
                        bridge(shadow, "Chameleon", "onLoginFail", url, "not match");
                    }
                    continue;
                }
                shadow.getWebViewClient().onPageFinished(webView, url);
            }
            String script = shadow.getLastEvaluatedJavascript();
            if (script != null) {
                ReflectionHelpers.setField(shadow, "lastEvaluatedJavascript", null);
                runScript(shadow, http, url, page, script);
            }
            Thread.sleep(20);
        }
    }

    /** Plays the stand-in's cart and purchase confirmation scripts: they post the page's item or the order numbers and report the answer. */
    static void runScript(ShadowWebView shadow, OkHttpClient http, String url, String page, String script) throws Exception {
        String origin = url.replaceAll("(//[^/]*).*", "$1");
        Matcher confirm = Pattern.compile("\\('([^']*)',\\[(.*)]\\)$").matcher(script);
        if (script.contains("PurchaseConfirm.") && confirm.find()) {
            String answer = fetch(http, new Request.Builder().url(origin + "/mall/confirm")
                    .post(new FormBody.Builder().add("tags", confirm.group(2).replace("\"", "")).build()));
            bridge(shadow, "PurchaseConfirm", answer.equals("[]") ? "onAlreadyConfirm" : "onSuccess", confirm.group(1), answer);
        } else if (script.contains("addBasket.")) {
            Matcher item = Pattern.compile("name=\"item\" value=\"(\\w*)\"").matcher(page);
            String answer = fetch(http, new Request.Builder().url(origin + "/mall/cart")
                    .post(new FormBody.Builder().add("item", item.find() ? item.group(1) : "").build()));
            bridge(shadow, "addBasket", lastStatus == 200 ? "onSuccess" : "onFailed", url, answer);
        }
    }

    /** The HTTP status of the last page fetched. */
    static int lastStatus;

    /** A call of the page's script into one of the app's bridges ("Chameleon", "addBasket", "PurchaseConfirm"). */
    static void bridge(ShadowWebView shadow, String object, String name, String... args) throws Exception {
        Object bridge = shadow.getJavascriptInterface(object);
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
            lastStatus = response.code();
            return response.body().string();
        }
    }

    /** Connects shop 12 as its login screen does: the agent logs in (the account is kept, auto login) and gathers. */
    List<Object> connect() throws Exception {
        List<Object> gathered = new ArrayList<>();
        ChameleonWrapper wrapper = gather(new LoginInfo("shopper", "pass1234", true, loadCatalogue("12"), true, false), new ArrayList<>(), gathered);
        browse(wrapper.mWebView, () -> !gathered.isEmpty());
        return gathered;
    }

    /** Starts the agent on an account as the login screen does; its listener keeps the statuses and the gathered purchases. */
    ChameleonWrapper gather(LoginInfo account, List<Integer> statuses, List<Object> gathered) {
        ChameleonWrapper wrapper = new ChameleonWrapper(app, account);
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
                gathered.addAll(purchaseInfoList);
            }
        });
        wrapper.variableInitialize(account.getShopDiaryCompany());
        wrapper.gathering(false);
        return wrapper;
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
        // the crawler goes on to the sister mall (34) with that session: the shop's last login stays a success on its card
        await(() -> StubServer.Shops.REPORTS.contains("setMall 34 0") || StubServer.Shops.REPORTS.contains("crawlerResult 12 N"));
        assertTrue(new IsSuccessLastLoginUseCase(new AppPreferences(app)).invoke("12"));
        // the category worker that the gathering enqueued uploads the gathered purchases to the diary server
        runWork(CategoryWorker.class);
        await(() -> StubServer.Shops.DIARY.stream().anyMatch(entry -> entry.startsWith("shopDiaries ") && entry.contains("20240101001")));
    }

    @Test
    public void aShopOnTheFourthCrawlerGathersItsOrdersThroughIt() throws Exception {
        StubServer.Shops.CRAWLER_V4.add("12");
        try {
            assertEquals(2, connect().size());
        } finally {
            StubServer.Shops.CRAWLER_V4.remove("12");
        }
        assertTrue(StubServer.Shops.REPORTS.stream().anyMatch(report -> report.startsWith("getMallData_v4 12 ")));
        await(() -> ShoppingDiaryManager.getPurchaseDBAdapter().findPurchasesByInvoice("612345678901").size() == 1);
    }

    @Test
    public void aShopWithoutLoginRuleReportsTheFailedLogin() throws Exception {
        ShopDiaryCompany shop = new ShopDiaryCompany();
        shop.setCode("77");
        shop.setName("No Rule Mall");
        List<Integer> statuses = new ArrayList<>();
        ChameleonWrapper wrapper = gather(new LoginInfo("shopper", "pass1234", true, shop, true, false), statuses, new ArrayList<>());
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

    @Test
    public void theDozeAwarePollingReceiverGathersTheConnectedShop() throws Exception {
        linkMakeshop();
        new ChameleonService().onReceive(app, new Intent().putExtra("shopcompany", "41"));
        await(() -> ShoppingDiaryManager.getPurchaseDBAdapter().findPurchasesByInvoice("512345678901").size() == 1);
    }

    /** A connected shop whose messages the resolver reads; returns the crawls so far. */
    long readyForShopMessages() throws Exception {
        keepSessionLogin();
        // the resolver plug-in's shop table ships encrypted and is not part of this build: it gets the app's catalogue
        ShoppingCoreInfo.setShopMap(ShoppingDiaryManager.getInstance().getShopDiaryCompanyMap());
        return crawls();
    }

    /** The phone's message store, which Robolectric lacks: a new MMS in the inbox, its text part the given one. */
    static void mmsInbox(String text) {
        ShadowContentResolver.registerProviderInternal("mms", new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(projection);
                cursor.addRow(uri.getPath().equals("/part") ? new Object[] {"text/plain", text} : new Object[] {"1"});
                return cursor;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
    }

    @Test
    public void aShopsShippingMmsGathersTheShopAgain() throws Exception {
        long before = readyForShopMessages();
        mmsInbox("[Mall Twelve] 무선 마우스 상품이 발송예정입니다");
        new MmsReceiver().onReceive(app, new Intent("android.provider.Telephony.WAP_PUSH_DELIVER"));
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
        long before = readyForShopMessages();
        Intent sms = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION).putExtra("pdus", new Object[] {pdu("[Mall Twelve] 무선 마우스 상품이 발송예정입니다")});
        new MessagingReceiver().onReceive(app, sms);
        Intent started = shadowOf(app).getNextStartedService();
        while (!MessagingService.ACTION_MY_RECEIVE_SMS.equals(started.getAction())) started = shadowOf(app).getNextStartedService();
        assertEquals(MessagingService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(MessagingService.class, started).create().startCommand(0, 1);
        await(() -> crawls() > before);
    }

    /** A kept account of shop 12 with periodic gathering on, on a charging phone. */
    AppPreferences chargingWithPeriodicGathering() throws Exception {
        ShoppingDiaryManager.getInstance().saveAccount(app, new LoginInfo("shopper", "pass1234", true, loadCatalogue("12"), true, false));
        AppPreferences preferences = new AppPreferences(app);
        preferences.putBoolean("IS_SHOPPING_CYCLE", true);
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC));
        return preferences;
    }

    @Test
    public void chargingWithPeriodicGatheringOnSchedulesThePolling() throws Exception {
        AppPreferences preferences = chargingWithPeriodicGathering();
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

    @Test
    public void thePollingWorkerSchedulesThePollingWhileCharging() throws Exception {
        chargingWithPeriodicGathering().putBoolean("SHOPPING_DIARY_TERM", true);
        // it polls on Wi-Fi only
        shadowOf(app.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        new ShoppingDiaryPollingJobService(app, new WorkerParameters(java.util.UUID.randomUUID(), Data.EMPTY, List.of(), null, 0, null, null, null, null, null)).doWork();
        await(() -> pollingAlarm() != null);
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

    /** Links the makeshop shop (41), whose orders come from its server by the certified phone, not from a web login. */
    void linkMakeshop() throws Exception {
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

    /** A listener of the given type that writes down each call with its arguments. */
    static <T> T recorder(Class<T> type, List<String> calls) {
        return type.cast(java.lang.reflect.Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            calls.add(method.getName() + (args == null ? "" : " " + java.util.Arrays.asList(args)));
            return null;
        }));
    }

    @Test
    public void purchasesAreConfirmedOnTheShopsSite() throws Exception {
        List<String> calls = new ArrayList<>();
        PurchaseChecker checker = new PurchaseChecker();
        checker.start(app, new LoginInfo("shopper", "pass1234", true, loadCatalogue("12"), true, false), recorder(PurchaseConfirmListener.class, calls),
                Map.of("https://shop.example/mall/order?shop=12&no=20240101001", new ArrayList<>(List.of("20240101001", "20240105002"))));
        checker.start();
        browse(checker.getWebView(), () -> calls.contains("onFinished"));
        // the order not shipped yet can't be confirmed
        assertEquals(List.of("onLoginSuccess", "onSuccess [[\"20240101001\"]]", "onFinished"), calls);
    }

    @Test
    public void basketItemsAreAddedToTheShopsCart() throws Exception {
        List<BasketData> items = new ArrayList<>();
        for (String code : new String[] {"G1", "G9"}) {
            BasketData item = new BasketData();
            item.setGoods_nm(code);
            item.setLand_url("https://shop.example/mall/item?shop=12&no=" + code);
            items.add(item);
        }
        List<String> calls = new ArrayList<>();
        AddCartWeb cart = new AddCartWeb();
        cart.init(app, new LoginInfo("shopper", "pass1234", true, loadCatalogue("12"), true, false), recorder(AddCartListener.class, calls), items);
        cart.doLogin();
        java.lang.reflect.Field engine = AddCartWeb.class.getDeclaredField("chameleon");
        engine.setAccessible(true);
        browse(((Chameleon) engine.get(cart)).getWebView(), () -> calls.contains("onCompleted [1, 1]"));
        // the shop has no item G9
        assertTrue(calls.contains("onCompleted [1, 1]"));
        await(() -> StubServer.Shops.REPORTS.contains("sendResultMart 12 Y") && StubServer.Shops.REPORTS.contains("crawlerResultMart 12 N"));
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
