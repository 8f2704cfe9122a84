/*
 * Binds the date-input layout so that one Boolean, hidden, switches between a date list with its
 * title and a hint text. Views in slots 0 to 3 are found by tag and slots 4 to 6 by id. The
 * constructor clears the tags on the four bound views and calls invalidateAll. setHidden marks bit
 * 0x1 and invalidateAll sets bit 0x2, each under the object's lock. executeBindings takes and
 * clears those bits and sets the three visibilities whenever either bit is present.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmero.smartparcel.R;

public class DateInputBindingImpl extends DateInputBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 6 for views matched by id. Slots 0 to 3 come from binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_date, 4);
        sViewsWithIds.put(R.id.layout_content, 5);
        sViewsWithIds.put(R.id.layout_input_btn, 6);
    }

    /**
     * Fills a 7-slot array, one slot per mapped view.
     */
    public DateInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The cast order must match DateInputBinding's constructor parameters. Slot 0, the root
     * container, doubles as the rootContainer field.
     */
    private DateInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // These four are the tagged views. Only the recycler, hint and title change later, and the
        // container's tag is cleared as the root.
        this.rootContainer.setTag(null);
        this.dateRecycler.setTag(null);
        this.hintText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2, which triggers the full pass just as 0x1 does.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 34... no: only id 30 is accepted here. Any other id returns false and changes
        // nothing.
        if (30 == variableId) {
            setHidden((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHidden(@Nullable Boolean Hidden) {
        // Stores the value before setting bit 0x1, so the next pass reads it.
        this.hidden = Hidden;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Pending bits are copied and zeroed under the lock. Changes made during the pass mark
        // bits for the following pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean Hidden = this.hidden;
        // Starts at 0, which equals View.VISIBLE, and becomes View.GONE only when hidden is true.
        int HiddenViewGONEViewVISIBLE = 0;
        int HiddenViewVISIBLEViewGONE;

        // Example: hidden true gives the recycler and title GONE and the hint VISIBLE. False or
        // null gives the reverse.
        if ((dirtyFlags & 0x3L) != 0) {
                boolean safeUnboxHidden = androidx.databinding.ViewDataBinding.safeUnbox(Hidden);
                if ((dirtyFlags & 0x3L) != 0) {
                    if (safeUnboxHidden) {
                        dirtyFlags = dirtyFlags | 0x8L | 0x20L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x4L | 0x10L;
                    }
                }
                // hidden ? View.VISIBLE : View.GONE
                HiddenViewVISIBLEViewGONE = safeUnboxHidden ? View.VISIBLE : View.GONE;
                // hidden ? View.GONE : View.VISIBLE
                if (safeUnboxHidden) {
                    HiddenViewGONEViewVISIBLE = View.GONE;
                }
        } else {
            // Assigned only so the variable is definitely set. The block below has the same guard,
            // so this value is never applied.
            HiddenViewVISIBLEViewGONE = 0;
        }
        // The recycler and title always share one visibility, and the hint always takes the
        // opposite one.
        if ((dirtyFlags & 0x3L) != 0) {
            this.dateRecycler.setVisibility(HiddenViewGONEViewVISIBLE);
            this.hintText.setVisibility(HiddenViewVISIBLEViewGONE);
            this.titleText.setVisibility(HiddenViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hidden
        flag 1 (0x2L): null
    flag mapping end*/
}
