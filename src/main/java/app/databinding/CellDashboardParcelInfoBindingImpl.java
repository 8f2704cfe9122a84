/*
 * Maps the views of an inflated info cell into typed fields in one lookup and tracks a single
 * dirty flag for rebinding. The public constructor runs the lookup and the private one casts each
 * slot into the superclass. After that, invalidateAll marks the flag and requests a rebind. No
 * variable or observed field feeds any view, so executeBindings only clears the flag again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmero.smartparcel.R;

public class CellDashboardParcelInfoBindingImpl extends CellDashboardParcelInfoBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids take slots 1 to 5 and mapBindings puts the root in slot 0, which is why the lookup asks
   * for 6 slots.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txt_info_title, 1);
    sViewsWithIds.put(R.id.txt_info_content, 2);
    sViewsWithIds.put(R.id.layout_bottom_info, 3);
    sViewsWithIds.put(R.id.img_info, 4);
    sViewsWithIds.put(R.id.txt_bottom_info, 5);
  }

  /**
   * With every bit set, hasPendingBindings reads true from the start; the constructor narrows this
   * to 0x1 through invalidateAll.
   */
  private long dirtyFlags = -1;

  public CellDashboardParcelInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private CellDashboardParcelInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast must follow the superclass constructor's parameter order, not the slot order. The
    // 0 registers no observable local fields.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // mapBindings has already read this view's tag to place it in the array, so the tag is
    // cleared.
    this.bottomLayout.setTag(null);
    // Stores this object on the root view so the binding can be looked up from it later.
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
      // No variable is held here: the value is dropped and true is returned for any id.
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
      // Clearing the flag is the whole rebind, so hasPendingBindings turns false afterwards.
      this.dirtyFlags = 0;
    }
  }
}
