/*
 * Binds a web-view screen whose root holds an included toolbar binding and whose container reacts
 * to a hideLoading flag. The include is registered as local field 0, so a change inside it calls
 * onFieldChange and sets bit 0x1. setHideLoading sets bit 0x2 and invalidateAll sets bit 0x4.
 * executeBindings calls ShoppingStatusBindings.bindLoading only for bits 0x2 or 0x4, and always
 * runs the toolbar's own pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner
 * each forward to the toolbar binding so the two stay in step.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmero.smartparcel.R;

public class LottieWebBindingImpl extends LottieWebBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the six binding slots. The layout in slot 0 holds an include tagged
        // toolbar_actionbar, which fills slot 2 from the toolbar_actionbar layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_actionbar"},
            new int[] {2},
            new int[] {R.layout.toolbar_actionbar});
        // Slots 3 to 5 are matched by id. Slot 1 comes from a binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.webview_promotion, 3);
        sViewsWithIds.put(R.id.lottie_view, 4);
        sViewsWithIds.put(R.id.whiteEffect, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Fills six slots: the root, the container, the toolbar include and the three id-mapped views.
     */
    public LottieWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 1 reserves field 0 for tracking the toolbar include.
     */
    private LottieWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (app.databinding.AbstractToolbarBinding) bindings[2]
            , (android.webkit.WebView) bindings[3]
            , (android.view.View) bindings[5]
            );
        // Slot 0 is the outer root, kept separate from rootContainer in slot 1.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rootContainer.setTag(null);
        // Links the toolbar binding to this one so that it is handled as a child binding.
        setContainedBinding(this.toolbarInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full pass, and the toolbar is invalidated too so both redraw.
                mDirtyFlags = 0x4L;
        }
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in the toolbar counts as pending here as well.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 23 is accepted. Other ids return false with no change.
        if (23 == variableId) {
            setHideLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHideLoading(@Nullable Boolean HideLoading) {
        // Stored before bit 0x2 is set, so the next pass reads the new value.
        this.hideLoading = HideLoading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * Passes the owner to the toolbar too, so its observed data follows the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the toolbar include. No other local field exists.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarInclude((app.databinding.AbstractToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarInclude(app.databinding.AbstractToolbarBinding ToolbarInclude, int fieldId) {
        // Only field id 0 marks bit 0x1 and reports the change as handled. Other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Pending bits are copied and zeroed under the lock before any work is done.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean hideLoading = this.hideLoading;

        // Example: a toolbar-only change sets just 0x1, so this is skipped. setHideLoading(true)
        // sets 0x2 and runs it.
        if ((dirtyFlags & 0x6L) != 0) {
            app.shopping.helpers.ShoppingStatusBindings.bindLoading(this.rootContainer, hideLoading);
        }
        // Runs every pass, so toolbar updates apply even when the loading state is unchanged.
        executeBindingsOn(toolbarInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarInclude
        flag 1 (0x2L): hideLoading
        flag 2 (0x4L): null
    flag mapping end*/
}
