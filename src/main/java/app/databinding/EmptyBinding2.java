/*
 * A binding base for a layout with no view fields or variables, which only passes its arguments on
 * to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class EmptyBinding2 extends androidx.databinding.ViewDataBinding {

    /**
     * Gives subclasses the bare root and local field count, with nothing of its own to store.
     */
    protected EmptyBinding2(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
