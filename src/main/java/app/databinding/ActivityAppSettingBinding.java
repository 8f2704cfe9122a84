package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import databinding.ItemUserInfoBindingImpl;

/**
 * The settings screen (activity_app_setting): its toolbar and the bindings of its five included sections, in the
 * order the screen shows them: system settings, permissions, push notifications, theme, user info.
 */
public abstract class ActivityAppSettingBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final SettingsNotiAlarmBindingImpl firstInclude;
    @NonNull
    public final PermissionSettingBinding secondInclude;
    @NonNull
    public final NotiSettingBinding thirdInclude;
    @NonNull
    public final ThemeSettingsBinding fourthInclude;
    @NonNull
    public final ItemUserInfoBindingImpl fifthInclude;

    protected ActivityAppSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar,
        SettingsNotiAlarmBindingImpl firstInclude, PermissionSettingBinding secondInclude,
        NotiSettingBinding thirdInclude, ThemeSettingsBinding fourthInclude, ItemUserInfoBindingImpl fifthInclude) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.firstInclude = firstInclude;
        this.secondInclude = secondInclude;
        this.thirdInclude = thirdInclude;
        this.fourthInclude = fourthInclude;
        this.fifthInclude = fifthInclude;
    }
}
