/*
 * Holds the views of a simple list item: an optional image, a title, a content text and a divider.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SimpleItemBinding extends androidx.databinding.ViewDataBinding {
    @Nullable
    public final ImageView imageView;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView contentText;

    /**
     * The parameter order (image, title, content, divider) differs from the field order.
     * Subclasses must follow the parameters, because the two text views share one type and a swap
     * would still compile.
     */
    protected SimpleItemBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @Nullable ImageView imageView
        , @NonNull TextView titleText
        , @NonNull TextView contentText
        , @NonNull View dividerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleText = titleText;
        this.contentText = contentText;
        this.dividerView = dividerView;
    }
}
