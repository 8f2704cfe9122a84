/*
 * Concrete binder for the cell layout. It finds the cell's views once, hands them to the
 * superclass fields and tracks whether a rebind is pending. The layout has no variables, so
 * setVariable stores nothing and executeBindings only clears the flag; the binding exists for view
 * lookup, not for pushing data.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CellExistInvoiceBindingImpl extends CellExistInvoiceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    @Nullable
    private static final android.util.SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new android.util.SparseIntArray();
        // Slot numbers index the array that mapBindings returns. Slot 0 is the root, so the four
        // ids fill slots 1 to 4 and the array size passed below is 5.
        VIEW_IDS.put(com.melmero.shopping.R.id.radioButton, 1);
        VIEW_IDS.put(com.melmero.shopping.R.id.layout_info, 2);
        VIEW_IDS.put(com.melmero.shopping.R.id.txt_item_name, 3);
        VIEW_IDS.put(com.melmero.shopping.R.id.txt_parcel_info, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it with 0x1. Any
     * nonzero value means a rebind is pending.
     */
    private long dirtyFlags = -1L;

    public CellExistInvoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDED_LAYOUTS, VIEW_IDS));
    }
    private CellExistInvoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order, so slot 2 goes first
        // as layoutInfo. Each cast must match the view type in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
            this.dirtyFlags = 0;
        }
    }
}
