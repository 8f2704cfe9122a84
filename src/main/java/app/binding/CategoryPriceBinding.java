package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding type of the purchase detail's category and lowest-price section (include_price_category_cell).
 */
public abstract class CategoryPriceBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView aiImage;

    @NonNull
    public final android.widget.ImageView categoryImage;

    @NonNull
    public final android.widget.LinearLayout categoryLayout;

    @NonNull
    public final android.widget.TextView categoryText;

    @NonNull
    public final android.widget.TextView minPriceText;

    @NonNull
    public final android.widget.LinearLayout priceLayout;

    protected CategoryPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView aiImage,
            android.widget.ImageView categoryImage,
            android.widget.LinearLayout categoryLayout,
            android.widget.TextView categoryText,
            android.widget.TextView minPriceText,
            android.widget.LinearLayout priceLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aiImage = aiImage;
        this.categoryImage = categoryImage;
        this.categoryLayout = categoryLayout;
        this.categoryText = categoryText;
        this.minPriceText = minPriceText;
        this.priceLayout = priceLayout;
    }
}
