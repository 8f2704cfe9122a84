/*
 * Maps the views of an 8-slot layout, with an included toolbar layout, onto fields of its base
 * class and keeps the child binding in step. The constructor unpacks the slots from mapBindings,
 * keeps the root frame and content layout, and registers emptyView as its child binding. Dirty
 * bits are guarded by the object's lock: invalidateAll sets 0x2, a change reported from the child
 * sets 0x1, and executeBindings clears them and then rebinds the child, with no views of its own
 * to set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmero.smartparcel.R;

public class AuthBinding extends LottieLoadingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The toolbar layout is included inside slot 1 and its binding takes slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
            sIncludes.setIncludes(1, 
            new String[] {"toolbar_actionbar"},
            new int[] {2},
            new int[] { R.layout.toolbar_actionbar});
        // Slots 3 to 7 are the views found by these ids; 0 to 2 are the root frame, the content
        // layout and the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_auth_title, 3);
        sViewsWithIds.put(R.id.btn_auth, 4);
        sViewsWithIds.put(R.id.placeHolderLayout, 5);
        sViewsWithIds.put(R.id.lottie_view, 6);
        sViewsWithIds.put(R.id.whiteEffect, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutContent;

    @NonNull
    private final android.widget.FrameLayout rootFrame;

    // All bits set: everything is pending until the first executeBindings.
    private long dirtyFlags = 0xffffffffffffffffL;

    public AuthBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AuthBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the child binding at local id 0; the casts must line up with
        // the base constructor's parameter order.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (AbstractToolbarBinding) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[7]
            );
        this.layoutContent = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.layoutContent.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        // Links emptyView as the child, so its rebind requests go through this binding.
        setContainedBinding(this.emptyView);
        setRootTag(root);
        // Schedules the first binding pass once all fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; 0x1 comes only from onChangeToolbar.
                dirtyFlags = 0x2L;
        }
        // Also marks the child fully dirty, so one refresh covers both bindings.
        emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The child's own pending work counts too, even when this binding's bits are all clear.
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the child on the same lifecycle owner as this binding.
        emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((AbstractToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(AbstractToolbarBinding toolbar, int fieldId) {
        // Only field id 0 marks this binding dirty and returns true; other ids report no change.
        if (fieldId == 0) {
            synchronized(this)
            {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the bits is the only work on this binding itself; nothing here reads them.
            this.dirtyFlags = 0;
        }
        // Rebinds the child inside this pass.
        executeBindingsOn(emptyView);
    }
}
