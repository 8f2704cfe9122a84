package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding type of a makeshop mall row (item_auth): AuthShopAdapter keeps its root and finds the row's views by id.
 */
public abstract class ItemAuthBinding extends ViewDataBinding {
    protected ItemAuthBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
