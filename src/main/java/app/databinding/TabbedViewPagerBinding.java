/*
 * Locates the app bar, toolbar, tab strip and pager of a tabbed screen once and exposes them
 * through the superclass. The root frame is held in this class. A dirty flag is set by
 * invalidateAll and cleared by executeBindings. Nothing is bound from data, so a rebind changes no
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmero.smartparcel.R;

public class TabbedViewPagerBinding extends TabPagerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids fill slots 1 to 4 and the root fills slot 0, hence 5 slots in the lookup.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBarLayout, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.tabLayout, 3);
    sViewsWithIds.put(R.id.viewpager, 4);
  }

  /**
   * Held here because the superclass receives only the four inner views.
   */
  private final android.widget.FrameLayout rootLayout;

  /**
   * All bits are set initially; the constructor's invalidateAll sets it to 0x1.
   */
  private long dirtyFlags = -1;

  public TabbedViewPagerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private TabbedViewPagerBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the superclass parameter order, not the slot order; for example the toolbar in
    // slot 2 is passed after the tab layout in slot 3.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (com.google.android.material.tabs.TabLayout) bindings[3]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        , (androidx.viewpager2.widget.ViewPager2) bindings[4]
        );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      // Returns true for any id without storing the value.
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting the flag is the only effect of a rebind here.
      this.dirtyFlags = 0;
    }
  }
}
