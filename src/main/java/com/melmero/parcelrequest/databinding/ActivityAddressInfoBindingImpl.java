/*
 * Supplies the concrete view lookup for the address form binding. A static table maps each view id
 * to a slot, mapBindings fills a 20-slot array from the root view, and the constructor casts each
 * slot into the matching field. The layout binds no variables or observable fields. The dirty flag
 * therefore only records whether a rebind was requested, and executeBindings merely clears it.
 */
package com.melmero.parcelrequest.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melmero.parcelrequest.R;

public class ActivityAddressInfoBindingImpl extends ActivityAddressInfoBinding {
  /**
   * There are no included layouts here, so mapBindings receives null for them.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers start at 1 because slot 0 holds the root FrameLayout. The numbers must match
    // the casts in the private constructor; for example, R.id.btn_register maps to 19, which
    // becomes the btnRegister argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBarLayout, 1);
    sViewsWithIds.put(R.id.collapsing_toolbar_layout, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.scrollView, 4);
    sViewsWithIds.put(R.id.layout_user_name, 5);
    sViewsWithIds.put(R.id.user_name, 6);
    sViewsWithIds.put(R.id.layout_zip_code, 7);
    sViewsWithIds.put(R.id.zipCode, 8);
    sViewsWithIds.put(R.id.btn_search_address, 9);
    sViewsWithIds.put(R.id.layout_main_address, 10);
    sViewsWithIds.put(R.id.main_address, 11);
    sViewsWithIds.put(R.id.layout_sub_address, 12);
    sViewsWithIds.put(R.id.sub_address, 13);
    sViewsWithIds.put(R.id.search_guide_text, 14);
    sViewsWithIds.put(R.id.layout_user_phone, 15);
    sViewsWithIds.put(R.id.user_phone, 16);
    sViewsWithIds.put(R.id.layout_user_tel, 17);
    sViewsWithIds.put(R.id.user_tel, 18);
    sViewsWithIds.put(R.id.btn_register, 19);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Starts with every bit set, so the binding counts as pending even before the constructor's
   * invalidateAll narrows the value to 0x1.
   */
  private long mDirtyFlags = -1L;

  public ActivityAddressInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 20 is one more than the highest slot in sViewsWithIds, which leaves room for slot 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  private ActivityAddressInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is 0 because nothing in this layout is observed.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[9]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
        , (com.google.android.material.textfield.TextInputLayout) bindings[10]
        , (com.google.android.material.textfield.TextInputLayout) bindings[12]
        , (com.google.android.material.textfield.TextInputLayout) bindings[5]
        , (com.google.android.material.textfield.TextInputLayout) bindings[15]
        , (com.google.android.material.textfield.TextInputLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[7]
        , (com.google.android.material.textfield.TextInputEditText) bindings[11]
        , (androidx.core.widget.NestedScrollView) bindings[4]
        , (android.widget.TextView) bindings[14]
        , (com.google.android.material.textfield.TextInputEditText) bindings[13]
        , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
        , (com.google.android.material.textfield.TextInputEditText) bindings[6]
        , (com.google.android.material.textfield.TextInputEditText) bindings[16]
        , (com.google.android.material.textfield.TextInputEditText) bindings[18]
        , (com.google.android.material.textfield.TextInputEditText) bindings[8]
    );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // The root FrameLayout's tag is reset to null, and setRootTag then records this binding on the
    // root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first binding pass through requestRebind; that pass has nothing to set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from invalidateAll until executeBindings zeroes the flag.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Accepts any variable id and reports success while storing nothing, since the layout declares
   * no variables.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * There is nothing to bind. Clearing the flag under the same lock that invalidateAll uses makes
   * hasPendingBindings return false afterwards.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
