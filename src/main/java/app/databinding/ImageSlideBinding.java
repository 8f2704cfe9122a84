/*
 * Gives typed access to a title text view and an image slider of one layout. The protected
 * constructor stores both once and hands the root view and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.melmero.commonlibrary.presentation.image.ImageSlideLayout;

public abstract class ImageSlideBinding extends ViewDataBinding {
  public final TextView titleText;

  public final ImageSlideLayout imageSlider;

  protected ImageSlideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageSlideLayout imageSlider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.imageSlider = imageSlider;
  }
}
