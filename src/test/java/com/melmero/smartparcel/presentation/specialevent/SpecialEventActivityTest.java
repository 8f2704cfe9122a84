package com.melmero.smartparcel.presentation.specialevent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.melmero.commonlibrary.ShoppingEventConfig;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.shopping.data.api.ShoppingDiaryHamaApi;
import com.melmero.shopping.data.model.ShoppingHamaRequestEntity;
import com.melmero.smartparcel.AppRunner;

import app.databinding.WebToolbarBinding;

import com.melmero.smartparcel.StandInTest;
import databinding.ActivitySpecialEventBinding;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;


/**
 * The shop-connect event screen marks both missions done for a user whose shop diary reached the server, and its prize
 * check opens the event's winner page.
 */
@RunWith(AppRunner.class)
public class SpecialEventActivityTest extends StandInTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void endTheEvent() {
        FirebaseRemoteConfig.getInstance().setValues(Map.of());
        ReflectionHelpers.setStaticField(ShoppingEventConfig.class, "mInstance", null);
    }

    /** The event's texts, colours and links, as the config server would hand them (every object holds every text). */
    private static String eventConfig() throws Exception {
        JSONObject texts = new JSONObject();
        for (String key : new String[] {"popupText", "pointImg", "morePageTextTitle", "morePageTextContent", "morePagePrizeTextTitle",
                "morePagePrizeTextContent", "morePageFinishApplyTextTitle", "morePageFinishApplyTextContent", "eventPageBannerTitle",
                "eventPageBannerContent", "eventPageBannerBottomText", "eventPageBottomContent", "eventPageBottomContentBottom",
                "eventPageBottomContentPrizeTop", "eventPageBottomContentTop", "eventPageBottomContentTriggerBottom",
                "eventPageBottomContentTriggerTop", "eventPageContentBottom", "eventPageContentNotPrize", "eventPageContentPrizeBottom",
                "eventPageContentPrizeTop", "eventPageContentTop", "eventPageContentTriggerBottom", "eventPageContentTriggerTop"}) {
            texts.put(key, "event").put("dark" + Character.toUpperCase(key.charAt(0)) + key.substring(1), "event");
        }
        texts.put("backgroundColor", "#FFF3E0").put("darkBackgroundColor", "#3E2723")
                .put("eventPageBottomContentPrizeLink", "http://open-rest.example/event-winner");
        JSONObject eventData = new JSONObject(texts.toString()).put("popupData", texts).put("morePageData", texts).put("eventPageData", texts);
        return new JSONObject().put("data", new JSONObject().put("enableEvent", true).put("eventDate", "20261201")
                .put("finishApplyEvent", false).put("enablePrizeAPI", true).put("showPopup", false).put("eventData", eventData)).toString();
    }

    @Test
    public void diaryOnTheServerCompletesBothMissions() throws Exception {
        app.getSharedPreferences("parcelalarm", 0).edit().putString("USER_ID", "U7").commit();
        FirebaseRemoteConfig.getInstance().setValues(Map.of("shopping_event", eventConfig()));
        ReflectionHelpers.setStaticField(ShoppingEventConfig.class, "mInstance", null);
        ShoppingHamaRequestEntity diary = new ShoppingHamaRequestEntity();
        diary.setUserId("U7");
        diary.getShopDiary().setShop("12");
        ShoppingDiaryHamaApi.Companion.getInstance().getMAPI().addShopDiary(diary).blockingGet();
        // the diary's shop catalogue, which the main tabs load, holds no names here: shops show by code
        ShoppingDiaryManager.getInstance().setShopList(new HashMap<>());

        SpecialEventActivity activity = Robolectric.buildActivity(SpecialEventActivity.class).setup().get();
        ActivitySpecialEventBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        waitForMain(() -> binding.layoutMission.txtMissionResultTitle.getText().toString().equals("모든 미션을 완료했어요!"));
        assertEquals("쇼핑몰 연결 완료", binding.layoutMission.txtMissionContent1Result.getText().toString());
        assertEquals("모든 미션을 완료했어요!", binding.layoutMission.txtMissionResultTitle.getText().toString());
    }

    @Test
    public void prizeCheckOpensTheEventsWinnerPage() throws Exception {
        FirebaseRemoteConfig.getInstance().setValues(Map.of("shopping_event", eventConfig().replace("event-winner", "event-winner?event=20261201")));
        ReflectionHelpers.setStaticField(ShoppingEventConfig.class, "mInstance", null);
        PrizeCheckWebActivity page = Robolectric.buildActivity(PrizeCheckWebActivity.class).setup().get();
        WebToolbarBinding binding = DataBindingUtil.getBinding(((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("http://open-rest.example/event-winner?event=20261201", shadowOf(binding.webView).getLastLoadedUrl());
    }
}
