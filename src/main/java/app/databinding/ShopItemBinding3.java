/*
 * Holds typed references to the views of one item row: two icons, container and action layouts, a
 * frame, and five text views for title, subtitle, price, date and status. A subclass passes them
 * all to the protected constructor, which stores each one unchanged in a public final field for
 * callers to fill.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ShopItemBinding3 extends ViewDataBinding {

    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final RelativeLayout actionLayout;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView statusText;

    protected ShopItemBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView firstIcon, ImageView secondIcon, ConstraintLayout containerLayout
        , RelativeLayout actionLayout, FrameLayout frameLayout, TextView titleText
        , TextView subtitleText, TextView priceText, TextView dateText
        , TextView statusText
    ) {
        // The local field count goes to the base class, which sizes its table of watched
        // observables from it, and the view arguments do not affect it.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.containerLayout = containerLayout;
        this.actionLayout = actionLayout;
        this.frameLayout = frameLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.dateText = dateText;
        this.statusText = statusText;
    }
}
