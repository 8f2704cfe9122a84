package com.melmero.shopping.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.github.mikephil.charting.charts.LineChart;
import com.melmero.shopping.R;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.shopping.commons.ShoppingDiaryUtils;
import com.melmero.shopping.model.PurchaseInfo;
import com.melmero.smartparcel.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The spending chart: this month's purchases summed per shop and per category, and the lines drawn from them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShopDiaryLineChartTest extends StandInTest {

    private static void purchase(String shop, String shopName, String orderNo, String price, String category, boolean cancelled) {
        PurchaseInfo info = new PurchaseInfo(shop, shopName, ShoppingDiaryUtils.getTodayDate(), orderNo, "Item " + orderNo);
        info.setPrice(price);
        info.setCategory(category);
        info.setCanceled(cancelled);
        ShoppingDiaryManager.getPurchaseDBAdapter().savePurchaseInfo(info);
    }

    private static String row(ListView list, int position, int id) {
        ListAdapter adapter = list.getAdapter();
        // drawn into the row view of another position, as the list hands rows back when it scrolls
        View row = adapter.getView(position, adapter.getView(adapter.getCount() - 1 - position, null, list), list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void startDiary() {
        ShoppingDiaryManager.getInstance().release();
        ShoppingDiaryManager.getInstance().register(RuntimeEnvironment.getApplication(), false, new Handler(Looper.getMainLooper()), false, "user-1", "device-1");
    }

    @Test
    public void sumsThisMonthPerShopAndPerCategory() {
        startDiary();
        purchase("12", "Mall A", "1", "12,500원", "뷰티", false);
        purchase("41", "Mall B", "2", "30,000원", "식품", false);
        purchase("12", "Mall A", "3", "5,000원", "뷰티", true);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShopDiaryLineChart chart = new ShopDiaryLineChart();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, chart).commitNow();
        ShadowLooper.idleMainLooper();

        View root = chart.requireView();
        assertEquals("42,500원", ((TextView) root.findViewById(R.id.txtTotlePrice)).getText().toString());
        ListView list = root.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Mall B", row(list, 0, R.id.txtShopName));
        assertEquals("12,500원", row(list, 1, R.id.txtTotalPrice));
        assertEquals(3, ((LineChart) root.findViewById(R.id.chart1)).getData().getDataSetCount());

        root.findViewById(R.id.category).performClick();
        assertEquals("뷰티(2건)", row(list, 1, R.id.txtCategoryName));
        assertEquals("12,500원", row(list, 1, R.id.txtTotalPrice));

        root.findViewById(R.id.showAllDiaryBtn).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(ShopDiaryListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("00", opened.getStringExtra("shop"));
    }

    @Test
    public void theOlderChartSumsTheMonthAndOpensACategorysPurchases() {
        startDiary();
        purchase("12", "Mall A", "1", "12,500원", "뷰티", false);
        purchase("41", "Mall B", "2", "30,000원", "식품", false);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentShopDiaryLineChart chart = new FragmentShopDiaryLineChart();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, chart).commitNow();
        ShadowLooper.idleMainLooper();

        View root = chart.requireView();
        assertEquals("42,500원", ((TextView) root.findViewById(R.id.txtTotlePrice)).getText().toString());
        assertEquals(host.getString(com.melmero.commonlibrary.R.string.kakao_connect), ((TextView) root.findViewById(R.id.txt_btn_title)).getText().toString());
        root.findViewById(R.id.category).performClick();
        ListView list = root.findViewById(R.id.recyclerView);
        list.performItemClick(null, 1, 1);
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(ShopDiaryListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(row(list, 1, R.id.txtCategoryName).replaceAll("\\(.*", ""), opened.getStringExtra("categoryname"));
    }

    @Test
    public void theListGroupsEveryPurchaseByMonth() {
        startDiary();
        purchase("12", "Mall A", "1", "12,500원", "뷰티", false);
        PurchaseInfo older = new PurchaseInfo("41", "Mall B", "2024-03-05", "2", "Item 2");
        older.setPrice("30,000원");
        older.setCategory("식품");
        ShoppingDiaryManager.getPurchaseDBAdapter().savePurchaseInfo(older);

        Intent showAll = new Intent(RuntimeEnvironment.getApplication(), ShopDiaryListActivity.class)
                .putExtra("categoryname", "전체").putExtra("month", 0).putExtra("shop", "00").putExtra("index", 0);
        ShopDiaryListActivity screen = Robolectric.buildActivity(ShopDiaryListActivity.class, showAll).setup().get();
        ShadowLooper.idleMainLooper();

        ExpandableListAdapter months = ((android.widget.ExpandableListView) screen.findViewById(R.id.shop_diary_listview)).getExpandableListAdapter();
        assertEquals(2, months.getGroupCount());
        assertEquals("Item 1", ((PurchaseInfo) months.getChild(0, 0)).getItem());
        assertEquals("Item 2", ((PurchaseInfo) months.getChild(1, 0)).getItem());
    }

    @Test
    public void aCategoryAnswerGoesIntoEachHandEntrysOwnRow() throws Exception {
        startDiary();
        for (String item : new String[] {"Hand A", "Hand B"}) { // hand entries: no order number, no category
            PurchaseInfo info = new PurchaseInfo("12", "Mall A", ShoppingDiaryUtils.getTodayDate(), "", item);
            info.setPrice("1,000원");
            ShoppingDiaryManager.getPurchaseDBAdapter().savePurchaseInfo(info);
        }

        Intent showAll = new Intent(RuntimeEnvironment.getApplication(), ShopDiaryListActivity.class)
                .putExtra("categoryname", "전체").putExtra("month", 0).putExtra("shop", "00").putExtra("index", 0);
        ExpandableListView list = Robolectric.buildActivity(ShopDiaryListActivity.class, showAll).setup().get().findViewById(R.id.shop_diary_listview);
        waitForMain(() -> list.getExpandableListAdapter() != null);
        assertEquals(2, list.getExpandableListAdapter().getChildrenCount(0));
        assertEquals("미분류", ((PurchaseInfo) list.getExpandableListAdapter().getChild(0, 1)).getCategory());
        assertEquals(2, ShoppingDiaryManager.getPurchaseDBAdapter().findAllActive().getCount());
    }

    @Test
    public void theSentGiftsListShowsAGiftWithoutACategory() throws Exception {
        startDiary();
        PurchaseInfo gift = new PurchaseInfo("52", "Gift Shop", ShoppingDiaryUtils.getTodayDate(), "9", "Item 9");
        gift.setPrice("15,000원");
        ShoppingDiaryManager.getPurchaseDBAdapter().savePurchaseInfo(gift);

        Intent sent = new Intent(RuntimeEnvironment.getApplication(), ShopDiaryListActivity.class).putExtra("categoryname", "카카오톡 보낸 선물")
                .putExtra("month", 0).putExtra("currentDate", "").putExtra("shop", "52").putExtra("index", 0);
        ShopDiaryListActivity screen = Robolectric.buildActivity(ShopDiaryListActivity.class, sent).setup().get();
        ExpandableListView list = screen.findViewById(R.id.shop_diary_listview);
        waitForMain(() -> list.getExpandableListAdapter() != null);
        assertEquals("Item 9", ((PurchaseInfo) list.getExpandableListAdapter().getChild(0, 0)).getItem());
    }
}
