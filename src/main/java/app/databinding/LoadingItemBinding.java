/*
 * Holds the views of a loading item: a progress bar, its constraint layout, a title, an icon and a
 * message text. The constructor sets each once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LoadingItemBinding extends ViewDataBinding {
  public final ProgressBar progressBar;

  public final ConstraintLayout layout;

  public final TextView titleText;

  public final ImageView iconView;

  public final TextView messageText;

  /**
   * Arguments after _localFieldCount must arrive in the declared order, since each one is assigned
   * to the field at the same position. The two TextViews can be swapped and still compile.
   */
  protected LoadingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, ConstraintLayout layout, TextView titleText, ImageView iconView,
      TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.layout = layout;
    this.titleText = titleText;
    this.iconView = iconView;
    this.messageText = messageText;
  }
}
