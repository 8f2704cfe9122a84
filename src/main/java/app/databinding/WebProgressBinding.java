/*
 * Abstract holder for a web screen with an app bar, a MaterialToolbar, a WebView and a
 * ProgressBar, all stored unchanged by the constructor. It has no bound variables, so progress is
 * shown through the progressBar field rather than through a setter.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class WebProgressBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final WebView webView;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * The parameter order puts progressBar and webView before toolbar.
     */
    protected WebProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBarLayout, ProgressBar progressBar, WebView webView, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.progressBar = progressBar;
        this.webView = webView;
        this.toolbar = toolbar;
    }
}
