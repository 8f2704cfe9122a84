package com.melmero.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.robolectric.RuntimeEnvironment;

import com.melmero.commons.shopping.model.ShopDiaryCompany;
import com.melmero.shopping.model.LoginInfo;
import com.melmero.shopping.model.PurchaseInfo;
import com.melmero.shopping.model.ShoppingDiaryStatus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

/** The engine as the app registers it, and the polling chain over the auto-login shops. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShoppingDiaryManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Message> messages = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            messages.add(Message.obtain(msg));
        }
    };

    @After
    public void release() {
        ShoppingDiaryManager.getInstance().release();
    }

    @Test
    public void registerOpensTheDiaryAndHandsPurchasesToTheApp() {
        ShoppingDiaryManager manager = ShoppingDiaryManager.getInstance();
        manager.register(context, false, handler, true, "user", "010");
        assertSame(handler, ShoppingDiaryManager.getHandler());
        assertNotNull(ShoppingDiaryManager.getPurchaseDBAdapter().findAllActive());
        assertTrue(ShoppingDiaryManager.isDebug);

        Map<String, ShoppingDiaryStatus> statuses = new LinkedHashMap<>();
        statuses.put("12", new ShoppingDiaryStatus());
        manager.setShopStatus(statuses);
        assertSame(statuses, manager.getShopStatusMap());

        PurchaseInfo purchase = new PurchaseInfo();
        manager.notifyPurchaseResult(purchase, "UPDATE");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, messages.size());
        assertEquals(1000, messages.get(0).what);
        assertEquals(2, messages.get(0).arg1);
        assertSame(purchase, messages.get(0).obj);

        manager.release();
        assertNull(ShoppingDiaryManager.getAccountDBAdapter());
    }

    @Test
    public void pollingRunsTheAutoLoginShopsOneAfterAnother() {
        ShoppingDiaryManager.getInstance().initialize(context);
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("._1").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        for (String shop : new String[]{"12", "34"}) {
            ContentValues row = new ContentValues();
            row.put("shop", shop);
            row.put("_3", 1);
            row.put("contime", shop);
            db.insert("_1", null, row);
        }
        db.close();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));

        ShoppingDiaryManager.startCheckShop(context, 0);
        assertEquals("34", shadowOf(alarms.peekNextScheduledAlarm().operation).getSavedIntent().getStringExtra("shopcompany"));

        ShoppingDiaryManager.setGatheringState(context, "34", true);
        assertTrue(ShoppingDiaryManager.isRunning(context, "34"));
        ShoppingDiaryManager.startNextPolling(context, "34");
        assertFalse(ShoppingDiaryManager.isRunning(context, "34"));
        assertEquals(2, alarms.getScheduledAlarms().size());

        ShoppingDiaryManager.stopPolling(context, "12");
        ShoppingDiaryManager.stopPolling(context, "34");
        assertEquals(0, alarms.getScheduledAlarms().size());
        // the last shop of the cycle schedules nothing more
        ShoppingDiaryManager.startNextPolling(context, "12");
        assertEquals(0, alarms.getScheduledAlarms().size());
    }

    @Test
    public void loginRejectsAnAccountWithoutCredentials() {
        ShopDiaryCompany company = new ShopDiaryCompany();
        LoginInfo result = ShoppingDiaryManager.getInstance().login(context, new LoginInfo("", "", true, company, false, false));
        assertNotNull(result.getException());
    }
}
