package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the visible shop login screen (activity_chameleon_v2): app bar and toolbar, the explanation on top, the shop page, and the bottom bar with its buttons.
 */
public abstract class LottieWebBinding extends ViewDataBinding {
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.widget.LinearLayout topLayout;
    public final android.widget.TextView titleText;
    public final android.widget.TextView descriptionText;
    public final android.widget.FrameLayout contentLayout;
    public final android.webkit.WebView webView;
    public final android.widget.LinearLayout bottomLayout;
    public final android.widget.TextView okText;
    public final android.widget.TextView shareButton;
    public final android.widget.TextView closeButton;

    protected LottieWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.appbar.AppBarLayout appBarLayout, androidx.appcompat.widget.Toolbar toolbar, android.widget.LinearLayout topLayout, android.widget.TextView titleText, android.widget.TextView descriptionText, android.widget.FrameLayout contentLayout, android.webkit.WebView webView, android.widget.LinearLayout bottomLayout, android.widget.TextView okText, android.widget.TextView shareButton, android.widget.TextView closeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.toolbar = toolbar;
        this.topLayout = topLayout;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.contentLayout = contentLayout;
        this.webView = webView;
        this.bottomLayout = bottomLayout;
        this.okText = okText;
        this.shareButton = shareButton;
        this.closeButton = closeButton;
    }
}
