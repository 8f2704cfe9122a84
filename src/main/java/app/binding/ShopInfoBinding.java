package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the shop-request block of the shop hub (view_mall_add_research): its request button.
 */
public abstract class ShopInfoBinding extends ViewDataBinding {
    public final android.widget.TextView supportButton;

    protected ShopInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView supportButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.supportButton = supportButton;
    }
}
