/*
 * Holds a row with a left and a right image, two texts and a divider View inside a
 * ConstraintLayout container, all as public final fields. A subclass sets them once through the
 * protected constructor, and code reads them afterward.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextViewBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView leftImage;
    @NonNull
    public final android.widget.ImageView rightImage;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.TextView firstText;
    @NonNull
    public final android.widget.TextView secondText;
    @NonNull
    public final android.view.View divider;

    protected ImageTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView leftImage
        , android.widget.ImageView rightImage
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.TextView firstText
        , android.widget.TextView secondText
        , android.view.View divider
    ) {
        // Arguments are stored in the order received. A subclass that swaps the two ImageViews or
        // the two TextViews still compiles but wires the wrong views.
        super(_bindingComponent, _root, _localFieldCount);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.container = container;
        this.firstText = firstText;
        this.secondText = secondText;
        this.divider = divider;
    }
}
