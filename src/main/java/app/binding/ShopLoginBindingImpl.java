package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds shop_activity_login_new: each view of AbstractFormBinding is found by its binding tag; the variables are held for the
 * screen to read back.
 */
public class ShopLoginBindingImpl extends AbstractFormBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    static {
        sIncludes = new IncludedLayouts(42);
        sIncludes.setIncludes(0, new String[]{"shop_login_error", "shop_activity_login_only_sns"}, new int[]{18, 27}, new int[]{com.melmero.shopping.R.layout.shop_login_error, com.melmero.shopping.R.layout.shop_activity_login_only_sns});
    }
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public ShopLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }

    private ShopLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (android.widget.CheckBox) bindings[2]
                , (android.widget.CheckBox) bindings[3]
                , (android.widget.CheckBox) bindings[4]
                , (android.widget.CheckBox) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.EditText) bindings[11]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.RelativeLayout) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[17]
                , (app.binding.ChartContainerBinding) bindings[18]
                , (android.widget.LinearLayout) bindings[19]
                , (android.view.View) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.EditText) bindings[23]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
                , (android.view.View) bindings[25]
                , (android.widget.FrameLayout) bindings[26]
                , (app.binding.SnsLoginBinding) bindings[27]
                , (android.widget.ImageView) bindings[28]
                , (android.widget.TextView) bindings[29]
                , (android.widget.LinearLayout) bindings[30]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[37]
                , (com.google.android.material.appbar.MaterialToolbar) bindings[38]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[39]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[41]
        );
        setContainedBinding(this.formSection);
        setContainedBinding(this.formHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        formSection.invalidateAll();
        formHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return formSection.hasPendingBindings() || formHeader.hasPendingBindings();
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
            mDirtyFlags = 0;
        }
        executeBindingsOn(formSection);
        executeBindingsOn(formHeader);
    }
}
