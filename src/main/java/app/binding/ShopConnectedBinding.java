/*
 * Abstract binding for the connected-shop list item, which exposes its reconnect button, two logo
 * images, shop name and connect time texts. The static inflate methods build the view tree through
 * ViewDataBinding.inflateInternal, and the generated subclass resolves the views and fills the
 * final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmero.shopping.R;

public abstract class ShopConnectedBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout reconnectButton;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ImageView logoConstructImage;

    @NonNull
    public final TextView shopNameText;

    @NonNull
    public final TextView connectTimeText;

    /**
     * Views are passed by position, and both ImageView pairs and both TextView pairs can be
     * swapped without a compile error.
     */
    protected ShopConnectedBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout reconnectButton, ImageView logoImage, ImageView logoConstructImage, TextView shopNameText, TextView connectTimeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.reconnectButton = reconnectButton;
        this.logoImage = logoImage;
        this.logoConstructImage = logoConstructImage;
        this.shopNameText = shopNameText;
        this.connectTimeText = connectTimeText;
    }

    @NonNull
    public static ShopConnectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component when the caller has none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopConnectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the item is added to root, and with false root only supplies
        // layout params. When root is null, LayoutInflater ignores attachToRoot.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_shop_connected, root, attachToRoot, component);
    }
}
