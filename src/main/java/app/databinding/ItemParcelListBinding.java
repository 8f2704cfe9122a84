package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmero.smartparcel.R;

/**
 * Binding with no variables. All eight child views are found by id and passed to the base class;
 * nothing is bound from data.
 */
public class ItemParcelListBinding extends ParcelItemBindingBase {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Each number is a slot in the array that mapBindings fills. The super call below reads
        // the same index, so changing a slot here requires the same change there.
        viewIdMap.put(R.id.section_title, 1);
        viewIdMap.put(R.id.layout_parcel, 2);
        viewIdMap.put(R.id.img_goods, 3);
        viewIdMap.put(R.id.txt_inform_invoice, 4);
        viewIdMap.put(R.id.img_company, 5);
        viewIdMap.put(R.id.txt_parcel_name, 6);
        viewIdMap.put(R.id.txt_date, 7);
        viewIdMap.put(R.id.img_dot, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // bits of the values that still have to be bound
    private long mDirtyFlags = -1L;

    public ItemParcelListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root in slot 0, plus the eight ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }
    private ItemParcelListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag, which was only needed for the lookup.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, 0x1 is the only bit and means a full rebind.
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
        // Returns true for every id even though no variable exists.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind. Clearing the flags is what lets hasPendingBindings return
            // false after the first pass.
            mDirtyFlags = 0;
        }
    }
}
