/*
 * Exposes a layout's text inputs with their wrapping layouts, a send container, a Lottie animation
 * view and app bar parts as public final fields. ShopRegisterBinding resolves each view from the
 * inflated tree and passes it through the protected constructor. That constructor hands the
 * component, root and observed-field count to ViewDataBinding and then stores the rest once.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractShopRegisterBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;

    /**
     * Typed as RelativeLayout rather than a button class, so only ViewGroup operations are
     * available without a cast.
     */
    @NonNull
    public final android.widget.RelativeLayout btnSend;

    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbarLayout;

    /**
     * The three TextInputEditText fields hold the typed text; with Material components, hints and
     * error messages are set on TextInputLayout fields such as the three below.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editFrequency;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editShop;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editUrl;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputFrequency;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputShop;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputUrl;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutLottie;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutShop;

    /**
     * Only stored here, so starting or stopping the animation is left to the code that reads this
     * field.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieView;

    @NonNull
    public final androidx.core.widget.NestedScrollView rootScrollView;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    @NonNull
    public final android.widget.TextView txtDescription;

    @NonNull
    public final android.widget.TextView txtSend;

    @NonNull
    public final android.widget.TextView txtTitle;

    @NonNull
    public final android.view.View whiteEffect;

    /**
     * Parameter order is alphabetical by field name, not layout order. Three TextInputEditText,
     * three TextInputLayout and three ConstraintLayout parameters sit in groups, so a swap within
     * one group compiles and misbinds the fields.
     */
    protected AbstractShopRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,com.google.android.material.appbar.AppBarLayout appBarLayout,android.widget.RelativeLayout btnSend,com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbarLayout,com.google.android.material.textfield.TextInputEditText editFrequency,com.google.android.material.textfield.TextInputEditText editShop,com.google.android.material.textfield.TextInputEditText editUrl,com.google.android.material.textfield.TextInputLayout inputFrequency,com.google.android.material.textfield.TextInputLayout inputShop,com.google.android.material.textfield.TextInputLayout inputUrl,androidx.constraintlayout.widget.ConstraintLayout layoutLottie,androidx.constraintlayout.widget.ConstraintLayout layoutRoot,androidx.constraintlayout.widget.ConstraintLayout layoutShop,com.airbnb.lottie.LottieAnimationView lottieView,androidx.core.widget.NestedScrollView rootScrollView,com.google.android.material.appbar.MaterialToolbar toolbar,android.widget.TextView txtDescription,android.widget.TextView txtSend,android.widget.TextView txtTitle,android.view.View whiteEffect) {
        // The base class takes the component and root and sizes its observed-field table before
        // any view reference below is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.btnSend = btnSend;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.editFrequency = editFrequency;
        this.editShop = editShop;
        this.editUrl = editUrl;
        this.inputFrequency = inputFrequency;
        this.inputShop = inputShop;
        this.inputUrl = inputUrl;
        this.layoutLottie = layoutLottie;
        this.layoutRoot = layoutRoot;
        this.layoutShop = layoutShop;
        this.lottieView = lottieView;
        this.rootScrollView = rootScrollView;
        this.toolbar = toolbar;
        this.txtDescription = txtDescription;
        this.txtSend = txtSend;
        this.txtTitle = txtTitle;
        this.whiteEffect = whiteEffect;
    }
}
