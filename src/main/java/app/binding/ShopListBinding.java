/*
 * Concrete binding for the shop list layout, built on MakeshopBinding. The public constructor maps
 * seven slots using the id table. The private one passes slots 5, 2, 3, 0, 4, 6, 1 to the
 * superclass constructor in its parameter order, then clears the rootLayout tag, tags the root and
 * calls invalidateAll. There are no variables or expressions, so executeBindings only resets
 * dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.melmero.shopping.R;

public class ShopListBinding extends MakeshopBinding {

      @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

      @Nullable
    private static final SparseIntArray viewIds;
      private long dirtyFlags = -1;
      static {
        includes = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.txt_title_shop, 1);
        viewIds.put(R.id.layout_category, 2);
        viewIds.put(R.id.layout_list, 3);
        viewIds.put(R.id.list_shop, 4);
        viewIds.put(R.id.btn_show_all_item, 5);
        viewIds.put(R.id.txt_name, 6);
    }

    public ShopListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull  View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIds));
    }
    private ShopListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root view itself and is cast to ConstraintLayout, so the layout's root
        // element must be one or construction throws.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[5]
            , (FlexboxLayout) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            );
        // rootLayout is not declared in this class, so it is inherited; it must already be
        // non-null here or this call throws.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 0x1 and schedules the pass that resets it.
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as accepted; nothing is stored or rebound.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
