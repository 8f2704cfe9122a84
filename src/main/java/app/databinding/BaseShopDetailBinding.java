package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * The views of the layout that ShopDetailBinding binds, which it passes from its bindings array.
 */
public abstract class BaseShopDetailBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final Button btnConnectShop;
    public final TextView description;
    public final ImageView imgShop;
    public final View lineView;
    public final TextView shopName;
    public final TextView title;

    protected BaseShopDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout,
        Button btnConnectShop,
        TextView description,
        ImageView imgShop,
        View lineView,
        TextView shopName,
        TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.btnConnectShop = btnConnectShop;
        this.description = description;
        this.imgShop = imgShop;
        this.lineView = lineView;
        this.shopName = shopName;
        this.title = title;
    }
}
