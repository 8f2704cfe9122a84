/*
 * Looks up the views of an event item layout once, hands them to the superclass as typed fields,
 * and keeps one dirty flag. Nothing is bound from data. invalidateAll sets the flag and requests a
 * rebind, hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmero.smartparcel.R;

public class EventBinding extends ImageTitleBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Three ids take slots 1 to 3 and the root takes slot 0, giving the 4 passed to mapBindings.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.event_title, 1);
    sViewsWithIds.put(R.id.txt_event_contents, 2);
    sViewsWithIds.put(R.id.event_shop_icon, 3);
  }

  /**
   * Starts with all bits set; invalidateAll in the constructor replaces it with 0x1.
   */
  private long dirtyFlags = -1;

  public EventBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private EventBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the superclass parameter order. The root, slot 0, is passed third, and no
    // observable fields are reserved.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        );
    // eventBackground is inherited, so its tag is cleared only after the super call.
    this.eventBackground.setTag(null);
    // Lets the binding be retrieved from the root view afterwards.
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
      // Any id is accepted as set, though nothing is stored.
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
      // No view depends on data, so resetting the flag is all a rebind does.
      this.dirtyFlags = 0;
    }
  }
}
