/*
 * Base binding that holds a TabLayout, a content FrameLayout and a title bar. titleBar is the
 * binding of an included layout rather than a plain view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.melmero.commonlibrary.databinding.ViewBigtitleBarBinding;

public abstract class AbstractTabBarBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ViewBigtitleBarBinding titleBar;

  /**
   * Parameters come in a different order from the field declarations (contentFrame first, then
   * tabLayout), and subclasses must follow the parameter order.
   */
  protected AbstractTabBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame, TabLayout tabLayout, ViewBigtitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
  }
}
