/*
 * Abstract base that keeps a RelativeLayout container and a WebView as public final fields.
 * Subclass constructors pass both views in, along with the root and the local field count.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebContentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final WebView webView;

  protected WebContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.webView = webView;
  }
}
