/*
 * Binds an item layout with a ConstraintLayout root and three id-mapped views. The static table
 * gives each view id a slot, and mapBindings fills a four-slot array from the inflated tree. The
 * private constructor hands slots 1 to 3 to AbstractShopItemBinding and keeps slot 0 as the root.
 * No variables or observables are bound, so a rebind only clears the pending flag.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.melmero.shopping.R;

public class ItemBasketShopBinding extends AbstractShopItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdsByIndex;
    static {
        // Slots start at 1 because slot 0 holds the root; the array size 4 passed to mapBindings
        // must stay larger than every slot listed here.
        viewIdsByIndex = new android.util.SparseIntArray();
        viewIdsByIndex.put(R.id.img_logo, 1);
        viewIdsByIndex.put(R.id.txt_shop, 2);
        viewIdsByIndex.put(R.id.img_arrow, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemBasketShopBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdsByIndex));
    }
    private ItemBasketShopBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: img_arrow sits in slot 3 yet goes first, because AbstractShopItemBinding takes
        // imgArrow first; img_logo (slot 1) and txt_shop (slot 2) follow in that superclass's
        // parameter order.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[1]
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
                pendingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            pendingFlags = 0;
        }
    }
    // dirty flag
    private  long pendingFlags = -1L;
}
