package com.melmero.smartparcel.presentation.settingpreference.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.melmero.smartparcel.util.CommonFunction;
import com.melmero.smartparcel.util.RxBus;
import com.melmero.smartparcel.util.RxEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import io.reactivex.disposables.Disposable;

/**
 * The alert-type dialog checks the stored type among its options (not in the list's order) and hands back the
 * label picked, which the notifications read as that type.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingDialogsTest {
    private static RadioButton option(View view, String label) {
        if (view instanceof RadioButton && label.contentEquals(((RadioButton) view).getText())) return (RadioButton) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RadioButton found = option(((ViewGroup) view).getChildAt(i), label);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void alertTypeDialogChecksTheStoredTypeAndHandsBackThePick() {
        List<String> picked = new ArrayList<>();
        Disposable subscription = RxBus.listen(RxEvent.AlertTypeSettingDialog.class).subscribe(e -> picked.add(e.getType()));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AlertTypeDialog.Companion.getInstance("상단노티만 알림").show(activity.getSupportFragmentManager(), "alert_type");
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ((AlertTypeDialog) activity.getSupportFragmentManager().findFragmentByTag("alert_type")).getDialog();
        assertTrue(option(dialog.getWindow().getDecorView(), "상단노티만 알림").isChecked());

        option(dialog.getWindow().getDecorView(), "진동").performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        subscription.dispose();
        assertEquals(List.of("진동"), picked);
        // stored as the settings screen stores it, the pick is the notifications' vibrate type
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("preferences_alerts_type", picked.get(0)).commit();
        assertEquals(2, CommonFunction.getNotifyType(activity));
    }
}
