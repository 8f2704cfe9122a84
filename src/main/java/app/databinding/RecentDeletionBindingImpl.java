/*
 * Binding for a deletion-list screen: it locates a frame root, a coordinator layout, an app bar, a
 * toolbar, two recycler views and a no-data panel, and wraps one included action-mode layout as
 * selectionBar. It holds no variables of its own; its dirty flags only track a full refresh and
 * changes reported by the included binding, and each pass runs that binding's own bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner all pass through to selectionBar so the
 * two stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melmero.smartparcel.R;

public class RecentDeletionBindingImpl extends AbstractRecentDeletionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots; the ConstraintLayout in slot 1 hosts the included action-mode layout, which
        // is mapped into slot 2 as its own binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"recent_deletion_action_mode"},
            new int[] {2},
            new int[] {R.layout.recent_deletion_action_mode});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinatorLayout, 3);
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.tab_recyclerview, 6);
        sViewsWithIds.put(R.id.recyclerview, 7);
        sViewsWithIds.put(R.id.no_deletion_data, 8);
        sViewsWithIds.put(R.id.deletion_description, 9);
    }
    private final FrameLayout mboundView0;
    private final ConstraintLayout mboundView1;

    public RecentDeletionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RecentDeletionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, for the included binding, matching the single case 0 in onFieldChange.
        // The two RecyclerViews arrive as slot 7 and then slot 6, so their order here decides
        // which field each one fills.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[4]
            , (CoordinatorLayout) bindings[3]
            , (TextView) bindings[9]
            , (RecentDeletionActionModeBinding) bindings[2]
            , (LinearLayout) bindings[8]
            , (RecyclerView) bindings[7]
            , (RecyclerView) bindings[6]
            , (MaterialToolbar) bindings[5]
            );
        // selectionBar is registered as contained before invalidateAll runs, so the first pass
        // covers it.
        setContainedBinding(this.selectionBar);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, separate from 0x1 for selectionBar changes;
                // selectionBar is invalidated on its own because it keeps its own flags.
                mDirtyFlags = 0x2L;
        }
        selectionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included binding counts as pending here too.
        if (selectionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        selectionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed: with fieldId 0 it marks 0x1 and
        // returns true, and any other combination reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeActionModeBinding((RecentDeletionActionModeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionModeBinding(RecentDeletionActionModeBinding ActionModeBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing of this binding's own is bound, so the pass clears the flags and then runs
        // selectionBar's pending bindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(selectionBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectionBar
        flag 1 (0x2L): null
    flag mapping end*/
}
