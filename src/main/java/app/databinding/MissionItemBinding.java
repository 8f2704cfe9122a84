package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of include_special_mission, which the app's mapper builds for the tag "layout/include_special_mission_0": the two missions of the shopping event, each a button with its title row, title, content and result, and the result title, tagged binding_1 to binding_11.
 */
public class MissionItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout btnMission1;
    @NonNull
    public final android.widget.RelativeLayout layoutMissionTitle1;
    @NonNull
    public final android.widget.TextView txtMissionTitle1;
    @NonNull
    public final android.widget.TextView txtMissionContent1;
    @NonNull
    public final android.widget.TextView txtMissionContent1Result;
    @NonNull
    public final android.widget.RelativeLayout btnMission2;
    @NonNull
    public final android.widget.RelativeLayout layoutMissionTitle2;
    @NonNull
    public final android.widget.TextView txtMissionTitle2;
    @NonNull
    public final android.widget.TextView txtMissionContent2;
    @NonNull
    public final android.widget.TextView txtMissionContent2Result;
    @NonNull
    public final android.widget.TextView txtMissionResultTitle;

    public MissionItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, null));
    }
    private MissionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.btnMission1 = (android.widget.RelativeLayout) bindings[1];
        this.layoutMissionTitle1 = (android.widget.RelativeLayout) bindings[2];
        this.txtMissionTitle1 = (android.widget.TextView) bindings[3];
        this.txtMissionContent1 = (android.widget.TextView) bindings[4];
        this.txtMissionContent1Result = (android.widget.TextView) bindings[5];
        this.btnMission2 = (android.widget.RelativeLayout) bindings[6];
        this.layoutMissionTitle2 = (android.widget.RelativeLayout) bindings[7];
        this.txtMissionTitle2 = (android.widget.TextView) bindings[8];
        this.txtMissionContent2 = (android.widget.TextView) bindings[9];
        this.txtMissionContent2Result = (android.widget.TextView) bindings[10];
        this.txtMissionResultTitle = (android.widget.TextView) bindings[11];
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
