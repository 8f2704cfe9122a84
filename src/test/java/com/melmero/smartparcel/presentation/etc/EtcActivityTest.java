package com.melmero.smartparcel.presentation.etc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.databinding.ActivityEtcBinding;

import com.melmero.smartparcel.AppRunner;
import com.melmero.smartparcel.presentation.AppInformationActivity;
import com.melmero.smartparcel.presentation.BackupActivity;
import com.melmero.smartparcel.presentation.FAQWebViewActivity;
import com.melmero.smartparcel.presentation.InAppActivity;
import com.melmero.smartparcel.presentation.NoticeActivity;
import com.melmero.smartparcel.presentation.SmartActivity;
import com.melmero.smartparcel.presentation.appsetting.AppSettingActivity;
import com.melmero.smartparcel.presentation.recentdeletion.RecentDeletionListActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The more menu: each row is shown under the toolbar with its word and opens its screen (the web mall's too), and
 * with no event running the event card stays hidden.
 */
@RunWith(AppRunner.class)
public class EtcActivityTest {
    @Test
    public void rowsOpenTheirScreens() {
        Application app = RuntimeEnvironment.getApplication();
        EtcActivity activity = Robolectric.buildActivity(EtcActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ActivityEtcBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(View.GONE, binding.layoutEvent.getRoot().getVisibility());

        Map<View, Class<?>> rows = new LinkedHashMap<>();
        rows.put(binding.menuEmail, EmailActivity.class);
        rows.put(binding.menuAppInformation, AppInformationActivity.class);
        rows.put(binding.menuNotice, NoticeActivity.class);
        rows.put(binding.menuFaq, FAQWebViewActivity.class);
        rows.put(binding.menuRecentDeletion, RecentDeletionListActivity.class);
        rows.put(binding.menuBackup, BackupActivity.class);
        rows.put(binding.menuAppSetting, AppSettingActivity.class);
        rows.put(binding.menuInApp, InAppActivity.class);
        assertEquals(View.VISIBLE, binding.menuSmart.getVisibility());
        rows.put(binding.menuSmart, SmartActivity.class);
        shadowOf(app).clearNextStartedActivities();
        int toolbarBottom = binding.toolbar.getBottom();
        rows.forEach((row, screen) -> {
            int[] at = new int[2];
            row.getLocationInWindow(at);
            assertTrue(screen.getSimpleName(), row.isShown() && row.getHeight() >= 48 * row.getResources().getDisplayMetrics().density
                    && at[1] >= toolbarBottom && ((TextView) ((ViewGroup) row).getChildAt(0)).getText().length() > 0);
            row.performClick();
            assertEquals(screen.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        });
    }
}
