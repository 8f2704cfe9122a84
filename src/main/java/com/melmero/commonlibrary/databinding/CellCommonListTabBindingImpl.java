/*
 * Binds the list-tab cell layout. The constructor maps the view tree into a two-slot array, passes
 * the root ConstraintLayout and the title TextView to the superclass, tags the root with this
 * instance and marks it dirty. The rebind pass that follows reaches executeBindings, which only
 * clears the dirty flag, because the layout declares no variables or observed fields.
 */
package com.melmero.commonlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmero.commonlibrary.R;

public class CellCommonListTabBindingImpl extends CellCommonListTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The view with id R.id.title goes into slot 1 and the root into slot 0, which is why
        // mapBindings is called with a length of 2.
        sViewsWithIds.put(R.id.title, 1);
    }

    /**
     * Starts with all bits set. invalidateAll narrows it to bit 0 and executeBindings resets it to
     * 0, so hasPendingBindings stays true from construction until the first pass runs.
     */
    private long mDirtyFlags = -1L;

    public CellCommonListTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CellCommonListTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.layoutCell.setTag(null);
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
            mDirtyFlags = 0;
        }
    }
}
