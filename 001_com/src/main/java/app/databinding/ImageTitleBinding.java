package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base class that holds an image, title, description and content layout.
 */
public abstract class ImageTitleBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView descriptionText;

    /**
     * titleText and descriptionText are both TextView, so swapping them still compiles.
     */
    protected ImageTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageView, TextView titleText, ConstraintLayout contentLayout,
        TextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.descriptionText = descriptionText;
    }
}
