/*
 * Wraps a single TextView as a public final field, set once by a subclass through the protected
 * constructor and read directly afterward.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView textView;

    protected TextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
