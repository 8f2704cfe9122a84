/*
 * Base binding for a row with two icons and a text label inside a ConstraintLayout. It has no
 * bindable variables and only keeps the four views as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractImageButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView label;

  /**
   * leftIcon and rightIcon share a type, so the order of those two arguments decides which field
   * gets which view.
   */
  protected AbstractImageButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon, ConstraintLayout contentLayout, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.contentLayout = contentLayout;
    this.label = label;
  }
}
