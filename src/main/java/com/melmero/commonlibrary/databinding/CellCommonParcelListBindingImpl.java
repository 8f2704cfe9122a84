/*
 * Builds the parcel list cell binding from a view tree. The public constructor has mapBindings
 * fill a 19-slot array: slot 0 holds the root and slots 1 to 18 hold the views whose ids are
 * listed in the static block. The private constructor then casts each slot and passes it to the
 * superclass. It keeps the root ConstraintLayout for itself, tags the root with this instance and
 * marks the binding dirty. With no variables or observed fields, executeBindings only clears the
 * dirty flag.
 */
package com.melmero.commonlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmero.commonlibrary.R;

public class CellCommonParcelListBindingImpl extends CellCommonParcelListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each index here must match the slot that the private constructor reads and must stay
        // below the array length of 19. For example, R.id.action_mode_filter maps to 5, and
        // bindings[5] is the first view argument, so it lands in actionModeFilter.
        sViewsWithIds.put(R.id.layout_parcel_list, 1);
        sViewsWithIds.put(R.id.layout_img, 2);
        sViewsWithIds.put(R.id.img_background, 3);
        sViewsWithIds.put(R.id.img_purchase, 4);
        sViewsWithIds.put(R.id.action_mode_filter, 5);
        sViewsWithIds.put(R.id.img_selected, 6);
        sViewsWithIds.put(R.id.shimmer_status_view, 7);
        sViewsWithIds.put(R.id.thumbnail, 8);
        sViewsWithIds.put(R.id.img_location, 9);
        sViewsWithIds.put(R.id.txt_status, 10);
        sViewsWithIds.put(R.id.layout_shop_info, 11);
        sViewsWithIds.put(R.id.img_shop_logo, 12);
        sViewsWithIds.put(R.id.txt_shop, 13);
        sViewsWithIds.put(R.id.txt_name, 14);
        sViewsWithIds.put(R.id.txt_price, 15);
        sViewsWithIds.put(R.id.txt_date, 16);
        sViewsWithIds.put(R.id.txt_purchase_status, 17);
        sViewsWithIds.put(R.id.img_dot, 18);
    }
    /**
     * The root ConstraintLayout from slot 0. It is separate from layoutParcelList, which is the
     * view with id layout_parcel_list in slot 1.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public CellCommonParcelListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private CellCommonParcelListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. A slot holding a view
        // of another type fails its cast here with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[11]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a pass only marks the binding clean, and hasPendingBindings
            // then returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
