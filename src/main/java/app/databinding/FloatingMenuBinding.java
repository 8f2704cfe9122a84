/*
 * Binds the floating menu overlay, whose top layout hosts one included banner binding, alongside a
 * pager, an indicator and three buttons. The banner is the only observed local field: a
 * whole-object change sets bit 0x1, while invalidateAll sets 0x2 and also invalidates the banner.
 * executeBindings clears the flags and then runs the banner's pending bindings. hasPendingBindings
 * and setLifecycleOwner consult or forward to the banner the same way.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.melmero.smartparcel.db.BR;
import com.melmero.smartparcel.R;

public class FloatingMenuBinding extends PagerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewIdMap;

  private long dirtyFlags = -1;

  static {
    // Ten slots; the banner include lives inside the view at slot 1 and fills slot 2.
    includes = new ViewDataBinding.IncludedLayouts(10);
    includes.setIncludes(1, 
      new String[] {"include_emoney_banner"},
      new int[] {2},
      new int[] {R.layout.include_emoney_banner});
    // The remaining ids take slots 3 to 9.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.floatingMenuBG, 3);
    viewIdMap.put(R.id.floating_view, 4);
    viewIdMap.put(R.id.floating_viewpager, 5);
    viewIdMap.put(R.id.indicator_layout, 6);
    viewIdMap.put(R.id.btn_input_shop, 7);
    viewIdMap.put(R.id.btn_input_parcel, 8);
    viewIdMap.put(R.id.btn_noti_listener, 9);
  }

  public FloatingMenuBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIdMap));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
    dirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(includeTopLayout);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
    if (dirtyFlags != 0) {
      return true;
    }
    }
    // Pending work in the banner counts as pending work here too.
    if (includeTopLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
    dirtyFlags = 0x2L;
    }
    includeTopLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the banner observes with the same lifecycle as this binding.
    includeTopLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onEmoneyBannerChanged((EmoneyBannerBinding) object, fieldId);
    }
    return false;
  }
  private boolean onEmoneyBannerChanged(EmoneyBannerBinding EmoneyBannerBinding, int fieldId) {
    switch (fieldId) {
      // Only BR._all counts; other field ids return false and no rebind is requested.
      case BR._all: {
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  private FloatingMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, for the banner taken from slot 2. The root ConstraintLayout at slot 0 and
    // the one at slot 1 are both handed to the base class.
    super(bindingComponent, root, 1, (Button) bindings[8], (Button) bindings[7], (Button) bindings[9], (EmoneyBannerBinding) bindings[2], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[0], (FrameLayout) bindings[3], (FrameLayout) bindings[4], (ViewPager) bindings[5], (LinearLayout) bindings[6]);
    // Registered before invalidateAll so the banner's rebind requests route through this binding.
    setContainedBinding(this.includeTopLayout);
    this.layoutBottom.setTag(null);
    this.layoutTop.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
