/*
 * Holds the views of a web screen (an AppBarLayout with a MaterialToolbar, a WebView, a Lottie
 * animation and a ConstraintLayout) as public final fields that a subclass sets once through the
 * protected constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebAnimationBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animation;
    /**
     * This field is named root but is separate from the _root passed to ViewDataBinding; the
     * constructor stores both and does not check that they are the same view.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    @NonNull
    public final android.webkit.WebView webView;

    protected WebAnimationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , com.airbnb.lottie.LottieAnimationView animation
        , androidx.constraintlayout.widget.ConstraintLayout root
        , com.google.android.material.appbar.MaterialToolbar toolbar
        , android.webkit.WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.animation = animation;
        this.root = root;
        this.toolbar = toolbar;
        this.webView = webView;
    }
}
