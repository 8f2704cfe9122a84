/*
 * Maps a filter sheet's views, including one nested layout whose own binding is held as
 * filterButtons, and keeps that nested binding in step with this one. Invalidation, pending
 * checks, the lifecycle owner and execution are all passed on to the nested binding. Changes it
 * reports arrive through onFieldChange on local field 0 and set bit 0. A rebind clears both bits
 * and runs the nested binding's pending work, and writes no view of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.melmero.smartparcel.R;

public class ParcelFilterBinding extends ParcelFilterBindingBase {
  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // 16 slots: the root in 0, the included layout in 1, and the ids in 2 to 15. setIncludes on
    // index 0 attaches the include to the root, so slot 1 receives the nested binding rather than
    // a plain view.
    sIncludes = new IncludedLayouts(16);
    sIncludes.setIncludes(0, 
            new String[] {"include_parcel_search_filter_btn"},
            new int[] {1},
            new int[] {R.layout.include_parcel_search_filter_btn});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.btn_close, 3);
    sViewsWithIds.put(R.id.layout_parcel_type, 4);
    sViewsWithIds.put(R.id.parcel_type_title, 5);
    sViewsWithIds.put(R.id.flow_parcel_type, 6);
    sViewsWithIds.put(R.id.layout_parcel_state, 7);
    sViewsWithIds.put(R.id.parcel_state_title, 8);
    sViewsWithIds.put(R.id.flow_parcel_state, 9);
    sViewsWithIds.put(R.id.layout_parcel_company, 10);
    sViewsWithIds.put(R.id.parcel_company_title, 11);
    sViewsWithIds.put(R.id.flow_parcel_company, 12);
    sViewsWithIds.put(R.id.layout_parcel_shop, 13);
    sViewsWithIds.put(R.id.parcel_shop_title, 14);
    sViewsWithIds.put(R.id.flow_parcel_shop, 15);
  }

  // bit 0: included filter binding changed, bit 1: full rebind requested
  private long dirtyFlags = -1;

  public ParcelFilterBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private ParcelFilterBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 1 reserves one observed local field. Slot 0 of those fields is filterButtons (see
    // onFieldChange).
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[3]
        , (com.melmero.commonlibrary.presentation.flowlayout.SmartParcelFlowLayout) bindings[12]
        , (com.melmero.commonlibrary.presentation.flowlayout.SmartParcelFlowLayout) bindings[15]
        , (com.melmero.commonlibrary.presentation.flowlayout.SmartParcelFlowLayout) bindings[9]
        , (com.melmero.commonlibrary.presentation.flowlayout.SmartParcelFlowLayout) bindings[6]
        , (app.databinding.TwoTextBinding) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        );
    // This needs filterButtons, which is set by the super call. It registers the include so that
    // its changes arrive here as local field 0.
    this.setContainedBinding(this.filterButtons);
    // mapBindings has already used the root layout's tag to find it, so the tag is dropped.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 1 is set here. The nested binding is invalidated as well, so a full rebind
        // covers both.
        dirtyFlags = 0x2L;
    }
    filterButtons.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the nested binding counts as pending here, even when this object's flags are
    // 0.
    if (filterButtons.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      // Any id is reported as set; no variable is kept.
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed on so the nested binding observes with the same owner as this one.
    filterButtons.setLifecycleOwner(lifecycleOwner);
  }

  private boolean onFilterBindingChanged(app.databinding.TwoTextBinding FilterBinding, int fieldId) {
    // fieldId 0 is the all-properties id. Only that id sets bit 0 and returns true to ask for a
    // rebind; any other id returns false and changes nothing.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Local field 0 is the one claimed by filterButtons through setContainedBinding.
      case 0
          : {
        return onFilterBindingChanged((app.databinding.TwoTextBinding) object, fieldId);
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Both bits end up here alike, since the flags are cleared without being inspected.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    // Runs the nested binding's pending bindings within this same pass instead of waiting for its
    // own scheduled one.
    executeBindingsOn(filterButtons);
  }
}
