package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * The views of the layout that WebViewLottieBinding binds, which it passes from its bindings array.
 */
public abstract class AbstractWebViewLottieBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final LinearLayout closeButton;
    public final ConstraintLayout loadingView;
    public final LottieAnimationView lottieView;
    public final MaterialToolbar toolbarInclude;
    public final CoordinatorLayout topLayout;
    public final WebView webView;

    protected AbstractWebViewLottieBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBarLayout,
        LinearLayout closeButton,
        ConstraintLayout loadingView,
        LottieAnimationView lottieView,
        MaterialToolbar toolbarInclude,
        CoordinatorLayout topLayout,
        WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.closeButton = closeButton;
        this.loadingView = loadingView;
        this.lottieView = lottieView;
        this.toolbarInclude = toolbarInclude;
        this.topLayout = topLayout;
        this.webView = webView;
    }
}
