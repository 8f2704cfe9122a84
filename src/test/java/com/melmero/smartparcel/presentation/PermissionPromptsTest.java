package com.melmero.smartparcel.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.provider.Settings;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding.CheckDialogBinding;
import app.databinding.CheckableItemBinding;

import com.melmero.smartparcel.AppRunner;
import com.melmero.smartparcel.ui.DialogNotificationAccess;
import com.melmero.smartparcel.util.RxBus;
import com.melmero.smartparcel.util.RxEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.disposables.Disposable;

/**
 * The exact-alarm prompt: "later" with "don't ask" ticked keeps the answer and tells Splash it is done; the
 * notification-access prompt opens the listener settings, and "later" with its box ticked waits three days.
 */
@RunWith(AppRunner.class)
public class PermissionPromptsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @SuppressWarnings("unchecked")
    private static <T extends androidx.databinding.ViewDataBinding> T binding(Activity activity) {
        return (T) DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void alarmPromptLaterKeepsTheAnswer() {
        List<Object> finished = new ArrayList<>();
        Disposable subscription = RxBus.listen(RxEvent.AlarmAccessFinished.class).subscribe(finished::add);
        AlarmAccessActivity prompt = Robolectric.buildActivity(AlarmAccessActivity.class).setup().get();
        CheckableItemBinding binding = binding(prompt);
        binding.confirmButton.performClick();
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, shadowOf(app).getNextStartedActivity().getAction());

        AlarmAccessActivity later = Robolectric.buildActivity(AlarmAccessActivity.class).setup().get();
        CheckableItemBinding laterBinding = binding(later);
        laterBinding.checkBox.setChecked(true);
        laterBinding.titleView.performClick();
        subscription.dispose();

        assertTrue(later.isFinishing());
        assertEquals(1, finished.size());
        assertTrue(app.getSharedPreferences("parcelalarm", 0).getBoolean("ALARM_PERMISSION_DIALOG", false));
    }

    @Test
    public void notificationPromptOpensTheListenerSettingsOrWaits() {
        DialogNotificationAccess prompt = Robolectric.buildActivity(DialogNotificationAccess.class).setup().get();
        CheckDialogBinding binding = binding(prompt);
        binding.confirmButton.performClick();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS",
                shadowOf(prompt).getNextStartedActivityForResult().intent.getAction());
        assertTrue(prompt.isFinishing());

        DialogNotificationAccess later = Robolectric.buildActivity(DialogNotificationAccess.class).setup().get();
        CheckDialogBinding laterBinding = binding(later);
        laterBinding.agreeCheckBox.setChecked(true);
        laterBinding.titleText.performClick();
        long waitUntil = app.getSharedPreferences("parcelalarm", 0).getLong("NOTI_ACCESS_TIME", 0);
        assertTrue(waitUntil > System.currentTimeMillis() + 2 * 24 * 3600 * 1000L);
        assertTrue(later.isFinishing());
    }
}
