package databinding;

import app.databinding.AbstractItemIconBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmero.smartparcel.R;

/**
 * Binds the smallest of these layouts, a ConstraintLayout root with one TextView and one
 * ImageView, to the AbstractItemIconBinding base class. mapBindings fills three slots and the
 * constructor casts them. A dirty flag tracks rebinds, which only reset it.
 */
public class ItemTitleImageBindingImpl extends AbstractItemIconBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Set to -1 so the binding counts as pending before the constructor runs invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    // Maps view ids to their index in the bound views array
    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.imgView, 2);
    }

    public ItemTitleImageBindingImpl(DataBindingComponent component, View view) {
        // 3 = root slot 0 plus title (1) and imgView (2).
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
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
        // The flag is written inside the lock, and the rebind request is made after the lock is
        // released.
        requestRebind();
    }

    private ItemTitleImageBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The image comes from slot 2 and the title from slot 1; these casts fail at run time if
        // the layout types change.
        super(component, view, 0, (ImageView) bindings[2], (TextView) bindings[1]);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id; no variable is held.
        return true;
    }
}
