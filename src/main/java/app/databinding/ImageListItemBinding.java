/*
 * Holds the five views of a list row (two images, a price TextView, a LinearLayout and a
 * ConstraintLayout) as final fields that a subclass sets once through the protected constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageListItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView leadingImage;
    @NonNull
    public final android.widget.LinearLayout itemLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView badge;
    @NonNull
    public final android.widget.TextView priceText;

    protected ImageListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView leadingImage
        , android.widget.LinearLayout itemLayout
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ImageView badge
        , android.widget.TextView priceText
    ) {
        // The local field count goes to ViewDataBinding unchanged; the five views are only stored,
        // and nothing observes them here.
        super(_bindingComponent, _root, _localFieldCount);
        this.leadingImage = leadingImage;
        this.itemLayout = itemLayout;
        this.rootLayout = rootLayout;
        this.badge = badge;
        this.priceText = priceText;
    }
}
