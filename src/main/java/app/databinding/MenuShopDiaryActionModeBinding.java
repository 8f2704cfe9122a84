package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmero.smartparcel.R;

/**
 * Binding with no variables. It exposes four TextViews and the root, and executeBindings only
 * clears the dirty state.
 */
public class MenuShopDiaryActionModeBinding extends ShopDiaryActionModeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selected_count, 1);
        sViewsWithIds.put(R.id.action_mode_select_all, 2);
        sViewsWithIds.put(R.id.action_mode_delete, 3);
        sViewsWithIds.put(R.id.action_mode_close, 4);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public MenuShopDiaryActionModeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 covers the root in slot 0 plus the four id slots listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MenuShopDiaryActionModeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in reverse slot order: slot 4 (action_mode_close) first,
        // slot 1 (selected_count) last.
        super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[3]
                , (TextView) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag once mapBindings has used it.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
