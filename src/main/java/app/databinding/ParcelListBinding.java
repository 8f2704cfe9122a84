/*
 * Binds a layout that has no binding expressions. The public constructor maps tagged views into a
 * twelve-slot array, and the private one hands those slots to the parent class. The dirty-flag
 * methods only track whether a rebind is still due: once executeBindings clears the flags,
 * hasPendingBindings reports false until invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmero.smartparcel.R;

public class ParcelListBinding extends DashboardEtcBinding {
  /**
   * Null because this layout includes no other layouts.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  private final ConstraintLayout rootLayout;

  static {
    // Each view ID maps to its slot in the array that mapBindings fills. Slot 0 is the root, so
    // slots 1 to 11 need the array size of 12 passed below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txt_title, 1);
    sViewsWithIds.put(R.id.txt_go_reservation, 2);
    sViewsWithIds.put(R.id.layout_empty, 3);
    sViewsWithIds.put(R.id.txt_empty_title, 4);
    sViewsWithIds.put(R.id.view_line_first, 5);
    sViewsWithIds.put(R.id.view_line_center, 6);
    sViewsWithIds.put(R.id.img_hanjin, 7);
    sViewsWithIds.put(R.id.txt_hanjin_info, 8);
    sViewsWithIds.put(R.id.img_cupost, 9);
    sViewsWithIds.put(R.id.txt_cupost_info, 10);
    sViewsWithIds.put(R.id.list_parcel, 11);
  }

  /**
   * Starts at -1, so every bit is set and a rebind counts as pending even before the constructor
   * calls invalidateAll.
   */
  private long dirtyFlags = -1;

  public ParcelListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ParcelListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are cast in the parent constructor's parameter order, not in slot order. Each index
    // must match sViewsWithIds, or a cast fails or a field gets the wrong view.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[5]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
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
      // With no expressions to evaluate, clearing the flags is the whole rebind, and
      // hasPendingBindings then returns false.
      dirtyFlags = 0;
    }
  }
}
