/*
 * Concrete binding for the dropdown spinner layout. mapBindings fills an array with the root
 * ConstraintLayout and the two views with ids. The constructor hands those views to the parent and
 * keeps the root. A dirty-flag word, guarded by this object's lock, tracks whether a rebind is
 * still due.
 */
package com.melmero.parcelrequest.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmero.parcelrequest.R;

public class ReserveCustomDropdownSpinnerBindingImpl extends ReserveCustomDropdownSpinnerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Starts as -1, meaning all bits are set, so a fresh binding counts as pending until
   * executeBindings runs.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // For example, R.id.item_text maps to slot 2, so bindings[2] becomes itemText. Slot 0 is
    // reserved for the root.
    sViewsWithIds.put(R.id.layout_selected, 1);
    sViewsWithIds.put(R.id.item_text, 2);
  }

  public ReserveCustomDropdownSpinnerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: the root plus the two mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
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
        // The flag is set under the lock before requestRebind, so a check made after this call
        // sees pending work.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      // Nothing is stored; the method returns true for any variableId.
      boolean variableSet = true;
      return variableSet;
  }

  private ReserveCustomDropdownSpinnerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are read out of order (2, then 1) to match the parent's parameter order of itemText,
    // then layoutSelected.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[2], (android.widget.LinearLayout) bindings[1]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
