/*
 * Binder that wires clicks on the txtTitle view to the bound activity's onConfirm. setActivity
 * stores the activity, sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the lock. If either bit was set, it attaches
 * one reusable OnConfirmClickListener carrying the current activity, or clears the listener when
 * the activity is null.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmero.smartparcel.db.BR;

public class TutorialBindingImpl extends TutorialBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    @Nullable
    private static final android.util.SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new android.util.SparseIntArray();
        // Slots 0 and 1 are absent from this table. Slot 0 is the root, and slot 1, later cast to
        // txtTitle, is filled by mapBindings from a tagged view rather than by id, which is why
        // its tag is also cleared below.
        VIEW_IDS.put(com.melmero.shopping.R.id.viewpager, 2);
        VIEW_IDS.put(com.melmero.shopping.R.id.txt_title, 3);
        VIEW_IDS.put(com.melmero.shopping.R.id.indicator, 4);
        VIEW_IDS.put(com.melmero.shopping.R.id.txt_content, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    @Nullable
    private OnConfirmClickListener clickListener;

    private long dirtyFlags = -1L;

    public TutorialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private TutorialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // txtName receives slot 3, the view whose id is txt_title, while txtTitle receives slot 1.
        // Code touching either field must follow this mapping, not the names.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.txtTitle.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((com.melmero.shopping.ui.NewShopListTutorialActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.melmero.shopping.ui.NewShopListTutorialActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Observers of BR.activity are notified first; then requestRebind schedules
        // executeBindings to rewire the click listener.
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setActivity that races with
            // this run sets its bit again for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.melmero.shopping.ui.NewShopListTutorialActivity activity = mActivity;
        OnConfirmClickListener activityOnConfirmAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (activity != null) {
                    // The listener object is created once and reused, and setValue swaps in the
                    // current activity. For example, setActivity(a) sets 0x1; since 0x1 & 0x3 is
                    // nonzero, txtTitle gets the listener holding a. After setActivity(null), the
                    // local listener stays null and txtTitle's click handler is removed.
                    activityOnConfirmAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new OnConfirmClickListener()) : clickListener).setValue(activity));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.txtTitle.setOnClickListener(activityOnConfirmAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnConfirmClickListener implements android.view.View.OnClickListener{
        private com.melmero.shopping.ui.NewShopListTutorialActivity value;
        public OnConfirmClickListener setValue(com.melmero.shopping.ui.NewShopListTutorialActivity value) {
            this.value = value;
            // Returning null for a null activity lets the caller pass the result straight to
            // setOnClickListener to clear it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onConfirm(arg0);
        }
    }
}
