/*
 * Concrete binding for the terms notice layout. It walks the inflated tree once, collecting the
 * root FrameLayout and three views with ids into an array. It hands the views with ids to its
 * parent and keeps the root for itself. A dirty-flag word records whether a rebind is pending.
 */
package com.melmero.parcelrequest.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melmero.parcelrequest.R;

public class RequestTermsNoticeBindingImpl extends RequestTermsNoticeBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Every bit starts set, so hasPendingBindings reports true until the first executeBindings
   * clears the flags.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Each id maps to a slot in the array that mapBindings fills. Slot 0 is the root, so
    // R.id.webview_term lands in bindings[3] and becomes webviewTerm.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBarLayout, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.webview_term, 3);
  }

  public RequestTermsNoticeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size of 4 covers the root plus the three mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There are no variables or observed fields to apply, so executing only clears the pending
      // state.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
      return variableSet;
  }

  private RequestTermsNoticeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (com.google.android.material.appbar.AppBarLayout) bindings[1], (com.google.android.material.appbar.MaterialToolbar) bindings[2], (android.webkit.WebView) bindings[3]);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the root's tag once mapping is done. setRootTag then registers this binding on the
    // root view, and invalidateAll marks it dirty and requests a rebind.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
