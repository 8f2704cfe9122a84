package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of activity_customer_center, which the app's mapper builds for the tag "layout/activity_customer_center_0": the views of ToolbarContainerBinding taken from slot N of the views tagged binding_N (1 to 1); slot 1 is the included toolbar_actionbar.
 */
public class ToolbarContainerBindingImpl extends app.databinding.ToolbarContainerBinding {

    private static final IncludedLayouts sIncludes = new IncludedLayouts(2);
    static {
        sIncludes.setIncludes(0, new String[] {"toolbar_actionbar"}, new int[] {1},
            new int[] {com.melmero.smartparcel.R.layout.toolbar_actionbar});
    }

    public ToolbarContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
    }
    private ToolbarContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (app.databinding.AbstractToolbarBinding) bindings[1]
            );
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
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
    private long mDirtyFlags = 0xffffffffffffffffL;
}
