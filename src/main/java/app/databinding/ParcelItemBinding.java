/*
 * Binds a parcel list row by finding its seven child views by id and handing them, with the root
 * layout, to the base class; no value is bound to any of them, so running the bindings only clears
 * a single dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmero.smartparcel.R;

public class ParcelItemBinding extends BaseParcelItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        ParcelItemBinding.sViewsWithIds.put(R.id.txt_reserve_number, 1);
        ParcelItemBinding.sViewsWithIds.put(R.id.line, 2);
        ParcelItemBinding.sViewsWithIds.put(R.id.txt_parcel_name, 3);
        ParcelItemBinding.sViewsWithIds.put(R.id.txt_address, 4);
        ParcelItemBinding.sViewsWithIds.put(R.id.txt_receiver_name, 5);
        ParcelItemBinding.sViewsWithIds.put(R.id.img_logo, 6);
        ParcelItemBinding.sViewsWithIds.put(R.id.txt_reg_date, 7);
    }

    public ParcelItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, ParcelItemBinding.sIncludes, ParcelItemBinding.sViewsWithIds));
    }

    private ParcelItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0, (ImageView) bindings[6], (ConstraintLayout) bindings[0], (View) bindings[2],
                (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[7],
                (TextView) bindings[1]);
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 1 keeps hasPendingBindings true until the next executeBindings clears it.
            this.mDirtyFlags = 1;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
