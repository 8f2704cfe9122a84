/*
 * Holds final references to six views: an icon, a card container, a divider, a ShimmerFrameLayout
 * and two text views. It declares no variables, and a subclass passes the views to the constructor
 * in the order given.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ShimmerLoadingBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardLayout;
    @NonNull
    public final View dividerView;
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;

    /**
     * titleText and subtitleText are adjacent TextView parameters, so swapping them still
     * compiles. All six views must be non-null.
     */
    protected ShimmerLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconImage
        , androidx.constraintlayout.widget.ConstraintLayout cardLayout
        , View dividerView
        , com.facebook.shimmer.ShimmerFrameLayout shimmerLayout
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.cardLayout = cardLayout;
        this.dividerView = dividerView;
        this.shimmerLayout = shimmerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
