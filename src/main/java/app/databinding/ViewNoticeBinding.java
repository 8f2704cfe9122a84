package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for a shimmer placeholder row. Each field is final and set once.
 */
public abstract class ViewNoticeBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView placeholderImage;
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final android.widget.TextView primaryText;
    @NonNull
    public final android.widget.TextView secondaryText;
    @NonNull
    public final android.view.View separator;

    /**
     * primaryText and secondaryText share a type, so a swap still compiles. The argument order
     * must match the subclass's super call.
     */
    protected ViewNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView placeholderImage
        , com.facebook.shimmer.ShimmerFrameLayout shimmerLayout
        , android.widget.TextView primaryText
        , android.widget.TextView secondaryText
        , android.view.View separator
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.placeholderImage = placeholderImage;
        this.shimmerLayout = shimmerLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.separator = separator;
    }
}
