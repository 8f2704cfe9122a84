package app.binding;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of a layout that is only a toolbar.
 */
public abstract class ToolbarLayoutBindingBase extends ViewDataBinding {
    public final Toolbar toolbar;

    protected ToolbarLayoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }
}
