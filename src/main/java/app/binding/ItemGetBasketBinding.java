package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding type of a basket row (item_get_basket_list): the image, the mall name, the title, the price and the smart-choice mark that GetBasketListAdapter reads.
 */
public abstract class ItemGetBasketBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout imageLayout;

    @NonNull
    public final android.widget.ImageView itemImage;

    @NonNull
    public final android.widget.TextView martName;

    @NonNull
    public final android.widget.TextView price;

    @NonNull
    public final android.widget.TextView priceUnit;

    @NonNull
    public final android.widget.ImageView smartChoiceImage;

    @NonNull
    public final android.widget.TextView title;

    protected ItemGetBasketBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout imageLayout,
            android.widget.ImageView itemImage,
            android.widget.TextView martName,
            android.widget.TextView price,
            android.widget.TextView priceUnit,
            android.widget.ImageView smartChoice,
            android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageLayout = imageLayout;
        this.itemImage = itemImage;
        this.martName = martName;
        this.price = price;
        this.priceUnit = priceUnit;
        this.smartChoiceImage = smartChoice;
        this.title = title;
    }

    /** Whether the row's item is in the user's saved list (ZZim); the row shows it as its mark's selected state. */
    @Nullable
    protected Boolean mSmartChoice;

    public abstract void setSmartChoice(@Nullable Boolean smartChoice);

    @Nullable
    public Boolean getSmartChoice() {
        return mSmartChoice;
    }

    @NonNull
    public static ItemGetBasketBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.melmero.shopping.R.layout.item_get_basket_list, root, attachToRoot);
    }
}
