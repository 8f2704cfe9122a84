/*
 * Holds typed references to the views of an alert-type dialog layout: one radio group and five
 * radio buttons. The constructor assigns each of them once, and they are exposed as final fields.
 * Callers create an instance through inflate, which hands off to inflateWithComponent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmero.smartparcel.R;

public abstract class AlertTypeDialogBinding extends ViewDataBinding {
  public final RadioButton firstOption;

  public final RadioGroup optionGroup;

  public final RadioButton secondOption;

  public final RadioButton thirdOption;

  public final RadioButton fourthOption;

  public final RadioButton fifthOption;

  protected AlertTypeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton firstOption, RadioGroup optionGroup, RadioButton secondOption,
      RadioButton thirdOption, RadioButton fourthOption, RadioButton fifthOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstOption = firstOption;
    this.optionGroup = optionGroup;
    this.secondOption = secondOption;
    this.thirdOption = thirdOption;
    this.fourthOption = fourthOption;
    this.fifthOption = fifthOption;
  }

  /**
   * Uses the process-wide default binding component, so it behaves exactly like
   * inflateWithComponent called with that component.
   */
  public static AlertTypeDialogBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AlertTypeDialogBinding inflateWithComponent(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToParent false returns a root that is not attached to anything, so
    // the caller must add it to a dialog or window itself.
    return (AlertTypeDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.alert_type_dialog, null, false, component);
  }
}
