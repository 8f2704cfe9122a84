package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * The older settings screen (activity_parcelpreference): its toolbar, the theme row, the four check items (each an
 * include_setting_checkbox), the push quiet-time row and the leave button; the summaries of the notification-access
 * and alarm items are variables.
 */
public abstract class ActivityParcelPreferenceBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView themeSettingTitle;
    @NonNull
    public final LinearLayout themeSettingLayout;
    @NonNull
    public final TextView themeSettingText;
    @NonNull
    public final CheckItemBinding useNotiReceiverItem;
    @NonNull
    public final CheckItemBinding alarmAccessItem;
    @NonNull
    public final CheckItemBinding shodaWifiModeItem;
    @NonNull
    public final CheckItemBinding pushNotiItem;
    @NonNull
    public final TextView pushNotiTimeText;
    @NonNull
    public final TextView userLeaveButton;

    protected String mUseNotiSummary;
    protected String mAlarmDescription;

    protected ActivityParcelPreferenceBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar,
        TextView themeSettingTitle, LinearLayout themeSettingLayout, TextView themeSettingText,
        CheckItemBinding useNotiReceiverItem, CheckItemBinding alarmAccessItem, CheckItemBinding shodaWifiModeItem,
        CheckItemBinding pushNotiItem, TextView pushNotiTimeText, TextView userLeaveButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.themeSettingTitle = themeSettingTitle;
        this.themeSettingLayout = themeSettingLayout;
        this.themeSettingText = themeSettingText;
        this.useNotiReceiverItem = useNotiReceiverItem;
        this.alarmAccessItem = alarmAccessItem;
        this.shodaWifiModeItem = shodaWifiModeItem;
        this.pushNotiItem = pushNotiItem;
        this.pushNotiTimeText = pushNotiTimeText;
        this.userLeaveButton = userLeaveButton;
    }

    public abstract void setUseNotiSummary(@Nullable String useNotiSummary);

    public abstract void setAlarmDescription(@Nullable String alarmDescription);
}
