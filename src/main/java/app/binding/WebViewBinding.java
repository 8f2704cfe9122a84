package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the shop web page (shop_webview): its toolbar, the web view and the loading layer
 * shown while a page loads.
 */
public abstract class WebViewBinding extends ViewDataBinding {
    @NonNull
    public final View contentLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final WebView webView;

    protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar, View contentLayout, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.webView = webView;
    }
}
