/*
 * Holds the views of a card layout (two images, a caption and the ConstraintLayout card) as public
 * final fields, set once by a subclass from its mapped slots.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageCardBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout card;
    @NonNull
    public final android.widget.TextView caption;
    @NonNull
    public final android.widget.ImageView rightIcon;

    protected ImageCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView image
        , androidx.constraintlayout.widget.ConstraintLayout card
        , android.widget.TextView caption
        , android.widget.ImageView rightIcon
    ) {
        // ViewDataBinding is set up first; the fields are then assigned and never change.
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.card = card;
        this.caption = caption;
        this.rightIcon = rightIcon;
    }
}
