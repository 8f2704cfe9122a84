/*
 * Abstract holder for four views of an image-and-title layout: an image, a title, a background
 * ConstraintLayout and a contents text, each set once from views that a subclass supplies.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTitleBinding extends ViewDataBinding {

    @NonNull
    public final ImageView eventImage;

    @NonNull
    public final TextView eventTitle;

    @NonNull
    public final ConstraintLayout eventBackground;

    @NonNull
    public final TextView txtEventContents;

    /**
     * eventTitle and txtEventContents are both TextView, so swapping them still compiles.
     */
    protected ImageTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView eventImage, TextView eventTitle, ConstraintLayout eventBackground,
        TextView txtEventContents) {
        // ViewDataBinding uses the local field count to size the tracking it keeps for observed
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.eventImage = eventImage;
        this.eventTitle = eventTitle;
        this.eventBackground = eventBackground;
        this.txtEventContents = txtEventContents;
    }
}
