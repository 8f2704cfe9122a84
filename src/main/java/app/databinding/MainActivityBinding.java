/*
 * Binds the main screen: a FrameLayout root with a drawer, parcel list, buttons and tooltip views,
 * plus three included layouts (a floating menu, a toolbar and a bottom menu). Each include is an
 * observed local field with its own dirty bit: 0x1 for the drawer header, 0x2 for the toolbar and
 * 0x4 for the floating menu, while 0x8 marks a full invalidation. invalidateAll marks all three
 * children dirty, and executeBindings clears this binding's flags and runs theirs.
 * hasPendingBindings reports true if this binding or any child still has work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melmero.smartparcel.db.BR;
import com.melmero.smartparcel.R;

public class MainActivityBinding extends BaseMainActivityBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewIdMap;

  @NonNull
  private final FrameLayout rootFrame;

  @NonNull
  private final LinearLayout rootLinear;

  /**
   * -1 sets all four bits, so the first hasPendingBindings call returns true.
   */
  private long dirtyFlags = -1;

  static {
    // 23 slots; each setIncludes call names the slot that contains the include and the slot it
    // fills.
    includes = new ViewDataBinding.IncludedLayouts(23);
    // The floating menu is included directly under the root at slot 0 and fills slot 7.
    includes.setIncludes(0, 
      new String[] {"layout_floating_menu"},
      new int[] {7},
      new int[] {R.layout.layout_floating_menu});
    // The toolbar sits inside slot 1 and fills slot 5.
    includes.setIncludes(1, 
      new String[] {"toolbar_actionbar"},
      new int[] {5},
      new int[] {R.layout.toolbar_actionbar});
    // The bottom menu sits inside slot 2 and fills slot 6.
    includes.setIncludes(2, 
      new String[] {"fragment_list_bottom_menu"},
      new int[] {6},
      new int[] {R.layout.fragment_list_bottom_menu});
    // Plain views take slots 8 to 22; for example, drawer_layout is in slot 8 and
    // linear_floating_tooltip in slot 22.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.drawer_layout, 8);
    viewIdMap.put(R.id.fragment_list, 9);
    viewIdMap.put(R.id.parcellist, 10);
    viewIdMap.put(R.id.btnListModify, 11);
    viewIdMap.put(R.id.btnRefresh, 12);
    viewIdMap.put(R.id.btnToggle, 13);
    viewIdMap.put(R.id.actionbar_filter_view, 14);
    viewIdMap.put(R.id.promotion_request, 15);
    viewIdMap.put(R.id.ballon_request, 16);
    viewIdMap.put(R.id.linear_navigation, 17);
    viewIdMap.put(R.id.floating_layout, 18);
    viewIdMap.put(R.id.multiple_actions_down, 19);
    viewIdMap.put(R.id.txt_bubble, 20);
    viewIdMap.put(R.id.txt_emoney_bubble, 21);
    viewIdMap.put(R.id.linear_floating_tooltip, 22);
  }

  public MainActivityBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, includes, viewIdMap));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
    // Cleared under the lock before the children execute, so a change reported meanwhile sets a
    // new bit and is kept.
    dirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(floatingActionbar);
    ViewDataBinding.executeBindingsOn(drawerHeader);
    ViewDataBinding.executeBindingsOn(floatingMenuBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
    if (dirtyFlags != 0) {
      return true;
    }
    }
    if (floatingActionbar.hasPendingBindings()) {
      return true;
    }
    if (drawerHeader.hasPendingBindings()) {
      return true;
    }
    if (floatingMenuBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
    // Assigned, not ORed, so any per-child bits are replaced; every child is invalidated right
    // after.
    dirtyFlags = 0x8L;
    }
    floatingActionbar.invalidateAll();
    drawerHeader.invalidateAll();
    floatingMenuBinding.invalidateAll();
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
    floatingActionbar.setLifecycleOwner(lifecycleOwner);
    drawerHeader.setLifecycleOwner(lifecycleOwner);
    floatingMenuBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Maps local field ids to bits; for example, a notification for local field 1 is cast to
    // AbstractToolbarBinding and sets 0x2.
    switch (localFieldId) {
      case 0 :
        return onDrawerHeaderChanged((ImageGridBinding) object, fieldId);
      case 1 :
        return onFloatingActionChanged((AbstractToolbarBinding) object, fieldId);
      case 2 :
        return onFloatingMenuChanged((PagerBinding) object, fieldId);
    }
    return false;
  }
  private boolean onDrawerHeaderChanged(ImageGridBinding ImageGridBinding, int fieldId) {
    switch (fieldId) {
      // Only whole-object changes mark this binding dirty, and returning true asks the base class
      // to rebind.
      case BR._all: {
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onFloatingActionChanged(AbstractToolbarBinding AbstractToolbarBinding, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onFloatingMenuChanged(PagerBinding PagerBinding, int fieldId) {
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

  private MainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local fields for the three includes. The ImageGridBinding comes from slot 6, the
    // PagerBinding from slot 7 and the toolbar binding from slot 5, the same slots the includes
    // table fills.
    super(bindingComponent, root, 3, (LinearLayout) bindings[14], (TextView) bindings[16], (ImageGridBinding) bindings[6], (Button) bindings[11], (Button) bindings[12], (Button) bindings[13], (DrawerLayout) bindings[8], (LinearLayout) bindings[18], (FrameLayout) bindings[9], (PagerBinding) bindings[7], (FrameLayout) bindings[3], (FrameLayout) bindings[4], (LinearLayout) bindings[22], (LinearLayout) bindings[17], (FloatingActionButton) bindings[19], (RecyclerView) bindings[10], (FrameLayout) bindings[2], (FrameLayout) bindings[15], (AbstractToolbarBinding) bindings[5], (TextView) bindings[20], (TextView) bindings[21]);
    setContainedBinding(this.drawerHeader);
    setContainedBinding(this.floatingMenuBinding);
    // Tags on views found by mapping are cleared now that their slots are known.
    this.firstFrame.setTag(null);
    this.secondFrame.setTag(null);
    this.rootFrame = (FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    this.rootLinear = (LinearLayout) bindings[1];
    this.rootLinear.setTag(null);
    this.bottomMenuContainer.setTag(null);
    // All three children are registered as contained before invalidateAll, so their rebinds go
    // through this binding.
    setContainedBinding(this.floatingActionbar);
    setRootTag(root);
    // Runs last because it invalidates every child field set above.
    invalidateAll();
  }

}
