/*
 * Exposes an image view and overlayView as final non-null fields, set once by a concrete subclass
 * after the base constructor runs.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageOverlayBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final View overlayView;

    protected ImageOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , View overlayView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.overlayView = overlayView;
    }
}
