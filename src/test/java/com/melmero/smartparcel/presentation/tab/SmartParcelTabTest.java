package com.melmero.smartparcel.presentation.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.AbstractMainBinding;
import app.databinding.AddressListBinding;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.melmero.commonlibrary.CommonFunction;
import com.melmero.commons.shopping.model.ShopDiaryCompany;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.shopping.model.LoginInfo;
import com.melmero.shopping.presentation.ShopDiaryKakaoGiftActivity;
import com.melmero.commonlibrary.common.CommonRxBus;
import com.melmero.commonlibrary.common.CommonRxEvent;
import com.melmero.parcelrequest.presentation.ReserveGuideActivity;
import com.melmero.shopping.ui.ShopDiaryGuideActivity;
import com.melmero.smartparcel.AppRunner;
import com.melmero.smartparcel.R;
import com.melmero.smartparcel.SmartParcel;
import com.melmero.smartparcel.StandInTest;
import com.melmero.smartparcel.presentation.backup.PopupInstallBackup;
import com.melmero.smartparcel.presentation.SplashActivity;
import com.melmero.smartparcel.presentation.eclubmission.EclubMissionMainActivity;
import com.melmero.smartparcel.presentation.dashboard.RenewelDashboardFragment;
import com.melmero.smartparcel.presentation.eclub.EclubFragment;
import com.melmero.smartparcel.presentation.parcellist.MainParcelListFragment;
import com.melmero.smartparcel.presentation.parcelreserve.ReserveFragment;
import com.melmero.smartparcel.presentation.shopdiary.ShopDiaryFragment;
import com.melmero.smartparcel.ui.NewParcelJoinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import preferences.AppPreferences;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;


/**
 * With the terms agreed the join screen opens the main tabs, and each tab shows its screen; on a fresh install the tabs
 * offer the restore of the backup the server holds for the phone's user.
 */
@RunWith(AppRunner.class)
public class SmartParcelTabTest extends StandInTest {
    @Test
    public void aFreshInstallIsOfferedTheServersBackupOfItsUser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the server knows this phone's user (id 7001) and holds a backup of that user's
        java.lang.reflect.Field userIds = stub.getClass().getDeclaredField("userIds");
        userIds.setAccessible(true);
        ((Map<String, String>) userIds.get(stub)).put("tel:01055556666", "7001");
        stub.backups.put(70, Map.of("userId", "7001", "seq", "70", "sha1", "abc", "fileSize", "100"));
        app.getSharedPreferences("parcelalarm", 0).edit().putBoolean("TERMS_20120418", true).putString("PHONE_NO", "01055556666")
                .putString("DEVICE_ID", "device-2").commit();
        AppPreferences.getInstance().setPhoneAuthenticated(true);

