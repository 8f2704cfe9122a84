package com.melmero.shopping.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melmero.shopping.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Choosing a purchase's category: the passed one is marked, a tapped one replaces it, and save returns it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShopDiaryCategoryListActivityTest {

    @Test
    public void aTappedCategoryIsReturnedOnSave() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ShopDiaryCategoryListActivity.class)
                .putExtra("category", "뷰티");
        ShopDiaryCategoryListActivity screen = Robolectric.buildActivity(ShopDiaryCategoryListActivity.class, start).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        View beauty = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.VISIBLE, beauty.findViewById(R.id.ic_check).getVisibility());

        ShadowActivity shadow = shadowOf(screen);
        shadow.clickMenuItem(R.id.save_category);
        assertFalse("an unchanged category keeps the screen open", screen.isFinishing());

        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.layout_parent).performClick();
        shadow.clickMenuItem(R.id.save_category);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("식품", shadow.getResultIntent().getStringExtra("category"));
    }
}
