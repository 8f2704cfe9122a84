/*
 * Binds the action-mode bar layout, whose six TextViews are located once at construction and
 * handed to the base class. There are no variables or observed fields, so the binding's only state
 * is a dirty flag. The constructor maps the view tree, clears the root tag, registers itself on
 * the root and calls invalidateAll, which marks the binding dirty and requests a rebind.
 * executeBindings then only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmero.smartparcel.R;

public class ActionModeBinding extends ActionModeCustomBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIdMap;

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set, so the binding reports pending work until the first executeBindings
   * resets it to zero.
   */
  private long dirtyFlags = -1;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.selected_count, 1);
    viewIdMap.put(R.id.action_mode_select_all, 2);
    viewIdMap.put(R.id.action_mode_clear_all, 3);
    viewIdMap.put(R.id.action_mode_delete, 4);
    viewIdMap.put(R.id.action_mode_update_state, 5);
    viewIdMap.put(R.id.action_mode_close, 6);
  }

  public ActionModeBinding(DataBindingComponent bindingComponent, View root) {
    // Seven slots: slot 0 is the root ConstraintLayout and slots 1 to 6 follow viewIdMap.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdMap));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
    dirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized(this) {
    dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  private ActionModeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot indices come from viewIdMap and are reordered for the base constructor; for example,
    // selected_count sits in slot 1 and is the last view argument.
    super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
