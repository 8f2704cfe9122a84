package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmero.smartparcel.R;

/**
 * Binds layout_popup_auto_restore: no variables; each view of LayoutPopupAutoRestoreBinding is mapped by id.
 */
public class LayoutPopupAutoRestoreBindingImpl extends LayoutPopupAutoRestoreBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {

    }

    private long dirtyFlags = 0xffffffffffffffffL;

    public LayoutPopupAutoRestoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private LayoutPopupAutoRestoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (android.widget.TextView) bindings[1],
            (android.widget.TextView) bindings[2],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[3],
            (android.widget.ImageView) bindings[4],
            (android.widget.ImageView) bindings[5],
            (android.widget.RelativeLayout) bindings[6],
            (android.widget.TextView) bindings[7],
            (android.widget.TextView) bindings[8],
            (android.widget.TextView) bindings[9]);
        ((View) bindings[0]).setTag(null);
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
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
