package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The views of layout_popup_clipboard that the clipboard popup reads; app.databinding.LayoutPopupClipboardBindingImpl passes them from its bindings array.
 */
public abstract class LayoutPopupClipboardBinding extends ViewDataBinding {
    public final android.view.View layout;

    protected LayoutPopupClipboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.view.View layout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
    }
}
