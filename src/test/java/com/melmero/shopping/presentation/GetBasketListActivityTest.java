package com.melmero.shopping.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActivityGetBasketListBinding;

import com.melmero.shopping.R;
import com.melmero.shopping.presentation.getbasket.model.GetBasketModel;

import com.melmero.smartparcel.StandInTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;


/** A shop basket's items, as read from the shop, shown in a grid; a tap on an item's mark saves it to the user's list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GetBasketListActivityTest extends StandInTest {

    private static String awaitToast() throws InterruptedException {
        waitForMain(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void showsTheBasketAndSavesAnItem() throws Exception {
        String crawled = "[{\"goodsCode\":\"G1\",\"item\":\"Wireless mouse\",\"shop\":\"12\",\"price\":\"15,900\",\"productImg\":\"img.example/1.png\","
                + "\"itemDetail\":\"shop.example/item/1\",\"isSmart\":true,\"existMyList\":false},"
                + "{\"goodsCode\":\"G2\",\"item\":\"USB cable\",\"shop\":\"12\",\"price\":\"3,900\",\"isSmart\":false}]";
        GetBasketModel entity = new GetBasketModel("12", "", "basket", "Mall A", "", "<b>Mall A</b> basket");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), GetBasketListActivity.class)
                .putExtra("crawlingResult", crawled).putExtra("entity", entity).putExtra("userID", "user-1");
        GetBasketListActivity screen = Robolectric.buildActivity(GetBasketListActivity.class, start).setup().get();

        RecyclerView list = screen.findViewById(R.id.list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        assertEquals(2, list.getAdapter().getItemCount());
        View unsaveable = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("찜불가 상품", ((android.widget.TextView) unsaveable.findViewById(R.id.price)).getText().toString());

        View mark = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_layout);
        mark.performClick();
        assertEquals("찜목록에 추가되었어요!", awaitToast());
        ShadowToast.reset();
        mark.performClick();
        assertEquals("the saved item is removed again", "찜목록에 삭제되었어요!", awaitToast());
    }

    @Test
    public void anItemWithoutALinkOpensNothing() {
        String crawled = "[{\"goodsCode\":\"G2\",\"item\":\"USB cable\",\"shop\":\"12\",\"price\":\"3,900\",\"itemDetail\":null,\"isSmart\":false}]";
        Intent start = new Intent(RuntimeEnvironment.getApplication(), GetBasketListActivity.class).putExtra("crawlingResult", crawled)
                .putExtra("entity", new GetBasketModel("12", "", "basket", "Mall A", "", "<b>Mall A</b> basket")).putExtra("userID", "user-1");
        GetBasketListActivity screen = Robolectric.buildActivity(GetBasketListActivity.class, start).setup().get();
        RecyclerView list = screen.findViewById(R.id.list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void theIncludedToolbarBindsWithTheScreen() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), GetBasketListActivity.class).putExtra("crawlingResult", "[]")
                .putExtra("entity", new GetBasketModel("12", "", "basket", "Mall A", "", "<b>Mall A</b> basket")).putExtra("userID", "user-1");
        GetBasketListActivity screen = Robolectric.buildActivity(GetBasketListActivity.class, start).setup().get();
        ActivityGetBasketListBinding binding = DataBindingUtil.findBinding(screen.findViewById(R.id.list));
        binding.executePendingBindings();
        assertFalse(binding.itemBinding.hasPendingBindings());
        binding.itemBinding.invalidateAll();
        binding.itemBinding.executePendingBindings();
        assertFalse("the toolbar's own rebind reaches the screen's binding", binding.itemBinding.hasPendingBindings());
    }
}
