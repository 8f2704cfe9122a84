/*
 * Base for a screen with a web view, an included toolbar binding, an optional animation view and
 * an optional white overlay. A nullable hideLoading variable drives binding in subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LottieWebBinding extends androidx.databinding.ViewDataBinding {
    @Nullable
    public final com.airbnb.lottie.LottieAnimationView lottieView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootContainer;
    /**
     * A nested binding, not a plain view; it has its own bind passes, which the subclass must
     * forward.
     */
    @NonNull
    public final app.databinding.AbstractToolbarBinding toolbarInclude;
    @NonNull
    public final android.webkit.WebView webView;
    @Nullable
    public final android.view.View whiteOverlay;
    /**
     * Null is passed on as is to whatever the subclass binds it to.
     */
    @Nullable
    protected java.lang.Boolean hideLoading;

    protected LottieWebBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @Nullable com.airbnb.lottie.LottieAnimationView lottieView
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout rootContainer
        , @NonNull app.databinding.AbstractToolbarBinding toolbarInclude
        , @NonNull android.webkit.WebView webView
        , @Nullable android.view.View whiteOverlay
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lottieView = lottieView;
        this.rootContainer = rootContainer;
        this.toolbarInclude = toolbarInclude;
        this.webView = webView;
        this.whiteOverlay = whiteOverlay;
    }
    /**
     * Implementations store the value and request a rebind.
     */
    public abstract void setHideLoading(@Nullable java.lang.Boolean hideLoading);
}
