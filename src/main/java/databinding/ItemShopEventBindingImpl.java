/*
 * Maps a three-view item layout with a ConstraintLayout root onto the AbstractSectionBinding base
 * class. mapBindings fills four slots, the constructor casts and forwards them, and a dirty flag
 * shows whether a rebind pass is pending. That pass only clears the flag.
 */
package databinding;

import app.databinding.AbstractSectionBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmero.smartparcel.R;

public class ItemShopEventBindingImpl extends AbstractSectionBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits are set at first; the constructor and executeBindings move it to 1 and then 0.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    // Maps view ids to their index in the bound views array
    static {
        sViewsWithIds.put(R.id.layout_content, 1);
        sViewsWithIds.put(R.id.shop_icon, 2);
        sViewsWithIds.put(R.id.event_text, 3);
    }

    public ItemShopEventBindingImpl(DataBindingComponent component, View view) {
        // 4 = root slot 0 plus ids 1 to 3.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, sIncludes, sViewsWithIds));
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
            // True from creation until the first pass sets the flag to 0.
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
        requestRebind();
    }

    private ItemShopEventBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // event_text (slot 3) comes first, then layout_content (1) and shop_icon (2), matching the
        // base constructor rather than slot order.
        super(component, view, 0, (TextView) bindings[3], (LinearLayout) bindings[1], (ImageView) bindings[2]);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(view);
        // Sets the flag to 1 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
