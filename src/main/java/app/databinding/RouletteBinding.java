package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of eclub_promotion_detail, which the app's mapper builds for the tag "layout/eclub_promotion_detail_0": the views of ContentBinding taken from slot N of the views tagged binding_N (1 to 12); no variables.
 */
public class RouletteBinding extends ContentBinding {

    public RouletteBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, null));
    }
    private RouletteBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2],
            (View) bindings[3], (View) bindings[4], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6],
            (android.widget.TextView) bindings[7], (View) bindings[8], (android.widget.ImageView) bindings[9],
            (android.widget.ImageView) bindings[10], (android.widget.ImageView) bindings[11], (View) bindings[12]);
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
