/*
 * Binder for a layout with a title, a close image, a recycler list and an add-button area, whose
 * root ConstraintLayout is itself a superclass field. Its one variable, subtitle, enters through
 * setVariable or setSubtitle and is stored in the inherited title field. invalidateAll and
 * executeBindings set and clear dirtyFlags without writing to any view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmero.smartparcel.db.BR;

public class InvoiceListBindingImpl extends InvoicePopupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    @Nullable
    private static final android.util.SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new android.util.SparseIntArray();
        VIEW_IDS.put(com.melmero.shopping.R.id.txt_title, 1);
        VIEW_IDS.put(com.melmero.shopping.R.id.img_close, 2);
        VIEW_IDS.put(com.melmero.shopping.R.id.list_invoice, 3);
        VIEW_IDS.put(com.melmero.shopping.R.id.layout_add_btn, 4);
        VIEW_IDS.put(com.melmero.shopping.R.id.txt_add, 5);
    }

    private long dirtyFlags = -1L;

    public InvoiceListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDED_LAYOUTS, VIEW_IDS));
    }
    private InvoiceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root ConstraintLayout, is handed to the superclass rather than kept in a
        // local field. The argument order follows the superclass constructor, not the slot
        // numbers.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 0x2 rather than 0x1. Because executeBindings clears every bit, either value
            // only marks the binding as pending.
            dirtyFlags = 0x2L;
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
        // A subtitle id casts the value to String, so a non-String passed under that id throws
        // ClassCastException. Any other id returns false, which tells the caller the variable was
        // not accepted.
        if (BR.subtitle == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSubtitle(@Nullable String Subtitle) {
        this.title = Subtitle;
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
