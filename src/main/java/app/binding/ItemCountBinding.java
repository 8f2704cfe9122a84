package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of one category chip of the shop hub (item_connect_shop_category): the name and the shop count.
 */
public abstract class ItemCountBinding extends ViewDataBinding {
    public final android.widget.TextView nameText;
    public final android.widget.TextView countText;

    protected ItemCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView nameText, android.widget.TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.countText = countText;
    }
}
