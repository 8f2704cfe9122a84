package com.melmero.smartparcel.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import app.databinding.AbstractDialogButtonsBinding;
import app.databinding.ActivityParcelPreferenceBinding;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.melmero.commonlibrary.CommonFunction;
import com.melmero.commonlibrary.EventConfig;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.shopping.data.ShoppingDiaryInformationRepository;
import com.melmero.shopping.domain.usecase.ShoppingDiaryInformationUseCase;
import com.melmero.shopping.ui.NewLoginActivity;
import com.melmero.smartparcel.AppRunner;
import com.melmero.smartparcel.R;
import com.melmero.smartparcel.StandInTest;
import com.melmero.smartparcel.ui.PushNotiTimeDialog;
import config.DefaultText;

import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;


/** Under the app's own application class: the help chat, the older quiet-time dialog, the web mall and the promotions. */
@RunWith(AppRunner.class)
public class HelpAndPromotionScreensTest extends StandInTest {
    private Application app;

    /** Shop 12 in the diary's catalogue, and the e-money promotion that sends users to it. */
    @Before
    public void catalogue() {
        app = RuntimeEnvironment.getApplication();
        ShoppingDiaryManager.getInstance().release();
        ShoppingDiaryManager.getInstance().initialize(app);
        FirebaseRemoteConfig.getInstance().setValues(Map.of(
                "shops", "{\"version\":\"1\",\"data\":{\"12\":{\"code\":\"12\",\"name\":\"Mall Twelve\",\"isUse\":true}}}",
                "open_status", "{\"version\":\"1\",\"data\":{\"12\":{\"shopCode\":\"12\",\"enable\":true}}}",
                "event", "{\"emoneyEvent\":{\"promotion\":{\"enable\":true,\"shopCode\":\"12\",\"promotionViewUrl\":\"https://app.example/promotion/%s\"}}}"));
        ShoppingDiaryInformationUseCase shops = new ShoppingDiaryInformationUseCase(new ShoppingDiaryInformationRepository());
        shops.getLocalShopList("1", "", "");
        shops.getLocalShopStatus("1", "", "");
        ReflectionHelpers.setStaticField(EventConfig.class, "mInstance", null);
    }

    @After
    public void defaults() {
        FirebaseRemoteConfig.getInstance().setValues(Map.of());
        ReflectionHelpers.setStaticField(EventConfig.class, "mInstance", null);
    }

