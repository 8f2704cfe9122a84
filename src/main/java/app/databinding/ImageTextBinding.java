/*
 * Stores two ImageViews, two TextViews and their ConstraintLayout container as public final
 * fields. A subclass fills them once by passing its mapped views through the protected
 * constructor, and the class reads and writes nothing else.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView imageFirst;
    @NonNull
    public final android.widget.ImageView imageSecond;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.TextView firstText;
    @NonNull
    public final android.widget.TextView secondText;

    protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageFirst
        , android.widget.ImageView imageSecond
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.TextView firstText
        , android.widget.TextView secondText
    ) {
        // The @NonNull on each field is a promise the caller must keep, because the constructor
        // stores the arguments without checking them.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.container = container;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
