package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds four views, three text and one image, supplied by the subclass.
 */
public abstract class NotiListDetailShimmerBinding extends ViewDataBinding {
    public final TextView productLabelName;
    public final TextView productNameText;
    public final ImageView productImage;
    public final TextView productPriceText;

    /**
     * The three TextView parameters can be swapped without a compile error, so their order must
     * match the subclass call.
     */
    protected NotiListDetailShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView productLabelName
            , TextView productNameText
            , ImageView productImage
            , TextView productPriceText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productLabelName = productLabelName;
        this.productNameText = productNameText;
        this.productImage = productImage;
        this.productPriceText = productPriceText;
    }

}
