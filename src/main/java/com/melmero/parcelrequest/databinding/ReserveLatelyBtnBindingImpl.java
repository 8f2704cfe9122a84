/*
 * Concrete binding for the reserve_lately_btn layout. mapBindings collects the root LinearLayout
 * and three views with ids into an array. The constructor passes those views to the parent, keeps
 * the root, then marks everything dirty. Pending work is tracked in one flag word, which
 * executeBindings clears.
 */
package com.melmero.parcelrequest.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmero.parcelrequest.R;

public class ReserveLatelyBtnBindingImpl extends ReserveLatelyBtnBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Set to -1 so hasPendingBindings is true before any binding pass has run.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers index the array from mapBindings; R.id.layout_btn goes to bindings[1] and then
    // to layoutBtn. Slot 0 is the root.
    sViewsWithIds.put(R.id.layout_btn, 1);
    sViewsWithIds.put(R.id.btn_title, 2);
    sViewsWithIds.put(R.id.btn_delete, 3);
  }

  public ReserveLatelyBtnBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four entries: the root plus three mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      // No variable is kept, and the method returns true for whatever id is passed.
      boolean variableSet = true;
      return variableSet;
  }

  private ReserveLatelyBtnBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots go to the parent in reverse (3, 2, 1) because its parameters run btnDelete, btnTitle,
    // layoutBtn.
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[3], (android.widget.TextView) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called last, once all fields are set, so the rebind it requests finds the binding fully
    // built.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
