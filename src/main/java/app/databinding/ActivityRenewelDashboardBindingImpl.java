/*
 * Binds the dashboard screen: a FrameLayout root, a ConstraintLayout at slot 1 that hosts five
 * included child layouts, and the toolbar, scroll view and banner container. Each child binding is
 * observed through a local field, and a change to any of them sets its own bit in dirtyFlags.
 * invalidateAll, executeBindings, hasPendingBindings and setLifecycleOwner all fan out to the same
 * five children. Work is driven by requestRebind, after which executeBindings clears this
 * binding's flags and then runs each child's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.melmero.smartparcel.db.BR;
import com.melmero.smartparcel.R;

public class ActivityRenewelDashboardBindingImpl extends ActivityRenewelDashboardBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewIdMap;

  @NonNull
  private final ConstraintLayout constraintRoot;

  @NonNull
  private final FrameLayout frameRoot;

  /**
   * One bit per observed child (0x1 to 0x10) plus 0x20 for a full invalidation. The initial -1
   * sets them all, so work is pending before the first pass.
   */
  private long dirtyFlags = -1;

  static {
    // Eleven slots in total. The five includes sit inside the view at slot 1 and fill slots 2 to
    // 6, with the first name going to slot 2.
    includes = new ViewDataBinding.IncludedLayouts(11);
    includes.setIncludes(1, 
      new String[] {"view_renewel_tracking", "view_renewel_connect_shop", "view_renewel_reservation", "view_notice", "view_dashboard_etc"},
      new int[] {2, 3, 4, 5, 6},
      new int[] {R.layout.view_renewel_tracking,
        R.layout.view_renewel_connect_shop,
        R.layout.view_renewel_reservation,
        R.layout.view_notice,
        R.layout.view_dashboard_etc});
    // Plain views with ids take the remaining slots 7 to 10.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.appBarLayout, 7);
    viewIdMap.put(R.id.toolbar, 8);
    viewIdMap.put(R.id.layout_scroll, 9);
    viewIdMap.put(R.id.banner_container, 10);
  }

  public ActivityRenewelDashboardBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewIdMap));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
    // Flags are cleared under the lock before the children run, so a change reported during the
    // pass sets a fresh bit and is not lost.
    dirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(listBinding);
    ViewDataBinding.executeBindingsOn(threeLayoutBinding);
    ViewDataBinding.executeBindingsOn(shimmerBinding);
    ViewDataBinding.executeBindingsOn(shimmerListBinding);
    ViewDataBinding.executeBindingsOn(etcDashboardBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
    if (dirtyFlags != 0) {
      return true;
    }
    }
    // This binding's own flags are checked first; otherwise the answer is true as soon as any
    // child still has work.
    if (listBinding.hasPendingBindings()) {
      return true;
    }
    if (threeLayoutBinding.hasPendingBindings()) {
      return true;
    }
    if (shimmerBinding.hasPendingBindings()) {
      return true;
    }
    if (shimmerListBinding.hasPendingBindings()) {
      return true;
    }
    if (etcDashboardBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
    // Assigned rather than ORed, so any per-child bits are replaced; the children are invalidated
    // right after, so the whole tree rebinds on the next pass.
    dirtyFlags = 0x20L;
    }
    listBinding.invalidateAll();
    threeLayoutBinding.invalidateAll();
    shimmerBinding.invalidateAll();
    shimmerListBinding.invalidateAll();
    etcDashboardBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The id and value are ignored and true is returned for every call.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    listBinding.setLifecycleOwner(lifecycleOwner);
    threeLayoutBinding.setLifecycleOwner(lifecycleOwner);
    shimmerBinding.setLifecycleOwner(lifecycleOwner);
    shimmerListBinding.setLifecycleOwner(lifecycleOwner);
    etcDashboardBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot the child was registered under; for example, a change from local
    // field 2 arrives as a ShimmerListBinding and sets bit 0x4.
    switch (localFieldId) {
      case 0 :
        return onReservationChanged((ViewNoticeBinding) object, fieldId);
      case 1 :
        return onTrackingChanged((ListBinding) object, fieldId);
      case 2 :
        return onNoticeChanged((ShimmerListBinding) object, fieldId);
      case 3 :
        return onConnectShopChanged((ThreeLayoutBinding) object, fieldId);
      case 4 :
        return onEtcDashboardChanged((EtcDashboardBinding) object, fieldId);
    }
    return false;
  }
  private boolean onTrackingChanged(ListBinding ListBinding, int fieldId) {
    switch (fieldId) {
      // Only BR._all, a whole-object change, marks the binding dirty, and returning true lets the
      // base class schedule a rebind. Any other field id is ignored.
      case BR._all: {
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onConnectShopChanged(ThreeLayoutBinding ThreeLayoutBinding, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onReservationChanged(ViewNoticeBinding ViewNoticeBinding, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onNoticeChanged(ShimmerListBinding ShimmerListBinding, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onEtcDashboardChanged(EtcDashboardBinding EtcDashboardBinding, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }

  private ActivityRenewelDashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 5 tells the base class how many local fields to track, one per child binding. Plain
    // views are taken from slots 7 to 10.
    super(bindingComponent, root, 5, (AppBarLayout) bindings[7], (LinearLayout) bindings[10], (NestedScrollView) bindings[9], (Toolbar) bindings[8], (ListBinding) bindings[3], (ThreeLayoutBinding) bindings[6], (ViewNoticeBinding) bindings[5], (ShimmerListBinding) bindings[4], (EtcDashboardBinding) bindings[2]);
    this.constraintRoot = (ConstraintLayout) bindings[1];
    // Tags used to locate views during mapping are cleared once mapping is done.
    this.constraintRoot.setTag(null);
    this.frameRoot = (FrameLayout) bindings[0];
    this.frameRoot.setTag(null);
    // Registering each child as contained routes its rebind requests through this binding.
    setContainedBinding(this.threeLayoutBinding);
    setContainedBinding(this.etcDashboardBinding);
    setContainedBinding(this.shimmerListBinding);
    setContainedBinding(this.shimmerBinding);
    setContainedBinding(this.listBinding);
    setRootTag(root);
    // Called last, after every child field is set, because it invalidates each child.
    invalidateAll();
  }

}
