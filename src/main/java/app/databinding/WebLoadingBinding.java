/*
 * Abstract holder for a web screen with an app bar, a toolbar, a WebView, a content
 * ConstraintLayout, a LottieAnimationView and a separate loading view, plus a loading flag that a
 * subclass applies through setHideLoading.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class WebLoadingBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final WebView webView;

    /**
     * Typed as a plain View, so any view class can fill this slot, and only View methods are
     * available without a cast.
     */
    @NonNull
    public final View loadingView;

    /**
     * Stores the last value given to setHideLoading. Null is allowed.
     */
    protected Boolean mHideLoading;

    protected WebLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBarLayout, LottieAnimationView lottieView, ConstraintLayout contentLayout,
        MaterialToolbar toolbar, WebView webView, View loadingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.lottieView = lottieView;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.webView = webView;
        this.loadingView = loadingView;
    }

    public abstract void setHideLoading(@Nullable Boolean item);
}
