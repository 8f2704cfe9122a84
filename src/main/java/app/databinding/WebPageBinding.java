/*
 * Looks up the app bar, toolbar, web view and progress bar of a web page screen in one pass and
 * gives them to the superclass as typed fields. The root frame stays in this class. invalidateAll
 * marks a single dirty flag and schedules a rebind, and executeBindings just clears it, because no
 * data feeds these views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmero.smartparcel.R;

public class WebPageBinding extends WebProgressBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Four ids use slots 1 to 4 and slot 0 is the root, matching the 5 given to mapBindings.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBarLayout, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.mainWebkit, 3);
    sViewsWithIds.put(R.id.intro_progress, 4);
  }

  /**
   * Kept locally from slot 0; only the inner views go to the superclass.
   */
  private final android.widget.FrameLayout rootLayout;

  private long dirtyFlags = -1;

  public WebPageBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private WebPageBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts must follow the superclass parameter order: the progress bar in slot 4 comes before
    // the web view in slot 3.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (android.widget.ProgressBar) bindings[4]
        , (android.webkit.WebView) bindings[3]
        , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
        );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    // Its tag has served the lookup already and is cleared.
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
      // Every id is treated as set; no value is retained.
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
      // No view reads data, so the rebind reduces to clearing the flag.
      this.dirtyFlags = 0;
    }
  }
}
