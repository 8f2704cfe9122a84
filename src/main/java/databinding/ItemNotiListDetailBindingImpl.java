/*
 * Binds a list-item layout that contains an included shimmer layout with its own child binding.
 * mapBindings uses both the include table and the id map to fill ten slots; slot 2 receives the
 * child binding. executeBindings, hasPendingBindings, invalidateAll and setLifecycleOwner each act
 * on this binding and then forward to the child, so the two stay in step.
 */
package databinding;

import app.databinding.BaseNotificationDetailBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.melmero.smartparcel.R;

public class ItemNotiListDetailBindingImpl extends BaseNotificationDetailBinding {
    /**
     * Sized to the same ten slots passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;
    private final app.databinding.NotiListDetailShimmerBinding shimmerBinding;

    // Registers the included shimmer layout and maps view ids to their index in the bound views array
    static {
        // Declares that the view in slot 1 holds the noti_list_detail_shimmer include, whose
        // binding lands in slot 2; those two slots therefore do not appear in the id map below.
        sIncludes.setIncludes(1, new String[]{"noti_list_detail_shimmer"}, new int[]{2},
                new int[]{R.layout.noti_list_detail_shimmer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_view, 3);
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.cell_view, 5);
        sViewsWithIds.put(R.id.item_img, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.description, 8);
        sViewsWithIds.put(R.id.date, 9);
    }

    public ItemNotiListDetailBindingImpl(DataBindingComponent component, View view) {
        // 10 covers root slot 0, include slots 1 and 2, and ids 3 through 9.
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared inside the lock, but the child runs outside it so its own
            // locking is not nested in this one.
            mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(shimmerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending if either this flag or the child binding has work; for example, a freshly
        // invalidated child keeps this returning true.
        if (shimmerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Invalidating the child too means one call refreshes the whole tree.
        shimmerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwarding keeps the included views tied to the same lifecycle as the parent.
        shimmerBinding.setLifecycleOwner(owner);
    }

    private ItemNotiListDetailBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (ConstraintLayout) bindings[5], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[4],
                (ConstraintLayout) bindings[3], (ImageView) bindings[6], (ShimmerFrameLayout) bindings[1], (TextView) bindings[7]);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        // The included binding is read from slot 2 and registered as contained, so the base class
        // treats it as part of this binding.
        shimmerBinding = (app.databinding.NotiListDetailShimmerBinding) bindings[2];
        setContainedBinding(shimmerBinding);
        // shimmerLayout is a base-class field filled by the super call; its tag is cleared like
        // the root's.
        shimmerLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
