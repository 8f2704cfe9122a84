/*
 * Finds the views of a LinearLayout-rooted list item and passes them to CardListItemBinding. The
 * item has two blocks, and each block is a ConstraintLayout with a logo image, description text, a
 * call layout and reserve text. The id table drives mapBindings into an 11-slot array, with the
 * root in slot 0. The binding holds no variables, so its rebind cycle only sets and clears a
 * single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmero.smartparcel.R;

public class CourierServicesBinding extends CardListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_hanjin, 1);
        sViewsWithIds.put(R.id.hanjin_logo, 2);
        sViewsWithIds.put(R.id.hanjin_description, 3);
        sViewsWithIds.put(R.id.hanjin_call, 4);
        sViewsWithIds.put(R.id.hanjin_reserve, 5);
        sViewsWithIds.put(R.id.layout_cu, 6);
        sViewsWithIds.put(R.id.cu_logo, 7);
        sViewsWithIds.put(R.id.cu_description, 8);
        sViewsWithIds.put(R.id.cu_call, 9);
        sViewsWithIds.put(R.id.cu_reserve, 10);
    }
    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = 0xffffffffffffffffL;

    public CourierServicesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments run in the superclass's parameter order. The block in slots 6 to 10 goes first,
     * starting with slot 9 (cu_call), and the two block containers at slots 6 and 1 come last.
     */
    private CourierServicesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[9]
            , (TextView) bindings[8]
            , (ImageView) bindings[7]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag once mapping is done, so it does not stay on the view; setRootTag
        // then links the root to this binding.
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
        return true;
    }


    /**
     * No observable fields are registered (the local field count is 0), so no change can call for
     * a rebind, and false is returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
