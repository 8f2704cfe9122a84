/*
 * Abstract holder for a layout with a ShimmerFrameLayout, three text views and a divider view, all
 * stored unchanged by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerListBinding extends ViewDataBinding {

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final TextView tertiaryText;

    /**
     * The parameters put dividerView last, after the three texts, although the field is declared
     * second. Subclasses must follow the parameter order.
     */
    protected ShimmerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ShimmerFrameLayout shimmerLayout, TextView primaryText, TextView secondaryText,
        TextView tertiaryText, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shimmerLayout = shimmerLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.dividerView = dividerView;
    }
}
