package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding type of the purchase detail screen (activity_shopping_info): the views ShoppingInfoActivity reads and the hasMemo variable it sets.
 */
public abstract class ActivityShoppingInfoBinding extends ViewDataBinding {
    @NonNull
    public final com.melmero.commonlibrary.databinding.LayoutShopDiaryAdBinding adLayout;

    @NonNull
    public final android.widget.LinearLayout infoLayout;

    @NonNull
    public final android.widget.ImageView itemImg;

    @NonNull
    public final android.widget.TextView itemName;

    @NonNull
    public final android.widget.TextView itemPrice;

    @NonNull
    public final android.widget.LinearLayout memoLayout;

    @NonNull
    public final android.widget.TextView memoText;

    @NonNull
    public final android.widget.TextView orderNumText;

    @NonNull
    public final android.widget.TextView orderOption;

    @NonNull
    public final CategoryPriceBinding productInfoLayout;

    @NonNull
    public final android.widget.TextView purchaseDateText;

    @NonNull
    public final android.widget.ImageView shareButton;

    @NonNull
    public final android.widget.ImageView shopIcon;

    @NonNull
    public final android.widget.TextView shopName;

    @NonNull
    public final android.widget.LinearLayout shopPageLayout;

    @NonNull
    public final android.widget.TextView statusView;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    @NonNull
    public final android.widget.LinearLayout trackingLayout;

    @Nullable
    protected Boolean mHasMemo;

    protected ActivityShoppingInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.melmero.commonlibrary.databinding.LayoutShopDiaryAdBinding adLayout,
            android.widget.LinearLayout infoLayout,
            android.widget.ImageView itemImg,
            android.widget.TextView itemName,
            android.widget.TextView itemPrice,
            android.widget.LinearLayout memoLayout,
            android.widget.TextView memoText,
            android.widget.TextView orderNumText,
            android.widget.TextView orderOption,
            CategoryPriceBinding productInfoLayout,
            android.widget.TextView purchaseDateText,
            android.widget.ImageView shareButton,
            android.widget.ImageView shopIcon,
            android.widget.TextView shopName,
            android.widget.LinearLayout shopPageLayout,
            android.widget.TextView statusView,
            com.google.android.material.appbar.MaterialToolbar toolbar,
            android.widget.LinearLayout trackingLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = adLayout;
        this.infoLayout = infoLayout;
        this.itemImg = itemImg;
        this.itemName = itemName;
        this.itemPrice = itemPrice;
        this.memoLayout = memoLayout;
        this.memoText = memoText;
        this.orderNumText = orderNumText;
        this.orderOption = orderOption;
        this.productInfoLayout = productInfoLayout;
        this.purchaseDateText = purchaseDateText;
        this.shareButton = shareButton;
        this.shopIcon = shopIcon;
        this.shopName = shopName;
        this.shopPageLayout = shopPageLayout;
        this.statusView = statusView;
        this.toolbar = toolbar;
        this.trackingLayout = trackingLayout;
    }

    public abstract void setHasMemo(@Nullable Boolean hasMemo);

    @Nullable
    public Boolean getHasMemo() {
        return mHasMemo;
    }
}
