package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.melmero.smartparcel.R;

/**
 * Binding of activity_parcelpreference, which the app's mapper builds for the tag "layout/activity_parcelpreference_0":
 * the views tagged binding_2 to binding_6 and the four check items included in the view tagged binding_1, each bound
 * by the mapper as include_setting_checkbox. Each item's title is its string; the summaries of the
 * notification-access and alarm items come from the variables.
 */
public class SettingsNotificationBinding extends ActivityParcelPreferenceBinding {
    private static final IncludedLayouts sIncludes = new IncludedLayouts(12);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(1,
            new String[] {"include_setting_checkbox", "include_setting_checkbox", "include_setting_checkbox", "include_setting_checkbox"},
            new int[] {7, 8, 9, 10},
            new int[] {R.layout.include_setting_checkbox, R.layout.include_setting_checkbox,
                R.layout.include_setting_checkbox, R.layout.include_setting_checkbox});
        sViewsWithIds.put(R.id.toolbar, 11);
    }

    public SettingsNotificationBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SettingsNotificationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Toolbar) bindings[11], (TextView) bindings[2], (LinearLayout) bindings[3],
            (TextView) bindings[4], (CheckItemBinding) bindings[7], (CheckItemBinding) bindings[8],
            (CheckItemBinding) bindings[9], (CheckItemBinding) bindings[10], (TextView) bindings[5], (TextView) bindings[6]);
        setContainedBinding(useNotiReceiverItem);
        setContainedBinding(alarmAccessItem);
        setContainedBinding(shodaWifiModeItem);
        setContainedBinding(pushNotiItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setUseNotiSummary(@Nullable String useNotiSummary) {
        mUseNotiSummary = useNotiSummary;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setAlarmDescription(@Nullable String alarmDescription) {
        mAlarmDescription = alarmDescription;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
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
        Context context = getRoot().getContext();
        useNotiReceiverItem.setTitle(context.getString(R.string.use_noti_preference));
        useNotiReceiverItem.setSubtitle(mUseNotiSummary);
        alarmAccessItem.setTitle(context.getString(R.string.alarm_title));
        alarmAccessItem.setSubtitle(mAlarmDescription);
        shodaWifiModeItem.setTitle(context.getString(R.string.shopping_wifi_preference));
        pushNotiItem.setTitle(context.getString(R.string.push_noti));
        executeBindingsOn(useNotiReceiverItem);
        executeBindingsOn(alarmAccessItem);
        executeBindingsOn(shodaWifiModeItem);
        executeBindingsOn(pushNotiItem);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
