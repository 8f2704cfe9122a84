/*
 * Concrete binding for a row with an image, a text and a line view, mapped from four slots and
 * passed to ProfileItemBinding. It has no variables, so its rebind cycle only clears its dirty
 * state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmero.smartparcel.R;

/**
 * Binding with no variables. The root ConstraintLayout in slot 0 is held in the superclass's
 * container field, not in a field of its own.
 */
public class ItemDescriptionBinding extends ProfileItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 3 come from these ids and slot 0 is the root, which gives the count of 4
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView3, 1);
        sViewsWithIds.put(R.id.description, 2);
        sViewsWithIds.put(R.id.line_view, 3);
    }

    private long mDirtyFlags = -1L;

    public ItemDescriptionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemDescriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the description text
        // (slot 2), the image (slot 1), the line view (slot 3), then the root (slot 0).
        super(bindingComponent, root, 0, (TextView) bindings[2], (ImageView) bindings[1]
                , (View) bindings[3], (ConstraintLayout) bindings[0]);
        this.container.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 and schedules a pass, so hasPendingBindings stays true until that pass
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and value, stores nothing, and reports true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags, which turns hasPendingBindings false; no view is touched.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
