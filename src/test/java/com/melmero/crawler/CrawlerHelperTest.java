package com.melmero.crawler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Base64;

import com.melmero.shopping.presentation.getbasket.GetBasketContract;
import com.melmero.shopping.presentation.getbasket.GetBasketPresenter;

import com.melmero.smartparcel.StandInTest;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


/** The legacy crawler reads a shop's orders and, for the basket screen, its basket with a session cookie, through the crawl-rule server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CrawlerHelperTest extends StandInTest {

    /** Logs into the stand-in shop as a browser would and returns the session cookie. */
    static String login(String id, String pw) throws Exception {
        Request request = new Request.Builder().url("https://shop.example/mall/login")
                .post(new FormBody.Builder().add("shop", "12").add("id", id).add("pw", pw).build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            String cookie = response.header("Set-Cookie");
            return cookie == null ? "" : cookie.split(";")[0];
        }
    }

    static Message waitForMain(List<Message> messages, int what) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Message message : messages) {
                if (message.what == what) return message;
            }
            Thread.sleep(20);
        }
        StringBuilder seen = new StringBuilder();
        for (Message message : messages) seen.append(message.what).append(' ').append(message.obj).append('\n');
        throw new AssertionError("no message " + what + " in\n" + seen);
    }

    private final List<Message> messages = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            messages.add(Message.obtain(msg));
        }
    };

    private CrawlerHelper crawl(String cookie) throws Exception {
        CrawlerHelper helper = new CrawlerHelper(handler);
        helper.doCrawling(Base64.encodeToString(cookie.getBytes(), Base64.DEFAULT), "user-1", "12", "shopper", "adid-1");
        waitForMain(messages, 10003);
        helper.crawlingMainPage();
        return helper;
    }

    @Test
    public void uploadsTheCrawledOrderPagesAndGetsTheOrdersBack() throws Exception {
        crawl(login("shopper", "pass1234"));
        JSONObject result = new JSONObject((String) waitForMain(messages, 10014).obj);
        assertEquals("SUCCESS", result.getString("resultStatus"));
        JSONArray orders = result.getJSONArray("orderLists");
        assertEquals(2, orders.length());
        assertEquals("20240101001", orders.getJSONObject(0).getString("orderNo"));
        assertEquals("612345678901", orders.getJSONObject(0).getString("invoice"));
    }

    @Test
    public void readsTheItemsInTheShopsBasket() throws Exception {
        String cookie = login("shopper", "pass1234");
        Request add = new Request.Builder().url("https://shop.example/mall/cart").header("Cookie", cookie)
                .post(new FormBody.Builder().add("item", "G2").build()).build();
        new OkHttpClient().newCall(add).execute().close();
        // the basket screen's crawl: the shop's basket, then the smart server's check of its items (zzim/check)
        String[] items = {null};
        new GetBasketPresenter(new GetBasketContract.View() {
            public Context getContext() {
                return RuntimeEnvironment.getApplication();
            }

            public void crawlingFailed() {
                items[0] = "failed";
            }

            public void crawlingSuccess(String json) {
                items[0] = json;
            }
        }).doCrawling(Base64.encodeToString(cookie.getBytes(), Base64.DEFAULT), "user-1", "12", "basket");
        waitForMain(() -> items[0] != null);
        assertTrue(items[0], items[0].contains("\"goodsCode\":\"G2\"") && items[0].contains("USB cable"));
    }

    @Test
    public void aSessionTheShopNoLongerKnowsIsACookieLoginFailure() throws Exception {
        crawl("SID=expired");
        waitForMain(messages, 100011);
    }
}
