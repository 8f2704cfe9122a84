package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Binding type of activity_enuri_term (the e-money partner's terms screen): its toolbar, the terms
 * text and the agree button.
 */
public abstract class AppBarBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View actionButton;

    protected AppBarBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount,
        Toolbar toolbar, TextView titleText, View actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.actionButton = actionButton;
    }
}
