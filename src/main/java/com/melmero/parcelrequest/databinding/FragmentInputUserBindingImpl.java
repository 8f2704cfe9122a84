/*
 * Binds a layout of 19 mapped views to step, isHanjin and isModify with a dirty-bit scheme.
 * Setters set a bit and schedule a rebind, and executeBindings pushes only the changed values to
 * the included process-step binding. isModify hides (true) or shows (false or null) that included
 * layout, while step and isHanjin go to its setters. The request_lately binding is invalidated,
 * given the lifecycle owner and executed with this one, but it receives no values.
 */
package com.melmero.parcelrequest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmero.smartparcel.db.BR;
import com.melmero.parcelrequest.R;

public class FragmentInputUserBindingImpl extends FragmentInputUserBinding {

  /**
   * Slot 1 holds the layout containing the two includes, which go into slots 2 and 3; the array
   * has 19 slots in all.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Slots 4 to 18 are views found by id; slot 0 is the root.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
    sIncludes.setIncludes(1, 
            new String[] {"include_reserve_process_step", "request_lately"},
            new int[] {2, 3},
            new int[] {R.layout.include_reserve_process_step,
                R.layout.request_lately});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.appBarLayout, 4);
    sViewsWithIds.put(R.id.toolbar, 5);
    sViewsWithIds.put(R.id.frame_spinner, 6);
    sViewsWithIds.put(R.id.spinner_payType, 7);
    sViewsWithIds.put(R.id.editName, 8);
    sViewsWithIds.put(R.id.btn_address_list, 9);
    sViewsWithIds.put(R.id.editAddres1, 10);
    sViewsWithIds.put(R.id.btn_AddrSearch, 11);
    sViewsWithIds.put(R.id.editAddres2, 12);
    sViewsWithIds.put(R.id.editPhone1, 13);
    sViewsWithIds.put(R.id.editPhone2, 14);
    sViewsWithIds.put(R.id.checkRegLayout, 15);
    sViewsWithIds.put(R.id.chk_base_info, 16);
    sViewsWithIds.put(R.id.txt_base_info_agree, 17);
    sViewsWithIds.put(R.id.btn_cancel, 18);
  }

  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

  /**
   * The layout that holds both includes is kept here privately rather than as a base-class field.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView1;

  public FragmentInputUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 19 must equal the highest slot in sViewsWithIds plus one, and must match the size given to
    // sIncludes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private FragmentInputUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // 2 local fields: 0 is processStep and 1 is includeRequestLately, the same ids onFieldChange
    // switches on; each cast must match the slot listed in the static maps.
    super(bindingComponent, root, 2
        , (com.google.android.material.appbar.AppBarLayout) bindings[4]
        , (android.widget.Button) bindings[11]
        , (android.widget.ImageButton) bindings[9]
        , (android.widget.TextView) bindings[18]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.ImageView) bindings[16]
        , (com.rengwuxian.materialedittext.MaterialEditText) bindings[10]
        , (com.rengwuxian.materialedittext.MaterialEditText) bindings[12]
        , (com.rengwuxian.materialedittext.MaterialEditText) bindings[8]
        , (com.rengwuxian.materialedittext.MaterialEditText) bindings[13]
        , (com.rengwuxian.materialedittext.MaterialEditText) bindings[14]
        , (android.widget.FrameLayout) bindings[6]
        , (com.melmero.parcelrequest.databinding.RequestLatelyBinding) bindings[3]
        , (com.melmero.parcelrequest.databinding.IncludeReserveProcessStepBinding) bindings[2]
        , (android.widget.Spinner) bindings[7]
        , (com.google.android.material.appbar.MaterialToolbar) bindings[5]
        , (android.widget.TextView) bindings[17]
        );
    // Links the included binding to this one as its container; processStep is linked the same way
    // below.
    setContainedBinding(this.includeRequestLately);
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    // Clears the layout tags mapBindings used to find the root and slot 1.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    setContainedBinding(this.processStep);
    // Stores this binding on the root so it can be looked up from that view. The invalidateAll
    // that follows replaces the all-ones starting flags with 0x20.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Assigns 0x20 outright. That bit lies inside all three masks executeBindings tests, so every
   * value is rebound, and both included bindings are invalidated too.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x20L;
    }
    processStep.invalidateAll();
    includeRequestLately.invalidateAll();
    requestRebind();
  }

  /**
   * True if this binding has any dirty bit or either included binding still has pending bindings.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (processStep.hasPendingBindings()) {
      return true;
    }
    if (includeRequestLately.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Unknown ids return false and change nothing; a value of the wrong type throws
   * ClassCastException at the cast.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.step == variableId) {
      setStep((java.lang.Integer) variable);
    } else if (BR.isHanjin == variableId) {
      setIsHanjin((java.lang.Boolean) variable);
    } else if (BR.isModify == variableId) {
      setIsModify((java.lang.Boolean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Each setter stores the value, ORs its own bit under the lock (step 0x4, isHanjin 0x8, isModify
   * 0x10), notifies observers and schedules a rebind rather than updating views directly.
   */
  @Override
  public void setStep(@Nullable java.lang.Integer Step) {
    this.mStep = Step;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.step);
    super.requestRebind();
  }

  @Override
  public void setIsHanjin(@Nullable java.lang.Boolean IsHanjin) {
    this.mIsHanjin = IsHanjin;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.isHanjin);
    super.requestRebind();
  }

  @Override
  public void setIsModify(@Nullable java.lang.Boolean IsModify) {
    this.mIsModify = IsModify;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.isModify);
    super.requestRebind();
  }

  /**
   * Gives both included bindings the same owner as this one.
   */
  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.processStep.setLifecycleOwner(lifecycleOwner);
    this.includeRequestLately.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Unknown local field ids return false, meaning no flag was set.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeProcessStep((com.melmero.parcelrequest.databinding.IncludeReserveProcessStepBinding) object, fieldId);
      case 1 :
        return onChangeIncludeRequestLately((com.melmero.parcelrequest.databinding.RequestLatelyBinding) object, fieldId);
    }
    return false;
  }

  /**
   * Only a BR._all change marks bit 0x1; single-property changes return false.
   * onChangeIncludeRequestLately follows the same rule with bit 0x2.
   */
  private boolean onChangeProcessStep(
      com.melmero.parcelrequest.databinding.IncludeReserveProcessStepBinding processStep,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeIncludeRequestLately(
      com.melmero.parcelrequest.databinding.RequestLatelyBinding includeRequestLately,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Snapshots and clears the flags under the lock, so a setter called during this pass sets a
    // bit for the next one.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer step = mStep;
    java.lang.Boolean isHanjin = mIsHanjin;
    java.lang.Boolean isModify = mIsModify;
    // safeUnbox turns a null isModify into false, so null yields View.VISIBLE, the same as false.
    int isModifyVGONE = 0;

    // 0x30 covers the isModify bit and the invalidate-all bit; for example, after
    // setIsModify(true) the flags are 0x10 and the included view becomes GONE.
    if ((dirtyFlags & 0x30L) != 0) {
      if (androidx.databinding.ViewDataBinding.safeUnbox(isModify)) {
        dirtyFlags |= 0x80L;
      } else {
        dirtyFlags |= 0x40L;
      }
      // read isModify ? View.GONE : View.VISIBLE
      isModifyVGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(isModify)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0x30L) != 0) {

      this.processStep.getRoot().setVisibility(isModifyVGONE);
    }
    // 0x28 means isHanjin or invalidate-all, and 0x24 means step or invalidate-all. After only
    // setIsHanjin the flags are 0x8, so only setIsHanjin is forwarded.
    if ((dirtyFlags & 0x28L) != 0) {

      this.processStep.setIsHanjin(isHanjin);
    }
    if ((dirtyFlags & 0x24L) != 0) {

      this.processStep.setStep(step);
    }
    // Both included bindings run on every pass, regardless of which bits were set.
    executeBindingsOn(processStep);
    executeBindingsOn(includeRequestLately);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): processStep
      flag 1 (0x2L): includeRequestLately
      flag 2 (0x4L): step
      flag 3 (0x8L): isHanjin
      flag 4 (0x10L): isModify
      flag 5 (0x20L): null
      flag 6 (0x40L): isModify ? View.GONE : View.VISIBLE
      flag 7 (0x80L): isModify ? View.GONE : View.VISIBLE
  flag mapping end*/
}
