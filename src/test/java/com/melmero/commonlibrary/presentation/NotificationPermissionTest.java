package com.melmero.commonlibrary.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.melmero.commonlibrary.R;
import com.melmero.commonlibrary.permission.CheckPermission;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Asking for the notification permission, and the dialog that leads to the settings when it is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationPermissionTest {
    private final List<String> heard = new ArrayList<>();
    private final CheckPermission.CheckPermissionListener listener = new CheckPermission.CheckPermissionListener() {
        @Override public void onPermissionGranted() { heard.add("granted"); }
        @Override public void onPermissionDenided() { heard.add("denied"); }
        @Override public void onPermissionDenided(List<String> deniedPermissions) { heard.add("denied " + deniedPermissions); }
        @Override public void onClickCloseButton() { heard.add("closed"); }
    };

    private Activity activity() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        return activity;
    }

    @Test
    public void grantedPermissionNeedsNoDialog() {
        Activity activity = activity();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        CheckPermission.Companion.showPostNotificationDialog(activity, listener);
        assertEquals(List.of("granted"), heard);
    }

    @Test
    public void refusedPermissionOffersTheSettings() {
        Activity activity = activity();
        CheckPermission.Companion.showPostNotificationDialog(activity, listener);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView settings = dialog.findViewById(R.id.permission_confirm);
        assertEquals("권한설정", settings.getText().toString());
        settings.performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        CheckPermission.Companion.showPostNotificationDialog(activity, listener);
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.permission_close).performClick();
        assertEquals(List.of("denied"), heard);
    }
}
