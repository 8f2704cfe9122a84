/*
 * Binds the add-parcel button layout: a root ConstraintLayout, an inner button layout, a plus
 * image and a detail text, all located once by mapBindings and passed to the base class. With no
 * variables or observed fields, the binding tracks a single dirty bit that invalidateAll sets and
 * executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmero.smartparcel.R;

public class AddParcelButtonBinding extends EmptyStateBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIdMap;

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * -1 keeps hasPendingBindings true until the first pass clears it.
   */
  private long dirtyFlags = -1;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.layout_add_btn, 1);
    viewIdMap.put(R.id.img_plus, 2);
    viewIdMap.put(R.id.show_detail_btn, 3);
  }

  public AddParcelButtonBinding(DataBindingComponent bindingComponent, View root) {
    // Four slots: the root at 0 and the three ids in slots 1 to 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdMap));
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
    // No fields are observed, so every change notification is declined and no rebind follows.
    switch (localFieldId) {
    }
    return false;
  }

  private AddParcelButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields; the views come from slots 2, 1 and 3 in the order the base constructor
    // expects.
    super(bindingComponent, root, 0, (ImageView) bindings[2], (ConstraintLayout) bindings[1], (TextView) bindings[3]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
