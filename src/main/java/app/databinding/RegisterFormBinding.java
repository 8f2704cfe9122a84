/*
 * Abstract binding base for a registration form layout. It exposes thirty-five views as public
 * final fields, ranging from app bar and toolbar parts to text inputs, images, selection rows, a
 * Lottie animation and a scroll container. A subclass hands every view to the single constructor,
 * which stores each one in the field of the same name after the parent constructor sets up the
 * root. No other behaviour is defined here.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class RegisterFormBinding extends ViewDataBinding {
    /**
     * Several field names do not match their types, so the declared type shows what each field
     * actually holds.
     */
    public final AppBarLayout appBar;
    /**
     * Four RelativeLayouts in a row; a subclass must pass them in this exact order, because a swap
     * would not be caught at compile time.
     */
    public final RelativeLayout bottomLayout;
    public final RelativeLayout buttonLayout;
    public final RelativeLayout collapsingLayout;
    public final RelativeLayout contentLayout;
    /**
     * Declared as a CollapsingToolbarLayout, whatever its name suggests.
     */
    public final CollapsingToolbarLayout customerServiceLayout;
    /**
     * Declared as a CoordinatorLayout, not a text view.
     */
    public final CoordinatorLayout emailTxt;
    /**
     * Both editable inputs share the TextInputEditText type, so only their argument position tells
     * them apart.
     */
    public final TextInputEditText nameEdit;
    public final TextInputEditText phoneEdit;
    /**
     * Three FrameLayouts share a type and depend on argument order just like the RelativeLayouts
     * above.
     */
    public final FrameLayout firstImage;
    public final FrameLayout layoutFirst;
    public final FrameLayout layoutSecond;
    /**
     * Three ImageViews whose order in the constructor call decides which field each one fills.
     */
    public final ImageView nameImage;
    public final ImageView phoneImage;
    public final ImageView progressImage;
    /**
     * The two TextInputLayout wrappers are stored separately from the edit fields above.
     */
    public final TextInputLayout nameText;
    public final TextInputLayout phoneNumberText;
    public final ConstraintLayout promotionRegisterPhoneNumber;
    public final LinearLayout registerQrIcon;
    public final ConstraintLayout registerQrLayout;
    /**
     * Four more RelativeLayouts whose order also matters for the same reason.
     */
    public final RelativeLayout selectProduct;
    public final RelativeLayout selectProductList;
    public final RelativeLayout selectShop;
    public final RelativeLayout selectShopList;
    /**
     * Four ConstraintLayouts passed one after another; swapping any two compiles but fills the
     * wrong fields.
     */
    public final ConstraintLayout selectedProduct;
    public final ConstraintLayout selectedProductList;
    public final ConstraintLayout selectedShop;
    public final ConstraintLayout selectedShopList;
    /**
     * Held as a LottieAnimationView, so callers use that library's playback API on it.
     */
    public final LottieAnimationView shimmerAnimation;
    public final NestedScrollView statusParentView;
    public final MaterialToolbar toolbar;
    /**
     * Three TextViews distinguished only by their numeric suffix and their argument position.
     */
    public final TextView txtRegisterQrTips1;
    public final TextView txtRegisterQrTips2;
    public final TextView txtRegisterQrTips3;
    public final View viewLine;

    /**
     * Every argument is assigned to the field of the same name, except phoneEdit and nameEdit,
     * which keep their own order. The parameter list mirrors the field declarations one to one, so
     * adding a view means adding both a field and a parameter at the matching position.
     */
    protected RegisterFormBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBar
            , RelativeLayout bottomLayout
            , RelativeLayout buttonLayout
            , RelativeLayout collapsingLayout
            , RelativeLayout contentLayout
            , CollapsingToolbarLayout customerServiceLayout
            , CoordinatorLayout emailTxt
            , TextInputEditText nameEdit
            , TextInputEditText phoneEdit
            , FrameLayout firstImage
            , FrameLayout layoutFirst
            , FrameLayout layoutSecond
            , ImageView nameImage
            , ImageView phoneImage
            , ImageView progressImage
            , TextInputLayout nameText
            , TextInputLayout phoneNumberText
            , ConstraintLayout promotionRegisterPhoneNumber
            , LinearLayout registerQrIcon
            , ConstraintLayout registerQrLayout
            , RelativeLayout selectProduct
            , RelativeLayout selectProductList
            , RelativeLayout selectShop
            , RelativeLayout selectShopList
            , ConstraintLayout selectedProduct
            , ConstraintLayout selectedProductList
            , ConstraintLayout selectedShop
            , ConstraintLayout selectedShopList
            , LottieAnimationView shimmerAnimation
            , NestedScrollView statusParentView
            , MaterialToolbar toolbar
            , TextView txtRegisterQrTips1
            , TextView txtRegisterQrTips2
            , TextView txtRegisterQrTips3
            , View viewLine
    ) {
        // Runs first so the base binding knows its root and observed-field count before any view
        // is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.bottomLayout = bottomLayout;
        this.buttonLayout = buttonLayout;
        this.collapsingLayout = collapsingLayout;
        this.contentLayout = contentLayout;
        this.customerServiceLayout = customerServiceLayout;
        this.emailTxt = emailTxt;
        this.nameEdit = nameEdit;
        this.phoneEdit = phoneEdit;
        this.firstImage = firstImage;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.nameImage = nameImage;
        this.phoneImage = phoneImage;
        this.progressImage = progressImage;
        this.nameText = nameText;
        this.phoneNumberText = phoneNumberText;
        this.promotionRegisterPhoneNumber = promotionRegisterPhoneNumber;
        this.registerQrIcon = registerQrIcon;
        this.registerQrLayout = registerQrLayout;
        this.selectProduct = selectProduct;
        this.selectProductList = selectProductList;
        this.selectShop = selectShop;
        this.selectShopList = selectShopList;
        this.selectedProduct = selectedProduct;
        this.selectedProductList = selectedProductList;
        this.selectedShop = selectedShop;
        this.selectedShopList = selectedShopList;
        this.shimmerAnimation = shimmerAnimation;
        this.statusParentView = statusParentView;
        this.toolbar = toolbar;
        this.txtRegisterQrTips1 = txtRegisterQrTips1;
        this.txtRegisterQrTips2 = txtRegisterQrTips2;
        this.txtRegisterQrTips3 = txtRegisterQrTips3;
        this.viewLine = viewLine;
    }

}
