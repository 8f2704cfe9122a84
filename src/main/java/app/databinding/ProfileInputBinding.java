package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmero.smartparcel.R;

/**
 * Binds activity_verify_phone: no variables; each view of LoginFormBinding is mapped by id.
 */
public class ProfileInputBinding extends LoginFormBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.lottie_view, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.coordinatorLayout, 9);
    }

    private long dirtyFlags = 0xffffffffffffffffL;

    public ProfileInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ProfileInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (android.widget.LinearLayout) bindings[1],
            (com.google.android.material.textfield.TextInputEditText) bindings[2],
            (com.google.android.material.textfield.TextInputEditText) bindings[3],
            (com.google.android.material.textfield.TextInputLayout) bindings[4],
            (com.google.android.material.textfield.TextInputLayout) bindings[5],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[6],
            (com.airbnb.lottie.LottieAnimationView) bindings[7],
            (com.google.android.material.appbar.MaterialToolbar) bindings[8],
            (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[9],
            (android.widget.TextView) bindings[10],
            (android.widget.TextView) bindings[11]);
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
