package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding type of the login-failed dialog (layout_login_failed): the title, the message and the login and close buttons that AddCartActivity and GetBasketLoadingActivity read.
 */
public abstract class DialogConfirmBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView closeButton;

    @NonNull
    public final android.widget.TextView loginButton;

    @NonNull
    public final android.widget.TextView messageText;

    @NonNull
    public final android.widget.TextView titleText;

    protected DialogConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView closeButton,
            android.widget.TextView loginButton,
            android.widget.TextView messageText,
            android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.loginButton = loginButton;
        this.messageText = messageText;
        this.titleText = titleText;
    }
}
