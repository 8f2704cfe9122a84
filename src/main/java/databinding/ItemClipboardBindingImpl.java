/*
 * Maps a small item layout whose root is a ConstraintLayout onto the
 * AbstractClipboardContentBinding base class. mapBindings fills six slots: the root and five
 * id-tagged views. The constructor casts them, and a dirty flag tracks pending rebinds that only
 * reset it.
 */
package databinding;

import app.databinding.AbstractClipboardContentBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmero.smartparcel.R;

public class ItemClipboardBindingImpl extends AbstractClipboardContentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Every bit is set at first, so the binding is pending until its first executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    // Maps view ids to their index in the bound views array
    static {
        sViewsWithIds.put(R.id.layout_clipboard_box, 1);
        sViewsWithIds.put(R.id.txt_company, 2);
        sViewsWithIds.put(R.id.txt_invoice, 3);
        sViewsWithIds.put(R.id.txt_go_input, 4);
        sViewsWithIds.put(R.id.ic_go_input, 5);
    }

    public ItemClipboardBindingImpl(DataBindingComponent component, View view) {
        // 6 = root slot 0 plus ids 1 to 5; a slot index above 5 would fall outside the array.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Sets the flag first, then schedules the pass that calls executeBindings to clear it.
        requestRebind();
    }

    private ItemClipboardBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 5 (ic_go_input) is the only ImageView; slots 2, 4 and 3 enter as TextViews in the
        // base constructor's order, so swapping two same-typed arguments compiles but binds the
        // wrong views.
        super(component, view, 0, (ImageView) bindings[5], (ConstraintLayout) bindings[1], (TextView) bindings[2], (TextView) bindings[4],
                (TextView) bindings[3]);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
