/*
 * Holds final references to a list screen: an app bar with a material toolbar, title and subtitle
 * texts, and a recycler view. All five are assigned once in the constructor, and callers read them
 * to fill the screen.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class ListToolbarBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final TextView titleView;

  public final TextView subtitleView;

  public final RecyclerView recyclerView;

  public final MaterialToolbar toolbar;

  /**
   * The views arrive already resolved from the layout, and the constructor only stores them.
   */
  protected ListToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, TextView titleView, TextView subtitleView,
      RecyclerView recyclerView, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}
