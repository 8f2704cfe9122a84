/*
 * Maps a layout holding only a linear root and one title text onto the SummaryPanelBinding base,
 * passing null for the three base slots this layout lacks. The public constructor resolves the
 * views with mapBindings and the private one stores them. invalidateAll then schedules a first
 * rebind. executeBindings only clears the dirty flag, since no expression is bound.
 */
package app.databinding;

import android.view.View;

import com.melmero.smartparcel.R;

public class TitleOnlyBinding extends SummaryPanelBinding  {
    
    
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_title, 1);
    }

    public TitleOnlyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: index 0 is the root linear layout and index 1 is the view with id txt_title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TitleOnlyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , null
            , null
            , (android.widget.LinearLayout) bindings[0]
            , null
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tag that mapBindings read from the root, so the view keeps no leftover tag.
        this.topLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 0x1 and posts a pass; until that pass runs,
        // hasPendingBindings reports true.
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
    public boolean setVariable(int variableId, Object variable)  {
          // Accepts any id, stores nothing and reports true, because the layout declares no
          // variables.
          return true;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
