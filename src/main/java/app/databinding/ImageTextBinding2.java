/*
 * Holds final references to an image, a title and a subtitle inside one constraint layout, set
 * once by the constructor so callers can fill them in directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding2 extends ViewDataBinding {
  public final ImageView image;

  public final ConstraintLayout container;

  public final TextView titleView;

  public final TextView subtitleView;

  /**
   * _localFieldCount goes straight to the base class, which sizes its observed-field tracking from
   * it.
   */
  protected ImageTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ConstraintLayout container, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.container = container;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}
