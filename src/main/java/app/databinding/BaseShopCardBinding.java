package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * The views of the layout that ShopCardBinding binds, which it passes from its bindings array.
 */
public abstract class BaseShopCardBinding extends ViewDataBinding {
    public final TextView comment;
    public final ImageView imgBackground1;
    public final ImageView imgBackground2;
    public final ImageView shopImage;
    public final ImageView shopImage2;
    public final TextView title;
    public final TextView tv1;
    public final TextView tv2;
    public final TextView tv3;
    public final TextView tv4;

    protected BaseShopCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView comment,
        ImageView imgBackground1,
        ImageView imgBackground2,
        ImageView shopImage,
        ImageView shopImage2,
        TextView title,
        TextView tv1,
        TextView tv2,
        TextView tv3,
        TextView tv4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.comment = comment;
        this.imgBackground1 = imgBackground1;
        this.imgBackground2 = imgBackground2;
        this.shopImage = shopImage;
        this.shopImage2 = shopImage2;
        this.title = title;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
    }
}
