package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.melmero.commonlibrary.presentation.image.ImageSlideLayout;
import com.melmero.smartparcel.presentation.inapp.InAppField;

/**
 * The views and the one variable (the in-app purchase state, InAppField) of activity_parcel_inapp that
 * the in-app purchase screen uses; InAppBinding passes the views from its bindings array.
 */
public abstract class InAppBindingBase extends ViewDataBinding {
    public final Toolbar toolbar;
    public final ImageSlideLayout viewAutoImageSlider;
    public final LinearLayout indicatorLayout;
    public final LottieAnimationView lottieView;
    public final View btnOneYear;
    public final View btnTwoYear;
    public final View btnRestore;
    public final View adLayout;
    public final FrameLayout adBannerLayout;

    @Nullable
    protected InAppField mFieldVariable;

    protected InAppBindingBase(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar,
        ImageSlideLayout viewAutoImageSlider, LinearLayout indicatorLayout, LottieAnimationView lottieView,
        View btnOneYear, View btnTwoYear, View btnRestore, View adLayout, FrameLayout adBannerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.viewAutoImageSlider = viewAutoImageSlider;
        this.indicatorLayout = indicatorLayout;
        this.lottieView = lottieView;
        this.btnOneYear = btnOneYear;
        this.btnTwoYear = btnTwoYear;
        this.btnRestore = btnRestore;
        this.adLayout = adLayout;
        this.adBannerLayout = adBannerLayout;
    }

    public abstract void setFieldVariable(@Nullable InAppField fieldVariable);
}
