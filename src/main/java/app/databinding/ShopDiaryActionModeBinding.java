package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmero.smartparcel.R;

public abstract class ShopDiaryActionModeBinding extends ViewDataBinding {
  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  public final TextView fourthText;

  protected ShopDiaryActionModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  /**
   * Same as inflateWithComponent using the default component, which is null unless one was set.
   */
  public static ShopDiaryActionModeBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ShopDiaryActionModeBinding inflateWithComponent(LayoutInflater inflater,
      Object component) {
    // Inflates menu_shop_diary_action_mode with no parent and without attaching it, so no parent
    // layout params apply. The caller adds the view itself.
    return (ShopDiaryActionModeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.menu_shop_diary_action_mode, null, false, component);
  }
}
