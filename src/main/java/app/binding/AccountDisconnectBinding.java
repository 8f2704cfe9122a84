/*
 * Binds a layout that has no data variables. The constructor walks the view tree once and gathers
 * the root and seven views into an eight-slot array, then passes the seven views to
 * ShopModifyPopupBinding. Since nothing is bound, a rebind pass only clears the dirty flags, and
 * field changes are ignored.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.melmero.shopping.R;

public class AccountDisconnectBinding extends ShopModifyPopupBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    /**
     * Gives each view ID a fixed slot from 1 to 7 in the array that mapBindings fills; slot 0 is
     * kept for the root.
     */
    @Nullable
    private static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        viewIdIndex.put(R.id.img_close, 1);
        viewIdIndex.put(R.id.img_logo, 2);
        viewIdIndex.put(R.id.txt_name, 3);
        viewIdIndex.put(R.id.layout_disconnect_btn, 4);
        viewIdIndex.put(R.id.txt_cancel, 5);
        viewIdIndex.put(R.id.layout_modify_btn, 6);
        viewIdIndex.put(R.id.txt_agree, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AccountDisconnectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root in slot 0 plus the seven ID entries, so the largest index is 7
        // (txt_agree). An ID that is absent from the layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIdIndex));
    }
    private AccountDisconnectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order: slot 7 comes before
        // slot 5, and slot 3 (txt_name) is last. A cast to the wrong widget class throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A pass has no expressions to evaluate, so it only clears the flag, and
            // hasPendingBindings then reports false.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
