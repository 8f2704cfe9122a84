/*
 * Binder for the layout whose views GiftBindingBase exposes. A static table maps each view id to a
 * slot, mapBindings fills a ten-slot array from the root view, and the constructor casts the slots
 * into the superclass fields. The screen declares no variables, so the rebind cycle only sets and
 * clears dirtyFlags and never writes to a view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class GiftBindingImpl extends GiftBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    @Nullable
    private static final android.util.SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new android.util.SparseIntArray();
        // Slot 0 is reserved for the root FrameLayout, so the nine ids take slots 1 to 9 and
        // mapBindings is asked for 10 slots.
        VIEW_IDS.put(com.melmero.shopping.R.id.appBarLayout, 1);
        VIEW_IDS.put(com.melmero.shopping.R.id.collapsing_toolbar_layout, 2);
        VIEW_IDS.put(com.melmero.shopping.R.id.toolbar, 3);
        VIEW_IDS.put(com.melmero.shopping.R.id.kakao_update_text, 4);
        VIEW_IDS.put(com.melmero.shopping.R.id.kakao_gift_update, 5);
        VIEW_IDS.put(com.melmero.shopping.R.id.gift_usable, 6);
        VIEW_IDS.put(com.melmero.shopping.R.id.gift_used, 7);
        VIEW_IDS.put(com.melmero.shopping.R.id.recyclerView, 8);
        VIEW_IDS.put(com.melmero.shopping.R.id.loading_data, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    private long dirtyFlags = -1L;

    public GiftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDED_LAYOUTS, VIEW_IDS));
    }
    private GiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of order to match the superclass parameters; for example,
        // giftUsable is slot 6 and the progress bar is slot 9. The four TextView slots 4 to 7 can
        // only be told apart by this order.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag writes and reads are all locked on this binding, matching hasPendingBindings and
        // executeBindings, so a pending rebind is not lost between threads.
        synchronized(this) {
            dirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
