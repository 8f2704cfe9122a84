package com.melmero.shopping.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.melmero.shopping.R;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.shopping.commons.AppPreferences;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The older shop list: the shops of the catalogue, each with its connect button; a shop under construction can't be picked. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewShopDiaryLoginChoiceTest {

    @Test
    public void listsTheShopsAndOpensTheLoginOfOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShoppingDiaryManager.getInstance().initialize(app);
        FirebaseRemoteConfig.getInstance().setValues(Map.of(
                "shops", "{\"version\":\"1\",\"data\":{\"12\":{\"code\":\"12\",\"name\":\"Mall A\",\"isUse\":true},"
                        + "\"41\":{\"code\":\"41\",\"name\":\"Mall B\",\"isUse\":true}}}",
                "open_status", "{\"version\":\"1\",\"data\":{\"12\":{\"shopCode\":\"12\",\"enable\":true},"
                        + "\"41\":{\"shopCode\":\"41\",\"enable\":true,\"isConstruct\":true}}}",
                "sns_login", "{\"version\":\"1\",\"data\":{}}"));
        AppPreferences preferences = new AppPreferences(app);
        preferences.putBoolean("SHOPPING_DIARY_TERM", true);
        preferences.putBoolean("SHOW_TUTORIAL", true);

        NewShopDiaryLoginChoice screen = Robolectric.buildActivity(NewShopDiaryLoginChoice.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.connect_possible_recycler);
        for (int i = 0; i < 250 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 2); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        assertEquals(2, list.getAdapter().getItemCount());
        int mallB = ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_shop_mall)).getText().toString().equals("Mall B") ? 0 : 1;
        Button closed = list.findViewHolderForAdapterPosition(mallB).itemView.findViewById(R.id.connect_btn);
        assertEquals("공사중", closed.getText().toString());
        closed.performClick();
        assertNull("a shop under construction opens nothing", shadowOf(screen).getNextStartedActivity());

        list.findViewHolderForAdapterPosition(1 - mallB).itemView.findViewById(R.id.connect_btn).performClick();
        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("12", new org.json.JSONObject(login.getStringExtra("shopDiaryCompany")).getString("code"));

        // the smart-connect help opens its notice, which its 확인 closes
        screen.findViewById(R.id.btn_help).performClick();
        AlertDialog help = (AlertDialog) ShadowDialog.getLatestDialog();
        help.findViewById(R.id.btn_bottom).performClick();
        assertFalse(help.isShowing());
    }
}
