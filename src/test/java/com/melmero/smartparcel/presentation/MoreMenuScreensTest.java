package com.melmero.smartparcel.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AbstractTabBarBinding;
import app.databinding.AbstractWithdrawDialogBinding;
import app.databinding.BaseTermsBinding;
import app.databinding.DarkModeSettingDialogBinding;
import app.databinding.ImageCardBinding;
import app.databinding.ListToolbarBinding;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.melmero.commonlibrary.preference.SmartParcelThemePreference;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.shopping.data.HangrooDataRepository;
import com.melmero.shopping.data.ShoppingDiaryInformationRepository;
import com.melmero.shopping.domain.usecase.ShoppingDiaryInformationUseCase;
import com.melmero.shopping.model.LoginInfo;
import com.melmero.shopping.resolver.ShoppingCoreInfoWrapper;
import com.melmero.smartparcel.R;
import com.melmero.smartparcel.StandInTest;
import com.melmero.smartparcel.data.HamaRepository;
import com.melmero.smartparcel.presentation.appinfo.HangrooWithdrawPopup;
import com.melmero.smartparcel.presentation.appsetting.AppSettingActivityTest;
import com.melmero.smartparcel.presentation.appsetting.timepicker.PushNotiTimePickerDialog;
import com.melmero.smartparcel.presentation.dashboardnotibox.NotiBoxActivity;
import com.melmero.smartparcel.presentation.input.PopupClipboard;
import com.melmero.smartparcel.presentation.settingpreference.dialog.ThemeSettingDialog;
import com.melmero.smartparcel.util.RxBus;
import com.melmero.smartparcel.util.RxEvent;

import databinding.LayoutPopupClipboardBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.disposables.Disposable;

import stubs.StubServer;

