/*
 * Base binding for a dialog layout with confirm and cancel buttons, close and logo icons and
 * message and hint texts. It only holds ten views as public final fields for a concrete subclass
 * to fill, and it has no bindable variables.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractDialogButtonsBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView logoIcon;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView hintText;

  /**
   * Each parameter is assigned unchanged to its like-named field. confirmButton and cancelButton
   * are both Button, and three parameters are LinearLayout, so callers must keep the parameter
   * order or the fields will point at swapped views.
   */
  protected AbstractDialogButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, Button cancelButton, LinearLayout buttonLayout, ImageView closeIcon,
      ImageView logoIcon, LinearLayout bodyLayout, FrameLayout frameLayout,
      LinearLayout footerLayout, TextView messageText, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.buttonLayout = buttonLayout;
    this.closeIcon = closeIcon;
    this.logoIcon = logoIcon;
    this.bodyLayout = bodyLayout;
    this.frameLayout = frameLayout;
    this.footerLayout = footerLayout;
    this.messageText = messageText;
    this.hintText = hintText;
  }
}
