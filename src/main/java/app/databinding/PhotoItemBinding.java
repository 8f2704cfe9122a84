/*
 * Exposes two image views, a frame, a container layout and a text view from one layout as final
 * fields. A concrete binding supplies all of them once through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PhotoItemBinding extends ViewDataBinding {
  public final ImageView iconFirst;

  public final ImageView iconSecond;

  public final FrameLayout frameLayout;

  public final LinearLayout containerLayout;

  public final TextView textView;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to size its table of observed fields;
   * the views follow in fixed order.
   */
  protected PhotoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconFirst, ImageView iconSecond, FrameLayout frameLayout,
      LinearLayout containerLayout, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.frameLayout = frameLayout;
    this.containerLayout = containerLayout;
    this.textView = textView;
  }
}
