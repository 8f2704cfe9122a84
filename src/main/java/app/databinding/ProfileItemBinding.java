/*
 * Holds final references to one profile row: a title, an image, a divider view and the constraint
 * layout that holds them, all set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileItemBinding extends ViewDataBinding {
  public final TextView titleView;

  public final ImageView imageView;

  /**
   * Typed only as View, so callers can toggle or size it but cannot use it as text or image.
   */
  public final View divider;

  public final ConstraintLayout container;

  protected ProfileItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ImageView imageView, View divider, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.imageView = imageView;
    this.divider = divider;
    this.container = container;
  }
}
