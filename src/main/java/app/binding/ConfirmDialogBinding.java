/*
 * Holds final references to four views, a title text, a button, a check box and a linear layout,
 * so code reads them as fields instead of looking them up by ID.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ConfirmDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.Button confirmButton;
    @NonNull
    public final android.widget.CheckBox agreeCheck;
    @NonNull
    public final android.widget.LinearLayout buttonLayout;

    protected ConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , android.widget.Button confirmButton
        , android.widget.CheckBox agreeCheck
        , android.widget.LinearLayout buttonLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.confirmButton = confirmButton;
        this.agreeCheck = agreeCheck;
        this.buttonLayout = buttonLayout;
    }

}
