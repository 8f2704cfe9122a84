/*
 * Base binding for a block of three icons in a frame, a shimmer layout and four text views. Each
 * view is passed to the constructor by position and kept in a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class AbstractShimmerIconsBinding extends ViewDataBinding {
    public final ImageView iconFirst;
    public final ImageView iconSecond;
    public final ImageView iconThird;
    public final FrameLayout iconLayout;
    public final ShimmerFrameLayout setShimmerLayout;
    public final TextView txtSmall;
    public final TextView txtTitle;
    public final TextView txtTitle1;
    public final TextView txtTitle2;

    /**
     * The parameters carry a set prefix that most fields drop; only setShimmerLayout keeps it, so
     * code reads iconFirst but setShimmerLayout. With four TextViews in a row, their order is the
     * only thing that keeps them from being mixed up.
     */
    protected AbstractShimmerIconsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView setIconFirst, ImageView setIconSecond, ImageView setIconThird,
        FrameLayout setIconLayout, ShimmerFrameLayout setShimmerLayout, TextView setTxtSmall,
        TextView setTxtTitle, TextView setTxtTitle1, TextView setTxtTitle2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconFirst = setIconFirst;
        this.iconSecond = setIconSecond;
        this.iconThird = setIconThird;
        this.iconLayout = setIconLayout;
        this.setShimmerLayout = setShimmerLayout;
        this.txtSmall = setTxtSmall;
        this.txtTitle = setTxtTitle;
        this.txtTitle1 = setTxtTitle1;
        this.txtTitle2 = setTxtTitle2;
    }
}
