package app.binding;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the shop login toolbar layout (toolbar_actionbar_shop_login).
 */
public abstract class ToolbarLayoutBinding extends ViewDataBinding {
    public final Toolbar toolbar;

    protected ToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }
}
