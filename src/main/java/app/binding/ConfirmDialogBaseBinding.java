package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the disconnect-shop popup (popup_disconnect_shop): the message, close and confirm.
 */
public abstract class ConfirmDialogBaseBinding extends ViewDataBinding {
    public final android.widget.TextView messageText;
    public final android.widget.TextView closeButton;
    public final android.widget.TextView confirmButton;

    protected ConfirmDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView messageText, android.widget.TextView closeButton, android.widget.TextView confirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
    }
}
