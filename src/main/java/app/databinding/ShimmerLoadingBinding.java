package app.databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The views of the layout that SlfProductBinding binds, which it passes from its bindings array.
 */
public abstract class ShimmerLoadingBinding extends ViewDataBinding {
    public final ShimmerFrameLayout imgSlfShop;
    public final ConstraintLayout rootLayout;
    public final ShimmerFrameLayout txtSlfProductName;
    public final ShimmerFrameLayout txtSlfProductPrice;

    protected ShimmerLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ShimmerFrameLayout imgSlfShop,
        ConstraintLayout rootLayout,
        ShimmerFrameLayout txtSlfProductName,
        ShimmerFrameLayout txtSlfProductPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgSlfShop = imgSlfShop;
        this.rootLayout = rootLayout;
        this.txtSlfProductName = txtSlfProductName;
        this.txtSlfProductPrice = txtSlfProductPrice;
    }
}
