package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.melmero.smartparcel.R;

import databinding.ItemUserInfoBindingImpl;

/**
 * Binding of activity_app_setting, which the app's mapper builds for the tag "layout/activity_app_setting_0": the
 * toolbar, and the five sections included in the view tagged binding_1, each bound through the mapper by its layout.
 */
public class ActivityAppSettingBindingImpl extends ActivityAppSettingBinding {
    private static final IncludedLayouts sIncludes = new IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // in the order the layout includes them (user info, theme, push, system settings, permission)
        sIncludes.setIncludes(1,
            new String[] {"include_setting_user_info_card", "include_setting_app_theme_card", "include_setting_push_noti",
                "include_setting_auto_sync", "include_setting_permission"},
            new int[] {6, 5, 4, 2, 3},
            new int[] {R.layout.include_setting_user_info_card, R.layout.include_setting_app_theme_card,
                R.layout.include_setting_push_noti, R.layout.include_setting_auto_sync, R.layout.include_setting_permission});
        sViewsWithIds.put(R.id.toolbar, 7);
    }

    public ActivityAppSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAppSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Toolbar) bindings[7], (SettingsNotiAlarmBindingImpl) bindings[2],
            (PermissionSettingBinding) bindings[3], (NotiSettingBinding) bindings[4], (ThemeSettingsBinding) bindings[5],
            (ItemUserInfoBindingImpl) bindings[6]);
        setContainedBinding(firstInclude);
        setContainedBinding(secondInclude);
        setContainedBinding(thirdInclude);
        setContainedBinding(fourthInclude);
        setContainedBinding(fifthInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(firstInclude);
        executeBindingsOn(secondInclude);
        executeBindingsOn(thirdInclude);
        executeBindingsOn(fourthInclude);
        executeBindingsOn(fifthInclude);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
