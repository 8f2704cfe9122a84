package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melmero.smartparcel.R;

/**
 * Binding whose views are all plain id lookups with no expressions. It hands the views to its
 * superclass and keeps one dirty bit.
 */
public class ViewParcelTrackingBinding extends LottieSectionBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sparseIds;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        includes = null;
        // Slots 1 to 19 are views found by id. Slot 0 is the root and is not listed.
        sparseIds = new SparseIntArray();
        sparseIds.put(R.id.txt_title, 1);
        sparseIds.put(R.id.txt_go_tracking_list, 2);
        sparseIds.put(R.id.layout_empty_connected_shop_view, 3);
        sparseIds.put(R.id.img_empty, 4);
        sparseIds.put(R.id.layout_empty_view, 5);
        sparseIds.put(R.id.layout_fake_cell, 6);
        sparseIds.put(R.id.txt_parcel_company, 7);
        sparseIds.put(R.id.layout_location, 8);
        sparseIds.put(R.id.img_location, 9);
        sparseIds.put(R.id.txt_last_location, 10);
        sparseIds.put(R.id.img_product, 11);
        sparseIds.put(R.id.txt_parcel_name, 12);
        sparseIds.put(R.id.layout_shop, 13);
        sparseIds.put(R.id.txt_shop_name, 14);
        sparseIds.put(R.id.img_shop_icon, 15);
        sparseIds.put(R.id.txt_reg_date, 16);
        sparseIds.put(R.id.img_tips_location, 17);
        sparseIds.put(R.id.img_tips_function, 18);
        sparseIds.put(R.id.list_parcel, 19);
    }

    public ViewParcelTrackingBinding(DataBindingComponent bindingComponent, View root) {
        // 20 slots cover the root plus the 19 ids. Moving any id past slot 19 needs this count
        // raised too.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, includes, sparseIds));
    }

    private ViewParcelTrackingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so each index must stay
        // paired with its parameter. A mismatch between view types fails at the cast.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (ImageView) bindings[9]
                , (ImageView) bindings[11]
                , (ImageView) bindings[15]
                , (ImageView) bindings[18]
                , (ImageView) bindings[17]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[5]
                , (RelativeLayout) bindings[6]
                , (ConstraintLayout) bindings[8]
                , (FrameLayout) bindings[13]
                , (RecyclerView) bindings[19]
                , (TextView) bindings[2]
                , (TextView) bindings[10]
                , (TextView) bindings[7]
                , (TextView) bindings[12]
                , (TextView) bindings[16]
                , (TextView) bindings[14]
                , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the marker mapBindings used to find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as set and its value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions to run; clearing the flag ends the pending state.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
