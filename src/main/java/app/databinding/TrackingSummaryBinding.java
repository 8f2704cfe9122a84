/*
 * Holds final references to six views: a title and a subtitle TextView, an ImageView, a
 * ConstraintLayout, an action LinearLayout and an action TextView. A subclass constructor supplies
 * them after forwarding the binding component, root and observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TrackingSummaryBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final TextView actionText;

    /**
     * Assigns the six views in argument order; each must be non-null to match the field
     * annotations.
     */
    protected TrackingSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.ImageView iconImage
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.widget.LinearLayout actionLayout
        , android.widget.TextView actionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.actionLayout = actionLayout;
        this.actionText = actionText;
    }
}
