/*
 * Finds the views of a parcel count layout, including a shimmer container, and passes them as
 * typed fields to the superclass. The root container is kept in a field declared here. A single
 * dirty flag is set by invalidateAll, reported by hasPendingBindings and cleared by
 * executeBindings. No variable or observed field exists, so no view is written on rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmero.smartparcel.R;

public class ParcelCountBinding extends ShimmerListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Five ids occupy slots 1 to 5 and the root occupies slot 0, so mapBindings is asked for 6.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txt_title, 1);
    sViewsWithIds.put(R.id.view_line, 2);
    sViewsWithIds.put(R.id.sfl_count, 3);
    sViewsWithIds.put(R.id.txt_count, 4);
    sViewsWithIds.put(R.id.txt_go_reservation, 5);
  }

  /**
   * The root layout is not passed up; this class holds it itself, taken from slot 0.
   */
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * All bits set until the constructor's invalidateAll narrows it to 0x1.
   */
  private long dirtyFlags = -1;

  public ParcelCountBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ParcelCountBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts must match the superclass constructor's parameter order. The 0 means no observed local
    // fields, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Its tag was consumed by mapBindings and is no longer needed.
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
      // The value is ignored and true is returned for every id.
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
      // No binding expressions are run; the flag reset just ends the pending state.
      this.dirtyFlags = 0;
    }
  }
}
