/*
 * Holds an AppBarLayout, a MaterialToolbar and a WebView as public final fields, each set once by
 * a subclass through the protected constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebToolbarBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    @NonNull
    public final android.webkit.WebView webView;

    protected WebToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , com.google.android.material.appbar.MaterialToolbar toolbar
        , android.webkit.WebView webView
    ) {
        // The three views are stored unchecked once ViewDataBinding is initialized; callers then
        // use them directly, since no data is bound.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.webView = webView;
    }
}
