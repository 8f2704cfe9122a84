/*
 * Base binding for a screen with an app bar, a scrolling body, three included sub-bindings and a
 * promotion area. The two nullable variables, hideLoading and pageNumber, are held here but
 * written only through abstract setters, so a subclass decides how a change marks the binding
 * dirty and triggers a rebind. Only pageNumber has a getter.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class AbstractMainBinding extends ViewDataBinding {
    /**
     * Both are boxed and stay null until a setter runs, so any reader must handle null.
     */
    protected Boolean hideLoading;
    protected Integer pageNumber;
    public final AppBarLayout appBarLayout;
    public final TextView txtTitle;
    public final EmoneyConnectBenefitBinding connectBenefitBinding;
    public final ListRowBinding connectedBinding;
    public final ConstraintLayout enableConnectRoot;
    public final EmoneyBaseBinding enableConnectBinding;
    public final ConstraintLayout connectBenefitRoot;
    public final NestedScrollView emoneyScrollView;
    public final LinearLayout lineView;
    public final ConstraintLayout promotionRoot;
    public final LottieAnimationView lottieView;
    public final RecyclerView promotionRecyclerView;
    public final Toolbar toolbar;
    public final View whiteEffectView;

    /**
     * The fourteen views arrive in field order. Several ConstraintLayouts and included bindings
     * sit next to each other, so swapping same-typed arguments still compiles but attaches the
     * wrong view.
     */
    protected AbstractMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBarLayout, TextView txtTitle, EmoneyConnectBenefitBinding connectBenefit,
        ListRowBinding connected, ConstraintLayout enableConnect, EmoneyBaseBinding enableConnect2,
        ConstraintLayout connectBenefit2, NestedScrollView emoneyScrollView, LinearLayout lineView,
        ConstraintLayout promotionRoot, LottieAnimationView lottieView,
        RecyclerView promotionRecyclerview, Toolbar toolbar, View whiteEffect) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.txtTitle = txtTitle;
        this.connectBenefitBinding = connectBenefit;
        this.connectedBinding = connected;
        this.enableConnectRoot = enableConnect;
        this.enableConnectBinding = enableConnect2;
        this.connectBenefitRoot = connectBenefit2;
        this.emoneyScrollView = emoneyScrollView;
        this.lineView = lineView;
        this.promotionRoot = promotionRoot;
        this.lottieView = lottieView;
        this.promotionRecyclerView = promotionRecyclerview;
        this.toolbar = toolbar;
        this.whiteEffectView = whiteEffect;
    }

    public Integer getPageNumber() {
        return this.pageNumber;
    }

    /**
     * getPageNumber reads the protected field directly, so it reflects only what an implementation
     * of this setter stored, which may be null.
     */
    public abstract void setPageNumber(Integer pageNumber);

    public abstract void setHideLoading(Boolean hideLoading);
}
