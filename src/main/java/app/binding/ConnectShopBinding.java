package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the makeshop block of the shop hub (view_makeshop): add-mall and connect buttons, the help text and its toggle.
 */
public abstract class ConnectShopBinding extends ViewDataBinding {
    public final android.widget.TextView addMakeshopButton;
    public final android.widget.TextView connectButton;
    public final android.widget.LinearLayout connectHelpLayout;
    public final android.widget.ImageView noticeToggle;

    protected ConnectShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView addMakeshopButton, android.widget.TextView connectButton, android.widget.LinearLayout connectHelpLayout, android.widget.ImageView noticeToggle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addMakeshopButton = addMakeshopButton;
        this.connectButton = connectButton;
        this.connectHelpLayout = connectHelpLayout;
        this.noticeToggle = noticeToggle;
    }
}
