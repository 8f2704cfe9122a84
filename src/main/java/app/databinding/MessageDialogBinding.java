/*
 * Declares the views of a scrollable message dialog: a title, a message, confirm and cancel
 * buttons, and a content layout. Static inflate helpers create the view tree and its binding in
 * one call.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmero.smartparcel.R;

public abstract class MessageDialogBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * May be null, so callers must check it before setting a click listener.
     */
    @Nullable
    public final TextView confirmButton;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView cancelButton;

    protected MessageDialogBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull ScrollView scrollView
        , @NonNull LinearLayout contentLayout
        , @Nullable TextView confirmButton
        , @NonNull TextView messageText
        , @NonNull TextView titleText
        , @Nullable TextView cancelButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.confirmButton = confirmButton;
        this.messageText = messageText;
        this.titleText = titleText;
        this.cancelButton = cancelButton;
    }
    /**
     * Uses the default binding component and hands off to the two-argument form.
     */
    @NonNull
    public static MessageDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates layout_relative_message_dialog with no parent and without attaching it, leaving the
     * caller to place the root view.
     */
    @NonNull
    public static MessageDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (MessageDialogBinding)inflateInternal(inflater, R.layout.layout_relative_message_dialog, null, false, bindingComponent);
    }
}
