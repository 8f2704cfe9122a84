package com.melmero.shopping.ui;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.Cursor;
import android.widget.ListView;

import com.melmero.shopping.R;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.shopping.model.ShopDiaryNotiInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The diary's notification list: a notice picked by a long press is the one its delete removes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShopDiaryNotiDeleteTest {

    @Test
    public void aLongPressedNoticeIsDeleted() {
        ShoppingDiaryManager.getInstance().initialize(RuntimeEnvironment.getApplication());
        for (String orderNo : new String[] {"1", "2"}) {
            ShoppingDiaryManager.getNotiDao().insertNotification(new ShopDiaryNotiInfo("12", "Mall A", orderNo, "Shoes",
                    "2026-12-18 10:00:00", true, "SUCCESS", null, null, null, "", true, false, false, false, false, "", "P" + orderNo, ""));
        }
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
