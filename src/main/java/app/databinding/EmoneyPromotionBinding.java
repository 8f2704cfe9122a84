package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmero.smartparcel.R;

/**
 * The view of item_emoney_promotion, one promotion image of the e-money list, that its adapter fills;
 * PromotionImageBindingImpl passes it from its bindings array.
 */
public abstract class EmoneyPromotionBinding extends ViewDataBinding {
    public final ImageView icon;

    protected EmoneyPromotionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
    }

    public static EmoneyPromotionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_emoney_promotion, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
