/*
 * Hands the AbstractShimmerIconsBinding base class typed references to a parcel-row layout: a
 * ConstraintLayout root plus nine id-tagged views, including a ShimmerFrameLayout. mapBindings
 * fills a ten-slot array, and the private constructor casts and forwards each slot. A dirty flag
 * marks pending rebinds, which have nothing to evaluate and only reset it.
 */
package databinding;

import app.databinding.AbstractShimmerIconsBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.melmero.smartparcel.R;

public class ItemParcelBindingImpl extends AbstractShimmerIconsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Nonzero means pending; it starts at -1, becomes 1 in the constructor and 0 after a pass.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    // Maps view ids to their index in the bound views array
    static {
        sViewsWithIds.put(R.id.img_dot, 1);
        sViewsWithIds.put(R.id.layout_img, 2);
        sViewsWithIds.put(R.id.img_background, 3);
        sViewsWithIds.put(R.id.img_purchase, 4);
        sViewsWithIds.put(R.id.txt_parcel, 5);
        sViewsWithIds.put(R.id.txt_parcel_name, 6);
        sViewsWithIds.put(R.id.txt_parcel_date, 7);
        sViewsWithIds.put(R.id.sfl_status, 8);
        sViewsWithIds.put(R.id.txt_parcel_status, 9);
    }

    public ItemParcelBindingImpl(DataBindingComponent component, View view) {
        // 10 slots: root at 0 plus ids 1 to 9.
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // The lock keeps this reset ordered against invalidateAll setting the flag from another
        // thread.
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private ItemParcelBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Three ImageViews come from slots 3, 1 and 4 and four TextViews from 5, 7, 6 and 9;
        // same-typed arguments can be swapped without a compile error, so the order must follow
        // the base constructor.
        super(component, view, 0, (ImageView) bindings[3], (ImageView) bindings[1], (ImageView) bindings[4], (FrameLayout) bindings[2],
                (ShimmerFrameLayout) bindings[8], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[9]);
        mboundView0 = (ConstraintLayout) bindings[0];
        // Slot 0 is the root ConstraintLayout; clearing its tag finishes the mapping.
        mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing a value.
        return true;
    }
}
