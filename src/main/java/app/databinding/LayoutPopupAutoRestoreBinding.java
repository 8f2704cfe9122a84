package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Typed references for a parcel detail row: five text views, two icons and two layouts, each final
 * and set once.
 */
public abstract class LayoutPopupAutoRestoreBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final RelativeLayout actionLayout;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView noteText;

    /**
     * Same-type parameters (five TextViews, two ImageViews) must keep the order of the subclass's
     * super call. A swap compiles and wires the wrong view.
     */
    protected LayoutPopupAutoRestoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText, TextView subtitleText, ConstraintLayout containerLayout
        , ImageView leftIcon, ImageView rightIcon, RelativeLayout actionLayout
        , TextView labelText, TextView valueText, TextView noteText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.containerLayout = containerLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.actionLayout = actionLayout;
        this.labelText = labelText;
        this.valueText = valueText;
        this.noteText = noteText;
    }
}
