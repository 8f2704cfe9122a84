package com.melmero.smartparcel.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ScrollRecyclerBinding;
import app.databinding.ActivityEmoneyConfigBinding;
import app.databinding.ShopDiaryCallbacks;

import com.melmero.smartparcel.AppRunner;
import com.melmero.smartparcel.StandInTest;
import com.melmero.smartparcel.presentation.eclubmission.EclubMissionMainActivity;
import com.melmero.smartparcel.presentation.eclubmissiondetail.EclubMissionDetailActivity;
import com.melmero.smartparcel.presentation.eclubmissiondetail.EclubMissionDetailActivity.BtnType;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


/** E-money: the missions list, filters and joins campaigns; the account settings unlink the partner account. */
@RunWith(AppRunner.class)
public class EmoneyMissionsTest extends StandInTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static int rows(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void missionsAreListedFilteredAndJoined() throws Exception {
        app.getSharedPreferences("parcelalarm", 0).edit().putString("USER_ID", "8").commit();
        Intent open = new Intent(app, EclubMissionMainActivity.class).putExtra("adId", "ad-1").putExtra("enuriId", "enr-1");
        EclubMissionMainActivity missions = Robolectric.buildActivity(EclubMissionMainActivity.class, open).setup().get();
        ScrollRecyclerBinding list = binding(missions);
        waitForMain(() -> rows(list.recyclerView) == 3);
        assertEquals(3, rows(list.recyclerView));
        assertEquals("180", list.toolbarBinding.pointText.getText().toString());

        list.toolbarBinding.tabSubscribe.performClick();
        waitForMain(() -> rows(list.recyclerView) == 1);
        assertEquals(1, rows(list.recyclerView));
        list.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.recyclerView.layout(0, 0, 1080, 1920);
        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detailIntent = shadowOf(missions).getNextStartedActivity();
        assertEquals(EclubMissionDetailActivity.class.getName(), detailIntent.getComponent().getClassName());

        ActivityController<EclubMissionDetailActivity> controller = Robolectric.buildActivity(EclubMissionDetailActivity.class, detailIntent).setup();
        EclubMissionDetailActivity detail = controller.get();
        ShopDiaryCallbacks page = binding(detail);
        assertEquals("채널 구독하기", page.eventTitle.getText().toString());
        waitForMain(() -> page.getBtnType() == BtnType.ENABLE);
        assertEquals(BtnType.ENABLE, page.getBtnType());

        page.point.performClick();
        waitForMain(() -> page.getBtnType() == BtnType.CHECK);
        assertEquals("market://details?id=com.example.channel", shadowOf(detail).getNextStartedActivity().getDataString());
        assertTrue(stub.joinedMissions.contains("ad-1/12"));
        controller.pause().resume(); // back from the campaign: the check finds it taken
        waitForMain(() -> page.getBtnType() == BtnType.COMPLETE);
        assertEquals(BtnType.COMPLETE, page.getBtnType());
    }

    @Test
    public void accountSettingsUnlinkThePartnerAccount() throws Exception {
        app.getSharedPreferences("parcelalarm", 0).edit().putString("enrId", "enr-1").commit();
        stub.emoneyLinks.put("8", new String[] {"enr-1", "buyer", "2024-01-02 03:04:05"});
        Intent open = new Intent(app, EnuriUserConfigActivity.class).putExtra("regDate", "2024-01-02 03:04:05")
                .putExtra("enuriId", "enr-1").putExtra("userId", "8").putExtra("userData", "data-1").putExtra("nickName", "buyer");
        EnuriUserConfigActivity config = Robolectric.buildActivity(EnuriUserConfigActivity.class, open).setup().get();
        ActivityEmoneyConfigBinding settings = binding(config);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("buyer", settings.valueTwo.getText().toString());
        assertEquals("2024년 01월 02일", settings.valueThree.getText().toString());

        settings.switchView.setChecked(false);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitForMain(config::isFinishing);
        assertTrue(config.isFinishing());
        assertFalse(stub.emoneyLinks.containsKey("8"));
        assertEquals("", app.getSharedPreferences("parcelalarm", 0).getString("enrId", null));
    }
}