        Robolectric.buildActivity(SmartParcelTab.class).setup();
        List<String> started = new ArrayList<>();
        waitForMain(() -> {
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) started.add(String.valueOf(next.getComponent()));
            return started.stream().anyMatch(s -> s.contains(PopupInstallBackup.class.getName()));
        });
        assertTrue(started.toString(), started.stream().anyMatch(s -> s.contains(PopupInstallBackup.class.getName())));
    }

    @Test
    public void agreedTermsReachTheTabsAndEachTabOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the terms agreed and the phone's identity checked (NewParcelTermTest, SignUpTest); the id a device's DRM
        // gives, which Robolectric's MediaDrm has not
        app.getSharedPreferences("parcelalarm", 0).edit().putBoolean("TERMS_20120418", true).putString("PHONE_NO", "01012345678")
                .putString("DEVICE_ID", "device-1").commit();
        AppPreferences.getInstance().setPhoneAuthenticated(true);
        // a gift account connected (the messenger shop, 52), so the diary tab shows its gift panel
        ShopDiaryCompany giftShop = new ShopDiaryCompany();
        giftShop.setCode("52");
        ShoppingDiaryManager.getInstance().saveAccount(app, new LoginInfo("giver", "pass1234", true, giftShop, true, false));
        Robolectric.buildActivity(NewParcelJoinActivity.class).setup();
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(SmartParcelTab.class.getName(), main.getComponent().getClassName());

        SmartParcelTab tab = Robolectric.buildActivity(SmartParcelTab.class, main).setup().get();
        // the tabs load the user of that phone
        waitForMain(() -> !CommonFunction.Companion.getUserId(app).isEmpty());
        TabLayout tabs = tab.findViewById(R.id.tabs);
        List<Class<?>> screens = List.of(RenewelDashboardFragment.class, MainParcelListFragment.class,
                ShopDiaryFragment.class, ReserveFragment.class, EclubFragment.class);
        for (int i = screens.size() - 1; i >= 0; i--) {
            tabs.getTabAt(i).select();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Fragment shown = tab.getSupportFragmentManager().findFragmentById(R.id.tabContent);
            assertEquals(screens.get(i), shown.getClass());
            assertNotNull(shown.getView());
            if (shown instanceof ShopDiaryFragment) { // the gift panel opens the received gifts
                shadowOf(app).clearNextStartedActivities();
                View gifts = ((ShopDiaryFragment) shown).binding.dayList.layoutReceiveGift;
                waitForMain(gifts::isShown);
                assertTrue(gifts.isShown());
                gifts.performClick();
                assertEquals(ShopDiaryKakaoGiftActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
                // its chart holds last month's and this month's lines
                com.github.mikephil.charting.charts.LineChart chart = ((ShopDiaryFragment) shown).binding.actionPanel.chart;
                waitForMain(() -> chart.getData() != null);
                assertEquals("이번달", chart.getData().getDataSets().get(1).getLabel());
            }
            if (shown instanceof EclubFragment) { // that user has no e-money link: the tab offers to link one
                AbstractMainBinding page = DataBindingUtil.getBinding(shown.getView());
                TextView offer = page.enableConnectBinding.title;
                waitForMain(() -> offer.getText().length() > 0);
                assertTrue(offer.isShown() && offer.getText().length() > 0);
                // its promotions stay drawn once the loading marker has faded out
                waitForMain(() -> page.promotionRecyclerView.getAdapter() != null && page.promotionRecyclerView.getAdapter().getItemCount() > 0);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                for (View v = page.promotionRecyclerView; v != shown.getView(); v = (View) v.getParent()) {
                    assertTrue(v.isShown() && v.getAlpha() == 1f);
                }
            }
        }
    }

    /** The start of a user whose terms are agreed and phone checked: Splash takes the server's info, the join screen opens the tabs, which load the user. */
    private static SmartParcelTab openTabs(Application app) throws Exception {
        app.getSharedPreferences("parcelalarm", 0).edit().putBoolean("TERMS_20120418", true).putBoolean("APP_PERMISSION_DIALOG", true)
                .putString("PHONE_NO", "01012345678").putString("DEVICE_ID", "device-1").commit();
        AppPreferences.getInstance().setPhoneAuthenticated(true);
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitForMain(() -> SmartParcel.requestSubOption);
        Robolectric.buildActivity(NewParcelJoinActivity.class).setup();
        Intent main = next(app, SmartParcelTab.class);
        SmartParcelTab tab = Robolectric.buildActivity(SmartParcelTab.class, main).setup().get();
        waitForMain(() -> !CommonFunction.Companion.getUserId(app).isEmpty());
        return tab;
    }

    private static Intent next(Application app, Class<?> screen) {
        Intent started;
        do started = shadowOf(app).getNextStartedActivity();
        while (started != null && !screen.getName().equals(started.getComponent().getClassName()));
        return started;
    }

    private static Fragment select(SmartParcelTab tab, int index) {
        ((TabLayout) tab.findViewById(R.id.tabs)).getTabAt(index).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return tab.getSupportFragmentManager().findFragmentById(R.id.tabContent);
    }

    @Test
    public void theParcelListOpensOnTheTabAskedFor() throws Exception {
        SmartParcelTab tab = openTabs(RuntimeEnvironment.getApplication());
        tab.setParcelListTab(2);
        MainParcelListFragment list = (MainParcelListFragment) select(tab, 1);
        assertEquals(2, list.binding.tabLayout.getSelectedTabPosition());
    }

    @Test
    public void theCuCourierOpensItsBooking() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AddressListBinding reserve = DataBindingUtil.getBinding(select(openTabs(app), 3).getView());
        reserve.headerBinding.cuReserveLayout.performClick();
        assertNotNull(next(app, ReserveGuideActivity.class));
    }

    @Test
    public void aBookingShowsTheHistoryTabAlone() throws Exception {
        AddressListBinding reserve = DataBindingUtil.getBinding(select(openTabs(RuntimeEnvironment.getApplication()), 3).getView());
        assertEquals(View.VISIBLE, reserve.headerBinding.getRoot().getVisibility());
        CommonRxBus.INSTANCE.publish(new CommonRxEvent.RefreshReserveList()); // as the booking form does when it is done
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, reserve.headerBinding.getRoot().getVisibility());
        RecyclerView chips = reserve.listRecyclerView;
        chips.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        chips.layout(0, 0, 1080, 200);
        assertEquals(0, chips.findViewHolderForAdapterPosition(0).getItemViewType());
        assertEquals(1, chips.findViewHolderForAdapterPosition(1).getItemViewType()); // the history chip highlighted
    }

    @Test
    public void theEmoneyGuideEndsOnceAndTheMissionsCardOpensTheMissions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SmartParcelTab tab = openTabs(app);
        stub.emoneyLinks.put(CommonFunction.Companion.getUserId(app), new String[] {"enr-1", "buyer", "2026-12-19 10:00:00"});
        stub.emoneyBalances.put("enr-1", 1200);
        Fragment emoney = select(tab, 4);
        ShopDiaryGuideActivity guide = Robolectric.buildActivity(ShopDiaryGuideActivity.class, next(app, ShopDiaryGuideActivity.class)).setup().get();
        shadowOf(guide).clickMenuItem(android.R.id.home); // the guide's back arrow
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(guide.isFinishing());
        assertTrue(app.getSharedPreferences("parcelalarm", 0).getBoolean("SHOW_EMONEY_TUTORIAL", false));

        AbstractMainBinding page = DataBindingUtil.getBinding(emoney.getView());
        waitForMain(() -> Integer.valueOf(2).equals(page.getPageNumber()));
        emoney.getView().findViewById(R.id.cardview_total_score).performClick();
        assertNotNull(next(app, EclubMissionMainActivity.class));
        stub.emoneyLinks.clear();
    }

    @Test
    public void theListsAddOffersItsChoicesWithTheirWordsAndOpensTheInvoiceInput() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SmartParcelTab tab = openTabs(app);
        select(tab, 1);
        shadowOf(tab).clickMenuItem(R.id.menu_insert);
        View choices = tab.findViewById(com.melmero.commonlibrary.R.id.layout_directly_input_invoice);
        waitForMain(() -> choices != null && choices.isShown());
        int finger = (int) (48 * app.getResources().getDisplayMetrics().density);
        List<String> words = new ArrayList<>();
        for (int id : new int[] {com.melmero.commonlibrary.R.id.layout_connect_shop, com.melmero.commonlibrary.R.id.layout_directly_input_invoice,
                com.melmero.commonlibrary.R.id.layout_directly_input_purchase_info}) {
            View choice = tab.findViewById(id);
            assertTrue(choice.isShown() && choice.getHeight() >= finger);
            words.add(((TextView) ((android.view.ViewGroup) choice).getChildAt(0)).getText().toString());
        }
        assertEquals(List.of("쇼핑몰 연결하기", "운송장번호 직접입력", "쇼핑정보 직접입력"), words);
        shadowOf(app).clearNextStartedActivities();
        tab.findViewById(com.melmero.commonlibrary.R.id.layout_directly_input_invoice).performClick();
        assertNotNull(next(app, com.melmero.smartparcel.presentation.SelfInputActivity.class));
    }

    @Test
    public void backOnTheDashboardAsksAgainBeforeLeaving() throws Exception {
        SmartParcelTab tab = openTabs(RuntimeEnvironment.getApplication());
        tab.onBackPressed(); // without the manifest's enableOnBackInvokedCallback, back reaches onBackPressed
        assertFalse(tab.isFinishing());
        assertEquals("뒤로 버튼을 한번 더 누르시면 종료됩니다.", ShadowToast.getTextOfLatestToast());
        tab.onBackPressed();
        assertTrue(tab.isFinishing());
    }
}
