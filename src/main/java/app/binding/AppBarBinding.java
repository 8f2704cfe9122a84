/*
 * Holds final references to the views and nested include bindings of an app-bar screen layout, so
 * callers reach the toolbar, scroll view, description text and each sub-section without looking
 * views up. A concrete subclass such as ShopMainBindingImpl inflates the layout, resolves every
 * view and include binding, and passes them to the protected constructor. The constructor stores
 * each reference once, and this class neither observes data nor rebinds anything itself.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class AppBarBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final FrameLayout bubbleLayout;

    @NonNull
    public final ImageView helpImage;

    @NonNull
    public final ShimmerLoadingBinding addResearchBinding;

    @NonNull
    public final NestedScrollView rootScrollView;

    @NonNull
    public final ShopInfoBinding myConnectedShopBinding;

    @NonNull
    public final MakeshopBinding makeshopBinding;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final ConnectShopBinding shopNoticeBinding;

    @NonNull
    public final ShopListBindingBase shopListBinding;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Arguments are matched by position, not by name, and their order differs from the field order
     * above. Swapping two arguments of the same type, such as backImage and helpImage (both
     * ImageView), still compiles but wires the wrong view to the field.
     */
    protected AppBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBarLayout, ImageView backImage, ImageView helpImage,
        NestedScrollView rootScrollView, FrameLayout bubbleLayout, MaterialToolbar toolbar,
        TextView descriptionText, ShopInfoBinding myConnectedShopBinding,
        ConnectShopBinding shopNoticeBinding, ShopListBindingBase shopListBinding,
        MakeshopBinding makeshopBinding, ShimmerLoadingBinding addResearchBinding) {
        // _localFieldCount tells ViewDataBinding how many observed-field slots to allocate, and it
        // must match the ids the subclass handles in onFieldChange.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.backImage = backImage;
        this.helpImage = helpImage;
        this.rootScrollView = rootScrollView;
        this.bubbleLayout = bubbleLayout;
        this.toolbar = toolbar;
        this.descriptionText = descriptionText;
        this.myConnectedShopBinding = myConnectedShopBinding;
        this.shopNoticeBinding = shopNoticeBinding;
        this.shopListBinding = shopListBinding;
        this.makeshopBinding = makeshopBinding;
        this.addResearchBinding = addResearchBinding;
    }

}
