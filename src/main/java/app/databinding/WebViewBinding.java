package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import android.webkit.WebView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * The views of the layout that LoadingWebBinding binds, which it passes from its bindings array.
 */
public abstract class WebViewBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final ConstraintLayout contentLayout;
    public final LottieAnimationView loadingAnimation;
    public final MaterialToolbar toolbar;
    public final CoordinatorLayout topLayout;
    public final WebView webView;

    protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBarLayout,
        ConstraintLayout contentLayout,
        LottieAnimationView loadingAnimation,
        MaterialToolbar toolbar,
        CoordinatorLayout topLayout,
        WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.contentLayout = contentLayout;
        this.loadingAnimation = loadingAnimation;
        this.toolbar = toolbar;
        this.topLayout = topLayout;
        this.webView = webView;
    }

    protected Boolean mloading;
    public abstract void setLoading(@Nullable Boolean loading);
}
