/*
 * Exposes the six views of a button panel layout as final, non-null fields, so code holding the
 * binding reaches each view directly instead of looking it up by id; a concrete subclass supplies
 * the views.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonPanelBinding extends ViewDataBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView footerText;

    /**
     * Runs the base constructor first with the binding component, root view and observed-field
     * count, then stores each view the subclass hands in.
     */
    protected ButtonPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button
        , RelativeLayout container
        , TextView titleText
        , TextView subtitleText
        , TextView valueText
        , TextView footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.footerText = footerText;
    }
}
