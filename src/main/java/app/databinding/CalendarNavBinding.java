package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of view_shop_calendar, the month shown by the shopping diary with its previous and next buttons.
 */
public abstract class CalendarNavBinding extends ViewDataBinding {
  public final android.widget.TextView label;

  public final android.widget.ImageView prevButton;

  public final android.widget.ImageView nextButton;

  protected CalendarNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView label,
      android.widget.ImageView prevButton,
      android.widget.ImageView nextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.prevButton = prevButton;
    this.nextButton = nextButton;
  }

}
