package com.melmero.shopping.presentation.shoppinginfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.melmero.shopping.R;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.shopping.commons.ShoppingDiaryUtils;
import com.melmero.shopping.domain.usecase.InsertPurchaseUseCase;
import com.melmero.shopping.model.PurchaseInfo;
import com.melmero.shopping.presentation.category.CategoryActivity;
import com.melmero.smartparcel.StandInTest;
import com.melmero.smartparcel.db.PurchaseDatabaseRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


/** A stored purchase's detail with its shop page, and the share of a purchase with its image. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShoppingInfoActivityTest extends StandInTest {

    /** Stores a purchase entered by hand, as the input screen does; it takes index 1 in a new database. */
    public static void storeDeskLamp(Application app) {
        ShoppingDiaryManager.getInstance().release();
        ShoppingDiaryManager.getInstance().initialize(app);
        PurchaseInfo info = new PurchaseInfo();
        info.setItem("Desk lamp");
        info.setPrice("32000");
        info.setShopName("Mall Twelve");
        info.setPurchaseDate("2026-12-01");
        info.setCategory("3");
        info.setItemDetail("https://shop.example/lamp");
        new InsertPurchaseUseCase(new PurchaseDatabaseRepository(app)).invoke(info).blockingGet();
    }

    @Test
    public void aStoredPurchaseIsShownAndItsCategoryCanBeChanged() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        storeDeskLamp(app);
        ShoppingInfoActivity screen = Robolectric.buildActivity(ShoppingInfoActivity.class,
                new Intent(app, ShoppingInfoActivity.class).putExtra("idx", 1L)).setup().get();
        TextView name = screen.findViewById(R.id.item_name);
        waitForMain(() -> name.getText().length() > 0);

        assertEquals("Desk lamp", name.getText().toString());
        assertTrue(((TextView) screen.findViewById(R.id.item_price)).getText().toString().contains("32,000"));
        screen.findViewById(R.id.layout_category).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("categoryName"));

        // the shop page row opens the item's page at its shop
        screen.findViewById(R.id.go_shop_page).performClick();
        assertEquals("https://shop.example/lamp", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void categoriesAreComputedFromTheItemNames() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShoppingDiaryManager.getInstance().release();
        ShoppingDiaryManager.getInstance().initialize(app);
        PurchaseInfo mouse = new PurchaseInfo("12", "Mall Twelve", "2024-01-01", "", "Wireless mouse");
        mouse.setProductNum("P20240101001");
        mouse.setPrice("15900");
        new InsertPurchaseUseCase(new PurchaseDatabaseRepository(app)).invoke(mouse).blockingGet();
        // the detail asks the product's category and lowest price
        ShoppingInfoActivity screen = Robolectric.buildActivity(ShoppingInfoActivity.class,
                new Intent(app, ShoppingInfoActivity.class).putExtra("idx", 1L)).setup().get();
        app.binding.CategoryPriceBinding cell = ((app.binding.ActivityShoppingInfoBinding) binding(screen)).productInfoLayout;
        waitForMain(() -> cell.minPriceText.length() > 0);
        assertEquals("가전디지털", cell.categoryText.getText().toString());
        assertEquals("12,900원", cell.minPriceText.getText().toString());

        // the list and the charts ask by the item name
        PurchaseInfo shirt = new PurchaseInfo("41", "Makeshop", "2024-01-10", "", "Linen shirt");
        PurchaseInfo lamp = new PurchaseInfo("", "", "2024-01-10", "", "Desk lamp");
        java.util.List<Object> answers = new java.util.ArrayList<>();
        android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper(), message -> answers.add(message.obj));
        ShoppingDiaryUtils.requestCategory(shirt, handler);
        ShoppingDiaryUtils.requestCategory(lamp, handler);
        waitForMain(() -> answers.size() == 2);
        assertEquals("패션의류/잡화", shirt.getCategory());
        assertEquals("미분류", lamp.getCategory());
    }

    @Test
    public void theSharePopupHandsTheImageAndTheTextToTheChooser() {
        Application app = RuntimeEnvironment.getApplication();
        Uri image = Uri.parse("content://com.melmero.smartparcel.fileprovider/cache/share_item.png");
        Intent start = new Intent(app, PopupShareActivity.class).putExtra(Intent.EXTRA_STREAM, image)
                .putExtra("shopName", "Mall Twelve").putExtra("itemName", "Desk lamp")
                .putExtra("itemDetail", "https://shop.example/lamp").putExtra("isCancel", true);
        PopupShareActivity popup = Robolectric.buildActivity(PopupShareActivity.class, start).setup().get();

        shareBinding(popup).okLayout.performClick();
        Intent chooser = shadowOf(popup).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(image, send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("[Mall Twelve] Desk lamp (주문 취소)\nhttps://shop.example/lamp", send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(popup.isFinishing());
    }

    private static app.binding.DialogBinding shareBinding(PopupShareActivity popup) {
        return androidx.databinding.DataBindingUtil.getBinding(
                ((android.view.ViewGroup) popup.findViewById(android.R.id.content)).getChildAt(0));
    }
}
