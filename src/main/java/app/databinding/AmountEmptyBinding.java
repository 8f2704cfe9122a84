/*
 * Binds an eight-view layout under a ConstraintLayout root. mapBindings places each view listed in
 * viewIdMap into its numbered slot, and the private constructor casts the slots and passes them to
 * the superclass in that class's parameter order, not in slot order. Nothing is bound from data:
 * setVariable returns true for any id without storing it, and executeBindings only clears the
 * dirty bits, so the class serves only as a view lookup.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmero.smartparcel.R;

public class AmountEmptyBinding extends AmountEmptyBindingBase {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.txt_title, 1);
        viewIdMap.put(R.id.layout_amount, 2);
        viewIdMap.put(R.id.layout_empty_view, 3);
        viewIdMap.put(R.id.layout_empty_txt, 4);
        viewIdMap.put(R.id.txt_empty_top, 5);
        viewIdMap.put(R.id.txt_empty_bottom, 6);
        viewIdMap.put(R.id.img_arrow, 7);
        viewIdMap.put(R.id.txt_amount, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // bits of the values that still have to be bound
    private long mDirtyFlags = -1L;

    public AmountEmptyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are requested, one for each viewIdMap entry plus slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }
    private AmountEmptyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slot 7 comes first and slot 1 last.
        // Each cast throws ClassCastException if the inflated view has a different type.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bits to 0x1 and schedules a rebind. Because executeBindings only clears
        // those bits, the binding reports pending until that pass runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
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
