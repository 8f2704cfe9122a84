/*
 * Base binding for a card layout. It holds nine views as public final fields and declares no
 * bindable variables, so a concrete subclass only maps the layout and forwards the views to the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractCardBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView summaryText;

  /**
   * Stores each argument unchanged in the field of the same name. Two ImageViews and three
   * TextViews sit among the parameters, so a subclass that passes them in the wrong order still
   * compiles but wires the wrong view.
   */
  protected AbstractCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ImageView iconView, FrameLayout container,
      RelativeLayout headerLayout, ImageView arrowIcon, TextView headerText,
      LinearLayout listLayout, TextView countText, TextView summaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.container = container;
    this.headerLayout = headerLayout;
    this.arrowIcon = arrowIcon;
    this.headerText = headerText;
    this.listLayout = listLayout;
    this.countText = countText;
    this.summaryText = summaryText;
  }
}
