/*
 * Base binding that keeps two LinearLayouts, a ConstraintLayout and a label TextView as public
 * final fields. It has no bindable variables; a concrete subclass fills the fields from the
 * inflated layout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractLinearLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout firstLayout;
  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView label;

  /**
   * firstLayout and secondLayout are both LinearLayout, so only argument order tells them apart.
   */
  protected AbstractLinearLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout firstLayout, LinearLayout secondLayout, ConstraintLayout contentLayout, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);

    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.contentLayout = contentLayout;
    this.label = label;
  }
}
