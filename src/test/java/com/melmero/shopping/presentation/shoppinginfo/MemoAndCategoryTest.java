package com.melmero.shopping.presentation.shoppinginfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActivityShoppingInfoBinding;

import com.melmero.commonlibrary.CommonFunction;
import com.melmero.shopping.R;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.shopping.domain.usecase.InsertPurchaseUseCase;
import com.melmero.shopping.model.PurchaseInfo;
import com.melmero.shopping.presentation.category.CategoryActivity;
import com.melmero.smartparcel.StandInTest;
import com.melmero.smartparcel.db.PurchaseDatabaseRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


/** A purchase's memo and its category, each chosen on its own screen and kept with the purchase. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MemoAndCategoryTest extends StandInTest {
    private Application app;
    private ShoppingInfoActivity detail;

    @Before
    public void openAStoredPurchase() throws Exception {
        app = RuntimeEnvironment.getApplication();
        CommonFunction.Companion.setUserId(app, "1001");
        ShoppingDiaryManager.getInstance().release();
        ShoppingDiaryManager.getInstance().initialize(app);
        PurchaseInfo mouse = new PurchaseInfo();
        mouse.setShop("12");
        mouse.setShopName("Mall Twelve");
        mouse.setOrderNo("20240101001");
        mouse.setProductNum("P20240101001");
        mouse.setOrderOption("");
        mouse.setItem("Wireless mouse");
        mouse.setPrice("15900");
        mouse.setPurchaseDate("2024-01-01");
        mouse.setCategory("3");
        new InsertPurchaseUseCase(new PurchaseDatabaseRepository(app)).invoke(mouse).blockingGet();
        detail = Robolectric.buildActivity(ShoppingInfoActivity.class,
                new Intent(app, ShoppingInfoActivity.class).putExtra("idx", 1L)).setup().get();
        waitForMain(() -> ((android.widget.TextView) detail.findViewById(R.id.item_name)).length() > 0);
    }

    @Test
    public void aMemoWrittenOnItsScreenIsShownAndStored() throws Exception {
        detail.findViewById(R.id.go_memo_activity).performClick();
        Intent start = shadowOf(detail).getNextStartedActivity();
        MemoActivity memo = Robolectric.buildActivity(MemoActivity.class, start).setup().get();
        memo.binding.memoInput.setText("Gift for dad");
        memo.binding.storeMemoButton.performClick();
        waitForMain(() -> "Gift for dad".equals(ShoppingDiaryManager.getPurchaseDBAdapter().findPurchaseByIdx(1).getMemo()));

        assertTrue(memo.isFinishing());
        assertEquals("Gift for dad", ((ActivityShoppingInfoBinding) DataBindingUtil.getBinding(((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0))).memoText.getText().toString());
        assertEquals("Gift for dad", ShoppingDiaryManager.getPurchaseDBAdapter().findPurchaseByIdx(1).getMemo());
    }

    @Test
    public void aCategoryPickedInTheGridReplacesThePurchasesCategory() throws Exception {
        detail.findViewById(R.id.layout_category).performClick();
        Intent start = shadowOf(detail).getNextStartedActivity();
        CategoryActivity categories = Robolectric.buildActivity(CategoryActivity.class, start).setup().get();
        RecyclerView grid = categories.findViewById(R.id.recyclerView);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 4000);
        String[] names = app.getResources().getStringArray(R.array.new_shopcategory);
        grid.findViewHolderForAdapterPosition(7).itemView.performClick();
        waitForMain(() -> names[7].equals(ShoppingDiaryManager.getPurchaseDBAdapter().findPurchaseByIdx(1).getCategory()));

        assertTrue(categories.isFinishing());
        assertEquals(names[7], ShoppingDiaryManager.getPurchaseDBAdapter().findPurchaseByIdx(1).getCategory());
    }
}
