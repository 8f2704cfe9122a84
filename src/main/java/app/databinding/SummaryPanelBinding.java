/*
 * Declares the summary panel's views, three LinearLayouts and two TextViews, which a subclass
 * locates and passes in through the constructor together with the binding component, root and
 * observed field count.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryPanelBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout middleLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView titleView;

  protected SummaryPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLayout, LinearLayout middleLayout, LinearLayout topLayout,
      TextView messageView, TextView titleView) {
    // The base class receives the observed field count before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.middleLayout = middleLayout;
    this.topLayout = topLayout;
    this.messageView = messageView;
    this.titleView = titleView;
  }
}
