/*
 * Binds a layout whose root is a single toolbar and which has no variables or included layouts, so
 * both static tables are null and the one-slot array holds only that root. The only state is a
 * one-bit dirty mask that invalidateAll sets and executeBindings clears, and no view is updated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ToolbarBinding extends AbstractToolbarBinding {

  private static final ViewDataBinding.IncludedLayouts includes;
  private static final SparseIntArray sparseIds;
  private long dirtyFlags = -1L;

  static {
    includes = null;
    sparseIds = null;
  }

  public ToolbarBinding(DataBindingComponent bindingComponent, View root) {
    // With both tables null, mapBindings finds only the tagged root, which goes into slot 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, sparseIds));
  }

  private ToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are no observed fields, so this is 0 and onFieldChange returns false for every call.
    super(bindingComponent, root, 0
            , (Toolbar) bindings[0]
    );
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only flag and marks a full rebind.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the mask is the entire binding pass, because nothing in this layout is bound to
    // data.
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }
}
