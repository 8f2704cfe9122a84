/*
 * Finds the views of a FrameLayout-rooted dialog, which holds a content layout, title and
 * description texts and two button/label pairs, and passes each one to BaseDialogBinding.
 * mapBindings fills an 8-slot array using the id table, and the private constructor hands the cast
 * slots upward before tagging the root. With no variables, a rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmero.smartparcel.R;

public class ConfirmDialogBinding extends BaseDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.txt_title, 2);
        sViewsWithIds.put(R.id.txt_description, 3);
        sViewsWithIds.put(R.id.btn_cancel, 4);
        sViewsWithIds.put(R.id.txt_cancel, 5);
        sViewsWithIds.put(R.id.btn_ok, 6);
        sViewsWithIds.put(R.id.txt_ok, 7);
    }
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Callers never see the all-ones start value, because the constructor's invalidateAll
     * overwrites it with 0x1. hasPendingBindings therefore reports true until executeBindings
     * runs.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    public ConfirmDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover the root at 0 plus the seven ids numbered 1 to 7. A slot number at or
        // above the size would not fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ConfirmDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Links the root view back to this binding; invalidateAll then schedules the first pass.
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