/**
 * The more menu's screens: the notice and FAQ pages, the customer center, the notification box, the app information
 * with its shop consent, the theme and quiet-time dialogs of the settings, the clipboard popup and the parcel list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MoreMenuScreensTest extends StandInTest {

    private static android.app.Dialog show(DialogFragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment.show(activity.getSupportFragmentManager(), "dialog");
        shadowOf(Looper.getMainLooper()).idle();
        return fragment.getDialog();
    }

    @Test
    public void themeDialogChecksTheStoredThemeAndHandsBackThePick() {
        SmartParcelThemePreference prefs = new SmartParcelThemePreference(RuntimeEnvironment.getApplication());
        prefs.setUseSystemTheme(false);
        prefs.setIsCustomDarkTheme(true);
        List<Integer> picked = new ArrayList<>();
        Disposable subscription = RxBus.listen(RxEvent.AppThemeSettingDialog.class).subscribe(e -> picked.add(e.getType()));
        AlertDialog dialog = (AlertDialog) show(new ThemeSettingDialog());
        ViewGroup custom = dialog.findViewById(android.R.id.custom);
        DarkModeSettingDialogBinding binding = DataBindingUtil.getBinding(custom.getChildAt(0));
        assertTrue(binding.firstRadio.isChecked());

        binding.thirdRadio.performClick();
        subscription.dispose();
        assertEquals(List.of(ThemeSettingDialog.Theme.SYSTEM.getTypeValue()), picked);
    }

    @Test
    public void quietTimePickerHandsBackItsEndAndTheTimeSet() {
        List<RxEvent.PushNotiSettingValue> set = new ArrayList<>();
        Disposable subscription = RxBus.listen(RxEvent.PushNotiSettingValue.class).subscribe(set::add);
        TimePickerDialog dialog = (TimePickerDialog) show(PushNotiTimePickerDialog.Companion.newInstance("7:30", 1));
        assertEquals(7, shadowOf(dialog).getHourOfDay());
        assertEquals(30, shadowOf(dialog).getMinute());

        dialog.updateTime(22, 15);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        subscription.dispose();
        assertEquals(List.of(new RxEvent.PushNotiSettingValue(1, 22, 15)), set);
    }

    @Test
    public void noticeLoadsItsPageAndHandsExternalLinksToTheBrowser() {
        Application app = RuntimeEnvironment.getApplication();
        NoticeActivity activity = Robolectric.buildActivity(NoticeActivity.class,
                new Intent(app, NoticeActivity.class).putExtra("url", "http://notice.test/list")).setup().get();
        WebView web = activity.findViewById(R.id.web_view);
        assertEquals("http://notice.test/list", shadowOf(web).getLastLoadedUrl());

        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://notice.test/2"));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "SP_external://https://shop.test/a"));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://shop.test/a", opened.getDataString());
    }

    @Test
    public void customerCenterMailsWithTheSerialAndClosesOnlyWhenTheAccountIsDropped() {
        Application app = RuntimeEnvironment.getApplication();
        com.melmero.commonlibrary.CommonFunction.Companion.setDeviceId(app, "serial-42");
        CustomerCenterActivity activity = Robolectric.buildActivity(CustomerCenterActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        CustomerCenter center = (CustomerCenter) activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView rows = center.getBinding().listRecyclerView;
        ImageCardBinding mail = DataBindingUtil.getBinding(rows.findViewHolderForAdapterPosition(2).itemView);
        mail.card.performClick();
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("support@parceldesk.example", sent.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("시리얼번호 : serial-42"));

        RxBus.INSTANCE.publish(new RxEvent.AccountDrop(false));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        RxBus.INSTANCE.publish(new RxEvent.AccountDrop(true));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void faqStepsBackThroughItsPagesBeforeClosing() {
        Application app = RuntimeEnvironment.getApplication();
        FAQWebViewActivity faq = Robolectric.buildActivity(FAQWebViewActivity.class,
                new Intent(app, FAQWebViewActivity.class).putExtra("url", "https://help.example/st/help")).setup().get();
        WebView web = faq.findViewById(R.id.web_view);
        assertEquals("https://help.example/st/help", shadowOf(web).getLastLoadedUrl());
        // the user follows a link on the page
        shadowOf(web).pushEntryToHistory("https://help.example/st/help");
        shadowOf(web).pushEntryToHistory("https://help.example/st/help/2");

        faq.backPressEvent();
        assertFalse(faq.isFinishing());
        faq.backPressEvent();
        assertTrue(faq.isFinishing());
    }

    @Test
    public void clipboardPopupClosesOnATapAndTheParcelListShowsItsTabs() {
        PopupClipboard popup = Robolectric.buildActivity(PopupClipboard.class).setup().get();
        LayoutPopupClipboardBinding binding = DataBindingUtil.getBinding(((ViewGroup) popup.findViewById(android.R.id.content)).getChildAt(0));
        binding.layout.performClick();
        assertTrue(popup.isFinishing());

        ParcelList list = Robolectric.buildActivity(ParcelList.class).setup().get();
        AbstractTabBarBinding tabs = DataBindingUtil.getBinding(((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0));
        assertNotNull(tabs.tabLayout);
    }

    @Test
    public void appInformationShowsTheShopConsentUntilItIsWithdrawn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShoppingDiaryManager.getInstance().release();
        ShoppingDiaryManager.getInstance().initialize(app);
        FirebaseRemoteConfig.getInstance().setValues(Map.of(
                "shops", "{\"version\":\"1\",\"data\":{\"14\":{\"code\":\"14\",\"name\":\"Mall Fourteen\",\"isUse\":true}}}"));
        new ShoppingDiaryInformationUseCase(new ShoppingDiaryInformationRepository()).getLocalShopList("1", "", "");
        FirebaseRemoteConfig.getInstance().setValues(Map.of());
        ShoppingDiaryManager.getInstance().saveAccount(app, new LoginInfo("shopper", "pass1414", true,
                ShoppingCoreInfoWrapper.getInstance(false).getShopMap().get("14"), true, false));
        new HangrooDataRepository().updateTerm("14", "shopper", "HG-1414", "Y").blockingGet();
        AppInformationActivity info = Robolectric.buildActivity(AppInformationActivity.class).setup().get();
        BaseTermsBinding binding = DataBindingUtil.getBinding(((ViewGroup) info.findViewById(android.R.id.content)).getChildAt(0));
        waitForMain(() -> binding.llShopTermOfServiceAndPolicy.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, binding.llShopTermOfServiceAndPolicy.getVisibility());

        binding.textToHangroo.performClick();
        HangrooWithdrawPopup popup = Robolectric.buildActivity(HangrooWithdrawPopup.class, shadowOf(app).getNextStartedActivity()).setup().get();
        AbstractWithdrawDialogBinding withdraw = DataBindingUtil.getBinding(((ViewGroup) popup.findViewById(android.R.id.content)).getChildAt(0));
        withdraw.btnWithdraw.performClick();
        waitForMain(() -> popup.isFinishing() && binding.llShopTermOfServiceAndPolicy.getVisibility() == View.GONE);
        assertTrue(popup.isFinishing());
        assertEquals(View.GONE, binding.llShopTermOfServiceAndPolicy.getVisibility());
        assertFalse(StubServer.Shops.AGREED.contains("14/shopper"));
    }

    @Test
    public void notificationBoxListsTheReceivedPushesUntilCleared() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppSettingActivityTest.alarmPreferences(app);
        app.getSharedPreferences("parcelalarm", android.content.Context.MODE_PRIVATE).edit().putString("USER_ID", "box-user").commit();
        HamaRepository.Companion.getInstance().sendReceivedPushResult("04", "611100003333", "box-user", "01012345678", "배송출발").blockingGet();
        NotiBoxActivity activity = Robolectric.buildActivity(NotiBoxActivity.class).setup().get();
        ListToolbarBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // the month's header and the push
        waitForMain(() -> binding.recyclerView.getAdapter().getItemCount() == 2);
        assertEquals(2, binding.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, binding.subtitleView.getVisibility());
        // the toolbar above the list, and the month header row shows its month
        int[] bar = new int[2], list = new int[2];
        binding.toolbar.getLocationInWindow(bar);
        binding.recyclerView.getLocationInWindow(list);
        assertTrue(list[1] >= bar[1] + binding.toolbar.getHeight());
        TextView header = binding.recyclerView.getChildAt(0).findViewById(R.id.header);
        assertTrue(header.isShown() && header.getText().toString().matches("\\d{4}년 \\d{2}월"));

        shadowOf(activity).clickMenuItem(R.id.clear_data);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForMain(() -> binding.subtitleView.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, binding.subtitleView.getVisibility());
        assertTrue(stub.pushReceipts.isEmpty());
    }
}
