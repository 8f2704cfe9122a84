/*
 * Abstract data-binding holder that exposes a single ListView; a generated subclass resolves the
 * view and passes it to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ListBinding extends ViewDataBinding {
  @NonNull
  public final ListView listView;

  protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
  }
}
