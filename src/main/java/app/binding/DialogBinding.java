package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the shopping-diary tutorial popup (popup_shopping_diary_tutorial): its OK area.
 */
public abstract class DialogBinding extends ViewDataBinding {
    public final android.widget.LinearLayout okLayout;

    protected DialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout okLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.okLayout = okLayout;
    }
}
