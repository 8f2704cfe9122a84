/*
 * Gathers the views of a settings-style layout: three radio buttons with a radio group, three
 * images, four constraint layouts, five texts and a switch. The protected constructor assigns each
 * one once, so the references stay fixed for the life of the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsBinding extends ViewDataBinding {
  public final RadioButton radioFirst;

  public final ImageView imageFirst;

  public final ImageView imageSecond;

  public final ImageView imageThird;

  public final ConstraintLayout layoutFirst;

  public final ConstraintLayout layoutSecond;

  public final ConstraintLayout layoutThird;

  public final ConstraintLayout layoutFourth;

  public final RadioButton radioSecond;

  /**
   * The radio buttons are held as their own fields next to this group, so code can reach each one
   * directly.
   */
  public final RadioGroup radioGroup;

  public final RadioButton radioThird;

  public final TextView textFirst;

  public final TextView textSecond;

  public final TextView textThird;

  public final TextView textFourth;

  public final TextView textFifth;

  /**
   * Declared as the framework Switch, so a subclass must pass that exact type and not a compat or
   * material switch, which do not extend it.
   */
  public final Switch switchView;

  /**
   * The parameter order differs from the field grouping; for example, radioSecond comes after
   * layoutFourth. A concrete subclass must pass the views in exactly this order, because several
   * neighbours share a type and a swap would still compile.
   */
  protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton radioFirst, ImageView imageFirst, ImageView imageSecond, ImageView imageThird,
      ConstraintLayout layoutFirst, ConstraintLayout layoutSecond, ConstraintLayout layoutThird,
      ConstraintLayout layoutFourth, RadioButton radioSecond, RadioGroup radioGroup,
      RadioButton radioThird, TextView textFirst, TextView textSecond, TextView textThird,
      TextView textFourth, TextView textFifth, Switch switchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioFirst = radioFirst;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.layoutFourth = layoutFourth;
    this.radioSecond = radioSecond;
    this.radioGroup = radioGroup;
    this.radioThird = radioThird;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
    this.switchView = switchView;
  }
}
