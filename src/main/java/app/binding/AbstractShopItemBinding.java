/*
 * Holds two ImageViews and a TextView as public final fields; ItemBasketShopBinding looks them up
 * and passes them in, arrow first, logo second, text last.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractShopItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgArrow;

    @NonNull
    public final android.widget.ImageView imgLogo;

    @NonNull
    public final android.widget.TextView txtShop;

    /**
     * imgArrow and imgLogo share a type, so swapping them compiles and binds each field to the
     * other image.
     */
    protected AbstractShopItemBinding(Object _bindingComponent, View _root, int _localFieldCount,android.widget.ImageView imgArrow,android.widget.ImageView imgLogo,android.widget.TextView txtShop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgArrow = imgArrow;
        this.imgLogo = imgLogo;
        this.txtShop = txtShop;
    }
}
