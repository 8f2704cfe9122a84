/*
 * Holds an optional image view and a required overlay view for subclasses to bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ImageOverlayBinding extends androidx.databinding.ViewDataBinding {
    /**
     * May be null, so callers must check it, unlike overlayView.
     */
    @Nullable
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.view.View overlayView;

    protected ImageOverlayBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @Nullable android.widget.ImageView imageView
        , @NonNull android.view.View overlayView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.overlayView = overlayView;
    }
}
