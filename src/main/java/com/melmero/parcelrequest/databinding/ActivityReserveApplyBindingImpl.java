/*
 * Wires the reserve apply screen's views and its four included sections into one binding and keeps
 * them in step. mapBindings fills a 17-slot array from two tables, one for included layouts and
 * one for plain views. The constructor casts the slots into fields and registers each included
 * binding as a contained child. A long of dirty bits tracks which children changed, plus one bit
 * for a full invalidation; executeBindings snapshots and clears it, sets fixed section titles when
 * needed, then runs every child. invalidateAll, hasPendingBindings and setLifecycleOwner fan out
 * to all four children.
 */
package com.melmero.parcelrequest.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melmero.smartparcel.db.BR;
import com.melmero.parcelrequest.R;

public class ActivityReserveApplyBindingImpl extends ActivityReserveApplyBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are seventeen slots. Slot 1, the ConstraintLayout, hosts the four included layouts in
    // slots 2 to 5, and include_user_info is listed twice, so it fills both slot 3 and slot 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(17);
    sIncludes.setIncludes(1, 
        new String[] {"include_product_info", "include_user_info", "include_user_info", "include_reserve_terms"},
        new int[] {2, 3, 4, 5},
        new int[] {R.layout.include_product_info, R.layout.include_user_info, R.layout.include_user_info, R.layout.include_reserve_terms});
    // Plain views take slots 6 to 16, after the includes; these indexes must agree with the casts
    // in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBarLayout, 6);
    sViewsWithIds.put(R.id.collapsing_toolbar_layout, 7);
    sViewsWithIds.put(R.id.toolbar, 8);
    sViewsWithIds.put(R.id.scrollView, 9);
    sViewsWithIds.put(R.id.layout_hanjin_attention, 10);
    sViewsWithIds.put(R.id.ic_info, 11);
    sViewsWithIds.put(R.id.layout_common_attention, 12);
    sViewsWithIds.put(R.id.ic_info_2, 13);
    sViewsWithIds.put(R.id.text_common_attention, 14);
    sViewsWithIds.put(R.id.btn_go_reserve, 15);
    sViewsWithIds.put(R.id.loading_bar, 16);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  @NonNull
  private final ConstraintLayout mboundView1;

  /**
   * Bits are 0x1 product info, 0x2 reserve terms, 0x4 receive user info, 0x8 send user info and
   * 0x10 full invalidation. Starting at all ones marks the binding pending until invalidateAll
   * replaces the value with 0x10.
   */
  private long mDirtyFlags = -1L;

  public ActivityReserveApplyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private ActivityReserveApplyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There are four local fields, one per included binding, and their ids 0 to 3 are what
    // onFieldChange switches on. Slot 3 becomes includeSendUserInfo and slot 4 becomes
    // includeReceiveUserInfo.
    super(bindingComponent, root, 4
        , (com.google.android.material.appbar.AppBarLayout) bindings[6]
        , (android.widget.TextView) bindings[15]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[7]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[13]
        , (com.melmero.parcelrequest.databinding.IncludeProductInfoBinding) bindings[2]
        , (com.melmero.parcelrequest.databinding.IncludeUserInfoBinding) bindings[4]
        , (com.melmero.parcelrequest.databinding.IncludeReserveTermsBinding) bindings[5]
        , (com.melmero.parcelrequest.databinding.IncludeUserInfoBinding) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (android.widget.ProgressBar) bindings[16]
        , (androidx.core.widget.NestedScrollView) bindings[9]
        , (android.widget.TextView) bindings[14]
        , (com.google.android.material.appbar.MaterialToolbar) bindings[8]
    );
    // Registers each included binding as a child of this one; this must come after super(),
    // because that is where the fields are assigned.
    setContainedBinding(this.includeProductInfo);
    setContainedBinding(this.includeReceiveUserInfo);
    setContainedBinding(this.includeReserveTerms);
    setContainedBinding(this.includeSendUserInfo);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Starts the first pass, in which bit 0x10 makes executeBindings set the section titles.
    invalidateAll();
  }

  /**
   * Overwrites the flags instead of OR-ing into them, so any per-child bits give way to the
   * full-invalidation bit. Every child is then invalidated before a rebind is requested.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x10L;
    }
    includeProductInfo.invalidateAll();
    includeSendUserInfo.invalidateAll();
    includeReceiveUserInfo.invalidateAll();
    includeReserveTerms.invalidateAll();
    requestRebind();
  }

  /**
   * Reports pending work if this binding has any dirty bit or any child reports pending work; the
   * children are checked outside the lock.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (includeProductInfo.hasPendingBindings()) {
      return true;
    }
    if (includeSendUserInfo.hasPendingBindings()) {
      return true;
    }
    if (includeReceiveUserInfo.hasPendingBindings()) {
      return true;
    }
    if (includeReserveTerms.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Accepts every variable id and stores nothing, because this layout declares no variables of its
   * own.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  /**
   * Passes the owner to all four children, so their lifecycle-aware bindings follow the same owner
   * as this binding.
   */
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includeProductInfo.setLifecycleOwner(lifecycleOwner);
    includeSendUserInfo.setLifecycleOwner(lifecycleOwner);
    includeReceiveUserInfo.setLifecycleOwner(lifecycleOwner);
    includeReserveTerms.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Routes a change by local field id to the child it concerns. Ids 2 and 3 are receive and send,
   * the reverse of their include slots 4 and 3, and any id outside 0 to 3 returns false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIncludeProductInfo((com.melmero.parcelrequest.databinding.IncludeProductInfoBinding) object, fieldId);
      case 1 :
        return onChangeIncludeReserveTerms((com.melmero.parcelrequest.databinding.IncludeReserveTermsBinding) object, fieldId);
      case 2 :
        return onChangeIncludeReceiveUserInfo((com.melmero.parcelrequest.databinding.IncludeUserInfoBinding) object, fieldId);
      case 3 :
        return onChangeIncludeSendUserInfo((com.melmero.parcelrequest.databinding.IncludeUserInfoBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludeProductInfo(
      com.melmero.parcelrequest.databinding.IncludeProductInfoBinding IncludeProductInfo,
      int fieldId) {
    // Only a BR._all notice for the whole child sets bit 0x1 and returns true so a rebind follows;
    // any narrower field id is ignored and returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIncludeReserveTerms(
      com.melmero.parcelrequest.databinding.IncludeReserveTermsBinding IncludeReserveTerms,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * The two user info handlers differ only in the bit they set, 0x4 for receive and 0x8 for send,
   * which keeps the shared binding type apart in the flags.
   */
  private boolean onChangeIncludeReceiveUserInfo(
      com.melmero.parcelrequest.databinding.IncludeUserInfoBinding IncludeReceiveUserInfo,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIncludeSendUserInfo(
      com.melmero.parcelrequest.databinding.IncludeUserInfoBinding IncludeSendUserInfo,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes a snapshot of the flags and clears them under the lock, so a change arriving mid-pass
    // sets a fresh bit and is handled on the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // the constant titles are only bound on a full invalidation
    if ((dirtyFlags & 0x10L) != 0) {
      // Right after construction the flags are 0x10, so all four titles are set. A later send info
      // change leaves only 0x8, which skips this block while the children below still run.
      includeReceiveUserInfo.setTitle(getRoot().getResources()
          .getString(com.melmero.commonlibrary.R.string.fragment_title_receiver));
      includeReceiveUserInfo.setRecentUserTitle(getRoot().getResources()
          .getString(com.melmero.commonlibrary.R.string.receive_user_lately));
      includeSendUserInfo.setTitle(getRoot().getResources()
          .getString(com.melmero.commonlibrary.R.string.fragment_title_sender));
      includeSendUserInfo.setRecentUserTitle(getRoot().getResources()
          .getString(com.melmero.commonlibrary.R.string.send_user_lately));
    }
    // Every pass then runs each child's pending bindings in product, send, receive, terms order,
    // whatever bits were set.
    executeBindingsOn(includeProductInfo);
    executeBindingsOn(includeSendUserInfo);
    executeBindingsOn(includeReceiveUserInfo);
    executeBindingsOn(includeReserveTerms);
  }
}
