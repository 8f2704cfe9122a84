/*
 * Binds a price row under a ConstraintLayout root. viewIdMap assigns six view ids to slots 1 to 6,
 * mapBindings returns a seven-slot array, and the constructor passes all seven views to the
 * superclass. With no variables or observed fields, setVariable returns true for any id and
 * executeBindings only resets the dirty bits, so callers fill the views themselves.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmero.smartparcel.R;

public class PriceItemBinding extends PriceItemBindingBase {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.image_layout, 1);
        viewIdMap.put(R.id.choice_btn, 2);
        viewIdMap.put(R.id.title, 3);
        viewIdMap.put(R.id.price_layout, 4);
        viewIdMap.put(R.id.price, 5);
        viewIdMap.put(R.id.mart_name, 6);
    }
    // bits of the values that still have to be bound
    private long mDirtyFlags = -1L;
    
    public PriceItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: six from viewIdMap plus slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }
    private PriceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed first and slot 3 last. The three TextViews (slots 6, 5 and 3) share a
        // type, so only their position decides which superclass field each one fills.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag of imageLayout after the superclass has stored it.
        this.imageLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used here; any non-zero value makes hasPendingBindings
                // return true.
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
