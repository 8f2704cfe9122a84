/*
 * Holds ten views of a notice popup layout as public non-null fields and inflates that layout into
 * a new binding. The protected constructor takes the views from a subclass and stores them as
 * given. The static inflate methods build the binding without a parent view, so the caller must
 * place the returned root view itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmero.smartparcel.R;

public abstract class PopupNoticeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageTop;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final ConstraintLayout layoutButton;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observed local fields.
   */
  protected PopupNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageTop, ImageView imageLeft, ImageView imageRight, TextView titleText,
      ConstraintLayout layoutTop, ConstraintLayout layoutBottom, View dividerView,
      TextView messageText, TextView buttonText, ConstraintLayout layoutButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageTop = imageTop;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.titleText = titleText;
    this.layoutTop = layoutTop;
    this.layoutBottom = layoutBottom;
    this.dividerView = dividerView;
    this.messageText = messageText;
    this.buttonText = buttonText;
    this.layoutButton = layoutButton;
  }

  @NonNull
  public static PopupNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates layout_popup_notice with no parent and without attaching, so the returned binding's
    // root stays detached until the caller adds it.
    return ViewDataBinding.<PopupNoticeBinding>inflateInternal(inflater, R.layout.layout_popup_notice, null, false, bindingComponent);
  }
}
