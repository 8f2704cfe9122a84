/*
 * Provides final references to a relative layout, a linear list layout, and title, subtitle and
 * value text views of one layout, all assigned once by the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SummaryItemBinding extends ViewDataBinding {
  public final RelativeLayout layout;

  public final LinearLayout listLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView valueText;

  /**
   * The three TextView arguments come last and in a fixed order. Swapping them still compiles but
   * binds the wrong view to each field.
   */
  protected SummaryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout layout, LinearLayout listLayout, TextView titleText, TextView subtitleText,
      TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.listLayout = listLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }
}
