package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding type of the purchase detail page (shop_diary_detail): its included product header and its toolbar.
 */
public abstract class ToolbarContentBinding extends ViewDataBinding {
    @NonNull
    public final app.binding.ProductItemBindingBase contentBinding;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    protected ToolbarContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            app.binding.ProductItemBindingBase contentBinding,
            androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentBinding = contentBinding;
        this.toolbar = toolbar;
    }
}
