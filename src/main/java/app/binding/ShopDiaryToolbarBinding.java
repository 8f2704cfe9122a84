package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding type of the basket loading screen (activity_get_basket_loading): the toolbar, the loading animation and the order-count text that GetBasketLoadingActivity reads.
 */
public abstract class ShopDiaryToolbarBinding extends ViewDataBinding {
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieView;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    @NonNull
    public final android.widget.TextView txtOrderNum;

    protected ShopDiaryToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.airbnb.lottie.LottieAnimationView lottieView,
            com.google.android.material.appbar.MaterialToolbar toolbar,
            android.widget.TextView txtOrderNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lottieView = lottieView;
        this.toolbar = toolbar;
        this.txtOrderNum = txtOrderNum;
    }
}
