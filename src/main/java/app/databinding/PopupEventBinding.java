package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout_popup_event, the event popup of the main screen: its image, the do-not-show-again box and close.
 */
public abstract class PopupEventBinding extends ViewDataBinding {
  public final androidx.constraintlayout.widget.ConstraintLayout popupContainer;

  public final android.widget.ImageView imageLeft;

  public final android.widget.ImageView imageRight;

  public final android.widget.ImageView imageClose;

  public final android.view.View divider;

  protected PopupEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout popupContainer,
      android.widget.ImageView imageLeft,
      android.widget.ImageView imageRight,
      android.widget.ImageView imageClose,
      android.view.View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popupContainer = popupContainer;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.imageClose = imageClose;
    this.divider = divider;
  }

  public static PopupEventBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return ViewDataBinding.<PopupEventBinding>inflateInternal(inflater, com.melmero.smartparcel.R.layout.layout_popup_event, null, false,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

}
