/*
 * Binds a layout with a root FrameLayout, a content ConstraintLayout, a RecyclerView, a
 * LottieAnimationView and an included toolbar layout, and applies one variable, showContent, which
 * sets the content layout's visibility. The included toolbar is a child binding, header.
 * invalidateAll, hasPendingBindings and setLifecycleOwner all pass on to it, its changes arrive
 * through onFieldChange, and each pass ends by running its bindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmero.smartparcel.R;

public class ToolbarRecyclerBinding extends LottieListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
        // Six slots. The include inside the view in slot 1 is built from
        // R.layout.toolbar_actionbar, and its binding goes into slot 3.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(1, 
            new String[] {"toolbar_actionbar"},
            new int[] {3},
            new int[] {R.layout.toolbar_actionbar});
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.recycler_view, 4);
        viewIds.put(R.id.lottie_view, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout4;
    @NonNull
    private final android.widget.FrameLayout frameLayout;

    public ToolbarRecyclerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }
    private ToolbarRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves tracking slot 0 for the header binding, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (AbstractToolbarBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Marks this binding as the header's container, so a rebind the header requests is passed
        // up to this binding.
        setContainedBinding(this.header);
        this.contentLayout.setTag(null);
        this.contentLayout4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout4.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The header is invalidated too, so one full pass refreshes both layouts. 0x4 on its own
        // passes the 0x6 mask in executeBindings.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, even when this binding's own flags
        // are zero.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (40 == variableId) {
            setShowContent((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so both bindings follow one lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
    }

    public void setShowContent(@Nullable Boolean ShowContent) {
        // The inherited field mHideLoading holds the showContent value; true makes contentLayout
        // visible.
        this.mHideLoading = ShowContent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((AbstractToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(AbstractToolbarBinding header, int fieldId) {
        // Only fieldId 0 is handled. Bit 0x1 asks for a pass but fails the 0x6 mask, so in that
        // pass only the header's bindings run.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean showContent = this.mHideLoading;
        int showContentViewVISIBLEViewGONE = 0;

        // Example: setShowContent(true) sets 0x2, 0x2 & 0x6 is nonzero, and contentLayout becomes
        // VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {
            boolean safeUnboxShowContent = ViewDataBinding.safeUnbox(showContent);
            if ((dirtyFlags & 0x6L) != 0) {
                if (safeUnboxShowContent) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // null counts as false and hides the content
            showContentViewVISIBLEViewGONE = safeUnboxShowContent ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            this.contentLayout.setVisibility(showContentViewVISIBLEViewGONE);
        }
        // This call sits outside the masks, so every pass lets the header apply its own pending
        // changes.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