    static View content(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The first web view in view's tree. */
    public static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static void call(WebView web, String bridge, String method, String argument) throws Exception {
        Object handler = shadowOf(web).getJavascriptInterface(bridge);
        java.lang.reflect.Method call = argument == null ? handler.getClass().getDeclaredMethod(method)
                : handler.getClass().getDeclaredMethod(method, String.class);
        call.setAccessible(true);
        if (argument == null) call.invoke(handler);
        else call.invoke(handler, argument);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void chatSignsInWithTheDeviceAndOpensItsPage() throws Exception {
        CommonFunction.Companion.setDeviceId(app, "device-7");
        app.getSharedPreferences("parcelalarm", 0).edit().putString("USER_ID", "chat-user").putString("CI", "ci-7").commit();
        HappyTalkActivity chat = Robolectric.buildActivity(HappyTalkActivity.class).setup().get();
        WebView web = chat.findViewById(R.id.web_view);
        waitForMain(() -> shadowOf(web).getLastLoadedUrl() != null);

        assertEquals(1, stub.chatUsers.size());
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://customer.happytalk.io/public_v1/chat_v4/public_point?go=L&"));
        assertTrue(url, url.contains("&uid=" + stub.chatUsers.values().iterator().next() + "&"));
        assertTrue(url, url.contains("&app_hash=device-7&") && url.endsWith("&parameter1=chat-user&parameter2=&parameter3=&parameter4=&parameter5="));
    }

    @Test
    public void olderQuietTimeDialogSendsThePickedStart() throws Exception {
        app.getSharedPreferences("parcelalarm", 0).edit().putString("USER_ID", "time-user").commit();
        stub.pushDisable.put("time-user/S", "{\"disablePush\":\"Y\",\"disablePushStart\":\"22:00\",\"disablePushEnd\":\"06:00\"}");
        PreferenceActivity settings = Robolectric.buildActivity(PreferenceActivity.class).setup().get();
        ActivityParcelPreferenceBinding binding = DataBindingUtil.getBinding(content(settings));
        waitForMain(binding.pushNotiItem.checkBox::isChecked);

        binding.pushNotiTimeText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog times = (AlertDialog) ((PushNotiTimeDialog) settings.getFragmentManager().findFragmentByTag("fragment_noti_time")).getDialog();
        times.findViewById(R.id.btnStart).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog start = (TimePickerDialog) ((android.app.DialogFragment) settings.getFragmentManager()
                .findFragmentByTag("시작시간 설정 : 22:00")).getDialog();
        start.updateTime(21, 30);
        start.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("시작 시간 : 21:30", ((TextView) times.findViewById(R.id.txtViewStart)).getText().toString());

        times.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForMain(() -> stub.pushDisable.get("time-user/S").contains("\"disablePushStart\":\"21:30\""));
        assertTrue(stub.pushDisable.get("time-user/S"), stub.pushDisable.get("time-user/S").contains("\"disablePushStart\":\"21:30\""));
        assertTrue(stub.pushDisable.get("time-user/S").contains("\"disablePushEnd\":\"06:00\""));
    }

    @Test
    public void mallSendsAWishListToTheShopLoginOrSaysItIsEmpty() throws Exception {
        SmartActivity mall = Robolectric.buildActivity(SmartActivity.class,
                new Intent(app, SmartActivity.class).putExtra("url", "http://smart.enuri.com/")).setup().get();
        WebView web = webView(content(mall));
        assertEquals("http://smart.enuri.com/", shadowOf(web).getLastLoadedUrl());

        call(web, "SmartParcelMart", "getData", "");
        assertEquals("찜목록에 상품이 없습니다.", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        call(web, "SmartParcelMart", "insertCart", "12");
        call(web, "SmartParcelMart", "getData", "[{\"goodsCode\":\"1\"}]");
        Intent login = shadowOf(mall).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("isAddCart", false));
        assertEquals("12", new JSONObject(login.getStringExtra("shopDiaryCompany")).getString("code"));
    }

    @Test
    public void promotionPopupLeadsThroughThePromotionPageToTheShopLogin() throws Exception {
        app.getSharedPreferences("parcelalarm", 0).edit().putString("USER_ID", "promo-user").commit();
        PopupLoginPromotionView popup = Robolectric.buildActivity(PopupLoginPromotionView.class, new Intent(app, PopupLoginPromotionView.class)
                .putExtra("eventImgUrl", "https://img.example-cdn.example/promotion.png").putExtra("eventPath", "WEB")).setup().get();
        AbstractDialogButtonsBinding binding = DataBindingUtil.getBinding(content(popup));
        assertEquals(View.GONE, binding.frameLayout.getVisibility());
        binding.logoIcon.performClick();
        assertTrue(popup.isFinishing());
        Intent page = shadowOf(popup).getNextStartedActivity();
        assertEquals(LoginPromotionActivity.class.getName(), page.getComponent().getClassName());

        LoginPromotionActivity promotion = Robolectric.buildActivity(LoginPromotionActivity.class, page).setup().get();
        WebView web = webView(content(promotion));
        assertEquals("https://app.example/promotion/promo-user?isConnected=N", shadowOf(web).getLastLoadedUrl());
        call(web, "LoginPromotion", "goShopLogin", "12");
        Intent login = shadowOf(promotion).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("12", new JSONObject(login.getStringExtra("shopDiaryCompany")).getString("code"));
    }

    @Test
    public void promotionNoticeDetailOpensTheNoticePage() throws Exception {
        PopupLoginPromotionView popup = Robolectric.buildActivity(PopupLoginPromotionView.class, new Intent(app, PopupLoginPromotionView.class)
                .putExtra("noticeContent", "쇼핑몰 연결 이벤트").putExtra("noticeParam", "7")).setup().get();
        ((AbstractDialogButtonsBinding) DataBindingUtil.getBinding(content(popup))).buttonLayout.performClick(); // 자세히 보기
        assertEquals(DefaultText.NOTICE_BASE_URL + "7", shadowOf(popup).getNextStartedActivity().getStringExtra("url"));
    }
}
