/*
 * Abstract binder for a screen with a view pager, a page indicator and three text views, plus one
 * variable holding a NewShopListTutorialActivity. The constructor only stores the views.
 * setActivity is left to subclasses; TutorialBindingImpl stores the activity in mActivity and
 * wires a click listener from it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmero.shopping.ui.NewShopListTutorialActivity;

public abstract class TutorialBindingBase extends ViewDataBinding {

  @NonNull
  public final android.widget.TextView txtTitle;

  @NonNull
  public final android.widget.LinearLayout indicator;

  @NonNull
  public final android.widget.TextView txtContent;

  @NonNull
  public final android.widget.TextView txtName;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewpager;

  // variables
  protected NewShopListTutorialActivity mActivity;

  protected TutorialBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView txtTitle, android.widget.LinearLayout indicator,
      android.widget.TextView txtContent, android.widget.TextView txtName,
      androidx.viewpager.widget.ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtTitle = txtTitle;
    this.indicator = indicator;
    this.txtContent = txtContent;
    this.txtName = txtName;
    this.viewpager = viewpager;
  }

  public abstract void setActivity(@Nullable NewShopListTutorialActivity activity);
}
