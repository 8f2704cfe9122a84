/*
 * Binder for a layout with a logo image, an animation view and two text views inside a root
 * ConstraintLayout. mapBindings fills five slots from the root; the constructor passes slots 1 to
 * 4 up to the superclass and keeps slot 0 here. With no variables, the rebind cycle only clears
 * dirtyFlags.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LottieProcessBindingImpl extends LottieBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    @Nullable
    private static final android.util.SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new android.util.SparseIntArray();
        VIEW_IDS.put(com.melmero.shopping.R.id.img_logo, 1);
        VIEW_IDS.put(com.melmero.shopping.R.id.txt_title, 2);
        VIEW_IDS.put(com.melmero.shopping.R.id.lottie_view, 3);
        VIEW_IDS.put(com.melmero.shopping.R.id.txt_process, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public LottieProcessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDED_LAYOUTS, VIEW_IDS));
    }
    private LottieProcessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is image, animation view, then slot 4 before slot 2. The two
        // TextView casts would still succeed if swapped, so a mix-up would only show as text
        // appearing in the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction onward until the first executeBindings, because
            // invalidateAll leaves 0x1 set.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags; nothing is bound, so this is the point where hasPendingBindings
        // turns false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
