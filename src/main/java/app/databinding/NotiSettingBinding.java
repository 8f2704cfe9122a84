package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmero.smartparcel.R;

/**
 * Binding of include_setting_push_noti, which the app's mapper builds for the tag "layout/include_setting_push_noti_0": the push switch, the alert type row and the quiet-time row, the switch, rows and dividers tagged binding_1 to binding_5.
 */
public class NotiSettingBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.Switch pushSwitch;
    @NonNull
    public final android.widget.LinearLayout notiWayLayout;
    @NonNull
    public final android.view.View notiWayDivider;
    @NonNull
    public final android.widget.LinearLayout timeLayout;
    @NonNull
    public final android.view.View timeDivider;
    @NonNull
    public final android.widget.TextView textNotiWay;
    @NonNull
    public final android.widget.ImageView goNotiWaySetting;
    @NonNull
    public final android.widget.TextView textStartTime;
    @NonNull
    public final android.widget.TextView textEndTime;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.text_noti_way, 6);
        sViewsWithIds.put(R.id.go_noti_way_setting_dialog, 7);
        sViewsWithIds.put(R.id.text_start_time, 8);
        sViewsWithIds.put(R.id.text_end_time, 9);
    }

    public NotiSettingBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private NotiSettingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.pushSwitch = (android.widget.Switch) bindings[1];
        this.notiWayLayout = (android.widget.LinearLayout) bindings[2];
        this.notiWayDivider = (android.view.View) bindings[3];
        this.timeLayout = (android.widget.LinearLayout) bindings[4];
        this.timeDivider = (android.view.View) bindings[5];
        this.textNotiWay = (android.widget.TextView) bindings[6];
        this.goNotiWaySetting = (android.widget.ImageView) bindings[7];
        this.textStartTime = (android.widget.TextView) bindings[8];
        this.textEndTime = (android.widget.TextView) bindings[9];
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
