package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding type of the third-party customer popup (layout_hangroo_popup): the code input and its layout, the terms box, the error text and the agree and close buttons that HangrooCustomerPopup reads.
 */
public abstract class CompanyCodeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout agreeButton;

    @NonNull
    public final android.widget.TextView agreeText;

    @NonNull
    public final android.widget.CheckBox checkTerm;

    @NonNull
    public final android.widget.ImageView closeButton;

    @NonNull
    public final android.widget.EditText codeInput;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout codeLayout;

    @NonNull
    public final android.widget.TextView errorText;

    protected CompanyCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout agreeButton,
            android.widget.TextView agreeText,
            android.widget.CheckBox checkTerm,
            android.widget.ImageView closeButton,
            android.widget.EditText codeInput,
            com.google.android.material.textfield.TextInputLayout codeLayout,
            android.widget.TextView errorText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreeButton = agreeButton;
        this.agreeText = agreeText;
        this.checkTerm = checkTerm;
        this.closeButton = closeButton;
        this.codeInput = codeInput;
        this.codeLayout = codeLayout;
        this.errorText = errorText;
    }
}
