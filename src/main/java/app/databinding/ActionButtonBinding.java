/*
 * Holds typed references to the views of one layout (two image views, a button and a frame), so
 * callers reach them through fields instead of lookups. A concrete subclass supplies each one once
 * through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonBinding extends ViewDataBinding {
  public final ImageView iconFirst;

  public final ImageView iconSecond;

  public final Button actionButton;

  public final FrameLayout frame;

  protected ActionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconFirst, ImageView iconSecond, Button actionButton, FrameLayout frame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.actionButton = actionButton;
    this.frame = frame;
  }
}
