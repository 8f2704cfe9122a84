/*
 * Abstract data-binding holder for a layout that combines an icon, a Lottie animation view and
 * title and message texts. A generated subclass supplies the four resolved views to the
 * constructor, which only stores them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  /**
   * Positional arguments: titleText and messageText are both TextView, so swapping them still
   * compiles but binds the wrong view.
   */
  protected LottieBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, LottieAnimationView animationView, TextView titleText,
      TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.animationView = animationView;
    this.titleText = titleText;
    this.messageText = messageText;
  }
}
