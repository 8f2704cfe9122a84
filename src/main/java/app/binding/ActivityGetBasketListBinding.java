package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding type of the basket list screen (activity_get_basket_list): the included toolbar, the header text, the list and the selected variable that GetBasketListActivity sets.
 */
public abstract class ActivityGetBasketListBinding extends ViewDataBinding {
    @NonNull
    public final app.binding.ToolbarLayoutBinding itemBinding;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;

    @NonNull
    public final android.widget.TextView secondText;

    @Nullable
    protected Boolean mSelected;

    protected ActivityGetBasketListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            app.binding.ToolbarLayoutBinding itemBinding,
            androidx.recyclerview.widget.RecyclerView list,
            android.widget.TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemBinding = itemBinding;
        this.list = list;
        this.secondText = secondText;
    }

    public abstract void setSelected(@Nullable Boolean selected);

    @Nullable
    public Boolean getSelected() {
        return mSelected;
    }
}
