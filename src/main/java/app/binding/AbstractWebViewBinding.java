package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes one WebView. LayoutImageDialogBinding passes it as bindings[1], after the root at index 0.
 */
public abstract class AbstractWebViewBinding extends ViewDataBinding {
    @NonNull
    public final android.webkit.WebView webviewPromotion;

    protected AbstractWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,android.webkit.WebView webviewPromotion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webviewPromotion = webviewPromotion;
    }
}
