package com.melmero.shopping.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melmero.shopping.R;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.shopping.model.ShopDiaryNotiInfo;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The diary's notification list: stored notices shown with their titles; a tap marks one read. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShopDiaryNotiActivityTest {

    private static ShopDiaryNotiInfo notice(String orderNo, String status, String company, String invoice, boolean cancel) {
        return new ShopDiaryNotiInfo("12", "Mall A", orderNo, "Shoes", "2026-12-18 10:00:00", true, status,
                company, invoice, company == null ? null : "Carrier", "", true, false, cancel, false, false, "", "P" + orderNo, "");
    }

    @Test
    public void listsStoredNoticesAndATapMarksOneRead() {
        ShoppingDiaryManager.getInstance().initialize(RuntimeEnvironment.getApplication());
        ShoppingDiaryManager.getNotiDao().insertNotification(notice("1", "SUCCESS", "04", "123456789", false));
        ShoppingDiaryManager.getNotiDao().insertNotification(notice("2", "ORDER_PAYMENT", null, null, true));

        ShopDiaryNotiActivity screen = Robolectric.buildActivity(ShopDiaryNotiActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.shop_noti_listview);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Mall A 구매 상품이 등록되었습니다.", ((TextView) row.findViewById(R.id.txtNotiTitle)).getText().toString());
        assertEquals("운송장번호 : Carrier / 123456789", ((TextView) row.findViewById(R.id.txtNotiInvoice)).getText().toString());
        View cancelled = list.getAdapter().getView(1, null, list);
        assertEquals("주문취소된 상품입니다.", ((TextView) cancelled.findViewById(R.id.txtNotiInvoice)).getText().toString());

        ShopDiaryNotiInfo first = (ShopDiaryNotiInfo) list.getAdapter().getItem(0);
        assertTrue(first.isNew());
        list.performItemClick(row, 0, 0);
        assertFalse(first.isNew());
        Cursor stored = ShoppingDiaryManager.getNotiDao().fetchNotifications();
        int read = 0;
        while (stored.moveToNext()) if (stored.getInt(7) == 0) read++;
        stored.close();
        assertEquals(1, read);
    }

    @Test
    public void aTrackingNumberForOneProductChangesOnlyThatProductsNotice() {
        ShoppingDiaryManager.getInstance().release();
        ShoppingDiaryManager.getInstance().initialize(RuntimeEnvironment.getApplication());
        // another shop's notice without an order number, and an order of two products not yet shipped
        ShoppingDiaryManager.getNotiDao().insertNotification(new ShopDiaryNotiInfo("14", "Mall B", "", "Bag", "2026-12-18 09:00:00",
                true, "ORDER_PAYMENT", null, null, null, "", true, false, false, false, false, "", "P14", ""));
        for (String product : new String[] {"P1", "P2"}) {
            ShoppingDiaryManager.getNotiDao().insertNotification(new ShopDiaryNotiInfo("12", "Mall A", "7", "Shoes", "2026-12-18 10:00:00",
                    true, "ORDER_PAYMENT", null, null, null, "", true, false, false, false, false, "", product, ""));
        }
        ShoppingDiaryManager.getNotiDao().insertNotification(new ShopDiaryNotiInfo("12", "Mall A", "7", "Shoes", "2026-12-18 11:00:00",
                true, "SUCCESS", "04", "123456789", "Carrier", "", true, false, false, false, false, "", "P1", ""));

        Cursor stored = ShoppingDiaryManager.getNotiDao().fetchNotifications();
        Map<String, String> invoices = new HashMap<>();
        while (stored.moveToNext()) invoices.put(stored.getString(1) + "/" + stored.getString(9), stored.getString(5));
        stored.close();
        assertTrue(invoices.containsKey("14/P14"));
        assertEquals("123456789", invoices.get("12/P1"));
        assertNull(invoices.get("12/P2"));
        ShoppingDiaryManager.getInstance().release();
    }

    @Test
    public void aLongPressedNoticeIsTheOneDeleted() {
        ShoppingDiaryManager.getInstance().initialize(RuntimeEnvironment.getApplication());
        ShoppingDiaryManager.getNotiDao().insertNotification(notice("1", "SUCCESS", null, null, false));
        ShoppingDiaryManager.getNotiDao().insertNotification(notice("2", "SUCCESS", null, null, false));
        ShopDiaryNotiActivity screen = Robolectric.buildActivity(ShopDiaryNotiActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.shop_noti_listview);
        String kept = ((ShopDiaryNotiInfo) list.getAdapter().getItem(1)).getOrderNo();

        screen.onItemLongClick(list, list.getAdapter().getView(0, null, list), 0, 0);
        // the delete dialog's 확인
        screen.deleteParcelList();

        Cursor stored = ShoppingDiaryManager.getNotiDao().fetchNotifications();
        assertEquals(1, stored.getCount());
        stored.close();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(kept, ((ShopDiaryNotiInfo) list.getAdapter().getItem(0)).getOrderNo());
    }
}
