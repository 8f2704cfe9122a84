package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of one shop row (item_shop_connect): the row, the shop logo, the connect label and the shop name.
 */
public abstract class ItemShopConnectBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;
    public final ImageView logoImage;
    public final TextView subtitleText;
    public final TextView titleText;

    protected ItemShopConnectBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout, ImageView logoImage, TextView subtitleText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.logoImage = logoImage;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public static ItemShopConnectBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return (ItemShopConnectBinding) ViewDataBinding.inflateInternal(inflater, com.melmero.shopping.R.layout.item_shop_connect, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
