/*
 * Holds an included toolbar binding for subclasses of a layout that wraps a toolbar.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ToolbarContainerBinding extends androidx.databinding.ViewDataBinding {
    /**
     * A nested binding, so a subclass must forward invalidation and pending checks to it.
     */
    @NonNull
    public final AbstractToolbarBinding toolbar;

    protected ToolbarContainerBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull AbstractToolbarBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }
}
