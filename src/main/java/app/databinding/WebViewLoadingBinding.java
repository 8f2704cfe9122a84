/*
 * Maps a web screen's views and pushes one nullable Boolean, hideLoading, into a content layout
 * through a binding adapter. The value enters through setVariable with id 23 or through
 * setHideLoading directly. setHideLoading stores it, sets bit 0, notifies observers of property 23
 * and requests a rebind. executeBindings then calls ShoppingStatusBindings.bindLoading with the
 * content layout and the stored value whenever bit 0 or bit 1 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmero.smartparcel.R;

import app.shopping.helpers.ShoppingStatusBindings;

public class WebViewLoadingBinding extends WebLoadingBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids use slots 2 to 6. Slot 0 is the root and slot 1 holds contentLayout, which is found by tag
   * rather than id, giving 7 slots.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBarLayout, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.web_smart, 4);
    sViewsWithIds.put(R.id.lottie_view, 5);
    sViewsWithIds.put(R.id.whiteEffect, 6);
  }

  private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

  // bit 0: hideLoading changed, bit 1: full rebind requested
  private long dirtyFlags = -1;

  public WebViewLoadingBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private WebViewLoadingBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[2]
        , (com.airbnb.lottie.LottieAnimationView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
        , (android.webkit.WebView) bindings[4]
        , (android.view.View) bindings[6]
        );
    this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    // contentLayout is the view written during executeBindings. It was tagged for lookup, and that
    // tag is cleared here.
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 alone still triggers the adapter on the next pass, since 0x2 & 0x3 = 2.
        dirtyFlags = 0x2L;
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
      boolean variableSet = true;
    // Any id other than 23 returns false. For 23, a non-Boolean value throws ClassCastException,
    // while null is stored as is.
    if (23 == variableId) {
        setHideLoading((java.lang.Boolean) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHideLoading(java.lang.Boolean HideLoading) {
    // The field is assigned before the flag is raised, so a rebind that sees bit 0 reads the new
    // value.
    this.mHideLoading = HideLoading;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and zeroed under the lock and the work runs outside it. A
      // setHideLoading during bindLoading therefore sets a fresh bit and leads to another pass
      // instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.Boolean hideLoading = this.mHideLoading;
    // For example, after setHideLoading alone the copy is 0x1, so bindLoading runs; with a copy of
    // 0 it is skipped.
    if ((dirtyFlags & 0x3L) != 0) {

        ShoppingStatusBindings.bindLoading(this.contentLayout, hideLoading);
    }
  }
}
