package com.melmero.shopping.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.PhoneAuthBaseBinding;
import app.binding.SearchShopBinding;
import app.binding.ShopLoadingBinding;

import com.melmero.shopping.R;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.shopping.commons.AppPreferences;
import com.melmero.shopping.domain.usecase.IsSuccessLastLoginUseCase;
import com.melmero.shopping.model.LoginInfo;
import com.melmero.smartparcel.AppRunner;
import com.melmero.smartparcel.SmartParcel;
import com.melmero.smartparcel.StandInTest;
import com.melmero.smartparcel.presentation.tab.SmartParcelTab;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.StubServer;


/** The makeshop link: its offer, the phone check that certifies the phone and gathers its orders, and the mall search. */
@RunWith(AppRunner.class)
public class MakeshopLinkScreensTest extends StandInTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void catalogue() throws Exception {
        ShoppingDiaryManager.getInstance().release();
        ((SmartParcel) app).updatePushNotiTime();
        ChameleonWrapperTest.loadCatalogue("41");
    }

    @Test
    public void theOfferClosesRememberingNotAgainOrGoesToTheLink() {
        DialogAuthShop offer = Robolectric.buildActivity(DialogAuthShop.class).setup().get();
        offer.activityAuthDialogBinding.agreeCheck.setChecked(true);
        offer.activityAuthDialogBinding.titleText.performClick();
        assertTrue(new AppPreferences(app).getBoolean("MAKESHOP_POPUP", false));
        assertTrue(offer.isFinishing());

        DialogAuthShop again = Robolectric.buildActivity(DialogAuthShop.class).setup().get();
        again.activityAuthDialogBinding.confirmButton.performClick();
        assertEquals(MainAuthActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theCheckedPhoneIsCertifiedAndItsOrdersGathered() throws Exception {
        // the main tabs, which send the check's SMS code request and check for it; the device's advertising id
        app.getSharedPreferences("parcelalarm", 0).edit().putBoolean("TERMS_20120418", true).putString("PHONE_NO", "01012345678")
                .putString("DEVICE_ID", "device-1").commit();
        new AppPreferences(app).putString("ADID", "ad-1");
        Robolectric.buildActivity(SmartParcelTab.class).setup();

        AuthPhoneActivity check = Robolectric.buildActivity(AuthPhoneActivity.class).setup().get();
        PhoneAuthBaseBinding form = binding(check);
        form.phoneNumberInput.setText("010-1234-5678");
        List<Throwable> undelivered = new CopyOnWriteArrayList<>();
        RxJavaPlugins.setErrorHandler(undelivered::add);
        form.sendAuthButton.performClick();
        waitForMain(() -> stub.authNumbers.containsKey("01012345678"));
        // the code the SMS brings
        form.authInput.setText(stub.authNumbers.get("01012345678"));
        form.authButton.performClick();
        Intent[] started = {null};
        waitForMain(() -> {
            Intent next = started[0] != null ? started[0] : shadowOf(check).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(CrawlingAuthShopActivity.class.getName())) started[0] = next;
            return started[0] != null;
        });
        RxJavaPlugins.setErrorHandler(null);
        // sending the code started the SMS retriever with no error (its task may still fail here, with no Play services: only logged)
        assertEquals(List.of(), undelivered);
        assertTrue(new AppPreferences(app).getBoolean("COMPLETE_MAKESHOP_AUTH", false));

        CrawlingAuthShopActivity gathering = Robolectric.buildActivity(CrawlingAuthShopActivity.class, started[0]).setup().get();
        ShopLoadingBinding progress = binding(gathering);
        // while it gathers, the screen says what it does
        assertTrue(progress.buttonText.isShown());
        waitForMain(() -> Integer.valueOf(1).equals(progress.getCurrentCount()));
        waitForMain(() -> ShoppingDiaryManager.getPurchaseDBAdapter().findPurchasesByInvoice("512345678901").size() == 1);
        // the link stays connected after its gathering: no failed login follows the successful one
        waitForMain(() -> StubServer.Shops.REPORTS.contains("sendResult 41 Y"));
        assertTrue(new IsSuccessLastLoginUseCase(new AppPreferences(app)).invoke("41"));
        assertTrue(!StubServer.Shops.REPORTS.contains("sendResult 41 N"));
        progress.secondLayout.performClick();
        assertEquals(10000, shadowOf(gathering).getResultCode());

        shadowOf(check).receiveResult(started[0], 10000, null);
        assertTrue(check.isFinishing());
        assertEquals(10000, shadowOf(check).getResultCode());
    }

    @Test
    public void theMallSearchListsTheMatchingMallsAndATapLinksThem() throws Exception {
        SearchMakeShopActivity search = Robolectric.buildActivity(SearchMakeShopActivity.class).setup().get();
        SearchShopBinding screen = binding(search);
        waitForMain(() -> "3".equals(screen.getName()));
        screen.searchEdit.setText("linen");
        screen.searchInputLayout.performClick();
        RecyclerView list = screen.foundShopList;
        waitForMain(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder mall = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(mall, 0);
        assertEquals("Linen & Cotton", ((TextView) mall.itemView.findViewById(R.id.txt_shop_name)).getText().toString());

        // not linked yet: the phone check opens; once linked, the tap gathers
        mall.itemView.performClick();
        assertEquals(AuthPhoneActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        new AppPreferences(app).putBoolean("COMPLETE_MAKESHOP_AUTH", true);
        mall.itemView.performClick();
        Intent gathering = shadowOf(search).getNextStartedActivity();
        assertEquals(CrawlingAuthShopActivity.class.getName(), gathering.getComponent().getClassName());
        assertEquals("41", gathering.<LoginInfo>getParcelableExtra("login").getShopDiaryCompany().getCode());
    }

    @Test
    public void aSearchWithNoMallSaysSoInsteadOfTheLastMallsAndTheTotalShows() throws Exception {
        SearchMakeShopActivity search = Robolectric.buildActivity(SearchMakeShopActivity.class).setup().get();
        SearchShopBinding screen = binding(search);
        TextView total = search.findViewById(R.id.txt_count_shop), none = search.findViewById(R.id.no_search_data_text);
        screen.searchEdit.setText("linen");
        screen.searchInputLayout.performClick();
        waitForMain(() -> screen.foundShopList.getAdapter() != null && screen.foundShopList.isShown());
        screen.searchEdit.setText("zzz");
        screen.searchInputLayout.performClick();
        waitForMain(() -> none.isShown());
        assertFalse(screen.foundShopList.isShown());
        assertEquals("'zzz' 검색 결과가 없습니다.", none.getText().toString());
        assertEquals("쇼핑몰 3", total.getText().toString());
    }
}
