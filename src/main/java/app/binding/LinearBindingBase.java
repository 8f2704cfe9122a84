/*
 * Abstract binding base that exposes one LinearLayout as rootLayout; each subclass chooses which
 * view from its layout fills it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LinearBindingBase extends ViewDataBinding {

  @NonNull
  public final android.widget.LinearLayout rootLayout;

  protected LinearBindingBase(
    Object _bindingComponent,
    View _root,
    int _localFieldCount,
        android.widget.LinearLayout rootLayout
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
