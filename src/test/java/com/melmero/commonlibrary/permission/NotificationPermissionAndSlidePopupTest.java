package com.melmero.commonlibrary.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melmero.commonlibrary.R;
import com.melmero.commonlibrary.presentation.slideview.CommonSlideFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** The notification permission's explain-once and settings dialogs, and the slide-up popup. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationPermissionAndSlidePopupTest {
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final List<String> heard = new ArrayList<>();
    private final CheckPermission.CheckPermissionListener listener = new CheckPermission.CheckPermissionListener() {
        @Override public void onPermissionGranted() { heard.add("granted"); }
        @Override public void onPermissionDenided() { heard.add("denied"); }
        @Override public void onPermissionDenided(List<String> deniedPermissions) { heard.add("denied " + deniedPermissions); }
        @Override public void onClickCloseButton() { heard.add("closed"); }
    };

    private static View dialogView(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.findViewById(id);
    }

    @Test
    public void deniedPermissionIsExplainedOnceThenSettingsOpen() {
        CheckPermission.Companion.showFirstPostNotificationDialog(activity, listener);
        dialogView(R.id.permission_confirm).performClick();
        assertEquals(List.of("denied"), heard);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // the explanation is not shown a second time: the flow goes on
        ShadowDialog.reset();
        CheckPermission.Companion.showFirstPostNotificationDialog(activity, listener);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(List.of("denied", "granted"), heard);

        CheckPermission.Companion.showDeniedPostNotificationDialog(activity, view -> kotlin.Unit.INSTANCE);
        TextView settings = (TextView) dialogView(R.id.permission_confirm);
        assertEquals("권한설정", settings.getText().toString());
        settings.performClick();
        IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.intent.getAction());
        assertEquals("package:" + activity.getPackageName(), opened.intent.getDataString());
        assertEquals(CheckPermission.Companion.getNOTIFICATION_PERMISSION_SETTING_VIEW(), opened.requestCode);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ShadowDialog.reset();
        CheckPermission.Companion.showPostNotificationDialog(activity, listener);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("granted", heard.get(heard.size() - 1));
    }

    @Test
    public void slidePopupShowsItsViewThenSlidesAwayAndIsRemoved() {
        TextView content = new TextView(activity);
        CommonSlideFragment popup = new CommonSlideFragment(content, null);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, popup).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(popup.isActive());
        assertEquals(View.VISIBLE, popup.binding.popupBackgroundView.getVisibility());
        assertEquals(popup.binding.popupContainerView, content.getParent());

        popup.initAnimation(CommonSlideFragment.ViewType.DEFAULT);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(popup.isActive());
        assertEquals(View.GONE, popup.binding.popupBackgroundView.getVisibility());
        assertFalse(popup.isAdded());
    }
}
