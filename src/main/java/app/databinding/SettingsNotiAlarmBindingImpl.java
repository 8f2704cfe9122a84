package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmero.smartparcel.R;

/**
 * Binding of include_setting_auto_sync, which the app's mapper builds for the tag "layout/include_setting_auto_sync_0": the system settings the app needs (notification access, exact alarms) and the shopping diary's Wi-Fi mode, views tagged binding_1 to binding_3.
 */
public class SettingsNotiAlarmBindingImpl extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.Switch notiSwitch;
    @NonNull
    public final android.widget.Switch alarmSwitch;
    @NonNull
    public final android.widget.Switch shodaWifiSwitch;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
    }

    public SettingsNotiAlarmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private SettingsNotiAlarmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.notiSwitch = (android.widget.Switch) bindings[1];
        this.alarmSwitch = (android.widget.Switch) bindings[2];
        this.shodaWifiSwitch = (android.widget.Switch) bindings[3];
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
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
