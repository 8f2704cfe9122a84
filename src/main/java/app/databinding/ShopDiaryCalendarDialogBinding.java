package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of shop_diary_calendar_dialog: the year and month pickers with cancel and confirm.
 */
public abstract class ShopDiaryCalendarDialogBinding extends ViewDataBinding {
  public final android.widget.NumberPicker startPicker;

  public final android.widget.NumberPicker endPicker;

  public final android.widget.LinearLayout leftLayout;

  public final android.widget.LinearLayout rightLayout;

  protected ShopDiaryCalendarDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.NumberPicker startPicker,
      android.widget.NumberPicker endPicker,
      android.widget.LinearLayout leftLayout,
      android.widget.LinearLayout rightLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startPicker = startPicker;
    this.endPicker = endPicker;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
  }

  public static ShopDiaryCalendarDialogBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return ViewDataBinding.<ShopDiaryCalendarDialogBinding>inflateInternal(inflater, com.melmero.smartparcel.R.layout.shop_diary_calendar_dialog, null, false,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

}
