package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.melmero.smartparcel.R;

import databinding.ActivitySpecialEventBinding;

/**
 * Binding of activity_special_event, which the app's mapper builds for the tag "layout/activity_special_event_0": the
 * toolbar, and the sections included in the view tagged binding_1, each bound through the mapper by its layout.
 */
public class ActivitySpecialEventBindingImpl extends ActivitySpecialEventBinding {
    private static final IncludedLayouts sIncludes = new IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(1,
            new String[] {"include_special_event_main_card", "include_special_event_description", "include_special_mission",
                "include_special_mission_prize", "include_special_event_shops"},
            new int[] {2, 3, 4, 5, 6},
            new int[] {R.layout.include_special_event_main_card, R.layout.include_special_event_description,
                R.layout.include_special_mission, R.layout.include_special_mission_prize, R.layout.include_special_event_shops});
        sViewsWithIds.put(R.id.toolbar, 7);
    }

    public ActivitySpecialEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySpecialEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Toolbar) bindings[7], (EventShopItemBinding) bindings[2],
            (MissionResultBinding) bindings[3], (MissionItemBinding) bindings[4], (MissionInfoBinding) bindings[5],
            (IncludeSpecialEventShopsBinding) bindings[6]);
        setContainedBinding(layoutEventCard);
        setContainedBinding(layoutDescription);
        setContainedBinding(layoutMission);
        setContainedBinding(layoutMissionResult);
        setContainedBinding(layoutShopList);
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
        executeBindingsOn(layoutEventCard);
        executeBindingsOn(layoutDescription);
        executeBindingsOn(layoutMission);
        executeBindingsOn(layoutMissionResult);
        executeBindingsOn(layoutShopList);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
