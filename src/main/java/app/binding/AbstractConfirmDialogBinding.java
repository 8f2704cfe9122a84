package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding type of the purchase-confirmation notice (purchase_decisions_dialog): the close button,
 * the title and message texts, and the text variable that PurchaseDecisionsDialogBinding binds into the
 * message.
 */
public abstract class AbstractConfirmDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout closeButton;
    @NonNull
    public final View divider;
    @NonNull
    public final android.widget.TextView messageText;
    @NonNull
    public final android.widget.TextView firstText;
    @NonNull
    public final android.widget.TextView secondText;
    @NonNull
    public final android.widget.TextView thirdText;
    @NonNull
    public final android.widget.TextView fourthText;
    @NonNull
    public final android.widget.TextView title;

    @Nullable
    protected String text;

    protected AbstractConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout closeButton, View divider, android.widget.TextView messageText,
            android.widget.TextView firstText, android.widget.TextView secondText, android.widget.TextView thirdText,
            android.widget.TextView fourthText, android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.divider = divider;
        this.messageText = messageText;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.title = title;
    }

    public abstract void setText(@Nullable String text);

    @Nullable
    public String getText() {
        return text;
    }
}
