package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_tab: the bottom tabs, the frame the tab fragments go in, and the frames of the notice and clipboard popups.
 */
public abstract class TabbedContentBinding extends ViewDataBinding {
  public final com.google.android.material.tabs.TabLayout tabs;

  public final android.widget.FrameLayout tabContent;

  public final android.widget.FrameLayout slideNoticeContent;

  public final android.widget.FrameLayout clipboardContent;

  protected TabbedContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.tabs.TabLayout tabs,
      android.widget.FrameLayout tabContent,
      android.widget.FrameLayout slideNoticeContent,
      android.widget.FrameLayout clipboardContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabs = tabs;
    this.tabContent = tabContent;
    this.slideNoticeContent = slideNoticeContent;
    this.clipboardContent = clipboardContent;
  }
}
