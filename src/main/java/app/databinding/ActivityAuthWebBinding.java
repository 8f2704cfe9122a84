package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds a WebView and its RelativeLayout container. Both are set once through the protected
 * constructor.
 */
public abstract class ActivityAuthWebBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  @NonNull
  public final RelativeLayout layoutContainer;

  protected ActivityAuthWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView, RelativeLayout layoutContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
    this.layoutContainer = layoutContainer;
  }
}
