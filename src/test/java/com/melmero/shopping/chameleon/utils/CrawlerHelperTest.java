package com.melmero.shopping.chameleon.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Base64;

import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.shopping.model.PurchaseInfo;

import com.melmero.smartparcel.StandInTest;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


/** The diary's crawler bridge, in the order the gathering agent drives it: GETMALL, crawl, parse, store. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrawlerHelperTest extends StandInTest {

    private final List<Message> messages = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            messages.add(Message.obtain(msg));
        }
    };

    private Message waitForMain(int what) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Message message : messages) {
                if (message.what == what) return message;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no message " + what);
    }

    @Test
    public void shopOrdersAreCrawledAndStoredInTheDiary() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShoppingDiaryManager.getInstance().register(app, false, handler, false, "user-1", "device-1");
        String cookie;
        Request login = new Request.Builder().url("https://shop.example/mall/login")
                .post(new FormBody.Builder().add("shop", "12").add("id", "shopper").add("pw", "pass1234").build()).build();
        try (Response response = new OkHttpClient().newCall(login).execute()) {
            cookie = response.header("Set-Cookie").split(";")[0];
        }

        CrawlerHelper helper = new CrawlerHelper();
        helper.initFrogCrawler(app, handler, false);
        helper.doFrogGetMall(Base64.encodeToString(cookie.getBytes(), Base64.DEFAULT), "user-1", "user-1", "12", "shopper", "pass1234", "adid-1");
        waitForMain(10003);
        helper.doFrogGathering();
        ArrayList<PurchaseInfo> purchases = helper.gatheringSuccessProcess(helper.mergePurchaseJson(
                new ArrayList<>(List.of((String) waitForMain(10014).obj))));
        assertEquals(2, purchases.size());

        ArrayList<Long> rows = helper.setPurchaseDB(app, purchases, "11번가", "shopper", "", handler);
        assertEquals(2, rows.size());
        PurchaseInfo stored = ShoppingDiaryManager.getPurchaseDBAdapter().findPurchaseByIdx(rows.get(1));
        assertNotNull(stored);
        assertEquals("20240101001", stored.getOrderNo());
    }

    @Test
    public void anOrderWhoseCouponListIsNullIsStillGathered() {
        ArrayList<PurchaseInfo> purchases = new CrawlerHelper().gatheringSuccessProcess(
                "{\"resultStatus\":\"SUCCESS\",\"orderLists\":[{\"orderNo\":\"20240101001\",\"couponList\":null}]}");
        assertEquals(1, purchases.size());
        assertEquals("20240101001", purchases.get(0).getOrderNo());
    }
}
