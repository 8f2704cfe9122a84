package com.melmero.shopping.presentation.diarysearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.AbstractSearchResultBinding;

import com.melmero.commonlibrary.databinding.CellCommonParcelListBinding;
import com.melmero.shopping.presentation.shoppinginfo.ShoppingInfoActivity;
import com.melmero.shopping.presentation.shoppinginfo.ShoppingInfoActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Searching the stored purchases by product name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShopDiarySearchActivityTest {

    private static AbstractSearchResultBinding binding(ShopDiarySearchActivity screen) {
        return DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void aPurchaseIsFoundByItsNameAndOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShoppingInfoActivityTest.storeDeskLamp(app);
        ShopDiarySearchActivity screen = Robolectric.buildActivity(ShopDiarySearchActivity.class).setup().get();
        AbstractSearchResultBinding binding = binding(screen);
        binding.etSearch.setText("lamp");
        binding.btnSearch.performClick();

        RecyclerView results = binding.recyclerView;
        for (int i = 0; i < 500 && results.getAdapter().getItemCount() != 1; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, results.getAdapter().getItemCount());
        results.measure(0, 0);
        results.layout(0, 0, 1080, 1920);
        CellCommonParcelListBinding cell = DataBindingUtil.getBinding(results.getChildAt(0));
        cell.layoutParcelList.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShoppingInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1L, next.getLongExtra("idx", -1));
    }

    @Test
    public void aOneLetterSearchIsRefused() {
        ShopDiarySearchActivity screen = Robolectric.buildActivity(ShopDiarySearchActivity.class).setup().get();
        binding(screen).etSearch.setText(" a ");
        binding(screen).btnSearch.performClick();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(screen.getString(com.melmero.commonlibrary.R.string.no_search_text),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
