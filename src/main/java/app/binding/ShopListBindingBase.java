package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the connected-shops block of the shop hub (view_my_connected_shop): the count, the list, and the empty state.
 */
public abstract class ShopListBindingBase extends ViewDataBinding {
    public final android.widget.TextView connectedCountText;
    public final androidx.recyclerview.widget.RecyclerView connectedRecycler;
    public final android.widget.LinearLayout emptyLayout;
    public final android.widget.TextView emptyText;

    protected ShopListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView connectedCountText, androidx.recyclerview.widget.RecyclerView connectedRecycler, android.widget.LinearLayout emptyLayout, android.widget.TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.connectedCountText = connectedCountText;
        this.connectedRecycler = connectedRecycler;
        this.emptyLayout = emptyLayout;
        this.emptyText = emptyText;
    }
}
